/*
 * Retrofit callback for the product list. Success posts the whole response to the event bus, and a
 * server error message is toasted. A network failure shows the busy toast. It never opens or
 * closes the progress dialog.
 */
package com.sydador.app.api;

import com.sydador.app.base.EventBusHolder;
import com.sydador.app.response.ProductListResponse;
import com.sydador.util.Toaster;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductListCallback implements Callback<ProductListResponse> {

    final ApiClient client;

    ProductListCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<ProductListResponse> call, Throwable t) {
        Toaster.showToast("网络繁忙，请稍等！");
    }

    @Override
    public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
        ProductListResponse data = response.body();
        // A non-2xx reply gives a null body and is passed over without any message.
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data);
        } else if (data != null && data.getMessage() != null) {
            Toaster.showToast(data.getMessage());
        }
    }
}
