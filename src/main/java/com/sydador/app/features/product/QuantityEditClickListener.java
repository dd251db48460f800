/*
 * Opens a NumberInputDialog when a row's quantity text is tapped. The dialog is anchored at the
 * row's add image, and QuantityDialogCallback writes the result back to this holder.
 */
package com.sydador.app.features.product;

import android.view.View;

import com.sydador.app.view.NumberInputDialog;

class QuantityEditClickListener implements View.OnClickListener {

  final ProductAdapter adapter;

  final ProductViewHolder holder;
  QuantityEditClickListener(ProductAdapter adapter,ProductViewHolder target) {
    this.adapter=adapter;
    holder=target;
  }

  @Override
  public void onClick(View view) {
    NumberInputDialog dialog = new NumberInputDialog(adapter.context);
    dialog.showAt(holder.addProductImage);
    dialog.setOnInputListener(new QuantityDialogCallback(this,dialog));
  }
}
