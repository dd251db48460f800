/*
 * Retrofit interface listing the server endpoints, resolved against the base URL that ApiClient
 * configures. Retrofit generates the implementation, and each method returns a Call that ApiClient
 * enqueues. POST endpoints send the token in a token header with a form, multipart or JSON body.
 * GET endpoints send it as a token query parameter.
 */
package com.sydador.app.api;

import com.sydador.app.bean.Orders;
import com.sydador.app.bean.Salesman;
import com.sydador.app.response.AchieveListResponse;
import com.sydador.app.response.BaseResponse;
import com.sydador.app.response.CustomerListResponse;
import com.sydador.app.response.ProductListResponse;
import com.sydador.app.response.UserResponse;
import com.sydador.app.response.VersionResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Set Channel
     */
    @FormUrlEncoded
    @POST("api/set-channel")
    Call<BaseResponse> setChannel(@Header("token") String token, @Field("channel_id") String channel_id);

    /**
     * Post Login data
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<UserResponse> login(@Field("username") String username, @Field("password") String password);


    /**
     * Get Products data
     */
    @GET("api/product")
    Call<ProductListResponse> getProducts(@Query("token") String token);

    /**
     * Get Customers data
     */
    @GET("api/customer")
    Call<CustomerListResponse> getCustomers(@Query("token") String token);

    /**
     * Get Orders data
     */
    @GET("api/order")
    Call<AchieveListResponse> getAchievements(@Query("token") String token);

    /**
     * Get User data
     */
    @GET("api/profile")
    Call<Salesman> getProfile(@Query("token") String token);

    /**
     * Set Password
     */
    @FormUrlEncoded
    @POST("api/set-password")
    Call<UserResponse> setPassword(@Header("token") String token, @Field("password") String password, @Field("old_password") String old_password);

    /**
     * Upload Avatar
     */
    @Multipart
    @POST("api/upload-avatar")
    Call<UserResponse> uploadAvatar(@Header("token") String token, @Part("file\"; filename=\"image.png\"") RequestBody file);

    /**
     * Get App Version
     */
    @GET("api/app-version/android")
    Call<VersionResponse> getAppVersion(@Query("token") String token);

    /**
     * Log out
     */
    @GET("api/logout")
    Call<BaseResponse> logout(@Query("token") String token);

    /**
     * Post Order data
     */
    @POST("api/order")
    Call<BaseResponse> submitOrder(@Header("token") String token, @Body Orders orders);

}
