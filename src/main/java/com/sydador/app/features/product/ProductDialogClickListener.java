/*
 * Opens a NumberInputDialog anchored at a row's add image when that image is tapped.
 * ProductDialogCallback then applies the entered number to the same row's holder.
 */
package com.sydador.app.features.product;

import android.view.View;

import com.sydador.app.view.NumberInputDialog;

class ProductDialogClickListener implements View.OnClickListener {

  final ProductAdapter adapter;
  final ProductViewHolder holder;

  ProductDialogClickListener(ProductAdapter adapter,ProductViewHolder target) {
    this.adapter=adapter;
    holder=target;
  }

  @Override
  public void onClick(View view) {
    NumberInputDialog dialog = new NumberInputDialog(adapter.context);
    dialog.showAt(holder.addProductImage);
    // The callback receives the dialog so that it can dismiss it once it has handled the input.
    dialog.setOnInputListener(new ProductDialogCallback(this,dialog));
  }
}
