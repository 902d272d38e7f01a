package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.TimeZoneItem

/**
 * The time zones a PC can be set to. The list may hold the same zone more than once.
 */
class TimeZoneResponse {
    @SerializedName("data")
    var data: Array<TimeZoneItem>? = null
}
