/*
 * Backs the product list and tracks which products have a quantity. selectedItems maps a row's
 * bind-time position to an Orders.Detail that carries the chosen amount; a missing key means
 * quantity zero. onBindViewHolder fills a row's texts and restores its quantity and visibility
 * from that map while the old watcher is detached, then attaches fresh listeners. Buttons and
 * number dialogs only change the quantity text. The attached QuantityTextWatcher turns that text
 * into a map entry and notifies itemClickListener.
 */
package com.sydador.app.features.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydador.app.R;
import com.sydador.app.bean.Orders;
import com.sydador.app.bean.Product;
import com.sydador.app.listener.ItemClickListener;

import java.util.HashMap;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    List<Product> products;
    Context context;
    /**
     * Public and returned as-is by getSelectedItems, so ProductActivity reads the same live map
     * that QuantityTextWatcher writes into.
     */
    public HashMap<Integer, Orders.Detail> selectedItems = new HashMap<>();
    // 声明自定义的监听器
    ItemClickListener itemClickListener;

    public ProductAdapter(Context context,List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductViewHolder(parent, viewType);
    }

    /**
     * Inflates with attachToRoot false, so the row takes layout params from the RecyclerView
     * without being added to it; the RecyclerView adds it itself.
     */
    public ProductViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.item_product_view, parent, false);
        return new ProductViewHolder(this,layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder itemHolder = (ProductViewHolder) viewHolder;
        Product product = products.get(position);
        // An empty code, title or price blanks its view, so a recycled row keeps nothing of the
        // product it showed before.
        if (!TextUtils.isEmpty(product.getCode())) {
            itemHolder.codeView.setText(product.getCode());
        } else {
            itemHolder.codeView.setText("");
        }
        if (!TextUtils.isEmpty(product.getTitle())) {
            itemHolder.titleView.setText(product.getTitle());
        } else {
            itemHolder.titleView.setText("");
        }
        if (!TextUtils.isEmpty(product.getPrice())) {
            // The price gets a full-width yen sign and a colon in front, e.g. "12.50" becomes
            // "￥:12.50".
            itemHolder.priceView.setText("￥:" + product.getPrice());
        } else {
            itemHolder.priceView.setText("");
        }
        // The watcher of the product the row showed before goes first, so showing this product's
        // quantity from selectedItems reaches no watcher.
        itemHolder.quantityView.removeTextChangedListener(itemHolder.quantityWatcher);
        Orders.Detail selected = selectedItems.get(position);
        // With no entry the row shows "0". Because the watcher is detached at this point, the
        // restored text creates or removes no entry.
        itemHolder.quantityView.setText(selected != null ? selected.getAmount() : "0");
        // The add image and the quantity controls are shown one at a time: the image for
        // unselected rows, the controls for selected ones.
        itemHolder.addProductImage.setVisibility(selected != null ? View.GONE : View.VISIBLE);
        itemHolder.quantityLayout.setVisibility(selected != null ? View.VISIBLE : View.GONE);
        // Listeners are attached on every bind, replacing the earlier ones. The text watcher
        // captures this row's product and position.
        itemHolder.quantityView.setOnClickListener(new QuantityEditClickListener(this, itemHolder));
        itemHolder.quantityWatcher = new QuantityTextWatcher(this, product, itemHolder, position, viewHolder);
        itemHolder.quantityView.addTextChangedListener(itemHolder.quantityWatcher);
        itemHolder.addButton.setOnClickListener(new QuantityIncreaseClickListener(this, itemHolder));
        itemHolder.subtractButton.setOnClickListener(new QuantityDecreaseClickListener(this, itemHolder));
        itemHolder.addProductImage.setOnClickListener(new ProductDialogClickListener(this, itemHolder));
    }


    @Override
    public int getItemCount() {
        // A null product list shows as an empty list instead of throwing.
        return products != null ? products.size() : 0;
    }

    public HashMap<Integer, Orders.Detail> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Must be set before any quantity text changes, because QuantityTextWatcher calls
     * itemClickListener without a null check.
     */
    public void setOnRecyclerViewItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
