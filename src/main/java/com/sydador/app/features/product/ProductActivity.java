/*
 * Lists products with a cart footer and leads on to order placement. onCreate binds the views,
 * prepares the list and asks ApiClient for products. A ProductListResponse then reaches
 * onProductsEvent through Otto, which installs a ProductAdapter and registers this activity as its
 * item listener. Every quantity change in a row ends in onItemClick, which re-sums the adapter's
 * selected map into the footer texts. The checkout button copies that selection into a list and
 * starts PlaceOrderActivity with it and the two total texts.
 */
package com.sydador.app.features.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.sydador.app.R;
import com.sydador.app.api.ApiClient;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.bean.Customer;
import com.sydador.app.bean.Orders;
import com.sydador.app.features.order.PlaceOrderActivity;
import com.sydador.app.listener.ItemClickListener;
import com.sydador.app.response.ProductListResponse;
import com.sydador.app.view.DividerDecoration;
import com.sydador.util.CacheManager;
import com.sydador.util.Toaster;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductActivity extends BaseActivity implements ItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mes_recyclerView)
    RecyclerView mesRecyclerView;
    /**
     * Rebuilt from the adapter's selection on each checkout tap and sent as the "des" extra.
     */
    private List<Orders.Detail> orderDetails;
    @Bind(R.id.rv_shopping_footer)
    RelativeLayout rvShoppingFooter;
    @Bind(R.id.tv_shopping_amount)
    TextView tvShoppingAmount;
    @Bind(R.id.tv_store_total)
    TextView tvStoreTotal;
    /**
     * The same map object the adapter holds, taken from getSelectedItems in onItemClick.
     */
    private HashMap<Integer, Orders.Detail> selectedDetails;
    private ProductAdapter adapter;
    /**
     * Formatted totals written by onItemClick after each selection change made by
     * QuantityTextWatcher, and read by the checkout tap.
     */
    private String totalPriceText;
    private String totalCountText;
    private Customer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.title_product);
        customer = (Customer) CacheManager.getInstance(this).getObject("custom");
        // Layout manager, divider and animator are set up before any adapter exists; the adapter
        // only arrives later in onProductsEvent.
        initRecyclerView();
        ApiClient.getInstance(this).fetchProducts();
    }

    private void initRecyclerView() {
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        mesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mesRecyclerView.setLayoutManager(layoutManager);
        DividerDecoration divider = new DividerDecoration(LinearLayoutManager.VERTICAL);
        divider.setDividerHeight(2);
        divider.setDividerColor(0xffdddddd);
        mesRecyclerView.addItemDecoration(divider);
        mesRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Each response gets a fresh ProductAdapter, so quantities chosen on an earlier list are
     * dropped along with the old adapter's map. A null response shows a toast and keeps whatever
     * adapter was already there.
     */
    @Subscribe
    public void onProductsEvent(ProductListResponse response) {
        if (response != null) {
            Log.e("ass", "14");
            adapter = new ProductAdapter(ProductActivity.this, response.getData());
            mesRecyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(this);
        } else {
            Toaster.showToast("数据为空");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    /**
     * Ignores view and position and re-sums every selected detail. Example: a detail priced
     * "12.50" with amount "2" and one priced "3" with amount "1" give 25 + 3 = 28, shown as
     * "28.00", and a count of 3. Price or amount text that Float.parseFloat cannot read throws a
     * NumberFormatException here.
     */
    @Override
    public void onItemClick(View view, int position) {
        selectedDetails = adapter.getSelectedItems();
        // An empty selection hides the footer but still runs the loop below, which leaves totals
        // of "0.00" and "0".
        if (adapter.getSelectedItems().size() < 1) {
            rvShoppingFooter.setVisibility(View.GONE);
        } else {
            rvShoppingFooter.setVisibility(View.VISIBLE);
        }
        float moneyTemp = 0;
        float countTemp = 0;
        for (Map.Entry<Integer, Orders.Detail> entry : selectedDetails.entrySet()) {
            Orders.Detail orderDetail = entry.getValue();
            float price = Float.parseFloat(orderDetail.getPrice());
            float count = Float.parseFloat(orderDetail.getAmount());
            moneyTemp += price * count;
            countTemp += count;
        }
        // "#0.00" keeps a leading zero and two decimals, so 0.5 becomes "0.50"; "#0" rounds the
        // count to a whole number.
        totalPriceText = new DecimalFormat("#0.00").format(moneyTemp);
        totalCountText = new DecimalFormat("#0").format(countTemp);
        tvStoreTotal.setText("¥" + totalPriceText);
        tvShoppingAmount.setText("共" + totalCountText + "箱");
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @OnClick(R.id.btn_shopping_account)
    public void onClick() {
        //go to placeOrder
        if (adapter.getSelectedItems().size() >= 1) {
            HashMap<Integer, Orders.Detail> item = adapter.getSelectedItems();
            orderDetails = new ArrayList<>();
            for (Map.Entry<Integer, Orders.Detail> entry : item.entrySet()) {
                Orders.Detail orderDetail = entry.getValue();
                orderDetails.add(orderDetail);
            }
            Intent intent = new Intent(this, PlaceOrderActivity.class);
            intent.putExtra("des", (Serializable) orderDetails);
            intent.putExtra("price", totalPriceText);
            intent.putExtra("account", totalCountText);
            startActivity(intent);
        }
    }
}
