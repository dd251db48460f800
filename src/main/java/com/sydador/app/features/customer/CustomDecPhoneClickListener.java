/*
 * Forwards a click on the phone row to CustomDecActivity.onClick; the debouncing base class drops
 * a repeat tap that arrives before the main thread re-enables clicks.
 */
package com.sydador.app.features.customer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomDecPhoneClickListener extends DebouncingOnClickListener {
  final CustomDecActivity$$ViewBinder binder;
  final CustomDecActivity activity;

  CustomDecPhoneClickListener(CustomDecActivity$$ViewBinder binder, CustomDecActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
