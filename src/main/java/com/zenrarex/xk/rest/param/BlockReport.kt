/*
 * Holds report payloads that Gson decodes by their @SerializedName keys, and lets them pass
 * between Android components as Parcelables. BlockReport carries only a count. Each nested report
 * kind extends it with a raw array of its own Item type and a group map from string keys to Item
 * arrays. Each Item extends ReportItem's product and created_at fields. Every subclass calls its
 * parent's writeToParcel and Parcel constructor first, so base fields lead the stream and each
 * level's reads must match its writes in exact order.
 */
package com.zenrarex.xk.rest.param

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance
import java.util.Date

/**
 * Base report holding only the total count. It is open so the nested report kinds inherit count
 * and its parceling.
 */
open class BlockReport: Parcelable {
    /**
     * Gson fills this from the JSON key count. Because a no-arg constructor exists, the
     * initializer runs, so a missing key leaves 0.
     */
    @SerializedName("count")
    var count: Int = 0

    /**
     * The Parcel constructor delegates here through this(), so field initializers run before any
     * value is read.
     */
    constructor()

    /**
     * Reads the single int written by writeToParcel. Subclass constructors call this first, so
     * count is consumed before their own fields.
     */
    constructor(parcel: Parcel) : this() {
        count = parcel.readInt()
    }

