/*
 * Raises a row's quantity by one on each tap. The new text reaches QuantityTextWatcher, which
 * stores the new amount in the selection.
 */
package com.sydador.app.features.product;

import android.view.View;

import com.sydador.util.Toaster;

class QuantityIncreaseClickListener implements View.OnClickListener {

  final ProductAdapter adapter;
  final ProductViewHolder holder;
  QuantityIncreaseClickListener(ProductAdapter adapter, ProductViewHolder target) {
    this.adapter=adapter;
    holder=target;
  }

  @Override
  public void onClick(View view) {
    int number = Integer.parseInt(holder.quantityView.getText().toString());
    // At exactly 999999 a toast is shown and the text stays as it is. Below that, "41" becomes
    // "42".
    if (number == 999999) {
      Toaster.showToast("最大值不能再添加");
    } else {
      number++;
      holder.quantityView.setText(String.valueOf(number));
    }
  }
}
