package com.midatia.common.cache;

public class CacheUtils {

    /**
     * Drops the CacheHelper entry stored under key, so the next load goes to the network.
     */
    public static void clearCache(String key) {
        CacheHelper.file(key).delete();
    }
}
