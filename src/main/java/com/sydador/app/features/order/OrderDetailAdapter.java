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
 * position and holds a copy of each selected line, with its amount as text; every line starts
 * selected.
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
        for (int position = 0; position < getItemCount(); position++) {
            Orders.Detail item = details.get(position);
            Orders.Detail detail=new Orders.Detail();
            detail.setUuid(item.getUuid());
            detail.setTitle(item.getTitle());
            detail.setPrice(item.getPrice());
            detail.setCode(item.getCode());
            detail.setAmount(item.getAmount());
            checkedDetails.put(position,detail);
        }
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
        // A row, recycled or not, shows the line as checkedDetails holds it. The watcher of the line
        // it showed before goes first, so setting the amount here reaches no watcher.
        Orders.Detail checked = checkedDetails.get(position);
        viewHolder.checkBox.setChecked(checked != null);
        viewHolder.addButton.setEnabled(checked != null);
        viewHolder.subtractButton.setEnabled(checked != null);
        viewHolder.numberText.removeTextChangedListener(viewHolder.amountWatcher);

        viewHolder.titleText.setText(item.getCode()); //编号
        viewHolder.nameText.setText(item.getTitle()); //标题(名称)
        viewHolder.numberText.setText(checked != null ? checked.getAmount() : item.getAmount());
        viewHolder.priceText.setText("\u00A5"+item.getPrice());  //价格

        // On each bind, the click listeners and the text watcher replace the earlier ones.
        viewHolder.checkBox.setOnClickListener(new ItemCheckListener(this, viewHolder, item, position, holder));
        viewHolder.addButton.setOnClickListener(new AddClickListener(this, viewHolder));
        viewHolder.subtractButton.setOnClickListener(new SubtractClickListener(this, viewHolder));
        viewHolder.amountWatcher = new AmountTextWatcher(this, item, viewHolder, position, holder);
        viewHolder.numberText.addTextChangedListener(viewHolder.amountWatcher);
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
