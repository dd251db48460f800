package com.sydador.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.a.b.a.c;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.h;
import com.nostra13.universalimageloader.core.j;
import com.sydador.app.base.BaseApplication;
import com.sydador.app.cache.ActivityStack;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.cache.UploadDirectory;

/**
 * Keeps a static handle to itself for code that has no Context of its own; getAppContext() returns
 * null until onCreate has run.
 */
public class RuyiApp extends BaseApplication {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Order matters: the session and activity stack are cleared while appContext is still usable,
     * and nothing after killProcess runs.
     */
    public static void exitApp() {
        LoginSession.logout(appContext);
        ActivityStack.getInstance().clear(appContext);
        System.gc();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void initImageLoader() {
        // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, so decoded images
        // take less memory.
        d_2 displayOptions = new f().a(true).b(true).a(Bitmap.Config.RGB_565)
                .a(ImageScaleType.IN_SAMPLE_INT).a();
        // 16 * 1024 * 1024 is 16,777,216; the downloader gets the application context plus 5000
        // and 30000.
        h config = new j(this).a(2).b(3).a()
                .a(new c()).c(16 * 1024 * 1024).d(100).a(displayOptions)
                .a(new com.nostra13.universalimageloader.core.download.a(getApplicationContext(), 5000, 30000)).b().c();
        com.nostra13.universalimageloader.core.g.a().a(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initImageLoader and UploadDirectory so that anything they reach through
        // getAppContext() sees a non-null context.
        appContext = this;
        initImageLoader();
        UploadDirectory.ensureDirectory();
    }
}
