/*
 * Retrofit interface declaring the login POST, which takes a raw request body and maps the JSON
 * reply through Gson.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.retrofit;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CheckoutRequest {

    @Headers("Content-Type: application/json")
    @POST("/ahnlab/login")
    Call<CheckoutResponseAhnLogin> requestAhnLogin(@Body RequestBody data);

}
