/*
 * Holds the flags under a mobile product module's "block" key as six nullable Booleans, which Gson
 * reads from JSON and which pass through parcels. The parcel constructor and writeToParcel share
 * one fixed order: app, iap, site, video, ar_game, walking. The parcel keeps no field names, so
 * swapping two lines on only one side would silently exchange those flags.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MobileProductModuleState : Parcelable {

    /**
     * Each flag starts null, so a key absent from the JSON stays null rather than becoming false.
     */
    @SerializedName("app")
    var app: Boolean? = null
    @SerializedName("iap")
    var iap: Boolean? = null
    @SerializedName("site")
    var site: Boolean? = null
    @SerializedName("video")
    var video: Boolean? = null
    @SerializedName("ar_game")
    var arGame: Boolean? = null
    @SerializedName("walking")
    var walking: Boolean? = null


    constructor()

    constructor(parcel: Parcel) {
        this.app = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.iap = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.site = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.video = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.arGame = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.walking = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(app)
        parcel.writeValue(iap)
        parcel.writeValue(site)
        parcel.writeValue(video)
        parcel.writeValue(arGame)
        parcel.writeValue(walking)
    }

    companion object CREATOR : Parcelable.Creator<MobileProductModuleState> {
        override fun createFromParcel(parcel: Parcel): MobileProductModuleState = MobileProductModuleState(parcel)

        override fun newArray(size: Int): Array<MobileProductModuleState?> = arrayOfNulls(size)
    }
}
