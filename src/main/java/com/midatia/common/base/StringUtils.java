/*
 * Null-safe string checks: a null source gives false rather than throwing.
 */
package com.midatia.common.base;

public class StringUtils {

    public static boolean contains(String source, String what) {
        return source != null && source.contains(what);
    }

    public static boolean equals(String source, String what) {
        return source != null && source.equals(what);
    }
}
