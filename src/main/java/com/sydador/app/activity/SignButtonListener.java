/*
 * Debounced click listener attached to the sign button; doClick hands the clicked view to
 * LoginActivity.onClick, which branches on its id.
 */
package com.sydador.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignButtonListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  SignButtonListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
