package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The id the server gave a newly created schedule.
 */
class TimeScheduleIdResponse {
    @SerializedName("id")
    var id: Long = 0
}
