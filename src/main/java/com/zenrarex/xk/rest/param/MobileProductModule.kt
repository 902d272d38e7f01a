/*
 * Carries one mobile product's module settings. Gson fills the fields from the JSON keys named in
 * the annotations, and Parcelable lets the object pass between Android components. Two fields are
 * nested objects that their own classes parcel; the rest are nullable flags. The parcel
 * constructor must read in exactly the order writeToParcel writes: limit, location tracking,
 * block, monitor, debug, deletable.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MobileProductModule: Parcelable {
    @SerializedName("limit")
    var limit: Boolean? = null
    @SerializedName("location_tracking")
    var locationTracking: Boolean? = null
    @SerializedName("block")
    var block: MobileProductModuleState? = null
    @SerializedName("monitor")
    var monitor: MobileProductMonitorState? = null
    @SerializedName("debug")
    var debug: Boolean? = null
    @SerializedName("deletable")
    var deletable: Boolean? = null


    constructor()
    constructor(parcel: Parcel) {
        this.limit = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.locationTracking = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.block = parcel.readParcelable(MobileProductModuleState::class.java.classLoader) as MobileProductModuleState?
        this.monitor = parcel.readParcelable(MobileProductMonitorState::class.java.classLoader) as MobileProductMonitorState?
        this.debug = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.deletable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * writeValue tags each flag with its type, so a null flag is written and read back as null.
     * The nested objects go through writeParcelable, which marks a null child so that
     * readParcelable returns null for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(limit)
        parcel.writeValue(locationTracking)
        parcel.writeParcelable(block, flags)
        parcel.writeParcelable(monitor, flags)
        parcel.writeValue(debug)
        parcel.writeValue(deletable)
    }

    override fun describeContents(): Int = 0



    companion object CREATOR : Parcelable.Creator<MobileProductModule> {
        override fun createFromParcel(parcel: Parcel): MobileProductModule = MobileProductModule(parcel)

        override fun newArray(size: Int): Array<MobileProductModule?> = arrayOfNulls(size)
    }
}
