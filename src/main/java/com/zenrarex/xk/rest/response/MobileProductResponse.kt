package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.MobileProduct

class MobileProductResponse {
    @SerializedName("data")
    var data: MobileProduct? = null
}
