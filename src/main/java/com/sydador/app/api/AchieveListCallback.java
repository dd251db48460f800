/*
 * Retrofit callback for the achievement list. A successful body goes to the event bus for
 * subscribers and a server error message is toasted. A network failure shows the busy toast.
 */
package com.sydador.app.api;

import com.sydador.app.base.EventBusHolder;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.AchieveListResponse;
import com.sydador.util.Toaster;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Closes the progress dialog only when the request fails; success posts the whole list response to
 * the event bus.
 */
class AchieveListCallback implements Callback<AchieveListResponse> {

    final ApiClient client;

    AchieveListCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<AchieveListResponse> call, Throwable t) {
        Toaster.showToast("网络繁忙，请稍等！");
        DialogHelper.dismiss();
    }

    @Override
    public void onResponse(Call<AchieveListResponse> call, Response<AchieveListResponse> response) {
        AchieveListResponse data = response.body();
        // A non-2xx reply gives a null body, so neither branch runs and the dialog is left as it
        // is.
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data);
        } else if (data != null && data.getMessage() != null) {
            Toaster.showToast(data.getMessage());
        }
    }
}
