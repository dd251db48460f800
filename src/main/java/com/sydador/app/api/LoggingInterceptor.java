package com.sydador.app.api;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.ao;
import okhttp3.ap;
import okhttp3.aq;
import okhttp3.bb;
import okhttp3.bi;
import okhttp3.bl;

/**
 * Interceptor that buffers the whole response body before passing the response on
 */
class LoggingInterceptor implements ao {

    final ApiClient client;

    LoggingInterceptor(ApiClient client) {
        this.client = client;
    }

    /**
     * The same response object is passed on, so callers further up still read its body.
     */
    @Override
    public bi a(ap chain) throws IOException {
        bb request = chain.a();
        bi response = chain.a(request);
        bl responseBody = response.h();
        long contentLength = responseBody.contentLength();
        okio.j source = responseBody.source();
        source.b(Long.MAX_VALUE);
        source.b();

        // The charset stays UTF-8 when the body has no content type or when an
        // UnsupportedCharsetException is thrown.
        Charset charset = Charset.forName("UTF-8");
        aq contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.a(charset);
            } catch (UnsupportedCharsetException e) {
            }
        }
        return response;
    }
}
