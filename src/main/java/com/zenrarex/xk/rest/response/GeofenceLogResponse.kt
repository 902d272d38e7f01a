package com.zenrarex.xk.rest.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

/**
 * The geofence enter/exit log. Each item holds where the phone was (latitude, longitude,
 * accuracy in metres) and the geofence (place) it entered or left.
 */
class GeofenceLogResponse {
    @SerializedName("data")
    var data: Array<Item>? = null

    /**
     * Ordered newest first, so a sorted set lists the latest event on top. Items with the same
     * time, event and position compare equal, and a set keeps only one of them.
     */
    class Item() : Parcelable, Comparable<Item> {
        /**
         * "enter" or "exit".
         */
        @SerializedName("event")
        var event: String? = null

        /**
         * The geofence icon: "home", "school" or "other".
         */
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("latitude")
        var latitude: Double = 0.0

        @SerializedName("longitude")
        var longitude: Double = 0.0

        @SerializedName("accuracy")
        var accuracy: Double = 0.0

        @SerializedName("place")
        var place: Place? = null

        /**
         * Whether the position lies in Korea, which picks the Korean map.
         */
        @SerializedName("domestic")
        var isDomestic: Boolean = false

        @SerializedName("created_at")
        private var strCreatedAt: String? = null

        val createdAt: Date?
            get() = ApiInstance.stringToDate(strCreatedAt)

        override fun compareTo(other: Item): Int {
            return compareValuesBy(other, this, { it.createdAt }).takeIf { it != 0 }
                ?: compareValuesBy(this, other, { it.event }, { it.latitude }, { it.longitude })
        }

        /**
         * Read order must match writeToParcel. The place is written inline after the item's own
         * fields.
         */
        constructor(parcel: Parcel) : this() {
            event = parcel.readString()
            icon = parcel.readString()
            latitude = parcel.readDouble()
            longitude = parcel.readDouble()
            accuracy = parcel.readDouble()
            strCreatedAt = parcel.readString()
            place = parcel.readParcelable(Place::class.java.classLoader)
            isDomestic = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(event)
            parcel.writeString(icon)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeDouble(accuracy)
            parcel.writeString(strCreatedAt)
            parcel.writeParcelable(place, flags)
            parcel.writeByte(if (isDomestic) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The geofence of a log item; radius is in metres.
     */
    class Place() : Parcelable {
        @SerializedName("label")
        var label: String? = null

        @SerializedName("latitude")
        var latitude: Double = 0.0

        @SerializedName("longitude")
        var longitude: Double = 0.0

        @SerializedName("radius")
        var radius: Float = 0f

        constructor(parcel: Parcel) : this() {
            label = parcel.readString()
            latitude = parcel.readDouble()
            longitude = parcel.readDouble()
            radius = parcel.readFloat()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeFloat(radius)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Place> {
            override fun createFromParcel(parcel: Parcel): Place {
                return Place(parcel)
            }

            override fun newArray(size: Int): Array<Place?> {
                return arrayOfNulls(size)
            }
        }
    }
}
