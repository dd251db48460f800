/*
 * Runnable posted by SplashActivity. When it runs, it checks LoginSession and starts
 * MainCustomActivity for a logged-in user or LoginActivity otherwise. It then finishes the splash,
 * so back does not return to it.
 */
package com.sydador.app.activity;

import android.content.Intent;

import com.sydador.app.cache.LoginSession;
import com.sydador.app.features.customer.MainCustomActivity;

class SplashNavigator implements Runnable {
  final SplashActivity activity;

  SplashNavigator(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    Intent intent;
    if (LoginSession.isLoggedIn(activity)) {
      // Logged in, move to the main screen
      intent = new Intent(activity, MainCustomActivity.class);
    } else {
      // If not, let's move to Authorization.
      intent = new Intent(activity, LoginActivity.class);
    }
    activity.startActivity(intent);
    // Close this activity
    activity.finish();
  }
}
