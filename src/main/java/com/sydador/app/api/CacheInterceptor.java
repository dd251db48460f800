package com.sydador.app.api;

import com.sydador.app.base.BaseApplication;
import com.sydador.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class CacheInterceptor implements Interceptor {

    final ApiClient client;

    CacheInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // FORCE_CACHE makes OkHttp answer only from the cache, with a 504 reply if nothing
        // suitable is stored.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response originalResponse = chain.proceed(request);

        Response response;
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            // Online, the response takes whatever Cache-Control the request carried.
            String cacheControl = request.cacheControl().toString();
            response = originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // max-stale=432000 seconds accepts cached entries up to 432000 / 86400 = 5 days past
            // their freshness.
            response = originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=432000")
                    .removeHeader("Pragma")
                    .build();
        }

        return response;
    }
}
