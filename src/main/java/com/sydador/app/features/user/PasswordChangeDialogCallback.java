/*
 * Handles the password dialog's positive button. It reads the three inputs that the activity
 * stored when it built the dialog, and sends a change request through ApiClient only when the
 * input passes both checks.
 */
package com.sydador.app.features.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sydador.app.api.ApiClient;
import com.sydador.util.Toaster;

class PasswordChangeDialogCallback implements MaterialDialog.SingleButtonCallback {
  final UserDecActivity activity;
  PasswordChangeDialogCallback(UserDecActivity activity){
    this.activity = activity;
  }
  
  @Override public void onClick(MaterialDialog dialog,DialogAction action){
    String oldPassword = activity.oldPasswordInput.getText().toString();
    String password = activity.newPasswordInput.getText().toString();
    String confirmPassword = activity.confirmPasswordInput.getText().toString();
    // All three fields must be non-empty; otherwise a toast is shown and nothing is sent.
    if(!oldPassword.isEmpty()&!password.isEmpty() &! confirmPassword.isEmpty()) {
      if(password.equals(confirmPassword)){
        // The argument order is the new password first, then the old one.
        ApiClient.getInstance(activity).setPassword(password,oldPassword);
      }else {
        Toaster.showToast("两次密码不一致");
      }
    }else {
      Toaster.showToast("不能有空");
    }
  }
}
