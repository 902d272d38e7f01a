/*
 * Holds one recorded position: a nullable timestamp, latitude, longitude and an accuracy value. It
 * is Parcelable so it can be passed in a Bundle or Intent. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class LocationHistory(
    val createdAt: Date?,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double)
    : Parcelable {
    /**
     * These properties sit in the class body, so they are not written to the parcel and come back
     * as their defaults after a round trip. Data-class equals and copy also ignore them.
     */
    var idx: Int = -1
    var forNow: Boolean = false
    var isDomestic: Boolean = false

    fun getDateString(): String {
        // Returns an empty string when createdAt is null. Otherwise, March 7 at 14:05 gives "03/07
        // 14:05".
        return SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(createdAt ?: return "")
    }

    companion object CREATOR : Parcelable.Creator<LocationHistory> {
        override fun createFromParcel(parcel: Parcel): LocationHistory {
            return LocationHistory(
                parcel.readSerializable() as Date?,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LocationHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this order in step with createFromParcel, which reads the timestamp and then the
        // three doubles in sequence.
        parcel.writeSerializable(createdAt)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(accuracy)
    }
}
