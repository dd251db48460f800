package com.sydador.app.api;

import com.sydador.app.base.BaseApplication;
import com.sydador.util.NetworkUtils;

import java.io.IOException;

import okhttp3.ao;
import okhttp3.ap;
import okhttp3.bb;
import okhttp3.bi;

/**
 * Rewrites requests when offline and the Cache-Control header of every response, so the shared
 * disk cache can answer later requests.
 */
class CacheInterceptor implements ao {

    final ApiClient client;

    CacheInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public bi a(ap chain) throws IOException {
        bb request = chain.a();

        // Network state is checked before and after the request, and it may change in between, so
        // the two checks can disagree.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            request = request.e()
                    .a(okhttp3.k.b)
                    .a();
        }

        bi originalResponse = chain.a(request);

        bi response;
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            String cacheControl = request.f().toString();
            response = originalResponse.i()
                    .a("Cache-Control", cacheControl)
                    .b("Pragma")
                    .a();
        } else {
            response = originalResponse.i()
                    .a("Cache-Control", "public, only-if-cached,432000")
                    .b("Pragma")
                    .a();
        }

        return response;
    }
}
