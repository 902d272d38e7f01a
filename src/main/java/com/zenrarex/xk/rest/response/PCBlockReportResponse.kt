package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.BlockReport

/**
 * The block report of a PC, one section per kind. stream is the UCC section. A missing section
 * stays null.
 */
class PCBlockReportResponse {
    @SerializedName("program")
    var program: BlockReport.Program? = null

    @SerializedName("site")
    var site: BlockReport.Site? = null

    @SerializedName("video")
    var video: BlockReport.PCVideo? = null

    @SerializedName("stream")
    var stream: BlockReport.UCC? = null

    @SerializedName("keyword")
    var keyword: BlockReport.Keyword? = null
}
