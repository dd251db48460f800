/*
 * Base fragment that inflates layoutResId into rootView. Once the host activity is created, it
 * registers itself on the shared Otto bus and then calls the subclass's loadData. It unregisters
 * when its view is destroyed, so it receives events only while its view exists.
 */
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //added to registry
        EventBusHolder.getBus().register(this);
        // Called after registration, so the fragment's subscriber methods are already on the bus
        // when loadData starts its work.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //remove from registry
        EventBusHolder.getBus().unregister(this);
    }
}
