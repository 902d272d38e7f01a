package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.MobileProduct

class MobileProductsResponse {
    @SerializedName("data")
    var data: Array<MobileProduct>? = null
}
