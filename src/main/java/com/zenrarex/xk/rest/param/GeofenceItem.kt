/*
 * Describes one geofence, a labelled circle given by latitude, longitude and radius, with event,
 * icon, delay and enable settings; Gson fills it and it moves between components as a Parcelable.
 * Items sort by descending id. equals and hashCode use the same ten fields, leaving out address
 * and isDomestic. createdAt is kept as the server string and parsed on each read through
 * ApiInstance.stringToDate.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance
import java.util.Date

class GeofenceItem() : Parcelable, Comparable<GeofenceItem> {

    companion object CREATOR : Parcelable.Creator<GeofenceItem> {

        const val ICON_HOME: String = "home"
        const val ICON_SCHOOL: String = "school"
        const val ICON_OTHER: String = "other"
        /**
         * The radius starts at the minimum, but this class does not clamp values assigned later to
         * this range.
         */
        const val MINIMUM_RADIUS = 30
        const val MAXIMUM_RADIUS = 1000

        override fun createFromParcel(parcel: Parcel): GeofenceItem {
            return GeofenceItem(parcel)
        }

        override fun newArray(size: Int): Array<GeofenceItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null until the server assigns an id; fields without SerializedName use their own names as
     * JSON keys.
     */
    var id: Long? = null

    var label: String? = null

    var latitude: Double = 0.0

    var longitude: Double = 0.0

    var radius: Int = MINIMUM_RADIUS

    var event: String? = null

    var icon: String? = null

    var enable: Boolean = false

    var delay: Int? = null

    var address: String? = null

    @SerializedName("created_at")
    private var strCreatedAt: String? = null

    @SerializedName("domestic")
    var isDomestic: Boolean? = null

    val createdAt: Date?
        get() = ApiInstance.stringToDate(strCreatedAt)

    /**
     * A null id counts as 0 and larger ids come first: for ids 9 and 5, 9 compares as -1, so a
     * sorted list reads 9, 5, then items without an id.
     */
    override fun compareTo(other: GeofenceItem): Int {
        val id = this.id ?: 0L
        val otherId = other.id ?: 0L
        return if (id > otherId) -1 else if (otherId > id) 1 else 0
    }

    override fun equals(other: Any?): Boolean {

        if (other is GeofenceItem) {

            return this.id == other.id
                    && this.label == other.label
                    && this.latitude == other.latitude
                    && this.longitude == other.longitude
                    && this.radius == other.radius
                    && this.event == other.event
                    && this.icon == other.icon
                    && this.enable == other.enable
                    && this.delay == other.delay
                    && this.strCreatedAt == other.strCreatedAt

        } else {

            // For any other type this falls back to Any.equals, which compares identity and so
            // returns false.
            return super.equals(other)

        }

    }

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null value returns 0, so items with null fields still hash.
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius
        result = 31 * result + event.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + enable.hashCode()
        result = 31 * result + delay.hashCode()
        result = 31 * result + strCreatedAt.hashCode()
        return result
    }

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue carry a type tag, so a null id, delay or isDomestic survives
        // the round trip; enable travels as a byte, 1 for true.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        label = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        radius = parcel.readInt()
        event = parcel.readString()
        icon = parcel.readString()
        enable = parcel.readByte() != 0.toByte()
        delay = parcel.readValue(Int::class.java.classLoader) as? Int
        address = parcel.readString()
        strCreatedAt = parcel.readString()
        isDomestic = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(label)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(radius)
        parcel.writeString(event)
        parcel.writeString(icon)
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeValue(delay)
        parcel.writeString(address)
        parcel.writeString(strCreatedAt)
        parcel.writeValue(isDomestic)
    }

    override fun describeContents(): Int {
        return 0
    }
}
