package com.sydador.app.dialog;

import okhttp3.au;

public class HttpClientHolder {
    private static au client;

    public static au getClient() {
        if (client == null) {
            client = new au();
        }
        return client;
    }
}
