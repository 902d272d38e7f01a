package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.TimeScheduleSettings

class TimeScheduleItemResponse {
    @SerializedName("data")
    var data: TimeScheduleSettings? = null
}
