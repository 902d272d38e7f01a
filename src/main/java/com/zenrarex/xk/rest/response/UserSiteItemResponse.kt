package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.param.UserSite

class UserSiteItemResponse {
    @SerializedName("data")
    var data: UserSite? = null
}
