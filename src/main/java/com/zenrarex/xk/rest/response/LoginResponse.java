package com.zenrarex.xk.rest.response;

import com.google.gson.annotations.SerializedName;

/**
 * The access token returned by login and refresh. Written in Java so Kotlin callers can use both
 * getAccessToken() and accessToken.
 */
public class LoginResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
