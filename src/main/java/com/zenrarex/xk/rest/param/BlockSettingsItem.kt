package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * A block setting that is only switched on or off.
 */
class BlockSettingsItem {
    @SerializedName("module")
    var module: Boolean? = null
}
