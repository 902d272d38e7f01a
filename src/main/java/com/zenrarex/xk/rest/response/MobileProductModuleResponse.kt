package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.MobileProductModule

class MobileProductModuleResponse {
    @SerializedName("data")
    var data: MobileProductModule? = null
}
