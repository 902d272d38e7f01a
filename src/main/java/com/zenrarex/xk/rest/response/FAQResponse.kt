package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.FAQItem

class FAQResponse {
    @SerializedName("data")
    var data: Array<FAQItem>? = null
}
