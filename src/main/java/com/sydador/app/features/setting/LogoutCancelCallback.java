/*
 * Cancel action of the logout dialog; onClick is empty, so the user stays signed in on the
 * settings screen.
 */
package com.sydador.app.features.setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LogoutCancelCallback implements MaterialDialog.SingleButtonCallback {
  final  SettingActivity activity;
  LogoutCancelCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
  }
}
