/*
 * Applies the number entered in the dialog opened by tapping a row's quantity text. An empty entry
 * only closes the dialog. Otherwise "0" swaps the controls back for the add image, any other value
 * keeps the controls shown, and the number becomes the quantity text.
 */
package com.sydador.app.features.product;

import android.view.View;

import com.sydador.app.view.NumberInputDialog;
import com.sydador.app.view.OnInputListener;

class QuantityDialogCallback implements OnInputListener {
  final QuantityEditClickListener listener;
  final NumberInputDialog dialog;
  QuantityDialogCallback(QuantityEditClickListener listener, NumberInputDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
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
      // Example: entering "5" shows the controls, and the text change makes QuantityTextWatcher
      // record an amount of "5".
      listener.holder.quantityView.setText(number);
      dialog.dismiss();
    }
  }
}
