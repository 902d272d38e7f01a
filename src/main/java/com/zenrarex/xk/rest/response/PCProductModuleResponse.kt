package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.PCProductModule

class PCProductModuleResponse {
    @SerializedName("data")
    var data: PCProductModule? = null
}
