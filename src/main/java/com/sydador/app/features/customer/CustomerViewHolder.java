/*
 * Holds the views of one customer row, looked up once by id when the holder is created so that
 * binding a recycled row only sets values. The casts assume item_customer_view has these view
 * types under these ids; any other type there fails with a ClassCastException at creation.
 */
package com.sydador.app.features.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydador.app.R;

class CustomerViewHolder extends RecyclerView.ViewHolder {
    final CustomerListAdapter adapter;
    ImageView headerImage;    // 头像

    RelativeLayout container;

    ImageView addImage;    //+号

    TextView nameText;    //姓名

    TextView addressText;    //地址

    public CustomerViewHolder(CustomerListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        headerImage = (ImageView) v.findViewById(R.id.iv_header);
        addImage = (ImageView) v.findViewById(R.id.image_add);
        nameText = (TextView) v.findViewById(R.id.tv_new_name);
        addressText = (TextView) v.findViewById(R.id.tv_new_address);
        container = (RelativeLayout) v.findViewById(R.id.re);
    }
}
