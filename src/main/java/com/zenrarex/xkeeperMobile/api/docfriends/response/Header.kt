package com.zenrarex.xkeeperMobile.api.docfriends.response

import com.google.gson.annotations.SerializedName

/**
 * Result header of every Docfriends reply; code "0000" means success.
 */
class Header {
    @SerializedName("code")
    var code: String? = null
}
