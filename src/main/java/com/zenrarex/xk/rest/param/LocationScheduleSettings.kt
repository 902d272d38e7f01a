/*
 * Describes one scheduled location setting: id, on/off flag, label, weekday strings and a time
 * value. Gson reads it from JSON, and it travels between components in a Parcel. Nullable numeric
 * and boolean fields go through writeValue and readValue so that null survives the round trip. The
 * creation time stays a raw string until createdAt parses it.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

class LocationScheduleSettings(): Parcelable {

    @SerializedName("id")
    var id: Int? = null
    @SerializedName("enable")
    var enable: Boolean? = null
    @SerializedName("label")
    var label: String? = null
    @SerializedName("week")
    var week: Array<String>? = null
    @SerializedName("time")
    var time: Int? = null
    @SerializedName("created_at")
    private var strCreatedAt: String? = null

    public val createdAt: Date?
        get() = ApiInstance.stringToDate(strCreatedAt)

    constructor(parcel: Parcel) : this() {
        // readValue returns the boxed object that writeValue stored, or null if null was written.
        // The safe cast turns a null or unexpected type into null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        enable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        label = parcel.readString()
        // createStringArray gives back null when writeStringArray was given null, so an absent
        // week stays absent.
        week = parcel.createStringArray()
        time = parcel.readValue(Int::class.java.classLoader) as? Int
        strCreatedAt = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(enable)
        parcel.writeString(label)
        parcel.writeStringArray(week)
        parcel.writeValue(time)
        // The write order here must match the constructor's read order: id, enable, label, week,
        // time, then the date string.
        parcel.writeString(strCreatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationScheduleSettings> {
        override fun createFromParcel(parcel: Parcel): LocationScheduleSettings {
            return LocationScheduleSettings(parcel)
        }

        override fun newArray(size: Int): Array<LocationScheduleSettings?> {
            return arrayOfNulls(size)
        }
    }
}
