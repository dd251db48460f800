/*
 * Retrofit callback for avatar uploads. A successful body goes to the event bus as the whole
 * UserResponse, and a server error message is toasted. A network failure shows the busy toast.
 */
package com.sydador.app.api;

import com.sydador.app.base.EventBusHolder;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.UserResponse;
import com.sydador.util.Toaster;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles avatar uploads; a failed request or any HTTP response dismisses the dialog first.
 */
class AvatarCallback implements Callback<UserResponse> {

    final ApiClient client;

    AvatarCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {
        Toaster.showToast("网络繁忙，请稍等！");
        DialogHelper.dismiss();
    }

    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        DialogHelper.dismiss();
        UserResponse data = response.body();
        // A non-2xx reply leaves the body null, so only the dialog closes and no message appears.
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data);
        } else if (data != null && data.getMessage() != null) {
            Toaster.showToast(data.getMessage());
        }
    }
}
