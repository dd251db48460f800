/*
 * Wires OrderSucActivity to its layout for ButterKnife: bind looks up the toolbar and both buttons
 * by id and attaches debouncing listeners that call onClick, while unbind clears only the toolbar
 * field.
 */
package com.sydador.app.features.order;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.sydador.app.R;

public class OrderSucActivity$$ViewBinder<T extends OrderSucActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source; the quoted text names the
        // member in that error.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.xd_button, "method 'onClick'");
        view.setOnClickListener(new XdButtonClickListener(this, target));
        view = finder.findRequiredView(source, R.id.yj_button, "method 'onClick'");
        view.setOnClickListener(new YjButtonClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
    }
}
