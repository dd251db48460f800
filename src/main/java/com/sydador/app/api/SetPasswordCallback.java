/*
 * Retrofit callback for password changes. It closes the progress dialog on any HTTP reply and on a
 * network failure. On success it posts only the inner data object, not the UserResponse wrapper,
 * so subscribers must listen for that object's type.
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
 * Handles set-password responses; failure to reach the server shows the busy toast and closes the
 * dialog.
 */
class SetPasswordCallback implements Callback<UserResponse> {

    final ApiClient client;

    SetPasswordCallback(ApiClient client) {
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
        // A non-2xx reply leaves the body null, so the dialog closes without a message or event.
        UserResponse data = response.body();
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data.getData());
        } else if (data != null && data.getMessage() != null) {
            Toaster.showToast(data.getMessage());
        }
    }
}
