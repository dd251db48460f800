/*
 * Raises a checked row's amount by one when the add button is pressed; setting the text fires the
 * row's amount watcher, which updates the selection and totals.
 */
package com.sydador.app.features.order;

import android.view.View;

import com.sydador.util.Toaster;

class AddClickListener implements View.OnClickListener {

    AddClickListener(OrderDetailAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(this.holder.checkBox.isChecked()) {
            // The amount text must be a whole number, or Integer.parseInt throws
            // NumberFormatException.
            int amount = Integer.parseInt(this.holder.numberText.getText().toString());
            // 999999 is the ceiling: a toast shows and the same value is written back. Example:
            // "41" becomes "42".
            if(amount == 999999) {
                Toaster.showToast("最大值不能再添加");
            } else {
                ++amount;
            }

            this.holder.numberText.setText(String.valueOf(amount));
        }
    }

    final ItemViewHolder holder;
    final OrderDetailAdapter adapter;
}
