package com.sydador.app.dialog;

import android.content.Context;

public class DownloadManager {
    private static ApkDownloadTask downloadTask;

    static Context context;

    public static ApkDownloadTask getInstance(Context context){

        DownloadManager.context = context;

        if (downloadTask == null) {
            downloadTask = new ApkDownloadTask();
        }

        return downloadTask;
    }
}
