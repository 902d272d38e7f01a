/*
 * Gson model of an instance-ID info reply: app and platform details as strings, plus rel, whose
 * topics map links each topic name to a TopicInfo holding its add date.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.fcm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IidResponseInfo {

    @SerializedName("application")
    var application: String? = null

    @SerializedName("authorizedEntity")
    var authorizedEntity: String? = null

    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("attestStatus")
    var attestStatus: String? = null

    @SerializedName("appSigner")
    var appSigner: String? = null

    @SerializedName("connectionType")
    var connectionType: String? = null

    @SerializedName("connectDate")
    var connectDate: String? = null

    /**
     * Stays null when the reply has no "rel" key, so callers must check both it and its topics map
     * before reading.
     */
    @SerializedName("rel")
    var rel: Topic? = null

    class Topic {
        @Expose
        @SerializedName("topics")
        var topics: Map<String, TopicInfo>? = null
    }

    class TopicInfo {
        @SerializedName("addDate")
        var addDate: String? = null
    }

}
