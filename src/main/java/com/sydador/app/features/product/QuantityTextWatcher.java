/*
 * Turns each change of a row's quantity text into the adapter's selection. Any text other than "0"
 * stores a new Orders.Detail built from the product and the text, while "0" removes the entry.
 * After either change the activity's onItemClick recomputes the totals. The adapter detaches a
 * row's watcher before rebinding, so a recycled row writes only for its new product.
 */
package com.sydador.app.features.product;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import com.sydador.app.bean.Orders;
import com.sydador.app.bean.Product;

class QuantityTextWatcher implements TextWatcher {

  final Product product;

  final ProductViewHolder itemHolder;

  final RecyclerView.ViewHolder viewHolder;

  /**
   * The position at bind time, used as the key in selectedItems.
   */
  final int position;

  final ProductAdapter adapter;
  QuantityTextWatcher(ProductAdapter adapter,Product product, ProductViewHolder target,int position, RecyclerView.ViewHolder viewHolder) {
    this.adapter=adapter;
    this.product = product;
    itemHolder = target;
    this.position=position;
    this.viewHolder= viewHolder;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Example: the text "3" on a product priced "12.50" stores a detail with amount "3" under this
    // position, overwriting any earlier entry for it.
    if (!editable.toString().equals("0")) {
      Orders.Detail orderDetail = new Orders.Detail();
      orderDetail.setUuid(product.getUuid());
      orderDetail.setPrice(product.getPrice());
      orderDetail.setTitle(product.getTitle());
      orderDetail.setCode(product.getCode());
      orderDetail.setAmount(itemHolder.quantityView.getText().toString());
      adapter.selectedItems.put(position, orderDetail);
    }else{
      adapter.selectedItems.remove(position);
    }
    // Uses the holder's current adapter position, not the captured one;
    // ProductActivity.onItemClick ignores it anyway and re-sums the whole map.
    adapter.itemClickListener.onItemClick(itemHolder.quantityView, viewHolder.getAdapterPosition());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
