/*
 * Forwards a click on the order button to CustomDecActivity.onClick; the debouncing base class
 * drops a repeat tap that arrives before the main thread re-enables clicks.
 */
package com.sydador.app.features.customer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomDecProductClickListener extends DebouncingOnClickListener {
  final CustomDecActivity$$ViewBinder binder;
  final CustomDecActivity activity;

  CustomDecProductClickListener(CustomDecActivity$$ViewBinder binder, CustomDecActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
