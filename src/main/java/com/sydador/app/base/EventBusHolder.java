package com.sydador.app.base;

public class EventBusHolder {
    private static com.b.a.b bus;

    public static com.b.a.b getBus() {
        if (bus == null) {
            bus = new com.b.a.b();
        }
        return bus;
    }
}
