/*
 * Gson model for the Kakao Local coordinate-to-address response. It holds a meta block with a hit
 * count and a list of documents, and each document carries an optional lot address and an optional
 * road address. @SerializedName binds each field to its JSON key, so Kotlin names may differ from
 * the keys, but the annotation strings must match the response exactly. KakaoLocalApi reads
 * meta.totalCount first and reads the first document's address names only when that count is
 * positive.
 */
package com.zenrarex.xkeeperMobile.api.kakao

import com.google.gson.annotations.SerializedName

class CoordToAddress {
    @SerializedName("meta")
    var meta: Metadata? = null

    class Metadata {
        /**
         * The class has a no-argument constructor, so Gson leaves this at 0 when the key is
         * absent, and the caller treats 0 as no result.
         */
        @SerializedName("total_count")
        var totalCount = 0
    }

    @SerializedName("documents")
    var documents: List<Documents>? = null

    class Documents {
        /**
         * Either block may be null in a document; the caller tries roadAddress first and falls
         * back to address.
         */
        @SerializedName("address")
        var address: Address? = null

        @SerializedName("road_address")
        var roadAddress: RoadAddress? = null
    }

    class RoadAddress {
        @SerializedName("address_name")
        var addressName: String? = null

        @SerializedName("region_1depth_name")
        var region1DepthName: String? = null

        @SerializedName("region_2depth_name")
        var region2DepthName: String? = null

        @SerializedName("region_3depth_name")
        var region3DepthName: String? = null

        @SerializedName("road_name")
        var roadName: String? = null

        /**
         * Kept as the raw string from the response and not converted to a Boolean; mountain below
         * is handled the same way.
         */
        @SerializedName("underground_yn")
        var underground: String? = null

        @SerializedName("main_building_no")
        var mainBuildingNumber: String? = null

        @SerializedName("sub_building_no")
        var subBuildingNumber: String? = null

        @SerializedName("building_name")
        var buildingName: String? = null

        @SerializedName("zone_no")
        var zoneNumber: String? = null
    }

    class Address {
        @SerializedName("address_name")
        var addressName: String? = null

        @SerializedName("region_1depth_name")
        var region1DepthName: String? = null

        @SerializedName("region_2depth_name")
        var region2DepthName: String? = null

        @SerializedName("region_3depth_name")
        var region3DepthName: String? = null

        @SerializedName("mountain_yn")
        var mountain: String? = null

        @SerializedName("main_address_no")
        var mainAddressNumber: String? = null

        @SerializedName("sub_address_no")
        var subAddressNumber: String? = null

        @SerializedName("zip_code")
        var zipCode: String? = null
    }
}
