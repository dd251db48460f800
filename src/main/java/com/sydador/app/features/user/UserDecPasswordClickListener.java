/*
 * Debounced click listener that the view binder attaches to the password row. Each click it passes
 * on goes to UserDecActivity.onClick, which builds and shows the password dialog.
 */
package com.sydador.app.features.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDecPasswordClickListener extends DebouncingOnClickListener{
  final UserDecActivity$$ViewBinder binder;
  final UserDecActivity activity;
  UserDecPasswordClickListener(UserDecActivity$$ViewBinder binder, UserDecActivity activity){
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override public void doClick(View view){
    activity.onClick(view);
  }
}
