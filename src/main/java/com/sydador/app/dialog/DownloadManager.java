/*
 * Hands out a reusable download task and stores the context that the task uses for its dialog and
 * file opener.
 */
package com.sydador.app.dialog;

import android.content.Context;
import android.os.AsyncTask;

public class DownloadManager {
    private static ApkDownloadTask downloadTask;

    static Context context;

    public static ApkDownloadTask getInstance(Context context){

        // Overwritten on every call, so the task always uses the context from the latest call.
        DownloadManager.context = context;

        // An AsyncTask can only execute once, so a finished task is replaced. A pending or running
        // one is returned as is.
        if (downloadTask == null || downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
            downloadTask = new ApkDownloadTask();
        }

        return downloadTask;
    }
}
