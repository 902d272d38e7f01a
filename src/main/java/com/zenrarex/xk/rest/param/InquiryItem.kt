/*
 * Models an inquiry with its counsel replies as Gson receives them and as they pass between
 * Android components in a Parcel. Status and creation time arrive as raw strings in private
 * fields. They become a Status enum and a Date only when read, the date through
 * ApiInstance.stringToDate. The nested Counsel type follows the same pattern. The outer parcel
 * code nests Counsel with writeTypedArray and createTypedArray, so both sides depend on Counsel
 * keeping its own field order.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

class InquiryItem(): Parcelable {

    @SerializedName("id")
    var id: Int = 0
    @SerializedName("status")
    private var strStatus: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("created_at")
    private var strCreatedAt: String? = null
    @SerializedName("counsels")
    var counsels: Array<Counsel>? = null

    enum class Status(var raw: String) {
        Request("request"),
        Processing("processing"),
        Complete("complete")
    }

    /**
     * Compares the raw string with each Status.raw. Null or any unrecognised value, e.g. "closed",
     * falls back to Request, so callers cannot tell an unknown status from a real request.
     */
    val status: Status
        get() {
            return when(strStatus) {
                Status.Request.raw -> Status.Request
                Status.Processing.raw -> Status.Processing
                Status.Complete.raw -> Status.Complete
                else -> Status.Request
            }
        }

    /**
     * Parsed again on every access; whatever stringToDate returns for a null or unparseable string
     * is passed straight through.
     */
    val createdAt: Date?
        get() = ApiInstance.stringToDate(strCreatedAt)

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        strStatus = parcel.readString()
        title = parcel.readString()
        content = parcel.readString()
        strCreatedAt = parcel.readString()
        // writeTypedArray marks a null array, and createTypedArray then returns null, so counsels
        // keeps the difference between null and empty across a round trip.
        counsels = parcel.createTypedArray(Counsel.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(strStatus)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(strCreatedAt)
        parcel.writeTypedArray(counsels, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InquiryItem> {
        override fun createFromParcel(parcel: Parcel): InquiryItem {
            return InquiryItem(parcel)
        }

        override fun newArray(size: Int): Array<InquiryItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One reply under an inquiry, with only title, content and a creation string that is parsed
     * the same way as the outer item's.
     */
    class Counsel(): Parcelable {
        @SerializedName("title")
        var title: String? = null
        @SerializedName("content")
        var content: String? = null
        @SerializedName("created_at")
        private var strCreatedAt: String? = null

        val createdAt: Date?
            get() = ApiInstance.stringToDate(strCreatedAt)

        /**
         * Must read in the same order writeToParcel writes, because the outer item's typed-array
         * calls rely on it.
         */
        constructor(parcel: Parcel) : this() {
            title = parcel.readString()
            content = parcel.readString()
            strCreatedAt = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(strCreatedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Counsel> {
            override fun createFromParcel(parcel: Parcel): Counsel {
                return Counsel(parcel)
            }

            override fun newArray(size: Int): Array<Counsel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
