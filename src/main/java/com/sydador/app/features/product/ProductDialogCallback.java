/*
 * Applies the number entered in the dialog opened from a row's add image. An empty entry only
 * closes the dialog. For any other entry, "0" brings back the add image and any other value shows
 * the quantity controls. The number is then written to the quantity view.
 */
package com.sydador.app.features.product;

import android.view.View;

import com.sydador.app.view.NumberInputDialog;
import com.sydador.app.view.OnInputListener;

class ProductDialogCallback implements OnInputListener {
  final ProductDialogClickListener listener;
  final NumberInputDialog dialog;

  ProductDialogCallback(ProductDialogClickListener listener,NumberInputDialog dialog) {
    this.listener=listener;
    this.dialog=dialog;
  }

  @Override
  public void onInputConfirmed(String number) {
    if (number.equals("")) {
      dialog.dismiss();
    } else {
      if (number.equals("0")) {
        listener.holder.addProductImage.setVisibility(View.VISIBLE);
        listener.holder.quantityLayout.setVisibility(View.GONE);
      } else {
        listener.holder.addProductImage.setVisibility(View.GONE);
        listener.holder.quantityLayout.setVisibility(View.VISIBLE);
      }
      // Setting the text fires the row's QuantityTextWatcher, which updates the selection and the
      // footer totals.
      listener.holder.quantityView.setText(number);
      dialog.dismiss();
    }
  }
}
