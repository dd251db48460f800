/*
 * Passes clicks from the button wired by PlaceOrderActivity$$ViewBinder to
 * PlaceOrderActivity.onClick, which submits the order; the debouncing base class drops further
 * taps until the main thread has moved past the first.
 */
package com.sydador.app.features.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountButtonClickListener extends DebouncingOnClickListener {

    AccountButtonClickListener(PlaceOrderActivity$$ViewBinder binder, PlaceOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }

    final PlaceOrderActivity$$ViewBinder binder;
    final PlaceOrderActivity activity;
}
