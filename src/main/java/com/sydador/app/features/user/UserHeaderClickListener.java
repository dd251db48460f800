/*
 * Hands the header view's debounced clicks to UserActivity.onClick, which then decides by the
 * clicked view; rapid repeat taps are swallowed by the debouncing base class.
 */
package com.sydador.app.features.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to UserActivity.onClick; the stored binder is never read here.
 */
class UserHeaderClickListener extends DebouncingOnClickListener{
  final UserActivity$$ViewBinder binder;
  final UserActivity activity;
  UserHeaderClickListener(UserActivity$$ViewBinder binder, UserActivity activity){
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override public void doClick(View view){
    activity.onClick(view);
  }
}
