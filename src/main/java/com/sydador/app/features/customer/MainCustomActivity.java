/*
 * Main screen of the customer feature. onCreate binds views, starts the push service, sets up the
 * toolbar and the list, then asks ApiClient for the customers. The list arrives later as a
 * CustomerListResponse delivered through the event bus to onCustomEvent, which builds and installs
 * a new adapter. Back is a two-press exit: the first press sets exitPending, shows a hint and
 * schedules ExitResetTask to clear it. A second press while the flag is set stops push, logs out
 * and exits the app.
 */
package com.sydador.app.features.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.baidu.android.pushservice.PushManager;
import com.sydador.app.R;
import com.sydador.app.RuyiApp;
import com.sydador.app.api.ApiClient;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.response.CustomerListResponse;
import com.sydador.app.view.DividerDecoration;
import com.sydador.util.Toaster;

import java.util.Timer;

public class MainCustomActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mes_recyclerView)
    RecyclerView mesRecyclerView;//客户模块下的recyclerView

    private CustomerListAdapter adapter;
    /**
     * Static, so the pending state is shared by every instance of this screen and the reset task
     * can clear it.
     */
    static Boolean   exitPending = false;//再次点击退出

    /**
     * 初始化recyclerView
     */
    private void setupViews() {
        //设置toolBar
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("客户");
        setTitle("");
        toolbar.setOnMenuItemClickListener(new MainCustomMenuListener(this));

        //显示list
        mesRecyclerView.setHasFixedSize(true);//当我们预先知道RecyclerView的每个Item的高度都是固定的时候，我们就可以调用该方法来让RecyclerView不再检测数据变化时调整RecyclerView的大小。
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mesRecyclerView.setLayoutManager(llm);
        DividerDecoration divider = new DividerDecoration(LinearLayoutManager.VERTICAL);
        divider.setOrientation(LinearLayoutManager.VERTICAL);
        divider.setDividerColor(0xFFDDDDDD);
        mesRecyclerView.addItemDecoration(divider);
    }

    private void initSession() {
        ApiClient.getInstance(this).fetchCustomers();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * 此处主要处理两次点击退出程序的倒计时
     */
    private void handleBackPress() {
        if (! exitPending) {//如果退出倒计时为false 也就是说为第一次点击退出
            exitPending = true;
            Toaster.showToast("再按一次退出程序");
            // After 2000 ms the task clears the flag; a second press within that window takes the
            // exit branch.
            new Timer().schedule(new ExitResetTask(this), 2000);
        } else {
            // 结束推送
            PushManager.stopWork(getApplication());
            ApiClient.getInstance(context).logout();
            RuyiApp.exitApp();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_custom);
        ButterKnife.bind(this);
        PushManager.startWork(getApplicationContext(),
                0,
                "YOUR_BAIDU_PUSH_API_KEY");
        setupViews();
        initSession();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Subscribe
    public void onCustomEvent(CustomerListResponse response) {
        if(response!=null){
            // Each event replaces the previous adapter and list; a response whose data is null
            // still installs an adapter, which shows zero rows.
            adapter =new CustomerListAdapter(this, response.getData());
            mesRecyclerView.setAdapter(adapter);
        } else {
            Toaster.showToast("数据为空");
        }
    }
}
