package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * Block settings of a phone. A section left null is not sent, so a POST changes only the sections
 * it carries.
 */
class MobileBlockSettings {
    @SerializedName("app")
    var app: App? = null

    @SerializedName("site")
    var site: Site? = null

    @SerializedName("video")
    var video: Video? = null

    @SerializedName("search_keyword")
    var searchKeyword: BlockSettingsItem? = null

    /**
     * category holds "zenrarex" (harmful apps) and/or "user" (apps the parent chose).
     */
    class App {
        @SerializedName("module")
        var module: Boolean? = null

        @SerializedName("category")
        var category: Array<String>? = null
    }

    class Site {
        @SerializedName("module")
        var module: Boolean? = null

        @SerializedName("category")
        var category: Array<String>? = null

        @SerializedName("redirect_url")
        var redirectUrl: String? = null
    }

    /**
     * method is "none" or "delete".
     */
    class Video {
        @SerializedName("module")
        var module: Boolean? = null

        @SerializedName("method")
        var method: String? = null
    }
}
