/*
 * Connects ProductActivity's annotated fields to its layout. bind looks up each required view by
 * id and casts it into the matching field. It then gives the checkout button a
 * ProductCheckoutClickListener that calls the activity's onClick. unbind sets the same fields back
 * to null.
 */
package com.sydador.app.features.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.sydador.app.R;

public class ProductActivity$$ViewBinder<T extends ProductActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mes_recyclerView, "field 'mesRecyclerView'");
    target.mesRecyclerView = finder.castView(view, R.id.mes_recyclerView, "field 'mesRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_shopping_amount, "field 'tvShoppingAmount'");
    target.tvShoppingAmount = finder.castView(view, R.id.tv_shopping_amount, "field 'tvShoppingAmount'");
    view = finder.findRequiredView(source, R.id.tv_store_total, "field 'tvStoreTotal'");
    target.tvStoreTotal = finder.castView(view, R.id.tv_store_total, "field 'tvStoreTotal'");
    view = finder.findRequiredView(source, R.id.rv_shopping_footer, "field 'rvShoppingFooter'");
    target.rvShoppingFooter = finder.castView(view, R.id.rv_shopping_footer, "field 'rvShoppingFooter'");
    // The checkout button is looked up only to attach the listener. No field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_shopping_account, "method 'onClick'");
    view.setOnClickListener(new ProductCheckoutClickListener(this, target));
  }

  /**
   * Only the five view fields are cleared; the checkout button's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mesRecyclerView = null;
    target.tvShoppingAmount = null;
    target.tvStoreTotal = null;
    target.rvShoppingFooter = null;
  }
}
