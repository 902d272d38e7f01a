/*
 * Carries one geofence event record between Gson-mapped JSON and Android Parcels. Gson fills the
 * fields by property name or by the SerializedName keys. The Parcel constructor and writeToParcel
 * copy the same ten fields in one fixed order. The CREATOR companion rebuilds instances by calling
 * that constructor.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GeofenceLogItem(): Parcelable {

    var label: String? = null
    @SerializedName("event_latitude")
    var eventLatitude: Double = 0.0
    @SerializedName("event_longitude")
    var eventLongitude: Double = 0.0
    var accuracy: Float = 0f
    var event: String? = null
    var activity: String? = null
    var timestamp: Double = 0.0

    @SerializedName("place_latitude")
    var placeLatitude: Double = 0.0
    @SerializedName("place_longitude")
    var placeLongitude: Double = 0.0

    var radius: Int = 0

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, dropping or
     * reordering a field on one side only would shift every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        eventLatitude = parcel.readDouble()
        eventLongitude = parcel.readDouble()
        // accuracy is a Float, so readFloat must stay paired with writeFloat; reading it as a
        // Double would consume the wrong number of bytes.
        accuracy = parcel.readFloat()
        event = parcel.readString()
        activity = parcel.readString()
        timestamp = parcel.readDouble()
        placeLatitude = parcel.readDouble()
        placeLongitude = parcel.readDouble()
        radius = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeDouble(eventLatitude)
        parcel.writeDouble(eventLongitude)
        parcel.writeFloat(accuracy)
        parcel.writeString(event)
        parcel.writeString(activity)
        parcel.writeDouble(timestamp)
        parcel.writeDouble(placeLatitude)
        parcel.writeDouble(placeLongitude)
        // radius is written last and read last, so any new field goes after it on both sides.
        parcel.writeInt(radius)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeofenceLogItem> {
        override fun createFromParcel(parcel: Parcel): GeofenceLogItem {
            return GeofenceLogItem(parcel)
        }

        override fun newArray(size: Int): Array<GeofenceLogItem?> {
            return arrayOfNulls(size)
        }
    }
}
