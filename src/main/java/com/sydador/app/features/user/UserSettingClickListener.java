/*
 * Sends the setting view's debounced clicks on to UserActivity.onClick, which picks its action
 * from the view given; taps made in quick succession are dropped by the base class.
 */
package com.sydador.app.features.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to UserActivity.onClick; the binder reference is held but
 * unused.
 */
class UserSettingClickListener extends DebouncingOnClickListener{
  final UserActivity$$ViewBinder binder;
  final UserActivity activity;
  UserSettingClickListener(UserActivity$$ViewBinder binder, UserActivity activity){
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override public void doClick(View view){
    activity.onClick(view);
  }
}
