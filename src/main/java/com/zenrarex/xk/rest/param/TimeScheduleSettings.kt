package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * A blocked-time schedule. start and end are minutes of the day (hour * 60 + minute), week holds
 * "mon".."sun", and type is "computer" or "internet" for PC schedules.
 */
class TimeScheduleSettings {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("week")
    var week: Array<String>? = null

    @SerializedName("start")
    var start: Int? = null

    @SerializedName("end")
    var end: Int? = null

    @SerializedName("enable")
    var enable: Boolean? = null

    @SerializedName("type")
    var type: String? = null
}
