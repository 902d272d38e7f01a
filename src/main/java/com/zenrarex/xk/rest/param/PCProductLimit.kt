/*
 * Holds the two flags under a PC module's "limit" key, computer and internet, as nullable Booleans
 * that Gson fills and that keep null intact through parcelling.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PCProductLimit : Parcelable{
    @SerializedName("computer")
    var computer: Boolean? = null
    @SerializedName("internet")
    var internet: Boolean? = null


    constructor()

    constructor(parcel: Parcel) {
        // Reads back in the order writeToParcel writes: computer, then internet.
        this.computer = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.internet= parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(computer)
        parcel.writeValue(internet)
    }

    /**
     * Named CREATOR so that Android finds it as the class's static CREATOR field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PCProductLimit> {
        override fun createFromParcel(parcel: Parcel): PCProductLimit = PCProductLimit(parcel)

        override fun newArray(size: Int): Array<PCProductLimit?> = arrayOfNulls(size)
    }
}
