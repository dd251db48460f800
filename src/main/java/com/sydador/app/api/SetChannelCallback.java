package com.sydador.app.api;

import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Closes the progress dialog on a network failure and on any HTTP response; neither posts an event
 * or shows a message.
 */
class SetChannelCallback implements Callback<BaseResponse> {

    final ApiClient client;

    SetChannelCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogHelper.dismiss();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        DialogHelper.dismiss();
        BaseResponse data = response.body();
        if (data != null && data.getSuccess()) {
        } else if (data != null && data.getMessage() != null) {
        }
    }
}
