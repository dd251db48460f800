/*
 * Single entry point for the app's HTTP calls. It builds one Retrofit service over a shared OkHttp
 * client that has an on-disk response cache. Each public method then reads the saved login token,
 * starts an asynchronous request and hands the reply to a dedicated callback class. Results reach
 * the UI only through those callbacks, which post to the event bus, show toasts or close the
 * progress dialog. Login is the only request sent without a token.
 */
package com.sydador.app.api;

import android.content.Context;

import com.sydador.app.R;
import com.sydador.app.base.BaseApplication;
import com.sydador.app.bean.Orders;
import com.sydador.app.cache.LoginSession;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private ApiService apiService;
    /**
     * Static and volatile so the double-checked build below publishes one fully built client,
     * shared by every instance and thread.
     */
    private static volatile OkHttpClient httpClient;
    /**
     * Overwritten with the stored token before each tokened request, so it holds whichever token
     * was read last.
     */
    public String token;

    private static ApiClient instance;

    /**
     * The first call creates the instance from its context; every later call returns that same
     * instance and ignores its argument.
     */
    public static ApiClient getInstance(Context context) {
        if(instance==null){
            instance = new ApiClient(context);
        }
        return instance;
    }


    private ApiClient(){}

    private ApiClient(Context context){
        // The base URL comes from the strKey string resource; Gson turns JSON replies into the
        // declared response types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.strKey))
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Field initializers run before the constructor body, so both interceptors already exist when
     * buildHttpClient reads them.
     */
    private Interceptor cacheInterceptor = new CacheInterceptor(this);

    private Interceptor loggingInterceptor = new LoggingInterceptor(this);

    private OkHttpClient buildHttpClient() {
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    // 50 × 1024 × 1024 = 52,428,800 bytes of responses kept in an HttpCache folder
                    // under the app's cache directory.
                    Cache httpCacheDirectory = new Cache(new File(BaseApplication.getInstance().getCacheDir(), "HttpCache"), 50 * 1024 * 1024);

                    // The cache interceptor is added twice. As an application interceptor it can
                    // force cache use before the cache is consulted, and as a network interceptor
                    // it rewrites Cache-Control on fresh responses before they are stored.
                    httpClient = new OkHttpClient.Builder()
                            .cache(httpCacheDirectory)
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(cacheInterceptor)
                            .addInterceptor(loggingInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return httpClient;
    }

    /**
     * Get Customers data
     */
    public void fetchCustomers() {
        // The token is re-read on every request, so a later login or logout takes effect without
        // rebuilding the client.
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.getCustomers(token).enqueue(new CustomerListCallback(this));
    }

    /**
     * Post Order data
     */
    public void submitOrder(Orders orders) {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.submitOrder(token, orders).enqueue(new OrderCallback(this));
    }

    /**
     * Upload Avatar
     */
    public void uploadAvatar(File file) {
        token = LoginSession.getToken(BaseApplication.getInstance());
        // The whole file becomes the body of the multipart part declared in ApiService.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        apiService.uploadAvatar(token, reqFile).enqueue(new AvatarCallback(this));
    }

    /**
     * Set Channel
     */
    public void setChannel(String channel_id) {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.setChannel(token, channel_id).enqueue(new SetChannelCallback(this));
    }

    /**
     * Post Login data
     */
    public void login(String username, String password) {
        // Sends only the credentials; the token field keeps whatever value it had.
        apiService.login(username, password).enqueue(new LoginCallback(this));
    }

    /**
     * Get Orders data
     */
    public void fetchAchievements() {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.getAchievements(token).enqueue(new AchieveListCallback(this));
    }

    /**
     * Set Password
     */
    public void setPassword(String password, String old_password) {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.setPassword(token, password, old_password).enqueue(new SetPasswordCallback(this));
    }

    /**
     * Get Products data
     */
    public void fetchProducts() {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.getProducts(token).enqueue(new ProductListCallback(this));
    }

    /**
     * Get User data
     */
    public void fetchProfile() {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.getProfile(token).enqueue(new ProfileCallback(this));
    }

    /**
     * Get App Version
     */
    public void fetchAppVersion() {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.getAppVersion(token).enqueue(new VersionCallback(this));
    }

    /**
     * Log out
     */
    public void logout() {
        token = LoginSession.getToken(BaseApplication.getInstance());
        apiService.logout(token).enqueue(new LogoutCallback(this));
    }
}
