/*
 * Retrofit callback for the app version check. The progress dialog closes on any HTTP reply and on
 * a network failure. A successful VersionResponse is posted whole to the event bus, and a server
 * error message is toasted.
 */
package com.sydador.app.api;

import com.sydador.app.base.EventBusHolder;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.VersionResponse;
import com.sydador.util.Toaster;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VersionCallback implements Callback<VersionResponse> {

    final ApiClient client;

    VersionCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<VersionResponse> call, Throwable t) {
        Toaster.showToast("网络繁忙，请稍等！");
        DialogHelper.dismiss();
    }

    @Override
    public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
        DialogHelper.dismiss();
        VersionResponse data = response.body();
        // A non-2xx reply gives a null body, so nothing beyond closing the dialog happens.
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data);
        } else if (data != null && data.getMessage() != null) {
            Toaster.showToast(data.getMessage());
        }
    }
}
