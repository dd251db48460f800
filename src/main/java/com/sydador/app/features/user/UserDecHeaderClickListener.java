/*
 * Debounced click listener that the view binder attaches to the header image. Each click it passes
 * on goes to UserDecActivity.onClick, which opens the avatar chooser.
 */
package com.sydador.app.features.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDecHeaderClickListener extends DebouncingOnClickListener{
  final UserDecActivity$$ViewBinder binder;
  final UserDecActivity activity;
  UserDecHeaderClickListener(UserDecActivity$$ViewBinder binder, UserDecActivity activity){
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override public void doClick(View view){
    activity.onClick(view);
  }
}
