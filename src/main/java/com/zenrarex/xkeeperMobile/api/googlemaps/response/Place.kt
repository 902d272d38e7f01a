package com.zenrarex.xkeeperMobile.api.googlemaps.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the Find Place API reply. A candidate without geometry or location leaves its
 * coordinates null.
 */
class Place {
    @SerializedName("candidates")
    var candidates: List<Candidate>? = null

    class Candidate {
        @SerializedName("formatted_address")
        var formattedAddress: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("geometry")
        var geometry: Geometry? = null
    }

    class Geometry {
        @SerializedName("location")
        var location: Location? = null
    }

    class Location {
        @SerializedName("lat")
        var latitude: Double? = null

        @SerializedName("lng")
        var longitude: Double? = null
    }
}
