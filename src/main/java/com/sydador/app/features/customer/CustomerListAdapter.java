/*
 * Adapts a list of customers to RecyclerView rows. onCreateViewHolder inflates item_customer_view
 * into a CustomerViewHolder. onBindViewHolder fills the title and code texts, picks one of five
 * header images by position and attaches fresh listeners that carry the row's customer: the
 * container leads to the detail screen and the plus image to the product screen. Both listeners
 * hand the customer over through the CacheManager the constructor obtains, and they start
 * activities from the stored context.
 */
package com.sydador.app.features.customer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydador.app.R;
import com.sydador.app.bean.Customer;
import com.sydador.app.listener.ItemClickListener;
import com.sydador.util.CacheManager;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Customer> customers;
    private ItemClickListener itemClickListener;
    Context   context;
    CacheManager dataCache;

    public CustomerListAdapter(Context context, List<Customer> customerList) {
        this.context   = context;
        this.customers = customerList;
        this.dataCache = CacheManager.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position.
        return null != customers ? customers.size() : 0;
    }

    public CustomerViewHolder createCustomerViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_customer_view, parent,false);
        return new CustomerViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;
        final Customer item = customers.get(position);

        // The header image cycles through five drawables by position: row 7 gives 7 % 5 = 2 and
        // shows custom08, the same image as row 2.
        int i = position%5;
        // An empty title or code blanks its view, so a recycled row keeps no text of the customer it
        // showed before.
        if (!TextUtils.isEmpty(item.getTitle())) {
            customerViewHolder.addressText.setText(item.getTitle());
        } else {
            customerViewHolder.addressText.setText("");
        }

        if (!TextUtils.isEmpty(item.getCode())) {
            customerViewHolder.nameText.setText(item.getCode());
        } else {
            customerViewHolder.nameText.setText("");
        }

        //查看客户详情
        customerViewHolder.container.setOnClickListener(new CustomerDetailClickListener(this, item));
        //跳转到产品模块
        customerViewHolder.addImage.setOnClickListener(new CustomerProductClickListener(this, item));
        switch (i) {
            case 0:
                customerViewHolder.headerImage.setImageResource(R.drawable.custom03);
                break;

            case 1:
                customerViewHolder.headerImage.setImageResource(R.drawable.custom06);
                break;

            case 2:
                customerViewHolder.headerImage.setImageResource(R.drawable.custom08);
                break;

            case 3:
                customerViewHolder.headerImage.setImageResource(R.drawable.custom10);
                break;

            case 4:
                customerViewHolder.headerImage.setImageResource(R.drawable.custom13);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCustomerViewHolder(parent, viewType);
    }

    public void setOnRecyclerViewItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
