/*
 * Builds a Retrofit client and prepares the login POST. The ID and password go into a JSON object,
 * which is serialized with Gson and sent as the body through the CheckoutRequest interface. The
 * unexecuted Call is handed back to the caller.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckoutMan {

    private static Retrofit createRetrofit(String serverUrl) {
        // Read and connect timeouts are 60 seconds each.
        OkHttpClient client = new
                OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder();
        // When the xk.host system property is set, it replaces the passed base URL.
        builder.baseUrl(System.getProperty("xk.host", serverUrl));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(client);
        return builder.build();
    }

    /**
     * Sends nothing itself: the caller must execute or enqueue the returned Call, which yields a
     * CheckoutResponseAhnLogin parsed by Gson.
     */
    public static Call<CheckoutResponseAhnLogin> requestAhnLogin(String userId, String password) {
        Retrofit retrofit = createRetrofit("https://checkout.service.example");
        JsonObject object = new JsonObject();
        object.addProperty("ID", userId);
        object.addProperty("Password", password);

        String json = new Gson().toJson(object);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        CheckoutRequest request = retrofit.create(CheckoutRequest.class);
        return request.requestAhnLogin( body);
    }

}
