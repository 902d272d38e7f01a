package com.zenrarex.xk.rest.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Nothing in the app reads this body yet, so its payload is kept as raw JSON.
 */
class FindIdResponse {
    @SerializedName("data")
    var data: JsonElement? = null
}
