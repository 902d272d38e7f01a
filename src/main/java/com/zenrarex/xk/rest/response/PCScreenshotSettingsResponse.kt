package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName

class PCScreenshotSettingsResponse {
    @SerializedName("data")
    var data: Item? = null

    /**
     * Periodic capture: module switches it on, term is the interval. Also sent as the POST body.
     */
    class Item {
        @SerializedName("module")
        var module: Boolean? = null

        @SerializedName("term")
        var term: Int? = null
    }
}
