package com.sydador.app.base;

public class EventBusHolder {
    private static com.squareup.otto.Bus bus;

    public static com.squareup.otto.Bus getBus() {
        if (bus == null) {
            bus = new com.squareup.otto.Bus();
        }
        return bus;
    }
}
