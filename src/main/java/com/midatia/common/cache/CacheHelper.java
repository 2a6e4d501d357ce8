package com.midatia.common.cache;

import com.midatia.common.kit.app.BaseApplication;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.HashUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * File cache of text data under a key, with an expiry: each entry is one file in the app's cache
 * folder holding the expiry time (8 bytes) and then the data.
 */
public class CacheHelper {

    private static final String DIR = "data_cache";

    /**
     * Stores data under key for expiry milliseconds from now. The last argument is the page the data
     * belongs to (callers pass their first page index); it is not part of the entry.
     */
    public static void put(String key, byte[] data, long expiry, int page) {
        byte[] entry = ByteBuffer.allocate(8 + data.length)
                .putLong(System.currentTimeMillis() + expiry).put(data).array();
        try {
            FileUtils.writeToFile(file(key), new ByteArrayInputStream(entry));
        } catch (IOException e) {
            file(key).delete();
        }
    }

    /**
     * The stored text, or null when there is none or it has expired (an expired entry is removed).
     */
    public static String get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                long expiresAt = in.readLong();
                if (expiresAt < System.currentTimeMillis()) {
                    in.close();
                    file.delete();
                    return null;
                }
                byte[] data = new byte[(int) file.length() - 8];
                in.readFully(data);
                return new String(data, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    static File file(String key) {
        return new File(new File(BaseApplication.context().getCacheDir(), DIR), HashUtils.hash(key));
    }
}
