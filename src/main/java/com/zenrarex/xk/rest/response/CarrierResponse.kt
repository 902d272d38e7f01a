package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.Carrier

class CarrierResponse {
    @SerializedName("data")
    var data: Array<Carrier>? = null
}
