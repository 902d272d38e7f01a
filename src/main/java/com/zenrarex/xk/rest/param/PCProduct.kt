/*
 * Extends Product with PC details: a MAC string, raw status strings and a nested PCProductModule,
 * all filled by Gson. Two computed properties turn the raw status strings into enums on every read
 * and map anything unrecognised to Off. Parcelling chains through Product, and equality also
 * defers to Product, except that a MobileProduct never matches.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelled after Product's own fields: the constructor reads and writeToParcel writes the super
 * part first, then mac, then modules, then pc_status and internet_status.
 */
class PCProduct : Product {

    @SerializedName("mac")
    var mac: String? = null
    @SerializedName("pc_status")
    var strPCStatus: String? = null
    @SerializedName("internet_status")
    var strInternetStatus: String? = null
    @SerializedName("modules")
    var modules: PCProductModule? = null

    val pcStatus: PCStatus
        get() {
            // The match is exact and case-sensitive. "standby" gives Standby, while null,
            // "Standby" or any unknown string falls through to Off, the same result as "off".
            return if(strPCStatus == PCStatus.Parent.raw) PCStatus.Parent
                else if(strPCStatus == PCStatus.Use.raw) PCStatus.Use
                else if(strPCStatus == PCStatus.Standby.raw) PCStatus.Standby
                else if(strPCStatus == PCStatus.Block.raw) PCStatus.Block
                else if(strPCStatus == PCStatus.Off.raw) PCStatus.Off
                else PCStatus.Off
        }

    val internetStatus: InternetStatus
        get() {
            // This uses the same matching as pcStatus but has no Standby case, so "standby" here
            // yields Off.
            return if(strInternetStatus == InternetStatus.Parent.raw) InternetStatus.Parent
                else if(strInternetStatus == InternetStatus.Use.raw) InternetStatus.Use
                else if(strInternetStatus == InternetStatus.Block.raw) InternetStatus.Block
                else if(strInternetStatus == InternetStatus.Off.raw) InternetStatus.Off
                else InternetStatus.Off
        }

    constructor() : super()
    
    /**
     * super(parcel) consumes Product's fields first, so these reads start right where Product's
     * writeToParcel stops.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.mac = parcel.readString()
        this.modules = parcel.readParcelable(PCProductModule::class.java.classLoader) as PCProductModule?
        this.strPCStatus = parcel.readString()
        this.strInternetStatus = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This call must come first to mirror the constructor; writing the PC fields before the
        // super part would misalign every read.
        super.writeToParcel(parcel, flags)
        parcel.writeString(mac)
        parcel.writeParcelable(modules, flags)
        parcel.writeString(strPCStatus)
        parcel.writeString(strInternetStatus)
    }

    enum class PCStatus(val raw: String) {
        Use("use"),
        Block("block"),
        Off("off"),
        Parent("parent"),
        Standby("standby"),
    }

    enum class InternetStatus(val raw: String) {
        Use("use"),
        Block("block"),
        Off("off"),
        Parent("parent")
    }

    companion object CREATOR : Parcelable.Creator<PCProduct> {
        override fun createFromParcel(parcel: Parcel): PCProduct = PCProduct(parcel)

        override fun newArray(size: Int): Array<PCProduct?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        // A PC product is never equal to a mobile product.
        return when(other) {
            is PCProduct -> {
                super.equals(other)
            } is MobileProduct -> {
                false
            } else -> {
                super.equals(other)
            }
        }
    }

    /**
     * Delegates to Product, so objects that Product.equals treats as equal still share a hash
     * code.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
