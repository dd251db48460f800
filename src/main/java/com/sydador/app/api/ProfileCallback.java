/*
 * Retrofit callback for the profile request, whose body is a Salesman carrying its own success
 * flag and message. The progress dialog closes on any HTTP reply and on a network failure. A
 * successful Salesman is posted to the event bus, a server error message is toasted, and a network
 * failure also shows the busy toast.
 */
package com.sydador.app.api;

import com.sydador.app.base.EventBusHolder;
import com.sydador.app.bean.Salesman;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.util.Toaster;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileCallback implements Callback<Salesman> {

    final ApiClient client;

    ProfileCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<Salesman> call, Throwable t) {
        Toaster.showToast("网络繁忙，请稍等！");
        DialogHelper.dismiss();
    }

    @Override
    public void onResponse(Call<Salesman> call, Response<Salesman> response) {
        DialogHelper.dismiss();
        Salesman data = response.body();
        // A non-2xx reply gives a null body, so nothing beyond closing the dialog happens.
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data);
        } else if (data != null && data.getMessage() != null) {
            Toaster.showToast(data.getMessage());
        }
    }
}