    /**
     * Writes count first. Every subclass override calls this before writing anything else,
     * matching the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin exposes it as the static CREATOR field that Android looks up when
     * unparceling. It rebuilds only a plain BlockReport, so each subclass declares its own.
     */
    companion object CREATOR : Parcelable.Creator<BlockReport> {
        override fun createFromParcel(parcel: Parcel): BlockReport {
            return BlockReport(parcel)
        }

        override fun newArray(size: Int): Array<BlockReport?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Shared base for report entries: the product number and the raw created_at string, plus a
     * parsed Date view of that string.
     */
    open class ReportItem : Parcelable {
        @SerializedName("product")
        var product: Int = 0

        /**
         * Kept as the raw JSON string. Only this string is parceled, so createdAt is rebuilt from
         * it after unparceling.
         */
        @SerializedName("created_at")
        var strCreatedAt: String? = null

        constructor()

        /**
         * Reads created_at before product, the same order writeToParcel uses. Subclass Item
         * constructors call this first.
         */
        constructor(parcel: Parcel) : this() {
            strCreatedAt = parcel.readString()
            product = parcel.readInt()
        }

        /**
         * Computed on every access by ApiInstance.stringToDate from strCreatedAt. Nothing is
         * cached, so changing strCreatedAt changes the next result.
         */
        val createdAt: Date?
            get() = ApiInstance.stringToDate(strCreatedAt)

        /**
         * Writes the string before the int. Swapping these without changing the constructor would
         * shift every later read in the subclasses.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(strCreatedAt)
            parcel.writeInt(product)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lets a bare ReportItem be unparceled. Each nested Item hides this with its own CREATOR
         * so its extra fields are read too.
         */
        companion object CREATOR : Parcelable.Creator<ReportItem> {
            override fun createFromParcel(parcel: Parcel): ReportItem {
                return ReportItem(parcel)
            }

            override fun newArray(size: Int): Array<ReportItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * App report: count from the base, plus raw entries and the same kind of entries grouped under
     * string keys. Unlike the other kinds, group is typed as HashMap.
     */
    class App: BlockReport, Parcelable {
        /**
         * Gson fills this from the JSON object under group. After a Parcel round trip, a null map
         * comes back as an empty HashMap.
         */
        @SerializedName("group")
        var group: HashMap<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        /**
         * One app entry, adding type, package and label strings to product and created_at.
         */
        class Item : ReportItem, Parcelable {
            @SerializedName("type")
            var type: String? = null

            /**
             * Gson matches only the annotation key package_name. Renaming the property leaves
             * decoding intact, but changing the annotation does not.
             */
            @SerializedName("package_name")
            var packageName: String? = null

            @SerializedName("label_name")
            var labelName: String? = null

            constructor()

            /**
             * After ReportItem's fields, reads packageName, type and labelName. This follows the
             * order writeToParcel uses, which differs from the declaration order.
             */
            constructor(parcel: Parcel) : super(parcel) {
                packageName = parcel.readString()
                type = parcel.readString()
                labelName = parcel.readString()
            }

            /**
             * Base fields first, then these three strings. A null string is written and read back
             * as null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(packageName)
                parcel.writeString(type)
                parcel.writeString(labelName)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The report constructor passes this object as Item to createTypedArray. That is how
             * array elements are rebuilt with this subclass's fields rather than only
             * ReportItem's.
             */
            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor()

        /**
         * Reads count via super, then raw, then a pair count followed by that many key/array
         * pairs. Example: count 3, two raw items and group {"a" to one item} arrive as int 3, the
         * raw array, int 1, string "a" and a one-element array, and rebuild to the same values. A
         * pair whose key or array reads back null is dropped, so the map can hold fewer than size
         * entries.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            // size is only the initial capacity. With 0 the map stays empty and the loop body
            // never runs. A negative value makes HashMap throw IllegalArgumentException.
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            // Always assigned, so group is non-null after unparceling even if it was null when
            // written.
            group = map
        }

        /**
         * Writes count, then raw, then either the map size and each key/array pair or a lone 0
         * when group is null. A null raw goes through writeTypedArray as null and reads back null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            // apply returns the non-null map itself, so the elvis branch writes 0 only when group
            // is null.
            group?.apply {
                parcel.writeInt(this.size)
                // The map's iteration order sets the order of pairs in the parcel. The reader
                // stores them by key, so that order does not change the rebuilt map.
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Static CREATOR for App, which reads the base count and then the App-specific fields
         * through the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<App> {
            override fun createFromParcel(parcel: Parcel): App {
                return App(parcel)
            }

            override fun newArray(size: Int): Array<App?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * In-app report with the same stream layout as App. Its Item carries market instead of type,
     * and group is typed as a read-only Map.
     */
    class InApp: BlockReport, Parcelable {
        /**
         * Declared as Map, but the Parcel constructor always assigns a HashMap here.
         */
        @SerializedName("group")
        var group: Map<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        /**
         * One in-app entry: market, package and label on top of the base fields.
         */
        class Item : ReportItem, Parcelable {
            @SerializedName("market")
            var market: String? = null

            @SerializedName("package_name")
            var packageName: String? = null

            @SerializedName("label_name")
            var labelName: String? = null

            constructor()

            /**
             * Reads market, packageName and labelName, matching the order in writeToParcel.
             */
            constructor(parcel: Parcel) : super(parcel) {
                market = parcel.readString()
                packageName = parcel.readString()
                labelName = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(market)
                parcel.writeString(packageName)
                parcel.writeString(labelName)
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

        constructor()

        /**
         * Same layout as App's constructor: count, raw, pair count, then key/array pairs, with
         * null keys or arrays dropped.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            group = map
        }

        /**
         * Mirrors App's writer. A null group is written as a 0 count, which reads back as an empty
         * map.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            group?.apply {
                parcel.writeInt(this.size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InApp> {
            override fun createFromParcel(parcel: Parcel): InApp {
                return InApp(parcel)
            }

            override fun newArray(size: Int): Array<InApp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mobile video report. Its Item adds path, package, label and hash.
     */
    class MobileVideo: BlockReport, Parcelable {
        @SerializedName("group")
        var group: Map<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        class Item : ReportItem, Parcelable {
            @SerializedName("path")
            var path: String? = null

            @SerializedName("package_name")
            var packageName: String? = null

            @SerializedName("label_name")
            var labelName: String? = null

            @SerializedName("hash")
            var hash: String? = null

            constructor()

            /**
             * Reads the four strings in declaration order, after the base fields.
             */
            constructor(parcel: Parcel) : super(parcel) {
                path = parcel.readString()
                packageName = parcel.readString()
                labelName = parcel.readString()
                hash = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(path)
                parcel.writeString(packageName)
                parcel.writeString(labelName)
                parcel.writeString(hash)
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

        constructor()

        /**
         * Rebuilds count, raw and group in the same order writeToParcel writes them. Pairs with a
         * null key or array are skipped.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            group = map
        }

        /**
         * Base count, raw array, then the group size and its pairs, or a single 0 for a null
         * group.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            group?.apply {
                parcel.writeInt(this.size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MobileVideo> {
            override fun createFromParcel(parcel: Parcel): MobileVideo {
                return MobileVideo(parcel)
            }

            override fun newArray(size: Int): Array<MobileVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * PC video report. Its Item has only path and hash beyond the base fields.
     */
    class PCVideo: BlockReport, Parcelable {
        @SerializedName("group")
        var group: Map<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        class Item : ReportItem, Parcelable {
            @SerializedName("path")
            var path: String? = null

            @SerializedName("hash")
            var hash: String? = null

            constructor()

            /**
             * Reads path then hash, after product and created_at.
             */
            constructor(parcel: Parcel) : super(parcel) {
                path = parcel.readString()
                hash = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(path)
                parcel.writeString(hash)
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

        constructor()

        /**
         * Same count, raw, pair-count, pairs layout as the other report kinds. A null group on the
         * writing side becomes an empty map here.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            group = map
        }

        /**
         * Writes in the order the Parcel constructor reads: count, raw, group size, then each key
         * followed by its array.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            group?.apply {
                parcel.writeInt(this.size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PCVideo> {
            override fun createFromParcel(parcel: Parcel): PCVideo {
                return PCVideo(parcel)
            }

            override fun newArray(size: Int): Array<PCVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Keyword report. Each Item records a where string and a keyword.
     */
    class Keyword: BlockReport, Parcelable {
        @SerializedName("group")
        var group: Map<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        class Item : ReportItem, Parcelable {
            @SerializedName("where")
            var where: String? = null

            @SerializedName("keyword")
            var keyword: String? = null

            constructor()

            /**
             * Reads where then keyword, matching writeToParcel.
             */
            constructor(parcel: Parcel) : super(parcel) {
                where = parcel.readString()
                keyword = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(where)
                parcel.writeString(keyword)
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

        constructor()

        /**
         * Reads count, raw and the keyed groups. Any pair whose key or array is null is left out
         * of the map.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            group = map
        }

        /**
         * A null group writes a 0 size, so the reader builds an empty map.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            group?.apply {
                parcel.writeInt(this.size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Keyword> {
            override fun createFromParcel(parcel: Parcel): Keyword {
                return Keyword(parcel)
            }

            override fun newArray(size: Int): Array<Keyword?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Site report. Its Item holds type, url and hash.
     */
    class Site: BlockReport, Parcelable {
        @SerializedName("group")
        var group: Map<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        class Item : ReportItem, Parcelable {
            @SerializedName("type")
            var type: String? = null

            @SerializedName("url")
            var url: String? = null

            @SerializedName("hash")
            var hash: String? = null

            constructor()

            /**
             * Reads type, url and hash in declaration order, after the base fields.
             */
            constructor(parcel: Parcel) : super(parcel) {
                type = parcel.readString()
                url = parcel.readString()
                hash = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(type)
                parcel.writeString(url)
                parcel.writeString(hash)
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

        constructor()

        /**
         * Same read sequence as the other reports, so changes to one writer must be matched in
         * this constructor.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            group = map
        }

        /**
         * Writes count, raw, then the group size and each pair, or 0 when group is null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            group?.apply {
                parcel.writeInt(this.size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Site> {
            override fun createFromParcel(parcel: Parcel): Site {
                return Site(parcel)
            }

            override fun newArray(size: Int): Array<Site?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * UCC report. Its Item holds five strings: where, play_key, title, thumbnail and player.
     */
    class UCC: BlockReport, Parcelable {
        @SerializedName("group")
        var group: Map<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        class Item : ReportItem, Parcelable {
            @SerializedName("where")
            var where: String? = null

            /**
             * JSON key is play_key, while the property name is playKey.
             */
            @SerializedName("play_key")
            var playKey: String? = null

            @SerializedName("title")
            var title: String? = null

            @SerializedName("thumbnail")
            var thumbnail: String? = null

            @SerializedName("player")
            var player: String? = null

            constructor()

            /**
             * Reads the five strings in declaration order. Adding a field means adding it at the
             * same position in writeToParcel.
             */
            constructor(parcel: Parcel) : super(parcel) {
                where = parcel.readString()
                playKey = parcel.readString()
                title = parcel.readString()
                thumbnail = parcel.readString()
                player = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(where)
                parcel.writeString(playKey)
                parcel.writeString(title)
                parcel.writeString(thumbnail)
                parcel.writeString(player)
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

        constructor()

        /**
         * Rebuilds count, raw and group. After unparceling, group is an empty map rather than null
         * when none was written.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            group = map
        }

        /**
         * Same layout as the other report writers, ending with a 0 size for a null group.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            group?.apply {
                parcel.writeInt(this.size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UCC> {
            override fun createFromParcel(parcel: Parcel): UCC {
                return UCC(parcel)
            }

            override fun newArray(size: Int): Array<UCC?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Program report. Its Item holds type, title, path and hash.
     */
    class Program: BlockReport, Parcelable {
        @SerializedName("group")
        var group: Map<String, Array<Item>>? = null

        @SerializedName("raw")
        var raw: Array<Item>? = null

        class Item : ReportItem, Parcelable {
            @SerializedName("type")
            var type: String? = null

            @SerializedName("title")
            var title: String? = null

            @SerializedName("path")
            var path: String? = null

            @SerializedName("hash")
            var hash: String? = null

            constructor()

            /**
             * Reads type, title, path and hash, after ReportItem's created_at and product.
             */
            constructor(parcel: Parcel) : super(parcel) {
                type = parcel.readString()
                title = parcel.readString()
                path = parcel.readString()
                hash = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(type)
                parcel.writeString(title)
                parcel.writeString(path)
                parcel.writeString(hash)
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

        constructor()

        /**
         * Reads count, raw, the pair count and then the pairs. Skipped null pairs make the map
         * smaller than the written size.
         */
        constructor(parcel: Parcel) : super(parcel) {
            raw = parcel.createTypedArray(Item)
            val size = parcel.readInt()
            val map = HashMap<String, Array<Item>>(size)
            (0 until size).forEach { item ->
                val k = parcel.readString()
                val v = parcel.createTypedArray(Item)
                if (k != null && v != null) {
                    map[k] = v
                }
            }
            group = map
        }

        /**
         * Writes count, raw, then group as a size plus key/array pairs, or 0 if group is null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedArray(raw, flags)
            group?.apply {
                parcel.writeInt(this.size)
                entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeTypedArray(entry.value, flags)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Static CREATOR for Program, so Program values inside other Parcelables unparcel with
         * their raw and group data.
         */
        companion object CREATOR : Parcelable.Creator<Program> {
            override fun createFromParcel(parcel: Parcel): Program {
                return Program(parcel)
            }

            override fun newArray(size: Int): Array<Program?> {
                return arrayOfNulls(size)
            }
        }
    }
}
