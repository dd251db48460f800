/*
 * Shows a short toast with the application context, so callers need no activity; Android requires
 * it to run on the main thread.
 */
package com.sydador.util;

import android.widget.Toast;

import com.sydador.app.base.BaseApplication;

public class Toaster {

    public static void showToast(String message) {
        Toast.makeText(BaseApplication.getInstance(), message,
                Toast.LENGTH_SHORT).show();
    }
}
