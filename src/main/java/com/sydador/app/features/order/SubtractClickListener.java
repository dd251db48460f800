/*
 * Lowers a checked row's amount by one when the subtract button is pressed, never below 1.
 */
package com.sydador.app.features.order;

import android.view.View;

import com.sydador.util.Toaster;

class SubtractClickListener implements View.OnClickListener {

    SubtractClickListener(OrderDetailAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(this.holder.checkBox.isChecked()) {
            int amount = Integer.parseInt(this.holder.numberText.getText().toString());
            // At 1 only a toast shows and the text is left alone; otherwise "3" becomes "2", which
            // fires the row's amount watcher.
            if(amount == 1) {
                Toaster.showToast("最小值不能再减少");
            } else {
                --amount;
                this.holder.numberText.setText(String.valueOf(amount));
            }
        }
    }

    final ItemViewHolder holder;
    final OrderDetailAdapter adapter;
}
