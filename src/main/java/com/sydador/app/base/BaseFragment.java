package com.sydador.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    private int layoutResId;

    public static String TAB_ITEM_NAME_KEY = "TabItemName";
    public static String TAB_ITEM_ID_KEY = "TabItemId";
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutResId, container, false);
        return rootView;
    }

    public abstract void loadData();

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        //added to registry
        EventBusHolder.getBus().a(this);
        loadData();
    }

    @Override
    public void q() {
        super.q();
        //remove from registry
        EventBusHolder.getBus().b(this);
    }
}
