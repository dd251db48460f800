/*
 * Holds one product row's views, found by id once when the adapter creates the row, plus that
 * adapter. The adapter and the click, dialog and watcher classes read and write these fields
 * directly, so each row's listeners act on its own views.
 */
package com.sydador.app.features.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydador.app.R;

class ProductViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout itemLayout;
    TextView codeView;
    /**
     * Holds the quantity as whole-number text. The increase and decrease listeners parse it, and
     * "0" means the product is not selected.
     */
    TextView quantityView;
    TextView titleView;
    TextView priceView;
    LinearLayout quantityLayout;
    ImageView headerImage;
    /**
     * Shown instead of quantityLayout while the quantity is zero.
     */
    ImageView addProductImage;
    Button addButton;
    Button subtractButton;
    /** The quantity watcher of the product this row shows, removed when the row is bound again. */
    QuantityTextWatcher quantityWatcher;
    final ProductAdapter adapter;
    public ProductViewHolder(ProductAdapter adapter,View v) {
        super(v);
        this.adapter=adapter;
        itemLayout = (RelativeLayout) v.findViewById(R.id.re);
        codeView = (TextView) v.findViewById(R.id.tv_new_title);
        quantityView = (TextView) v.findViewById(R.id.text_number);
        subtractButton = (Button) v.findViewById(R.id.btn_subtract);
        addButton = (Button) v.findViewById(R.id.btn_add);
        titleView = (TextView) v.findViewById(R.id.tv_new_name);
        headerImage = (ImageView) v.findViewById(R.id.iv_header);
        priceView = (TextView) v.findViewById(R.id.tv_new_price);
        addProductImage = (ImageView) v.findViewById(R.id.add_product);
        quantityLayout=(LinearLayout)v.findViewById(R.id.layout_num);
    }
}
