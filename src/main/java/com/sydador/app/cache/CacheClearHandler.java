/*
 * Shows the outcome of a cache clear as a toast: a `what` of 1 gets the success text, and any
 * other value gets the failure text.
 */
package com.sydador.app.cache;

import android.os.Handler;
import android.os.Message;

import com.sydador.util.Toaster;

final class CacheClearHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        // Only 1 counts as success; the thread's -1, or any other code, falls through to the
        // failure message.
        if (message.what == 1) {
            Toaster.showToast("缓存清除成功");
        }else {
            Toaster.showToast("缓存清除失败");
        }
    }
}
