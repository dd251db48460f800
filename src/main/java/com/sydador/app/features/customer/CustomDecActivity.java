/*
 * Shows one customer's details. onCreate inflates the layout, binds the views and sets up the
 * toolbar, then reads the customer that the list screen stored in CacheManager under "custom" and
 * fills the text views from it. Binding must come before showCustomer, since showCustomer writes
 * into the bound views. A click on the phone row calls the number shown, and the order button
 * opens the product screen and closes this one.
 */
package com.sydador.app.features.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.app.R;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.bean.Customer;
import com.sydador.app.features.product.ProductActivity;
import com.sydador.app.view.CircleImageView;
import com.sydador.util.CacheManager;

public class CustomDecActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;//标题栏

    @Bind(R.id.iv_header)
    CircleImageView ivHeader;//头像
    @Bind(R.id.tv_new_name)
    TextView tvNewName;
    @Bind(R.id.tv_new_num)
    TextView tvNewNum;

    @Bind(R.id.text_num)
    TextView textNum;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_adress)
    TextView textAdress;
    @Bind(R.id.text_phone)
    TextView textPhone;

    private Customer customer;

    /**
     * The phone text set here is also the number the call branch of onClick later reads.
     */
    private void showCustomer() {
        textAdress.setText(customer.getAddress());
        textPhone.setText(customer.getPhone());
        textName.setText(customer.getRealname());
        textNum.setText(customer.getCode());

        tvNewName.setText(customer.getCode());
        tvNewNum.setText(customer.getTitle());
    }

    @OnClick({R.id.xd_button, R.id.rl_phone})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_phone:
                // The number is taken from the displayed text rather than from customer, so it
                // dials exactly what the phone view shows; ACTION_CALL places the call instead of
                // opening the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +textPhone.getText().toString()));
                startActivity(intent);
                break;
            case R.id.xd_button:
                startActivity(new Intent(context, ProductActivity.class));
                // finish removes this screen from the back stack, so Back from the product screen
                // skips it.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_dec);
        ButterKnife.bind(this);
        setupToolbar(toolbar,R.string.title_custom);
        customer = (Customer) CacheManager.getInstance(this).getObject("custom");
        showCustomer();
    }
}
