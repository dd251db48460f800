/*
 * Retrofit callback for logout that takes no action in any case. Network failures, successful
 * replies and server messages all pass without a toast, event or dialog change.
 */
package com.sydador.app.api;

import com.sydador.app.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<BaseResponse> {

    final ApiClient client;

    LogoutCallback(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse data = response.body();
        if (data != null && data.getSuccess()) {

        } else if (data != null && data.getMessage() != null) {

        }
    }
}
