/*
 * Holds one Material loading or confirm dialog at a time in a static field, so that any screen can
 * close it later through `dismiss`.
 */
package com.sydador.app.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogHelper {

    /**
     * Each show call overwrites this reference, so `dismiss` only closes the most recently shown
     * dialog.
     */
    private static MaterialDialog currentDialog;

    /**
     * Safe to call when nothing has been shown yet, because it does nothing while the field is
     * null.
     */
    public static void dismiss() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }
    /**
     * The default loading dialog is cancelable and uses the standard loading text.
     */
    public static void showLoading(Context context) {
        showLoadingCancelable(context, true);
    }

    public static void showLoadingCancelable(Context context, boolean cancelable) {
        showLoadingMessage(context, cancelable, "加载中...");
    }

    public static void showLoadingMessage(Context context, boolean cancelable, String message) {
        // `progress(true, 0)` makes the bar indeterminate, so the dialog spins until it is
        // dismissed rather than tracking a value.
        currentDialog = new MaterialDialog.Builder(context)
                .content(message)
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .show();
        // Cancelability is applied after `show()` on the built dialog instead of through the
        // builder.
        currentDialog.setCancelable(cancelable);
    }

    public static void showConfirm(Context context, boolean cancelable, String title,
                                   String content, String yes, String no, MaterialDialog.SingleButtonCallback yesListener, MaterialDialog.SingleButtonCallback noListener) {
        // Each button's callback is taken as passed; the dialog itself does not dismiss
        // `currentDialog` or clear the static reference.
        currentDialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(yes)
                .negativeText(no)
                .onPositive(yesListener)
                .onNegative(noListener)
                .show();
        currentDialog.setCancelable(cancelable);
    }

}
