/*
 * Timer job that clears MainCustomActivity's static exitPending flag. Clearing it ends the window
 * in which a second Back press exits the app; the job runs on the Timer's own thread.
 */
package com.sydador.app.features.customer;

import java.util.TimerTask;

/**
 * Reset the exitPending appropriately after 2s
 */
class ExitResetTask extends TimerTask {
  final MainCustomActivity activity;

  ExitResetTask(MainCustomActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MainCustomActivity.exitPending = false;
  }
}
