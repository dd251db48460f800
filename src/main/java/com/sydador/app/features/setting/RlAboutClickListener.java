/*
 * Debounced click handler for the about row; each accepted click goes to the activity's onClick,
 * whose switch on the view id opens the about screen.
 */
package com.sydador.app.features.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RlAboutClickListener extends DebouncingOnClickListener {
  final  SettingActivity$$ViewBinder binder;
  final  SettingActivity activity;
  RlAboutClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
