/*
 * Routes debounced clicks from one bound view to UserActivity.onClick, which tells the views apart
 * by the view it receives; the base class drops taps that come in quick succession.
 */
package com.sydador.app.features.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to UserActivity.onClick; the binder field is kept but unused here.
 */
class UserBenyueClickListener extends DebouncingOnClickListener{
  final UserActivity$$ViewBinder binder;
  final UserActivity activity;
  UserBenyueClickListener(UserActivity$$ViewBinder binder, UserActivity activity){
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override public void doClick(View view){
    activity.onClick(view);
  }
}
