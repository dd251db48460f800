package com.sydador.app.features.achieve;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sydador.app.R;

public class AchieveActivity$$ViewBinder<T extends AchieveActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object objSource)
    {
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(objSource, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mesRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(objSource, R.id.mes_recyclerView, "field 'mesRecyclerView'"), R.id.mes_recyclerView, "field 'mesRecyclerView'");
    }

    @Override
    public void unbind(T target)
    {
        target.toolbar = null;
        target.mesRecyclerView = null;
    }
}
