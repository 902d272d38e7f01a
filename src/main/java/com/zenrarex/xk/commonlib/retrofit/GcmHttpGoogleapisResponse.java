/*
 * `Gson` fills these public fields from the send endpoint's JSON reply, matching the snake_case
 * keys named in `SerializedName`. Keys missing from the reply leave null or 0.
 */
package com.zenrarex.xk.commonlib.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GcmHttpGoogleapisResponse {

    @SerializedName("multicast_id")
    public String multicastId;

    @SerializedName("success")
    public int success;

    @SerializedName("failure")
    public int failure;

    @SerializedName("canonical_ids")
    public int canonicalIds;

    @SerializedName("results")
    public List<Result> results;

    /**
     * One entry of the reply's `results` array.
     */
    class Result {
        @SerializedName("message_id")
        public String messageId;

        @SerializedName("registration_id")
        public String registrationId;
    }
}
