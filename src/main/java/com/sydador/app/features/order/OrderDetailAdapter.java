package com.sydador.app.features.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydador.app.R;
import com.sydador.app.bean.Orders;
import com.sydador.app.listener.ItemClickListener;

import java.util.HashMap;
import java.util.List;

/**
 * Lists order lines and keeps the selection in checkedDetails. The map is keyed by adapter
 * position and holds a copy of each selected line, with its amount as text.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Orders.Detail> details;
    /**
     * This field is public because the row listeners write to it directly. PlaceOrderActivity
     * reads the same map instance.
     */
    public HashMap<Integer, Orders.Detail> checkedDetails = new HashMap<>();
    ItemClickListener itemClickListener;

    public OrderDetailAdapter(Context context, List<Orders.Detail> details) {
        this.context = context;
        this.details = details;

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return details != null ? details.size() : 0;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_view, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder viewHolder =(ItemViewHolder)holder;
       final Orders.Detail item = details.get(position);
        Orders.Detail detail=new Orders.Detail();
        detail.setUuid(item.getUuid());
        detail.setTitle(item.getTitle());
        detail.setPrice(item.getPrice());
        detail.setCode(item.getCode());
        detail.setAmount(item.getAmount());
        // Binding stores a copy of each line, so every bound row counts as selected until it is
        // unchecked or its amount becomes "0". A rebind puts the line back with its source amount.
        checkedDetails.put(position,detail);

        viewHolder.titleText.setText(item.getCode()); //编号
        viewHolder.nameText.setText(item.getTitle()); //标题(名称)
        viewHolder.numberText.setText(item.getAmount());
        viewHolder.priceText.setText("\u00A5"+item.getPrice());  //价格

        // On each bind, the click listeners replace the earlier ones. The text watcher is added
        // alongside any watchers from earlier binds.
        viewHolder.checkBox.setOnClickListener(new ItemCheckListener(this, viewHolder, item, position, holder));
        viewHolder.addButton.setOnClickListener(new AddClickListener(this, viewHolder));
        viewHolder.subtractButton.setOnClickListener(new SubtractClickListener(this, viewHolder));
        viewHolder.numberText.addTextChangedListener(new AmountTextWatcher(this, item, viewHolder, position, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns the live map, not a copy, so callers see later changes.
     */
    public HashMap<Integer, Orders.Detail> getCheckedDetails() {
        return checkedDetails;
    }

    /**
     * Must be set before any checkbox or amount change, because the row listeners call it without
     * a null check.
     */
    public void setOnRecyclerViewItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
