package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.GeofenceItem

/**
 * metadata.isDomestic tells whether the places lie in Korea, which picks the Korean map and
 * address lookup.
 */
class GeofenceListResponse {
    @SerializedName("data")
    var data: Array<GeofenceItem>? = null

    @SerializedName("metadata")
    var metadata: Metadata? = null

    class Metadata {
        @SerializedName("domestic")
        var isDomestic: Boolean? = null
    }
}
