/*
 * Holds one order row's child views, found by id once when the holder is created so each bind
 * reuses them. The adapter's bind code and the row's listeners read and write these fields
 * directly.
 */
package com.sydador.app.features.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydador.app.R;

class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each findViewById result is cast to the field's type; a layout without one of these ids
     * leaves that field null.
     */
    public ItemViewHolder(OrderDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.headerImage = (ImageView)view.findViewById(R.id.iv_header);
        this.numberText = (TextView)view.findViewById(R.id.text_number);
        this.nameText = (TextView)view.findViewById(R.id.tv_new_name);
        this.titleText = (TextView)view.findViewById(R.id.tv_new_title);
        this.checkBox = (CheckBox)view.findViewById(R.id.checkBox);
        this.subtractButton = (Button)view.findViewById(R.id.btn_subtract);
        this.addButton = (Button)view.findViewById(R.id.btn_add);
        this.priceText = (TextView)view.findViewById(R.id.tv_new_price);
        this.rootLayout = (RelativeLayout)view.findViewById(R.id.re);
    }

    final OrderDetailAdapter adapter;
    ImageView headerImage;
    TextView numberText;
    TextView nameText;
    TextView titleText;
    /**
     * Its checked state decides whether the add and subtract listeners change the amount and
     * whether the row's copy sits in the adapter's map.
     */
    CheckBox checkBox;
    Button subtractButton;
    Button addButton;
    TextView priceText;
    RelativeLayout rootLayout;
    /** The amount watcher of the line this row shows, removed when the row is bound again. */
    AmountTextWatcher amountWatcher;
}
