/*
 * Confirm-button callback for the upgrade dialog. It passes the URL captured at construction to
 * DownloadManager, with the external storage root as the target directory and a fixed apk file
 * name.
 */
package com.sydador.app.activity;

import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydador.app.dialog.DownloadManager;

class UpgradeDialogCallback implements MaterialDialog.SingleButtonCallback {
  final LoginActivity activity;
  final String upgradeUrl;

  UpgradeDialogCallback(LoginActivity loginActivity, String upgradeUrl) {
    this.activity = loginActivity;
    this.upgradeUrl = upgradeUrl;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    DownloadManager.getInstance(activity).execute(upgradeUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), "ruyi.apk");
  }
}
