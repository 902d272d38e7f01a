package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

/**
 * One newsfeed message. type tells the kind ("notice", "request location", "temp permit app",
 * "temp permit time", ...); for permit requests pk is the app or time request to answer, and for
 * location answers latitude, longitude and accuracy hold the reported position.
 */
class Newsfeed {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    /**
     * "manager" for a message the parent sent, else the child's.
     */
    @SerializedName("from")
    var from: String? = null

    /**
     * "request" while a permit request waits, "accept" once accepted.
     */
    @SerializedName("result")
    var result: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("device")
    var device: Int = 0

    @SerializedName("sex")
    var sex: String? = null

    @SerializedName("product")
    var product: Int? = null

    @SerializedName("pk")
    var pk: Int? = null

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("accuracy")
    var accuracy: Double = 0.0

    @SerializedName("domestic")
    var domestic: Boolean? = null

    @SerializedName("created_at")
    private var strCreatedAt: String? = null

    val createdAt: Date?
        get() = ApiInstance.stringToDate(strCreatedAt)
}
