/*
 * Models usage-time reports that Gson fills from JSON by the serialized names and that Android
 * passes between components as Parcelables. Report carries a total. Computer and Internet add a
 * map from string keys to PCDateGroup, and Mobile adds one map of MobileDateGroup and one of
 * MobileCategoryGroup. Each group holds a used-time value and an array of Item or MobileItem
 * records, whose raw date strings are turned into Date only when read. Every subclass writes its
 * parent's fields before its own and reads them back through super(parcel) in the same order, so
 * the parcel layout is each level's fields one after another.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The base writes and reads no fields, so a plain TimeReport round-trips as an empty object; the
 * nested classes carry all the data.
 */
open class TimeReport() : Parcelable {

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that the Parcelable framework
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TimeReport> {
        override fun createFromParcel(parcel: Parcel): TimeReport {
            return TimeReport(parcel)
        }

        override fun newArray(size: Int): Array<TimeReport?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Open so the per-source reports inherit total and its place at the start of the parcel.
     */
    open class Report() : TimeReport(){
        @SerializedName("total")
        var total:Double = 0.0

        constructor(parcel: Parcel) : this() {
            // Must stay the first read, because subclass constructors call this before reading
            // their own fields and writeToParcel writes total first.
            total = parcel.readDouble()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(total)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Report> {
            override fun createFromParcel(parcel: Parcel): Report {
                return Report(parcel)
            }

            override fun newArray(size: Int): Array<Report?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Only a holder for the two report sections Gson fills; it is not Parcelable, so it can't be
     * put in a Parcel as it stands.
     */
    class PC(){
        @SerializedName("computer")
        var computer:Computer? = null

        @SerializedName("internet")
        var internet:Internet? = null
    }

    class Computer : Report {
        @SerializedName("dates")
        var dates:MutableMap<String, PCDateGroup>? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // A null map was written as a count of 0, so after a round trip dates is an empty map,
            // never null.
            val count = parcel.readInt()
            dates = HashMap(count)
            for (i in 0 until count) {
                val key = parcel.readString()
                val value = parcel.readParcelable<PCDateGroup>(PCDateGroup::class.java.classLoader)
                // A null key or value is dropped, but the pair has still been consumed, so the
                // next read stays aligned with what was written.
                if (key != null && value != null) {
                    dates!![key] = value
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // apply returns the non-null map, so the elvis branch runs only when dates is null; a
            // map with two entries writes 2, key1, group1, key2, group2.
            dates?.apply {
                parcel.writeInt(size)
                entries.forEach {
                    parcel.writeString(it.key)
                    // writeParcelable stores the class name ahead of the contents, which
                    // readParcelable uses with the given class loader to find the matching
                    // CREATOR.
                    parcel.writeParcelable(it.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Computer> {
            override fun createFromParcel(parcel: Parcel): Computer {
                return Computer(parcel)
            }

            override fun newArray(size: Int): Array<Computer?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Internet : Report {
        @SerializedName("dates")
        var dates:MutableMap<String, PCDateGroup>? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // Same layout as Computer: a count followed by that many key and group pairs, with
            // null maps read back as empty.
            val size = parcel.readInt()
            dates = HashMap(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readParcelable<PCDateGroup>(PCDateGroup::class.java.classLoader)
                if (key != null && value != null) {
                    dates!![key] = value
                }
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Writes the count before the pairs; a null map becomes a single 0.
            dates?.apply {
                parcel.writeInt(size)
                entries.forEach {
                    parcel.writeString(it.key)
                    parcel.writeParcelable(it.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Internet> {
            override fun createFromParcel(parcel: Parcel): Internet {
                return Internet(parcel)
            }

            override fun newArray(size: Int): Array<Internet?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Mobile : Report {
        @SerializedName("dates")
        var dates: MutableMap<String, MobileDateGroup>? = null

        @SerializedName("categories")
        var categories:MutableMap<String, MobileCategoryGroup>? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // Mobile's layout is total, then the dates count and pairs, then the categories count
            // and pairs; reads must follow the same order.
            val size = parcel.readInt()
            dates = HashMap(size)
            repeat(size){
                val key = parcel.readString()
                val value = parcel.readParcelable<MobileDateGroup>(MobileDateGroup::class.java.classLoader)
                if(key!=null && value!=null){
                    dates!![key] = value
                }
            }
            // Like dates, a categories map written as null comes back empty, and pairs with a null
            // key or value are skipped.
            val ccount =  parcel.readInt()
            categories = HashMap()
            repeat(ccount) {
                val k = parcel.readString()
                val v = parcel.readParcelable<MobileCategoryGroup>(
                    MobileCategoryGroup::class.java.classLoader
                )
                if (k != null && v != null) categories!![k] = v
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            dates?.apply {
                parcel.writeInt(size)
                for(tuple in entries){
                    parcel.writeString(tuple.key)
                    parcel.writeParcelable(tuple.value, flags)
                }
            } ?: parcel.writeInt(0)
            // Written after dates to match the read order in the parcel constructor.
            categories?.apply {
                parcel.writeInt(size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeParcelable(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Mobile> {
            override fun createFromParcel(parcel: Parcel): Mobile {
                return Mobile(parcel)
            }

            override fun newArray(size: Int): Array<Mobile?> {
                return arrayOfNulls(size)
            }
        }
    }

    open class Group() : Parcelable{

        /**
         * Nullable, so a JSON null or a missing value can be kept as null rather than 0.
         */
        @SerializedName("used_time")
        var runningSeconds:Double? = 0.0

        constructor(parcel: Parcel) : this() {
            // writeValue tags the value's type, so a null written by writeToParcel reads back as
            // null; as? also gives null if the stored value is anything other than a Double.
            runningSeconds = parcel.readValue(Int::class.java.classLoader) as? Double
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(runningSeconds)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(parcel)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Adds the array of Item records to the used-time value from Group, which is written first.
     */
    class PCDateGroup : Group {
        @SerializedName("items")
        var items:Array<Item>? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // Item here is the companion CREATOR; writeTypedArray stores a null array as a
            // negative length, and createTypedArray turns that back into null.
            items = parcel.createTypedArray(Item)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Elements are written without class names and are rebuilt with Item's creator only,
            // so any subclass fields of an element are not restored.
            parcel.writeTypedArray(items, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PCDateGroup> {
            override fun createFromParcel(parcel: Parcel): PCDateGroup {
                return PCDateGroup(parcel)
            }

            override fun newArray(size: Int): Array<PCDateGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape as PCDateGroup, but its items are MobileItem, which also carry a category.
     */
    class MobileDateGroup : Group {
        @SerializedName("items")
        var items:Array<MobileItem>? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // Rebuilt with MobileItem's creator, matching the elements written by writeTypedArray.
            items = parcel.createTypedArray(MobileItem)

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(items, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MobileDateGroup> {
            override fun createFromParcel(parcel: Parcel): MobileDateGroup {
                return MobileDateGroup(parcel)
            }

            override fun newArray(size: Int): Array<MobileDateGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as MobileDateGroup; the two types differ only in which map of Mobile
     * holds them.
     */
    class MobileCategoryGroup : Group {
        @SerializedName("items")
        var items:Array<MobileItem>? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // Reads the used-time value through super first, then the item array, the same order
            // writeToParcel uses.
            items = parcel.createTypedArray(MobileItem)

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(items, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MobileCategoryGroup> {
            override fun createFromParcel(parcel: Parcel): MobileCategoryGroup {
                return MobileCategoryGroup(parcel)
            }

            override fun newArray(size: Int): Array<MobileCategoryGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Keeps the JSON date strings private and exposes them only through the Date getters, so the
     * parcel carries the raw text.
     */
    open class Item() : Parcelable{
        @SerializedName("date")
        private var strDate:String? = null

        @SerializedName("start_at")
        private var strStartAt:String? = null

        @SerializedName("end_at")
        private var strEndAt:String? = null

        @SerializedName("time")
        var time:Double = 0.0

        /**
         * Builds a new formatter in the default locale on each read; a null string gives null and
         * text that is not year-month-day throws ParseException.
         */
        val date:Date?
        @Throws(ParseException::class)
        get() {
            return strDate?.let{
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(strDate!!)
            }
        }

        /**
         * Conversion of both timestamps is left to ApiInstance.stringToDate, so their format is
         * set there and not by this class.
         */
        val startAt:Date?
        get() { return ApiInstance.stringToDate(strStartAt) }

        val endAt:Date?
        get() { return ApiInstance.stringToDate(strEndAt) }

        /**
         * Read order date, start, end, time must match writeToParcel exactly, since Parcel fields
         * carry no names.
         */
        constructor(parcel: Parcel) : this() {
            strDate = parcel.readString()
            strStartAt = parcel.readString()
            strEndAt = parcel.readString()
            time = parcel.readDouble()
        }

        /**
         * MobileItem appends its category after these four values, so these must stay first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(strDate)
            parcel.writeString(strStartAt)
            parcel.writeString(strEndAt)
            parcel.writeDouble(time)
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


    /**
     * Extends Item with the category string; it is written and read after all of Item's fields.
     */
    class MobileItem : Item {
        @SerializedName("category")
        var category:String? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // Must come after super(parcel), because the category sits after Item's four values in
            // the parcel.
            category = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(category)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MobileItem> {
            override fun createFromParcel(parcel: Parcel): MobileItem {
                return MobileItem(parcel)
            }

            override fun newArray(size: Int): Array<MobileItem?> {
                return arrayOfNulls(size)
            }
        }
    }


}
