/*
 * Sends the app's two backend requests, a version check and a device-info report, through one
 * lazily built Retrofit instance. Each request method makes an ApiInterface proxy on that shared
 * instance and enqueues the call. Results therefore arrive asynchronously on the caller's Callback
 * rather than as return values, and both methods return right away.
 */
package com.dalrotra.fifteenpuzzle.retorfit;

import com.google.gson.JsonObject;
import com.dalrotra.fifteenpuzzle.model.DeviceInfoModel;
import com.dalrotra.fifteenpuzzle.model.VersionCheckResModelList;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit mRetrofitMeme, mRetrofitCommon;
    /**
     * Content type for the raw JSON body that checkVersion builds.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");




    static String BASE_URL_COMMON = "https://puzzle-backend.example/development/common/api/";

    /**
     * Builds the client on the first call and caches it in mRetrofitCommon. Later calls return
     * that same instance, so the timeout, interceptor and converter settings are fixed at first
     * use.
     */
    public static Retrofit getRetrofitInstanceCommon() {
        if (mRetrofitCommon == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(100, TimeUnit.SECONDS);
            httpClient.readTimeout(100, TimeUnit.SECONDS);
            httpClient.writeTimeout(15, TimeUnit.SECONDS);
            // Added as an application interceptor, so it sees every request made through this
            // client.
            httpClient.interceptors().add(new ApiLogInterceptor());
            OkHttpClient client = httpClient.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(BASE_URL_COMMON);
            // Gson converts response bodies into the model types declared in ApiInterface.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.client(client);

            mRetrofitCommon = retrofitBuilder.build();
        }
        return mRetrofitCommon;
    }

    /**
     * Creates a new proxy on each call, but every proxy wraps the one cached Retrofit instance.
     */
    private static ApiInterface getApiClientCommon() {
        return getRetrofitInstanceCommon().create(ApiInterface.class);
    }

    public static void checkVersion(String app_id, Callback<VersionCheckResModelList> callback) {
        // The body is a single-field JSON object, for example app_id "abc" gives {"app_id":"abc"},
        // sent as raw JSON rather than form fields.
        JsonObject json = new JsonObject();
        json.addProperty("app_id", app_id);
        getApiClientCommon().checkVersion(RequestBody.create(JSON, json.toString())).enqueue(callback);
    }

    public static void sendDeviceInfo(String app_id, String model_name, String os, String os_version, String push_token, Callback<DeviceInfoModel> callback) {
        // Arguments are passed in the interface's order (os before model_name), not in this
        // method's parameter order.
        getApiClientCommon().getInfo(app_id, os, model_name, os_version, push_token).enqueue(callback);
    }

}
