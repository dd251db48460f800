/*
 * Deletes everything inside the app's private cache and files directories; both public methods
 * hand their directory to one recursive helper.
 */
package com.sydador.app.cache;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache and files directories, keeping the directories themselves.
 */
public class CacheCleaner {

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    /**
     * Depth first: a subdirectory is emptied before its own delete, since File.delete fails on a
     * non-empty directory; a null listing ends that branch quietly, and failed deletes are
     * ignored.
     */
    private static void deleteContents(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
