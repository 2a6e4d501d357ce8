/*
 * Writes one fixed message to the Android error log.
 */
package com.midatia.common;

import android.util.Log;

public class LogHelper {
    public static void logHello() {
        Log.e("Hello","print ....");
    }
}
