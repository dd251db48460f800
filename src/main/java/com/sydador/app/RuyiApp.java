/*
 * Application subclass that, when the process starts, stores itself in a static context, sets up
 * the shared image loader and makes sure the upload directory exists. exitApp tears things down in
 * a fixed order. It first logs the session out and clears the activity stack through that stored
 * context, then kills its own process. getAppContext returns null until onCreate has run, because
 * the static field is only assigned there.
 */
package com.sydador.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.sydador.app.base.BaseApplication;
import com.sydador.app.cache.ActivityStack;
import com.sydador.app.cache.LoginSession;
import com.sydador.app.cache.UploadDirectory;

public class RuyiApp extends BaseApplication {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void exitApp() {
        LoginSession.logout(appContext);
        ActivityStack.getInstance().clear(appContext);
        System.gc();
        // Killing the process comes last so the logout and stack clearing above finish before it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void initImageLoader() {
        // RGB_565 uses two bytes per pixel instead of four, halving decoded bitmap memory;
        // IN_SAMPLE_INT shrinks images by a whole-number sample factor while decoding.
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // Two download threads at priority 3, a disk cache capped at 16 × 1024 × 1024 = 16,777,216
        // bytes and 100 files, and a downloader with a 5000 ms connect and 30000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(2).threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache()).diskCacheSize(16 * 1024 * 1024).diskCacheFileCount(100).defaultDisplayImageOptions(displayOptions)
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5000, 30000)).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        initImageLoader();
        UploadDirectory.ensureDirectory();
    }
}
