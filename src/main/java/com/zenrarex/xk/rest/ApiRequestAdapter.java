package com.zenrarex.xk.rest;

import android.content.Context;

import okhttp3.Interceptor;

/**
 * Holds what every request needs: the user id for the paths, the access token and user agent for
 * the headers, and the host. The app extends it to name the host and the interceptor.
 * Written in Java so Kotlin callers can use both getHost()/getUserId() and host/userId.
 */
public abstract class ApiRequestAdapter {

    private final Context context;
    private int userId;
    private String accessToken;
    private String userAgent;

    public ApiRequestAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Called with the new access token after a refresh or a silent login; later requests send it.
     */
    public void onChangedToken(String token) {
        this.accessToken = token;
    }

    public abstract String getHost();

    public abstract Interceptor getInterceptor();
}
