package com.zenrarex.xk.rest.response;

import com.google.gson.annotations.SerializedName;

/**
 * Tokens returned by login and refresh. Written in Java so Kotlin callers can use both
 * getAccessToken() and accessToken.
 */
public class LoginResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
