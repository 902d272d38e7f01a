package com.zenrarex.xk.rest.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

/**
 * The screenshots taken on a PC in the asked range.
 */
class PCScreenshotResponse {
    @SerializedName("data")
    var data: Array<Item>? = null

    class Item() : Parcelable {
        @SerializedName("url")
        var url: String? = null

        @SerializedName("created_at")
        private var strCreatedAt: String? = null

        val createdAt: Date?
            get() = ApiInstance.stringToDate(strCreatedAt)

        /**
         * Read order must match writeToParcel.
         */
        constructor(parcel: Parcel) : this() {
            url = parcel.readString()
            strCreatedAt = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(strCreatedAt)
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
}
