/*
 * Holds the seven flags under a PC module's "monitor" key as nullable Booleans, which Gson fills
 * and which pass through parcels. The parcel carries values without names, so the constructor must
 * read them in the exact order writeToParcel writes them: livescreen, onoff, program,
 * search_keyword, site, stream, video.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PCProductModuleMonitor : Parcelable {
    /**
     * Each flag starts null, so a key missing from the JSON stays null and can be told apart from
     * an explicit false.
     */
    @SerializedName("livescreen")
    var livescreen: Boolean? = null
    @SerializedName("onoff")
    var onoff: Boolean? = null
    @SerializedName("program")
    var program: Boolean? = null
    @SerializedName("search_keyword")
    var searchKeyword: Boolean? = null
    @SerializedName("site")
    var site: Boolean? = null
    @SerializedName("stream")
    var stream: Boolean? = null
    @SerializedName("video")
    var video: Boolean? = null


    constructor()


    constructor(parcel: Parcel) {
        this.livescreen = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.onoff = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.program = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.searchKeyword = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.site = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.stream = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.video = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun describeContents(): Int = 0

    /**
     * writeValue stores a type tag with each value, which lets a null flag be written and read
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(livescreen)
        parcel.writeValue(onoff)
        parcel.writeValue(program)
        parcel.writeValue(searchKeyword)
        parcel.writeValue(site)
        parcel.writeValue(stream)
        parcel.writeValue(video)
    }

    companion object CREATOR : Parcelable.Creator<PCProductModuleMonitor> {
        override fun createFromParcel(parcel: Parcel): PCProductModuleMonitor = PCProductModuleMonitor(parcel)

        override fun newArray(size: Int): Array<PCProductModuleMonitor?> = arrayOfNulls(size)
    }
}
