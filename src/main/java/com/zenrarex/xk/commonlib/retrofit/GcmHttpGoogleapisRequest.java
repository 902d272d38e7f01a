/*
 * Declares the single endpoint, a JSON-typed POST to the absolute path `/gcm/send` whose body the
 * caller builds.
 */
package com.zenrarex.xk.commonlib.retrofit;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GcmHttpGoogleapisRequest {
    @Headers("Content-Type: application/json")
    @POST("/gcm/send")
    Call<GcmHttpGoogleapisResponse> sendGcm(@Body RequestBody data);
}
