package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * A site the parent added to a block (or allow) list. A site added on the phone has no id until
 * the server registers it.
 */
class UserSite {

    /**
     * raw is the exact string the server sends in "action".
     */
    enum class Action(val raw: String) {
        Allow("allow"),
        Block("block")
    }

    /**
     * raw is the exact string the server sends in "status".
     */
    enum class Status(val raw: String) {
        Enable("enable"),
        Deleted("deleted")
    }

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("action")
    private var strAction: String? = null

    @SerializedName("status")
    private var strStatus: String? = null

    /**
     * The server id, so a site not yet registered has none.
     */
    val identifier: Int?
        get() = id

    /**
     * Read from and written to the raw strings, so the JSON carries the change. A null or unknown
     * value reads as null.
     */
    var siteAction: Action?
        get() = when (strAction) {
            Action.Allow.raw -> Action.Allow
            Action.Block.raw -> Action.Block
            else -> null
        }
        set(value) {
            strAction = value?.raw
        }

    var siteStatus: Status?
        get() = when (strStatus) {
            Status.Enable.raw -> Status.Enable
            Status.Deleted.raw -> Status.Deleted
            else -> null
        }
        set(value) {
            strStatus = value?.raw
        }
}
