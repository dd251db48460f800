/*
 * Success screen shown after an order: its two buttons each open another screen and close this
 * one, and back returns to ProductActivity.
 */
package com.sydador.app.features.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.app.R;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.features.achieve.AchieveActivity;
import com.sydador.app.features.customer.MainCustomActivity;
import com.sydador.app.features.product.ProductActivity;

public class OrderSucActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * A fresh ProductActivity is started and this one finished before the default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(this, ProductActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.xd_button,R.id.yj_button})
    public void onClick(View view) {
        // xd_button opens MainCustomActivity and yj_button opens AchieveActivity; any other id
        // does nothing.
        switch (view.getId()){
            case R.id.xd_button:
                startActivity(new Intent(this,MainCustomActivity.class));
                finish();
                break;
            case R.id.yj_button:
                startActivity(new Intent(this,AchieveActivity.class));
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_suc);
        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout, and setupToolbar then uses the bound toolbar.
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.title_ordersuc);
    }
}
