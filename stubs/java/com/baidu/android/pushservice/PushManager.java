/*
 * Stand-in for the push service's client library, which no package registry serves and whose
 * service can't be had here: starting and stopping push only write to the log.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

    /**
     * The real client starts the push service and later reports the bind result, with its channel
     * id, to the app's push receiver. This stub binds nothing, so no such result ever arrives.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i("PushManager", "startWork");
    }

    public static void stopWork(Context context) {
        Log.i("PushManager", "stopWork");
    }
}
