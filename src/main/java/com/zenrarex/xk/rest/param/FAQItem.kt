/*
 * Holds one FAQ entry as parsed by Gson, keeping the category and creation time as raw strings and
 * converting them only when they are read. category maps the raw text to a Category, and createdAt
 * parses it through ApiInstance.stringToDate on every access. The raw strings, not the converted
 * values, travel through the Parcel, read in the same order they are written.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance
import java.util.Date

class FAQItem() : Parcelable {

    /**
     * raw must equal the server's category text exactly, because the lookup below compares the
     * strings as they are, case included.
     */
    enum class Category(val raw: String) {
        Purchase("Purchase & Refund"),
        Install("Install & Uninstall"),
        PC("PC Agent"),
        Mobile("Mobile Agent"),
        Info("MyInfo"),
        ETC("ETC")
    }

    /**
     * Stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("category")
    private var strCategory: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("created_at")
    private var strCreatedAt: String? = null

    /**
     * Text that matches no raw value, or null, falls back to ETC, so "MyInfo" gives Info but
     * "myinfo" gives ETC.
     */
    val category: Category
        get() = if (strCategory == Category.Purchase.raw) {
            Category.Purchase
        } else if (strCategory == Category.Install.raw) {
            Category.Install
        } else if (strCategory == Category.PC.raw) {
            Category.PC
        } else if (strCategory == Category.Mobile.raw) {
            Category.Mobile
        } else if (strCategory == Category.Info.raw) {
            Category.Info
        } else if (strCategory == Category.ETC.raw) {
            Category.ETC
        } else {
            Category.ETC
        }

    val createdAt: Date?
        get() = ApiInstance.stringToDate(strCreatedAt)

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        strCategory = parcel.readString()
        title = parcel.readString()
        content = parcel.readString()
        strCreatedAt = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(strCategory)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(strCreatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQItem> {
        override fun createFromParcel(parcel: Parcel): FAQItem {
            return FAQItem(parcel)
        }

        override fun newArray(size: Int): Array<FAQItem?> {
            return arrayOfNulls(size)
        }
    }
}
