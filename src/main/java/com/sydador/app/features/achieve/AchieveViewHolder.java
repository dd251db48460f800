/*
 * Finds a row's views once at creation so that binding never has to search the layout again.
 */
package com.sydador.app.features.achieve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydador.app.R;

class AchieveViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the adapter that created this row.
     */
    final AchieveAdapter adapter;

    ImageView headerImage;

    TextView customName;

    TextView productCode;

    TextView priceText;

    TextView orderTime;

    RelativeLayout container;

    public AchieveViewHolder(AchieveAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The casts assume the row layout declares these ids with these widget types; a missing id
        // leaves the field null.
        headerImage = (ImageView) itemView.findViewById(R.id.iv_header);
        customName = (TextView) itemView.findViewById(R.id.custom_name);
        productCode = (TextView) itemView.findViewById(R.id.product_code);
        priceText = (TextView) itemView.findViewById(R.id.textprice);
        orderTime = (TextView) itemView.findViewById(R.id.order_time);
        // The row's container layout is looked up here along with the text views.
        container = (RelativeLayout) itemView.findViewById(R.id.re);
    }
}
