/*
 * Shows an order's lines for one customer, keeps a live total as lines are selected or their
 * amounts change, and submits the order. onCreate reads the lines and starting totals from the
 * intent and the customer from the cache, then builds the list. The adapter's listeners call
 * onItemClick on each selection or amount change, which recomputes the totals from the adapter's
 * checked map. The account button sends that selection with the note and total to ApiClient, and
 * onResultsEvent receives the reply and moves to the success screen.
 */
package com.sydador.app.features.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sydador.app.cache.ActivityStack;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.features.product.ProductActivity;
import com.sydador.app.listener.ItemClickListener;
import com.sydador.app.response.BaseResponse;
import com.sydador.app.view.DividerDecoration;
import com.sydador.util.CacheManager;
import com.sydador.util.Toaster;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOrderActivity extends BaseActivity implements ItemClickListener{

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.custom_name)
    TextView customName;
    @Bind(R.id.benyue)
    TextView benyue;
    @Bind(R.id.leiji)
    TextView leiji;
    @Bind(R.id.benyue_t)
    TextView benyueT;
    @Bind(R.id.benyue_m)
    ImageView benyueM;
    @Bind(R.id.edit_bz)
    EditText editBz;             //备注

    @Bind(R.id.mes_recyclerView)   //recyclerView
    RecyclerView mesRecyclerView;
    @Bind(R.id.tv_shopping_amount)
    TextView tvShoppingAmount;
    @Bind(R.id.tv_store)
    TextView tvStore;
    @Bind(R.id.tv_store_total)
    TextView tvStoreTotal;

    /**
     * Starts as the intent's "price" extra and is replaced by onItemClick; onClick sends it as the
     * order's total, so the value sent is whichever was set last.
     */
    private String totalPrice;                          //总价格
    private String accountCount;                            //总数
    private List<Orders.Detail> details;              //原始数据
    private OrderDetailAdapter adapter;
    /**
     * The same map object the adapter owns, fetched again on each recompute.
     */
    private HashMap<Integer, Orders.Detail> checkedDetails;
    private Customer customer;
    private Orders order;
    private String totalPriceText;


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mesRecyclerView.setLayoutManager(layoutManager);
        DividerDecoration decor = new DividerDecoration(LinearLayoutManager.VERTICAL);
        decor.setOrientation(LinearLayoutManager.VERTICAL);
        decor.setDividerColor(0xffdddddd);
        mesRecyclerView.addItemDecoration(decor);
        mesRecyclerView.setHasFixedSize(true);
    }

    /**
     * The adapter copies every line into its checked map, so all lines start selected; the totals
     * shown are the intent's extras until the first recompute.
     */
    private void initViews() {
        adapter = new OrderDetailAdapter(this, details);
        mesRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        tvStoreTotal.setText("\u00A5"+totalPrice);
        tvShoppingAmount.setText("共"+accountCount+"箱");

        benyue.setText("收货人："+customer.getRealname());
        leiji.setText("电话："+customer.getPhone());
        benyueT.setText("收货地址："+customer.getAddress());
        order.setCustomer_uuid(customer.getUuid());
        customName.setText(customer.getCode()+"-"+customer.getTitle());

    }

    /**
     * Sums price times amount over every checked line, parsing both strings as floats. Example: a
     * line at 12.5 with amount 2 and one at 3 with amount 4 give 37 and a count of 6, shown as
     * "¥37.00" and "共6箱". An empty map gives "0.00" and "0". The view and position arguments are
     * not used.
     */
    @Override
    public void onItemClick(View view, int position) {
        checkedDetails = adapter.getCheckedDetails();
        float totalPriceS=0;
        float accountCountS=0;

        for (Map.Entry<Integer,Orders.Detail>entry:checkedDetails.entrySet()){
            Orders.Detail value=entry.getValue();
            float price=Float.parseFloat(value.getPrice());
            float amount=Float.parseFloat(value.getAmount());
            accountCountS+=amount;
            totalPriceS+=price*amount;
        }
        totalPriceText=new DecimalFormat("#0.00").format(totalPriceS);
        accountCount = new DecimalFormat("#0").format(accountCountS);
        totalPrice=totalPriceText;

        tvStoreTotal.setText("\u00A5"+totalPriceText);
        tvShoppingAmount.setText("共"+accountCount+"箱");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }


    @OnClick({R.id.btn_shopping_account})
    public void onClick() {
          // With nothing checked, only a toast is shown and nothing is sent.
          if (adapter.getCheckedDetails().size()<1){
              Toaster.showToast("请选择商品");
          }else {
              HashMap<Integer, Orders.Detail> checkedDetail = adapter.getCheckedDetails();
              // The list follows the HashMap's iteration order, which need not match row order.
              List<Orders.Detail> list = new ArrayList<>();
              for (Map.Entry<Integer,Orders.Detail> entry:checkedDetail.entrySet()){
                  list.add(entry.getValue());
              }
              order.setDescription(editBz.getText().toString());     //备注
              order.setDetails(list);
              order.setTotal_price(totalPrice);
              DialogHelper.showLoadingMessage(PlaceOrderActivity.this, true, "提交中...");
              // Submission is handed to ApiClient; the screen changes only in onResultsEvent when
              // a BaseResponse event arrives.
              ApiClient.getInstance(PlaceOrderActivity.this).submitOrder(order);
          }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.title_order);

        // details must be read and order created before initViews, which uses details for the
        // adapter and sets the customer's uuid on order.
        details = (List<Orders.Detail>) getIntent().getSerializableExtra("des");
        customer = (Customer)CacheManager.getInstance(this).getObject("custom");
        order = new Orders();
        this.totalPrice = getIntent().getStringExtra("price");
        this.accountCount = getIntent().getStringExtra("account");
        initRecyclerView();
        initViews();

    }



    @Subscribe           //下单成功返回界面
    public void onResultsEvent(BaseResponse response) {
        if (response != null) {
            // Any non-null response is taken as success; after
            // ActivityStack.finishAllExcept(ProductActivity.class) the success screen opens and
            // this activity finishes.
            ActivityStack.getInstance().finishAllExcept(ProductActivity.class);
            Intent intent=new Intent(this,OrderSucActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toaster.showToast("数据为空");
        }
    }
}
