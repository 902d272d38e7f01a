package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.PCProgram

/**
 * Every program found on the PC, allowed or blocked.
 */
class PCProgramListResponse {
    @SerializedName("data")
    var data: Array<PCProgram>? = null
}
