/*
 * Groups a PC product's module settings into three nested objects, limit, block and monitor, each
 * mapped from JSON by Gson and each parcelled by its own class. writeToParcel and the parcel
 * constructor must handle them in the same order: limit, block, monitor.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PCProductModule : Parcelable {
    @SerializedName("limit")
    var limit: PCProductLimit? = null
    @SerializedName("block")
    var block: PCProductModuleState? = null
    @SerializedName("monitor")
    var monitor: PCProductModuleMonitor? = null


    constructor()

    constructor(parcel: Parcel) {
        // A child written as null comes back null, so absent sections survive a round trip.
        this.limit = parcel.readParcelable(PCProductLimit::class.java.classLoader) as PCProductLimit?
        this.block = parcel.readParcelable(PCProductModuleState::class.java.classLoader) as PCProductModuleState?
        this.monitor = parcel.readParcelable(PCProductModuleMonitor::class.java.classLoader) as PCProductModuleMonitor?
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(limit, flags)
        parcel.writeParcelable(block, flags)
        parcel.writeParcelable(monitor, flags)
    }

    companion object CREATOR : Parcelable.Creator<PCProductModule> {
        override fun createFromParcel(parcel: Parcel): PCProductModule = PCProductModule(parcel)

        override fun newArray(size: Int): Array<PCProductModule?> = arrayOfNulls(size)
    }
}
