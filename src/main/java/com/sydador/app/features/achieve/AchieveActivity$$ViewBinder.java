/*
 * Binds the activity's toolbar and list fields to their views by id, and clears them again on
 * unbind.
 */
package com.sydador.app.features.achieve;

import butterknife.ButterKnife;

import com.sydador.app.R;

public class AchieveActivity$$ViewBinder<T extends AchieveActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // `findRequiredView` fails when the id is absent; the quoted field name appears in that
        // error message.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mesRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mes_recyclerView, "field 'mesRecyclerView'"), R.id.mes_recyclerView, "field 'mesRecyclerView'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulling the fields stops the target from keeping references to views of a destroyed
        // layout.
        target.toolbar = null;
        target.mesRecyclerView = null;
    }
}
