/*
 * Gson-mapped model of a place search response, with paging metadata in meta and the matched
 * places in documents. Fields with @SerializedName take their JSON key from the annotation, and
 * the rest match by their own name. A Document's equality and hash depend only on its id. Its
 * ordering is by numeric distance, ascending, with the id deciding ties.
 */
package com.zenrarex.xkeeperMobile.api.kakao

import com.google.gson.annotations.SerializedName

class SearchPlace {

    class Region {
        var keyword: String? = null

        @SerializedName("selected_region")
        var selectedRegion: String? = null

        var region: Array<String>? = null
    }

    class Metadata {
        @SerializedName("total_count")
        var totalCount = 0

        @SerializedName("pageable_count")
        var pageableCnt = 0

        /**
         * Defaults to true, so a response that omits is_end reads as true.
         */
        @SerializedName("is_end")
        var isEnd = true

        @SerializedName("same_name")
        var sameName: Region? = null
    }

    class Document : Comparable<Document> {
        /**
         * Two Documents are equal when their ids match, and two Documents that both have a null id
         * also count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Document) {
                this.id == other.id
            } else
                super.equals(other)
        }

        var id: String? = null

        @SerializedName(value = "place_name")
        var placeName: String? = null

        @SerializedName(value = "category_name")
        var categoryName: String? = null

        var category_group_code: String? = null

        @SerializedName(value = "category_group_name")
        var categoryGroupName: String? = null

        var phone: String? = null

        @SerializedName(value = "address_name")
        var addressName: String? = null

        @SerializedName(value = "road_address_name")
        var roadAddressName: String? = null

        /**
         * The JSON key x fills longitude and y fills latitude, and each stays 0.0 when its key is
         * absent.
         */
        @SerializedName(value = "x")
        var longitude: Double = 0.toDouble()

        @SerializedName(value = "y")
        var latitude: Double = 0.toDouble()

        @SerializedName(value = "place_url")
        var placeUrl: String? = null

        var distance: String? = null

        override fun compareTo(other: Document): Int {
            // A missing or non-numeric distance counts as 0. For example, "120" against null
            // compares 120 with 0 and returns 1.
            val a = distance?.toLongOrNull() ?: 0L
            val b = other.distance?.toLongOrNull() ?: 0L

            return when {
                a < b -> -1
                a > b -> 1
                // At equal distance the ids decide (a null id first), so only the same id yields 0.
                else -> compareValues(id, other.id)
            }
        }

        /**
         * Hashes only the id, with 0 for a null id, so it stays consistent with equals.
         */
        override fun hashCode(): Int {
            var hash: Int
            if (id != null) {
                hash = id!!.hashCode()
            } else
                hash = 0
            return hash
        }
    }

    @SerializedName("meta")
    var meta: Metadata? = null

    @SerializedName("documents")
    var documents: Array<Document>? = null
}
