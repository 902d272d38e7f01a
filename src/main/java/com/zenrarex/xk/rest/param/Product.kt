/*
 * Models a product record that Gson decodes from JSON. Date fields are kept as raw strings and
 * parsed again on every property read. remainDay is derived from expireAt, and compareTo sorts
 * products by combining it with installedAt and id. Parcel writing and reading handle the ten
 * backing fields in one fixed order, with booleans stored as bytes. Equality and hashCode depend
 * on id alone.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class Product() : Parcelable, Comparable<Product?> {
	@SerializedName("id")
	var id : Int = -1

	@SerializedName("label")
	var label : String? = null

	/**
	 * This field has no SerializedName, so Gson's default naming reads it from the JSON key with
	 * the same name.
	 */
	var version : String? = null

	@SerializedName("sex")
	var gender : String? = null

	@SerializedName("birthday")
	private var strBirthDay : String? = null
	/**
	 * The getter parses the stored string each time it is called. The setter ignores null, so
	 * assigning null leaves the old birthday string in place.
	 */
	var birthDay : Date?
	get() {
		strBirthDay?.let {
			// SimpleDateFormat.parse throws ParseException on malformed text rather than returning
			// null.
			SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)?.let { return it }
		}
		return null
	}
	set(value) {
		value?.let {
			strBirthDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
		}
	}

	@SerializedName("expire_at")
	private var strExpireAt : String? = null

	val expireAt : Date?
	get() {
		strExpireAt?.let {
			SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)?.let { return it }
		}
		return null
	}

	/**
	 * Takes the milliseconds left until expiry, divides by 86400000 (one day), and rounds up.
	 * Expiry 1.5 days ahead gives 2. Expiry half a day ago gives ceil(-0.5), which is 0, so the
	 * product still counts as unexpired. A missing expireAt is treated as time 0, which gives a
	 * large negative value.
	 */
	val remainDay : Int
	get() {
		return Math.ceil((
                        ((expireAt?.time)?: 0L) -
                                Calendar.getInstance().timeInMillis
                        ) / 86400000.toDouble()).toInt()
	}

	@SerializedName("recurring_billing")
	var recurringBilling : Boolean = false

	@SerializedName("incapacitate")
	var incapacitate : Boolean = false

	@SerializedName("installed_at")
	private var strInstalledAt : String? = null

	/**
	 * Parsing here goes through ApiInstance.stringToDate, not the local yyyy-MM-dd format used for
	 * birthDay and expireAt.
	 */
	val installedAt : Date?
	get() {return ApiInstance.stringToDate(strInstalledAt)}

	@SerializedName("last_accessed_at")
	private var strLastAccessedAt : String? = null

	val lastAccessedAt : Date?
	get() {return ApiInstance.stringToDate(strLastAccessedAt)}

	/**
	 * Must read fields in the exact order that writeToParcel writes them. Any nonzero byte becomes
	 * true.
	 */
	constructor(parcel: Parcel) : this() {
		id = parcel.readInt()
		label = parcel.readString()
		version = parcel.readString()
		gender = parcel.readString()
		strBirthDay = parcel.readString()
		strExpireAt = parcel.readString()
		recurringBilling = parcel.readByte() != 0.toByte()
		incapacitate = parcel.readByte() != 0.toByte()
		strInstalledAt = parcel.readString()
		strLastAccessedAt = parcel.readString()
	}

	override fun equals(other: Any?): Boolean {
		// Two products with the same id are equal whatever their subclass or other fields are,
		// which matches hashCode below.
		if (other is Product) {return id == other.id}
		return super.equals(other)
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}

	/**
	 * Order is unexpired before expired, then installed before not installed, then newer install
	 * first, then higher id first, then by class, so a mobile and a PC product with the same id
	 * never compare equal. A null other ranks before this.
	 */
	override fun compareTo(other: Product?): Int {
		other?: return 1
		return when {
			remainDay < 0 && other.remainDay >= 0 -> 1											// 만료 상품은 뒤로
			remainDay >= 0 && other.remainDay < 0 -> -1
			installedAt != null && other.installedAt == null -> -1
			installedAt == null && other.installedAt != null -> 1
			installedAt != null && other.installedAt != null && installedAt?.time != other.installedAt?.time -> {
				// With install times of 100 for this and 200 for other, this returns 1, so this
				// product sorts after the one installed later.
				if ((installedAt?.time ?: 0L) < (other.installedAt?.time ?: 0L)) { 1 }
				else {-1}
			}
			else -> { if (id != other.id) other.id.compareTo(id) else javaClass.name.compareTo(other.javaClass.name) }
		}
	}

	/**
	 * The field order here defines the layout that the Parcel constructor reads back.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(label)
		parcel.writeString(version)
		parcel.writeString(gender)
		parcel.writeString(strBirthDay)
		parcel.writeString(strExpireAt)
		parcel.writeByte(if (recurringBilling) 1 else 0)
		parcel.writeByte(if (incapacitate) 1 else 0)
		parcel.writeString(strInstalledAt)
		parcel.writeString(strLastAccessedAt)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Product> {
		override fun createFromParcel(parcel: Parcel): Product {
			return Product(parcel)
		}

		override fun newArray(size: Int): Array<Product?> {
			return arrayOfNulls(size)
		}
	}
}
