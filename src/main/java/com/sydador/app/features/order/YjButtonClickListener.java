package com.sydador.app.features.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays debounced clicks on yj_button to OrderSucActivity.onClick(View), passing the view so the
 * activity's switch on its id picks the screen to open.
 */
class YjButtonClickListener extends DebouncingOnClickListener {

    YjButtonClickListener(OrderSucActivity$$ViewBinder binder, OrderSucActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }

    final OrderSucActivity$$ViewBinder binder;
    final OrderSucActivity activity;
}
