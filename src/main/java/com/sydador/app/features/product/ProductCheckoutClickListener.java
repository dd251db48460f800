/*
 * Click listener that the view binder puts on the checkout button. DebouncingOnClickListener drops
 * rapid repeat taps and routes each accepted one to doClick, which calls ProductActivity.onClick.
 */
package com.sydador.app.features.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductCheckoutClickListener extends DebouncingOnClickListener {
  final ProductActivity$$ViewBinder binder;

  final ProductActivity activity;

  ProductCheckoutClickListener(ProductActivity$$ViewBinder binder, ProductActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
