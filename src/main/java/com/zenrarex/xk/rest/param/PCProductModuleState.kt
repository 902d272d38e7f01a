/*
 * Holds five optional flags that Gson fills from JSON keys, and carries them across Android Parcel
 * boundaries. writeValue and readValue keep a null flag as null rather than turning it into false,
 * so an unset flag and a false flag stay distinct after a round trip.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PCProductModuleState() : Parcelable {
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

	constructor(parcel: Parcel) : this() {
		// The read order must match the write order in writeToParcel exactly. The safe cast keeps
		// a value that was written as null as null.
		program = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
		searchKeyword = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
		site = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
		stream = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
		video = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(program)
		parcel.writeValue(searchKeyword)
		parcel.writeValue(site)
		parcel.writeValue(stream)
		parcel.writeValue(video)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up the static field named CREATOR when it unmarshals this class, so the
	 * companion object must keep that name.
	 */
	companion object CREATOR : Parcelable.Creator<PCProductModuleState> {
		override fun createFromParcel(parcel: Parcel): PCProductModuleState {
			return PCProductModuleState(parcel)
		}

		override fun newArray(size: Int): Array<PCProductModuleState?> {
			return arrayOfNulls(size)
		}
	}
}
