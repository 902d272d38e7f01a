package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * Block settings of a PC. A section left null is not sent, so a POST changes only the sections it
 * carries.
 */
class PCBlockSettings {
    @SerializedName("program")
    var program: Program? = null

    @SerializedName("site")
    var site: Site? = null

    @SerializedName("video")
    var video: Video? = null

    @SerializedName("ucc")
    var ucc: BlockSettingsItem? = null

    @SerializedName("search_keyword")
    var searchKeyword: BlockSettingsItem? = null

    /**
     * category lists the self-protection targets; an empty array turns self-protection off.
     */
    class Program {
        @SerializedName("module")
        var module: Boolean? = null

        @SerializedName("category")
        var category: Array<String>? = null
    }

    /**
     * mode is "black" or "white"; category holds "harmful", "user" and/or "game".
     */
    class Site {
        @SerializedName("module")
        var module: Boolean? = null

        @SerializedName("mode")
        var mode: String? = null

        @SerializedName("category")
        var category: Array<String>? = null

        @SerializedName("redirect_url")
        var redirectUrl: String? = null
    }

    class Video {
        @SerializedName("module")
        var module: Boolean? = null

        @SerializedName("method")
        var method: String? = null
    }
}
