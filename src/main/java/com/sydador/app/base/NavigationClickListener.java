/*
 * Toolbar navigation listener set by BaseActivity.setupToolbar; a click runs the activity's
 * onBackPressed.
 */
package com.sydador.app.base;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
  final BaseActivity activity;

  NavigationClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onBackPressed();
  }
}
