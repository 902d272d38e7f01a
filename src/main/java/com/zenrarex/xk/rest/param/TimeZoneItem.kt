package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * windows is the Windows time zone id the PC setting takes, e.g. "Korea Standard Time".
 */
class TimeZoneItem {
    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("windows")
    var windows: String? = null
}
