package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.TimeSettings

class PCTimeSettingsResponse {
    @SerializedName("data")
    var data: Data? = null

    /**
     * The computer and internet limits, and the PC's time zone as a Windows id.
     */
    class Data {
        @SerializedName("computer")
        var computer: TimeSettings? = null

        @SerializedName("internet")
        var internet: TimeSettings? = null

        @SerializedName("timezone")
        var timezone: String? = null
    }
}
