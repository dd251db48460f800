/*
 * Button callback that LoginActivity passes as the second action of its upgrade confirm dialog;
 * its onClick performs no work.
 */
package com.sydador.app.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LaterDialogCallback implements MaterialDialog.SingleButtonCallback {
  final LoginActivity activity;

  LaterDialogCallback(LoginActivity loginActivity) {
    this.activity = loginActivity;
  }

  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
  }
}
