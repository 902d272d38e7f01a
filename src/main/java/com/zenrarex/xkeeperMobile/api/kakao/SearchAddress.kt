/*
 * Gson model for the Kakao address search response that searchAddress returns. It holds meta
 * paging info and an array of documents, each with its own coordinates and optional lot and road
 * address blocks. Fields are bound to JSON keys by @SerializedName, so only the annotation strings
 * must match the response. Every class has a no-argument constructor, so Gson uses it and missing
 * keys keep the declared defaults.
 */
package com.zenrarex.xkeeperMobile.api.kakao

import com.google.gson.annotations.SerializedName

class SearchAddress {
    @SerializedName("meta")
    var meta: Metadata? = null

    class Metadata {
        @SerializedName("total_count")
        var totalCount = 0

        @SerializedName("pageable_count")
        var pageableCnt = 0

        /**
         * Defaults to true, so a response without is_end reads as the last page.
         */
        @SerializedName("is_end")
        var isEnd = true
    }

    @SerializedName("documents")
    var documents: Array<Document>? = null

    class Document {
        @SerializedName("address_name")
        var addressName: String? = null

        @SerializedName("address_type")
        var addressType: String? = null

        /**
         * The API sends latitude as y and longitude as x. A missing key leaves 0.0, which is
         * itself a valid coordinate and cannot be told apart from a real value.
         */
        @SerializedName("y")
        var latitude = 0.0

        @SerializedName("x")
        var longitude = 0.0

        /**
         * May be null when the document has no such block, so check before reading its fields.
         */
        @SerializedName("address")
        var address: Address? = null

        /**
         * Same null rule as address; the two blocks are filled independently.
         */
        @SerializedName("road_address")
        var roadAddress: RoadAddress? = null
    }

    class Address {
        @SerializedName("address_name")
        var addressName: String? = null

        @SerializedName("y")
        var latitude = 0.0

        @SerializedName("x")
        var longitude = 0.0

        // B 코드
        @SerializedName("b_code")
        var b_code: String? = null

        // H 코드
        @SerializedName("h_code")
        var h_code: String? = null

        @SerializedName("region_1depth_name")
        var region1DepthName: String? = null

        @SerializedName("region_2depth_name")
        var region2DepthName: String? = null

        @SerializedName("region_3depth_name")
        var region3DepthName: String? = null

        @SerializedName("region_3depth_h_name")
        var region_3depth_h_name: String? = null

        @SerializedName("sub_address_no")
        var sub_address_no: String? = null

        @SerializedName("mountain_yn")
        var mountain_yn: String? = null

        @SerializedName("main_address_no")
        var mainAddressNumber: String? = null
    }

    class RoadAddress {
        @SerializedName("address_name")
        var addressName: String? = null

        @SerializedName("y")
        var latitude = 0.0

        @SerializedName("x")
        var longitude = 0.0

        @SerializedName("region_1depth_name")
        var region1DepthName: String? = null

        @SerializedName("region_2depth_name")
        var region2DepthName: String? = null

        @SerializedName("region_3depth_name")
        var region3DepthName: String? = null

        @SerializedName("road_name")
        var roadName: String? = null

        @SerializedName("underground_yn")
        var underground_yn: String? = null

        @SerializedName("sub_building_no")
        var sub_building_no: String? = null

        @SerializedName("main_building_no")
        var main_building_no: String? = null

        @SerializedName("building_name")
        var buildingName: String? = null

        @SerializedName("zone_no")
        var zone_no: String? = null
    }
}
