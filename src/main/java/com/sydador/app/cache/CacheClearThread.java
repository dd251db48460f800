/*
 * Clears the app's cache directory and then its files off the calling thread, and reports the
 * result to the given handler as a message whose `what` is 1 or -1.
 */
package com.sydador.app.cache;

import android.os.Handler;
import android.os.Message;

import com.sydador.app.RuyiApp;

final class CacheClearThread extends Thread {
    final Handler handler;
    CacheClearThread(Handler handler) {
        this.handler = handler;
    }
    @Override
    public void run() {
        Message msg = new Message();
        try {
            // If cleaning the cache throws, the files step is skipped and the whole run counts as
            // failed.
            CacheCleaner.cleanInternalCache(RuyiApp.getAppContext());
            CacheCleaner.cleanFiles(RuyiApp.getAppContext());
            msg.what = 1;
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = -1;
        }
        // The message is sent on both paths, so the handler always hears back exactly once.
        handler.sendMessage(msg);
    }
}
