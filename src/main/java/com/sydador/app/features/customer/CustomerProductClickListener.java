/*
 * Opens the product screen from a row's plus image. It first puts that row's customer in the
 * CacheManager under "custom", the same key the detail listener uses, so whichever of the two was
 * clicked last decides the cached customer.
 */
package com.sydador.app.features.customer;

import android.content.Intent;
import android.view.View;

import com.sydador.app.bean.Customer;
import com.sydador.app.features.product.ProductActivity;

class CustomerProductClickListener implements View.OnClickListener {
  final CustomerListAdapter adapter;
  final Customer customer;

  CustomerProductClickListener(CustomerListAdapter adapter, Customer customer) {
    this.adapter = adapter;
    this.customer = customer;
  }

  @Override public void onClick(View view) {
    adapter.dataCache.put("custom", customer);

    Intent intent = new Intent(adapter.context, ProductActivity.class);
    adapter.context.startActivity(intent);
  }
}
