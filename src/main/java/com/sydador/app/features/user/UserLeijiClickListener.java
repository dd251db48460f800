/*
 * Forwards debounced clicks to UserActivity.onClick, where the view passed in identifies the
 * source; the DebouncingOnClickListener base ignores taps arriving too close together.
 */
package com.sydador.app.features.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends each debounced click to UserActivity.onClick; binder is only stored, never read.
 */
class UserLeijiClickListener extends DebouncingOnClickListener{
  final UserActivity$$ViewBinder binder;
  final UserActivity activity;
  UserLeijiClickListener(UserActivity$$ViewBinder binder, UserActivity activity){
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override public void doClick(View view){
    activity.onClick(view);
  }
}
