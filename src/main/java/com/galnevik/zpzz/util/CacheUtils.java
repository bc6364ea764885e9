/*
 * Measures and empties the internal and external cache folders. Both walk the folder tree
 * recursively and treat a missing folder as empty.
 */
package com.galnevik.zpzz.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders and their clearing.
 */
public class CacheUtils {

    /** Internal plus external cache, e.g. "0K", "512.0K", "1.25M". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir returns null when shared storage is not available; sizeOf counts
        // that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Anything under 1024 bytes shows as "0K", e.g. 1000 bytes; 1536 bytes gives "1.5K".
        if (size < 1024) return "0K";
        // Locale.US keeps a decimal point, so a locale that writes a comma does not change the
        // format.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fK", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fM", size / 1024.0 / 1024);
        return String.format(Locale.US, "%.2fG", size / 1024.0 / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a folder cannot be read, and then it adds nothing.
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    /** Empties a folder; the folder itself stays. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A subfolder's contents go first because File.delete fails on a non-empty folder; a
            // failed delete is ignored.
            delete(child);
            child.delete();
        }
    }
}
