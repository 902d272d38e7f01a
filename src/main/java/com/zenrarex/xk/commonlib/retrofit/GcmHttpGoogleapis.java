/*
 * Sends a push-message payload as JSON to the `/gcm/send` endpoint, either blocking or
 * asynchronously. Both `sendGCM` overloads build a new `Retrofit` whose client runs
 * `GCMAuthInterceptor`, create the `GcmHttpGoogleapisRequest` proxy, turn the `JsonObject` into
 * JSON text with `Gson` and POST it. The blocking overload hands back the raw `Response`. The
 * listener overload reports `true` on a 2xx status, `false` with the collected body text on other
 * statuses, and `false` with the message and `Throwable` when the call itself fails. No state is
 * kept between calls.
 */
package com.zenrarex.xk.commonlib.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GcmHttpGoogleapis {

    public interface OnSendGCMResultListener {
        void onSendGCMResult(boolean result, String bodyString, Throwable throwable);
    }

    public static Response<GcmHttpGoogleapisResponse> sendGCM(String serverAuthKey, JsonObject postData) throws IOException {

        // A new client and `Retrofit` are built on every call, so each call carries only its own
        // auth key.
        Retrofit retrofit = buildRetrofit(new GCMAuthInterceptor(serverAuthKey));
        GcmHttpGoogleapisRequest request = retrofit.create(GcmHttpGoogleapisRequest.class);

        // `Gson` serialises `postData` to JSON text, which becomes the request body.
        Call<GcmHttpGoogleapisResponse> call = request.sendGcm(RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(postData)));
        // Blocks the calling thread until the reply arrives; a non-2xx status comes back as a
        // `Response`, and only I/O problems throw.
        return call.execute();
    }

    public static void sendGCM(String serverAuthKey, JsonObject postData, final OnSendGCMResultListener listener) {

        Retrofit retrofit = buildRetrofit(new GCMAuthInterceptor(serverAuthKey));
        GcmHttpGoogleapisRequest request = retrofit.create(GcmHttpGoogleapisRequest.class);

        Call<GcmHttpGoogleapisResponse> call = request.sendGcm(RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(postData)));

        call.enqueue(new Callback<GcmHttpGoogleapisResponse>() {
            @Override
            public void onResponse(Call<GcmHttpGoogleapisResponse> call, Response<GcmHttpGoogleapisResponse> response) {

                // With a null listener the request is still sent and its outcome is dropped.
                if(listener != null) {

                    if(response.isSuccessful()) {
                        listener.onSendGCMResult(true, null, null);
                    } else {
                        // Collects whatever of the two bodies can be read; each read has its own
                        // try, so a failure in the first does not stop the second, and if both
                        // fail the listener gets an empty string.
                        StringBuffer buf = new StringBuffer();

                        try {
                            // The label is appended only after the read succeeds, so a failed read
                            // leaves no partial text.
                            String bodyString = response.raw().body().string();
                            buf.append("bodyString : ");
                            buf.append(bodyString);
                            buf.append(",");
                        } catch (Exception e) {

                        }

                        try {
                            String bodyString = response.errorBody().string();
                            buf.append("errorBody : ");
                            buf.append(bodyString);
                        } catch (Exception e) {

                        }

                        // For example, readable bodies "X" and "Y" give "bodyString : X,errorBody
                        // : Y".
                        listener.onSendGCMResult(false, buf.toString(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<GcmHttpGoogleapisResponse> call, Throwable t) {

                if(listener != null) {
                    // `getMessage()` may be null, so listeners should rely on the `Throwable` for
                    // details.
                    listener.onSendGCMResult(false, t.getMessage(), t);
                }
            }
        });
    }

    /**
     * A null interceptor leaves the client unset, so `Retrofit` falls back to its default client
     * with no auth header.
     */
    private static Retrofit buildRetrofit(Interceptor interceptor) {

        OkHttpClient client = null;
        if(interceptor != null) {
            client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        }

        Retrofit.Builder retrofitbuilder = new Retrofit.Builder();
        // The absolute path "/gcm/send" on the request interface resolves against this host.
        // The JVM property xk.host (e.g. http://127.0.0.1:8099) takes the host's place when set.
        retrofitbuilder.baseUrl(System.getProperty("xk.host", "https://gcm-http.googleapis.com"));

        // The `Gson` converter parses a successful reply body into `GcmHttpGoogleapisResponse`.
        retrofitbuilder.addConverterFactory(GsonConverterFactory.create());

        if(client != null) {
            retrofitbuilder.client(client);
        }

        return retrofitbuilder.build();
    }

    /**
     * Adds the server key to every request passing through the client that holds it.
     */
    static class GCMAuthInterceptor implements Interceptor {

        final String authKey;

        GCMAuthInterceptor(String serverAuthkey) {
                authKey = serverAuthkey;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            Request.Builder reqBuilder = request.newBuilder();

            // `addHeader` appends rather than replaces; the value is "key=" plus the key, so a
            // null key is sent as "key=null".
            reqBuilder.addHeader("Authorization", "key=" + authKey);

            okhttp3.Response response = chain.proceed(reqBuilder.build());

            return response;
        }
    }
}
