/*
 * Updates the adapter's selection whenever a row's amount text changes, then reports each change
 * so the activity recomputes its totals. The adapter installs one watcher per bind and removes the
 * row's previous one first.
 */
package com.sydador.app.features.order;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import com.sydador.app.bean.Orders;

class AmountTextWatcher implements TextWatcher {

    /**
     * position is the bind-time index used as the map key; viewHolder supplies the row's current
     * adapter position for the callback.
     */
    AmountTextWatcher(OrderDetailAdapter adapter, Orders.Detail detail, ItemViewHolder holder, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.detail = detail;
        this.holder = holder;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text "0" drops the line from the selection; any other text, the empty string included,
        // stores a fresh copy of the line with that text as its amount, replacing the earlier
        // entry under this key.
        if(!editable.toString().equals("0")) {
            Orders.Detail checkedDetail = new Orders.Detail();
            checkedDetail.setUuid(this.detail.getUuid());
            checkedDetail.setPrice(this.detail.getPrice());
            checkedDetail.setTitle(this.detail.getTitle());
            checkedDetail.setCode(this.detail.getCode());
            checkedDetail.setAmount(this.holder.numberText.getText().toString());
            this.adapter.checkedDetails.put(this.position, checkedDetail);
        } else {
            this.adapter.checkedDetails.remove(this.position);
        }

        // Runs on every change to the text after binding, including setText from the plus and minus
        // buttons.
        this.adapter.itemClickListener.onItemClick(this.holder.numberText, this.viewHolder.getAdapterPosition());
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    final Orders.Detail detail;
    final ItemViewHolder holder;
    final OrderDetailAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder viewHolder;
}
