package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.PCProduct

class PCProductsResponse {
    @SerializedName("data")
    var data: Array<PCProduct>? = null
}
