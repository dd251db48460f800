package com.sydador.app.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.j;
import com.afollestad.materialdialogs.p;

public class DialogHelper {

    private static MaterialDialog currentDialog;

    public static void dismiss() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }
    public static void showLoading(Context context) {
        showLoadingCancelable(context, true);
    }

    public static void showLoadingCancelable(Context context, boolean cancelable) {
        showLoadingMessage(context, cancelable, "加载中...");
    }

    public static void showLoadingMessage(Context context, boolean cancelable, String message) {
        currentDialog = new j(context)
                .b(message)
                .a(true, 0)
                .a(false)
                .c();
        currentDialog.setCancelable(cancelable);
    }

    public static void showConfirm(Context context, boolean cancelable, String title,
                                   String content, String yes, String no, p yesListener, p noListener) {
        currentDialog = new j(context)
                .a(title)
                .b(content)
                .c(yes)
                .d(no)
                .a(yesListener)
                .b(noListener)
                .c();
        currentDialog.setCancelable(cancelable);
    }

}
