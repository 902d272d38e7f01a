package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName

/**
 * A use report grouped by key (site, video, program, stream or keyword). T is the group item type,
 * one of the MonitorReport.*.GroupItem classes.
 */
class MonitorReportResponse<T> {
    @SerializedName("data")
    var data: Map<String, T>? = null
}
