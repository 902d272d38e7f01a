package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The product (agent) that a purchase created or extended. expireAt stays the server's text.
 */
class PurchaseResponse {
    @SerializedName("agent")
    var agent: Agent? = null

    class Agent {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("expire_at")
        var expireAt: String? = null
    }
}
