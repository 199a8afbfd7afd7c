/*
 * Declares the two POST endpoints that ApiClient calls, as paths relative to the common base URL;
 * Retrofit generates the implementation.
 */
package com.dalrotra.fifteenpuzzle.retorfit;

import com.dalrotra.fifteenpuzzle.model.DeviceInfoModel;
import com.dalrotra.fifteenpuzzle.model.VersionCheckResModelList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * Takes a prebuilt body, so the caller sets its JSON content and media type.
     */
    @POST("versionCheckAPI")
    Call<VersionCheckResModelList> checkVersion(@Body RequestBody body);

    /**
     * Sent as a URL-encoded form, with each parameter becoming one named field.
     */
    @FormUrlEncoded
    @POST("device_info")
    Call<DeviceInfoModel> getInfo(
            @Field("app_id")   String app_id,
            @Field("os")   String os,
            @Field("model_name")   String model_name,
            @Field("os_version")   String os_version,
            @Field("push_token")   String push_token
    );


}
