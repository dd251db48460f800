package com.sydador.app.features.setting;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.p;

class LogoutCancelCallback implements p {
  final  SettingActivity activity;
  LogoutCancelCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void a(MaterialDialog dialog, DialogAction which) {
  }
}
