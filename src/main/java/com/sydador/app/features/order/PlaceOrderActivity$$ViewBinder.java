/*
 * Connects PlaceOrderActivity's @Bind fields and its account button to the inflated layout.
 * ButterKnife.bind in onCreate calls bind once after setContentView, so every field is set before
 * initRecyclerView and initViews read them; unbind reverses the field half.
 */
package com.sydador.app.features.order;

import android.view.View;

import butterknife.ButterKnife;

import com.sydador.app.R;

public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field follows the same two steps: findRequiredView fails with the quoted member
        // name if the id is missing, then castView converts the view to the field's declared type,
        // failing if it is of another class.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.custom_name, "field 'customName'");
        target.customName = finder.castView(view, R.id.custom_name, "field 'customName'");
        view = finder.findRequiredView(source, R.id.benyue, "field 'benyue'");
        target.benyue = finder.castView(view, R.id.benyue, "field 'benyue'");
        view = finder.findRequiredView(source, R.id.leiji, "field 'leiji'");
        target.leiji = finder.castView(view, R.id.leiji, "field 'leiji'");
        view = finder.findRequiredView(source, R.id.benyue_t, "field 'benyueT'");
        target.benyueT = finder.castView(view, R.id.benyue_t, "field 'benyueT'");
        view = finder.findRequiredView(source, R.id.benyue_m, "field 'benyueM'");
        target.benyueM = finder.castView(view, R.id.benyue_m, "field 'benyueM'");
        view = finder.findRequiredView(source, R.id.edit_bz, "field 'editBz'");
        target.editBz = finder.castView(view, R.id.edit_bz, "field 'editBz'");
        view = finder.findRequiredView(source, R.id.mes_recyclerView, "field 'mesRecyclerView'");
        target.mesRecyclerView = finder.castView(view, R.id.mes_recyclerView, "field 'mesRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_shopping_amount, "field 'tvShoppingAmount'");
        target.tvShoppingAmount = finder.castView(view, R.id.tv_shopping_amount, "field 'tvShoppingAmount'");
        view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
        target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
        view = finder.findRequiredView(source, R.id.tv_store_total, "field 'tvStoreTotal'");
        target.tvStoreTotal = finder.castView(view, R.id.tv_store_total, "field 'tvStoreTotal'");
        // The button is not stored in a field; only its listener keeps a reference to the target,
        // routing debounced taps to the no-argument onClick.
        view = finder.findRequiredView(source, R.id.btn_shopping_account, "method 'onClick'");
        view.setOnClickListener(new AccountButtonClickListener(this, target));
    }

    /**
     * Nulls the eleven view fields so the activity stops holding views; the button's click
     * listener set in bind stays on the view.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.customName = null;
        target.benyue = null;
        target.leiji = null;
        target.benyueT = null;
        target.benyueM = null;
        target.editBz = null;
        target.mesRecyclerView = null;
        target.tvShoppingAmount = null;
        target.tvStore = null;
        target.tvStoreTotal = null;
    }
}
