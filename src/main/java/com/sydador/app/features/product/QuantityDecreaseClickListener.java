/*
 * Lowers a row's quantity by one on each tap. At 1 it sets "0" instead and swaps the quantity
 * controls back for the add image. Each text change reaches QuantityTextWatcher, which drops the
 * row from the selection at "0".
 */
package com.sydador.app.features.product;

import android.view.View;

class QuantityDecreaseClickListener implements View.OnClickListener {
  final ProductAdapter adapter;
  final ProductViewHolder holder;

  QuantityDecreaseClickListener(ProductAdapter adapter,ProductViewHolder target) {
    this.adapter=adapter;
    holder=target;
  }

  @Override
  public void onClick(View view) {
    // Text that is not a whole number throws a NumberFormatException. Example: "3" becomes "2".
    int number = Integer.parseInt(holder.quantityView.getText().toString());
    if (number == 1) {
      holder.addProductImage.setVisibility(View.VISIBLE);
      holder.quantityLayout.setVisibility(View.GONE);
      holder.quantityView.setText("0");
    } else {
      number--;
      holder.quantityView.setText(String.valueOf(number));
    }
  }
}
