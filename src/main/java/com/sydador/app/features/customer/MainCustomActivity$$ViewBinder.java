/*
 * Binds the customer list screen's toolbar and RecyclerView into a MainCustomActivity by resource
 * id, and fails if either is missing from the layout. unbind clears both fields so the target
 * stops referencing them.
 */
package com.sydador.app.features.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.sydador.app.R;

public class MainCustomActivity$$ViewBinder<T extends MainCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mes_recyclerView, "field 'mesRecyclerView'");
    target.mesRecyclerView = finder.castView(view, R.id.mes_recyclerView, "field 'mesRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mesRecyclerView = null;
  }
}
