/*
 * Holds the flags under a mobile product module's "monitor" key as five nullable Booleans, which
 * Gson fills and which pass through parcels. Reading and writing use the same order: app,
 * install_history, site, video, livescreen. A field added to one side but not the other shifts
 * every later value.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MobileProductMonitorState : Parcelable {
    @SerializedName("app")
    var app: Boolean? = null
    @SerializedName("install_history")
    var installHistory: Boolean? = null
    @SerializedName("site")
    var site: Boolean? = null
    @SerializedName("video")
    var video: Boolean? = null
    @SerializedName("livescreen")
    var livescreen: Boolean? = null

    constructor()

    constructor(parcel: Parcel) {
        // The safe cast leaves a field null when null was written, and also when the parcel holds
        // a non-Boolean at this position.
        this.app = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.installHistory = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.site = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.video = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.livescreen = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(app)
        parcel.writeValue(installHistory)
        parcel.writeValue(site)
        parcel.writeValue(video)
        parcel.writeValue(livescreen)
    }

    companion object CREATOR : Parcelable.Creator<MobileProductMonitorState> {
        override fun createFromParcel(parcel: Parcel): MobileProductMonitorState = MobileProductMonitorState(parcel)

        override fun newArray(size: Int): Array<MobileProductMonitorState?> = arrayOfNulls(size)
    }
}
