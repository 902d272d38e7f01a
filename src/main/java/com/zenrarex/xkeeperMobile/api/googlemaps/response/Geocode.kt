package com.zenrarex.xkeeperMobile.api.googlemaps.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the Geocoding API reply. Only the address of each result is read.
 */
class Geocode {
    @SerializedName("results")
    var results: List<Result>? = null

    class Result {
        @SerializedName("formatted_address")
        var formattedAddress: String? = null
    }
}
