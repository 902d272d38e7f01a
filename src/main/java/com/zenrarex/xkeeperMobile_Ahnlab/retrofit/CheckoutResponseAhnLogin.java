/*
 * Gson target for the login reply. It maps the JSON keys Result, Webview, Message and Agree onto
 * string fields with read-only getters; absent keys leave null.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.retrofit;

import com.google.gson.annotations.SerializedName;

public class CheckoutResponseAhnLogin {

    @SerializedName("Result")
    String result;

    @SerializedName("Webview")
    String webview;

    @SerializedName("Message")
    String message;

    @SerializedName("Agree")
    String agree;

    public String getResult() {
        return result;
    }

    public String getWebview() {
        return webview;
    }

    public String getMessage(){
        return message;
    }

    public String getAgree() {
        return agree;
    }
}
