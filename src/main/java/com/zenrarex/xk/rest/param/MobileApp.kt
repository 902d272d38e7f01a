/*
 * Represents an installed app entry: package, label, version, hash, system flag and an action
 * string, filled by Gson and carried in Parcels. The action lives as the raw string strAction, and
 * appAction maps it to and from the Action enum. Writes through either property end up in
 * strAction, which is the only form that gets parceled. Equality and hashing use packageName
 * alone, so two entries for the same package with different versions or actions collapse into one
 * in sets and maps.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MobileApp() : Parcelable {

    enum class Action(val raw: String) {
        None("none"),
        Time("time"),
        Adult("adult"),
        ZenrarexAdult("zenrarex_adult"),
        Request("request")
    }

    @SerializedName("package_name")
    var packageName: String? = null

    @SerializedName("label_name")
    var labelName: String? = null

    @SerializedName("package_version")
    var packageVersion: String? = null

    @SerializedName("hash")
    var hash: String? = null

    @SerializedName("system")
    var isSystem: Boolean? = null

    @SerializedName("action")
    var strAction: String? = null
    /**
     * The getter derives its value from strAction on each read, so setting strAction directly is
     * seen here. An unrecognised string, e.g. "block", reads as null.
     */
    var appAction: Action? = null
        get() {
            return when (strAction) {
                Action.None.raw -> Action.None
                Action.Time.raw -> Action.Time
                Action.Adult.raw -> Action.Adult
                Action.ZenrarexAdult.raw -> Action.ZenrarexAdult
                Action.Request.raw -> Action.Request
                else -> null
            }
        }
        set(value) {
            field = value
            // Keeps strAction in step with the enum; assigning null clears strAction, which then
            // parcels as a null string.
            strAction = when (value) {
                Action.None -> Action.None.raw
                Action.Time -> Action.Time.raw
                Action.Adult -> Action.Adult.raw
                Action.ZenrarexAdult -> Action.ZenrarexAdult.raw
                Action.Request -> Action.Request.raw
                else -> null
            }
        }

    constructor(parcel: Parcel) : this() {
        packageName = parcel.readString()
        labelName = parcel.readString()
        packageVersion = parcel.readString()
        hash = parcel.readString()
        // Boxed read, so a null isSystem stays null; it must stay paired with writeValue in
        // writeToParcel.
        isSystem = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        strAction = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(labelName)
        parcel.writeString(packageVersion)
        parcel.writeString(hash)
        parcel.writeValue(isSystem)
        parcel.writeString(strAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return (other as MobileApp).packageName == packageName
    }

    /**
     * Built from packageName only, to match equals; a null package hashes to 0.
     */
    override fun hashCode(): Int {
        return packageName?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<MobileApp> {
        override fun createFromParcel(parcel: Parcel): MobileApp {
            return MobileApp(parcel)
        }

        override fun newArray(size: Int): Array<MobileApp?> {
            return arrayOfNulls(size)
        }
    }
}
