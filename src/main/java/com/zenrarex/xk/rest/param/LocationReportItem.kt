/*
 * Holds one reported location fix as Gson reads it and as it travels in a Parcel. Gson fills the
 * fields from the JSON keys. createdAt derives a Date from the raw string on demand through
 * ApiInstance.stringToDate. The constructor and writeToParcel mirror each other field for field.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

class LocationReportItem(): Parcelable {

    @SerializedName("product")
    var product: Int = 0
    @SerializedName("type")
    var type: String? = null
    @SerializedName("provider")
    var provider: String? = null
    @SerializedName("latitude")
    var latitude: Double = 0.0
    @SerializedName("longitude")
    var longitude: Double = 0.0
    @SerializedName("accuracy")
    var accuracy: Double = 0.0
    @SerializedName("created_at")
    var strCreatedAt: String? = null
    @SerializedName("domestic")
    var isDomestic: Boolean? = null

    public val createdAt: Date?
        get() = ApiInstance.stringToDate(strCreatedAt)

    constructor(parcel: Parcel) : this() {
        product = parcel.readInt()
        type = parcel.readString()
        provider = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        accuracy = parcel.readDouble()
        strCreatedAt = parcel.readString()
        // Any nonzero byte reads as true. writeToParcel writes 1 only for true and 0 for false or
        // null.
        isDomestic = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product)
        parcel.writeString(type)
        parcel.writeString(provider)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(accuracy)
        parcel.writeString(strCreatedAt)
        parcel.writeByte(if (isDomestic == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationReportItem> {
        override fun createFromParcel(parcel: Parcel): LocationReportItem {
            return LocationReportItem(parcel)
        }

        override fun newArray(size: Int): Array<LocationReportItem?> {
            return arrayOfNulls(size)
        }
    }
}
