package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.MobileApp

/**
 * The apps installed on the phone, each with its action.
 */
class MobileAppListResponse {
    @SerializedName("data")
    var data: Array<MobileApp>? = null
}
