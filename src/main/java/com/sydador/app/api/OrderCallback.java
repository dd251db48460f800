package com.sydador.app.api;

import com.sydador.app.base.EventBusHolder;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.BaseResponse;
import com.sydador.util.Toaster;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Closes the dialog on a failed request and on every HTTP response; success posts the whole
 * BaseResponse to the event bus.
 */
class OrderCallback implements Callback<BaseResponse> {

    final ApiClient client;

    OrderCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Toaster.showToast("网络繁忙，请稍等！");
        DialogHelper.dismiss();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        DialogHelper.dismiss();
        BaseResponse data = response.body();
        // A null body, as Retrofit returns for non-2xx replies, or a missing message produces no
        // event and no toast.
        if (data != null && data.getSuccess()) {
            EventBusHolder.getBus().post(data);
        } else if (data != null && data.getMessage() != null) {
            Toaster.showToast(data.getMessage());
        }
    }
}
