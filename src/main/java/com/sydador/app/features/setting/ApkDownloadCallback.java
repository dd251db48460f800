/*
 * Starts the app package download when the confirming button of the upgrade dialog is pressed,
 * handing the URL given at construction to the shared download manager.
 */
package com.sydador.app.features.setting;

import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydador.app.dialog.DownloadManager;

class ApkDownloadCallback implements MaterialDialog.SingleButtonCallback {
  final  SettingActivity activity;
  final String apkUrl;
  ApkDownloadCallback(SettingActivity activity, String apkUrl) {
    this.activity = activity;
    this.apkUrl = apkUrl;
  }

  /**
   * The file goes to the root of external storage under the fixed name ruyi.apk, whatever file
   * name the URL carries.
   */
  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    // 下载apk
    DownloadManager
        .getInstance(activity)
        .execute(apkUrl,
            Environment.getExternalStorageDirectory().getAbsolutePath(), "ruyi.apk");
  }
}
