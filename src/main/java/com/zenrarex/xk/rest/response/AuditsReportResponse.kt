package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

/**
 * The policy (audit) log of a product.
 */
class AuditsReportResponse {
    @SerializedName("data")
    var data: Array<Item>? = null

    class Item {
        @SerializedName("product")
        var product: Int = 0

        @SerializedName("content")
        var content: String? = null

        @SerializedName("created_at")
        private var strCreatedAt: String? = null

        val createdAt: Date?
            get() = ApiInstance.stringToDate(strCreatedAt)
    }
}
