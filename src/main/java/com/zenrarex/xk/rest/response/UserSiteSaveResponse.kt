package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName

class UserSiteSaveResponse {
    @SerializedName("success")
    var success: Boolean? = null
}
