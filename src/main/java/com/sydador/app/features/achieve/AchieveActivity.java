/*
 * Shows a list of achievements. It sets up the toolbar and a vertical divided list, shows a
 * loading dialog, and asks the API client to fetch the data. The result arrives later as an
 * `AchieveListResponse` through the Otto `@Subscribe` method. That method closes the dialog and
 * installs the adapter, or shows an "empty data" toast when the response carries no data.
 * `DialogHelper`'s static dialog is shared between the request start and the event handler.
 */
package com.sydador.app.features.achieve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.sydador.app.R;
import com.sydador.app.api.ApiClient;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.listener.ItemClickListener;
import com.sydador.app.response.AchieveListResponse;
import com.sydador.app.view.DividerDecoration;
import com.sydador.util.Toaster;

public class AchieveActivity extends BaseActivity implements ItemClickListener {
    private AchieveAdapter adapter;

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.mes_recyclerView) RecyclerView mesRecyclerView;

    /**
     * The list is vertical with a 1-pixel-high divider between rows.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mesRecyclerView.setLayoutManager(linearLayoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(LinearLayoutManager.VERTICAL);
        dividerDecoration.setDividerHeight(1);
        dividerDecoration.setDividerColor(0xFFDDDDDD);
        mesRecyclerView.addItemDecoration(dividerDecoration);
        // Fixed size lets the RecyclerView skip measuring itself when the adapter's contents
        // change.
        mesRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Subscribe
    public void onAchieveEvent(AchieveListResponse achieveListResponse){
        if (achieveListResponse.getData() != null) {
            // The adapter is created only for the first response with data; later responses with
            // data leave the existing list unchanged.
            if (adapter == null){
                DialogHelper.dismiss();
                adapter = new AchieveAdapter(this, achieveListResponse.getData());
                mesRecyclerView.setAdapter(adapter);
                adapter.setOnRecyclerViewItemClickListener(this);
            }
        }else {
            // The loading dialog must be closed on the empty path too, otherwise it would stay on
            // screen.
            DialogHelper.dismiss();
            Toaster.showToast("数据为空");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding must come before `setupToolbar` and `setupRecyclerView`, which use the bound
        // fields.
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.title_myorder);
        setupRecyclerView();
        // The dialog is shown before the request is started, so a fast response cannot dismiss it
        // before it appears.
        DialogHelper.showLoading(this);
        ApiClient.getInstance(this).fetchAchievements();

    }

}
