package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.BlockReport

/**
 * The block report of a phone, one section per kind. A missing section stays null.
 */
class MobileBlockReportResponse {
    @SerializedName("app")
    var app: BlockReport.App? = null

    @SerializedName("site")
    var site: BlockReport.Site? = null

    @SerializedName("video")
    var video: BlockReport.MobileVideo? = null

    @SerializedName("iap")
    var iap: BlockReport.InApp? = null

    @SerializedName("search_keyword")
    var searchKeyword: BlockReport.Keyword? = null
}
