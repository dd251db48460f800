/*
 * OkHttp interceptor that works out the response body's charset, defaulting to UTF-8, and returns
 * the response object it received unchanged.
 */
package com.sydador.app.api;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Interceptor that buffers the whole response body before passing the response on
 */
class LoggingInterceptor implements Interceptor {

    final ApiClient client;

    LoggingInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer before
        // returning, so later readers get it from memory; a large body is held in full.
        source.request(Long.MAX_VALUE);
        source.buffer();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                // A charset named in Content-Type replaces UTF-8; an unsupported name is caught
                // and UTF-8 stays.
                charset = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
            }
        }
        return response;
    }
}
