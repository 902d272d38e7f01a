package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

/**
 * The temporary allowance: use is allowed until this time.
 */
class TimeTemporary {
    @SerializedName("until")
    private var strUntil: String? = null

    val until: Date?
        get() = ApiInstance.stringToDate(strUntil)
}
