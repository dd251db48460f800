/*
 * Confirm action of the logout dialog: it stops the push service, asks the API client to log out,
 * then exits the whole app.
 */
package com.sydador.app.features.setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.android.pushservice.PushManager;
import com.sydador.app.RuyiApp;
import com.sydador.app.api.ApiClient;

class LogoutCallback implements MaterialDialog.SingleButtonCallback {
  final  SettingActivity activity;
  LogoutCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
    PushManager.stopWork(activity.getApplication());
    ApiClient.getInstance(activity.context).logout();

    // Exit comes last, so the push stop and the logout call are both issued first.
    RuyiApp.exitApp();
  }
}
