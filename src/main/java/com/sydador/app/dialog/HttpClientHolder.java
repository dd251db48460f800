/*
 * Creates one OkHttpClient lazily on first use and returns that same instance afterwards.
 */
package com.sydador.app.dialog;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
