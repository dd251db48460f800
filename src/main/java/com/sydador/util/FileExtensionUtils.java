/*
 * Three standalone helpers for showing storage use and checking file types: a recursive byte
 * count, a readable size, and a path's extension.
 */
package com.sydador.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of folders, sizes as text, and file name extensions.
 */
public class FileExtensionUtils {

    /**
     * The bytes of every file under the folder, its subfolders included.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        // listFiles gives null for a non-directory or unreadable folder, which then counts as 0
        // bytes.
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * For example 512 gives "512B", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("#0.00");
        // Each step divides by 1024 and shows two decimals; everything from a gigabyte up stays in
        // GB, so 2^40 bytes gives "1024.00GB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The text after the last dot of the file name, or "" when there is none.
     */
    public static String getExtension(String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        // Only the last name segment is searched, so "a.b/c" gives "" and "x.tar.gz" gives "gz"; a
        // trailing dot gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
