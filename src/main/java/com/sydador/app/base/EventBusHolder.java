/*
 * Lazily creates one Otto Bus on the first getBus call and returns that same instance afterwards.
 */
package com.sydador.app.base;

import com.squareup.otto.Bus;

public class EventBusHolder {
    private static Bus bus;

    public static Bus getBus() {
        if (bus == null) {
            bus = new Bus();
        }
        return bus;
    }
}
