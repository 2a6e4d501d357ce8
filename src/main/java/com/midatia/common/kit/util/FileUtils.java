package com.midatia.common.kit.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes streams to files (creating the parent folders) and copies or deletes files.
 */
public class FileUtils {

    /**
     * Writes the whole stream to the file and closes the stream.
     */
    public static void writeToFile(File file, InputStream in) throws IOException {
        // no stream (nothing downloaded, or the file is already saved): the file is left as it is
        if (in == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    public static void write(File file, InputStream in) throws IOException {
        writeToFile(file, in);
    }

    public static void writeFile(File file, InputStream in) throws IOException {
        writeToFile(file, in);
    }

    public static void writeStream(File file, InputStream in) throws IOException {
        writeToFile(file, in);
    }

    public static void saveStream(File file, InputStream in) throws IOException {
        writeToFile(file, in);
    }

    public static void copyFile(File from, File to) throws IOException {
        writeToFile(to, new FileInputStream(from));
    }

    public static void copy(File from, File to) throws IOException {
        copyFile(from, to);
    }

    /**
     * Deletes the file, or the folder; with deleteSelf false a folder is only emptied.
     */
    public static void deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child, true);
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }
}
