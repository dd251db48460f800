/*
 * Keeps the adapter's selection in step with a row's checkbox: each click stores or drops the
 * row's line and enables or disables the amount buttons, then reports the change so the totals are
 * recomputed.
 */
package com.sydador.app.features.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydador.app.bean.Orders;

class ItemCheckListener implements View.OnClickListener {

    ItemCheckListener(OrderDetailAdapter adapter, ItemViewHolder holder, Orders.Detail detail, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.detail = detail;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // A checked row stores a new copy of the line whose amount is the text now shown, keyed by
        // the position captured at bind time; unchecking removes that key.
        if(this.holder.checkBox.isChecked()) {
            Orders.Detail checkedDetail = new Orders.Detail();
            checkedDetail.setUuid(this.detail.getUuid());
            checkedDetail.setTitle(this.detail.getTitle());
            checkedDetail.setPrice(this.detail.getPrice());
            checkedDetail.setCode(this.detail.getCode());
            checkedDetail.setAmount(this.holder.numberText.getText().toString());
            this.adapter.checkedDetails.put(this.position, checkedDetail);
            this.holder.addButton.setEnabled(true);
            this.holder.subtractButton.setEnabled(true);
        } else {
            this.adapter.checkedDetails.remove(this.position);
            this.holder.addButton.setEnabled(false);
            this.holder.subtractButton.setEnabled(false);
        }

        // The live adapter position is passed here, while the map keys use the bind-time one.
        this.adapter.itemClickListener.onItemClick(view, this.viewHolder.getAdapterPosition());
    }

    final Orders.Detail detail;
    final ItemViewHolder holder;
    final OrderDetailAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder viewHolder;
}
