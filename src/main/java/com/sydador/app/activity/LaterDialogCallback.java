package com.sydador.app.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.p;

class LaterDialogCallback implements p {
  final LoginActivity activity;

  LaterDialogCallback(LoginActivity loginActivity) {
    this.activity = loginActivity;
  }

  @Override public void a(MaterialDialog dialog, DialogAction which) {
  }
}
