package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The account of the logged-in parent. The same fields are sent back to change it; birthday is
 * "yyyy-MM-dd", gender "M" or "F", and receiveClass holds "notice", "event", "report" and/or
 * "news".
 */
class ProfileResponse {
    @SerializedName("user")
    var user: Int? = null

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("receive_class")
    var receiveClass: Array<String>? = null
}
