package com.sydador.app.api;

import com.sydador.app.base.EventBusHolder;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.UserResponse;
import com.sydador.util.Toaster;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike the other dialog-closing callbacks, the dialog stays open on success, for LoginActivity to
 * close once it has the user.
 */
class LoginCallback implements Callback<UserResponse> {

    final ApiClient client;

    LoginCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {
        Toaster.showToast("网络繁忙，请稍等！");
        DialogHelper.dismiss();
    }

    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        UserResponse data = response.body();
        // On success the dialog stays open here; a null body, as Retrofit gives for non-2xx replies,
        // or a missing message closes it with the busy toast.
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data);
        } else if (data != null && data.getMessage() != null) {
            DialogHelper.dismiss();
            Toaster.showToast(data.getMessage());
        } else {
            DialogHelper.dismiss();
            Toaster.showToast("网络繁忙，请稍等！");
        }
    }
}
