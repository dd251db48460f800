/*
 * Stores the application context in a static field during onCreate so getInstance can return it
 * from anywhere afterwards; before that it returns null.
 */
package com.sydador.app.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    static Context context;

    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
