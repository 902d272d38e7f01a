/*
 * Wraps a GeofenceItem so it can be sorted, compared and passed through a Parcel, with equality
 * and order taken entirely from the wrapped item.
 */
package com.zenrarex.xkeeperMobile.model

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.zenrarex.xk.rest.param.GeofenceItem

data class GeofenceModel(val geofenceItem: GeofenceItem) : Comparable<GeofenceModel>, Parcelable {
    override fun compareTo(other: GeofenceModel): Int {
        return geofenceItem.compareTo(other.geofenceItem)
    }

    /**
     * Not part of equals, hashCode or the parcel, so it is null after createFromParcel.
     */
    var isDeletable: LiveData<Boolean>? = null

    override fun equals(other: Any?): Boolean {
        return if (other is GeofenceModel) geofenceItem == other.geofenceItem else super.equals(other)
    }

    override fun hashCode(): Int {
        return geofenceItem.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only geofenceItem is written, matching the single read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(geofenceItem, flags)
    }

    companion object CREATOR : Parcelable.Creator<GeofenceModel> {
        override fun createFromParcel(parcel: Parcel): GeofenceModel {
            // The !! throws if the parcel held a null item.
            return GeofenceModel(parcel.readParcelable(GeofenceModel::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<GeofenceModel?> {
            return arrayOfNulls(size)
        }
    }
}
