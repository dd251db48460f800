/*
 * Cancel action of the upgrade dialog; onClick is empty, so choosing to upgrade later starts no
 * download.
 */
package com.sydador.app.features.setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UpgradeCancelCallback implements MaterialDialog.SingleButtonCallback {
  final  SettingActivity activity;
  UpgradeCancelCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
  }
}
