/*
 * Extends Product with mobile-specific fields: a terms-agreement flag, a phone number and a
 * MobileProductModule. Gson reads all three, and they are appended after Product's own data in the
 * Parcel. equals defers to Product, except that a PCProduct is never equal to a MobileProduct from
 * this side. hashCode is Product's, unchanged.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MobileProduct : Product {

    @SerializedName("agree_terms")
    var agreeTerms: Boolean? = null
    @SerializedName("mobile_number")
    var mobileNumber: String? = null
    @SerializedName("modules")
    var modules: MobileProductModule? = null

    constructor() : super()

    /**
     * Product's fields come first in the parcel, then mobileNumber, modules and agreeTerms. Super
     * must be read and written before these, in this order.
     */
    constructor(parcel: Parcel) : super(parcel) {
        mobileNumber = parcel.readString()
        // The class loader lets readParcelable find MobileProductModule's CREATOR. A null written
        // by writeParcelable reads back as null.
        modules = parcel.readParcelable(MobileProductModule::class.java.classLoader)
        // The plain cast lets null through but throws if readValue returns something other than a
        // Boolean.
        agreeTerms = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Super must be written first, because the parcel constructor calls super(parcel) before
        // it reads these fields.
        super.writeToParcel(parcel, flags)
        parcel.writeString(mobileNumber)
        parcel.writeParcelable(modules, flags)
        parcel.writeValue(agreeTerms)
    }

    override fun equals(other: Any?): Boolean {
        return when(other) {
            is MobileProduct -> {
                return super.equals(other)
            }
            is PCProduct -> {
                false
            }
            else -> {
                    super.equals(other)
            }
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileProduct> {
        override fun createFromParcel(parcel: Parcel): MobileProduct {
            return MobileProduct(parcel)
        }

        override fun newArray(size: Int): Array<MobileProduct?> {
            return arrayOfNulls(size)
        }
    }
}
