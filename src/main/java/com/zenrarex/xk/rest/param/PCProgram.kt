package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * A program found on the PC. Identity between two lists is the key; the id addresses the program
 * in the modify call.
 */
class PCProgram {

    /**
     * raw is the exact string the server sends in "action".
     */
    enum class Action(val raw: String) {
        Allow("allow"),
        Block("block")
    }

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("action")
    private var strAction: String? = null

    /**
     * Read from and written to the raw action string, so the JSON carries the change. A null or
     * unknown action reads as null.
     */
    var programAction: Action?
        get() = when (strAction) {
            Action.Allow.raw -> Action.Allow
            Action.Block.raw -> Action.Block
            else -> null
        }
        set(value) {
            strAction = value?.raw
        }
}
