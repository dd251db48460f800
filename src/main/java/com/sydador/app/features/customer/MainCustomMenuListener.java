/*
 * Handles toolbar menu clicks for MainCustomActivity. The action_done item opens UserActivity and
 * other items do nothing. The method returns true for every item, marking the click as consumed.
 */
package com.sydador.app.features.customer;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.sydador.app.R;
import com.sydador.app.features.user.UserActivity;

class MainCustomMenuListener implements Toolbar.OnMenuItemClickListener {
  final MainCustomActivity activity;

  MainCustomMenuListener(MainCustomActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_done:
        Intent intent = new Intent(activity, UserActivity.class);
        activity.startActivity(intent);
        break;
      default:
        break;
    }
    return true;
  }
}
