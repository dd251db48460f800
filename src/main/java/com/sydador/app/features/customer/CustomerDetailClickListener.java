/*
 * Opens the detail screen for one list row. It first puts the row's customer in the shared
 * CacheManager under "custom", the key CustomDecActivity reads in onCreate, so the put must come
 * before startActivity.
 */
package com.sydador.app.features.customer;

import android.content.Intent;
import android.view.View;

import com.sydador.app.bean.Customer;

class CustomerDetailClickListener implements View.OnClickListener {
  final CustomerListAdapter adapter;
  final Customer customer;

  CustomerDetailClickListener(CustomerListAdapter adapter, Customer customer) {
    this.adapter = adapter;
    this.customer = customer;
  }

  @Override public void onClick(View view) {
    adapter.dataCache.put("custom", customer);

    Intent intent = new Intent(adapter.context, CustomDecActivity.class);
    adapter.context.startActivity(intent);
  }
}
