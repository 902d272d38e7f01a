package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.LocationReportItem

/**
 * metadata.isDomestic tells whether the locations lie in Korea, which picks the Korean map tabs.
 */
class MobileLocationReportResponse {
    @SerializedName("data")
    var data: Array<LocationReportItem>? = null

    @SerializedName("metadata")
    var metadata: Metadata? = null

    class Metadata {
        @SerializedName("domestic")
        var isDomestic: Boolean? = null
    }
}
