package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.LocationScheduleSettings

class LocationScheduleItemResponse {
    @SerializedName("data")
    var data: LocationScheduleSettings? = null
}
