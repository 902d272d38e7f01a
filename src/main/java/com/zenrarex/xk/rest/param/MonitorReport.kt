package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName
import com.zenrarex.xk.rest.ApiInstance

import java.util.Date

/**
 * Use (monitor) reports. App is the whole body of reports/app. The other kinds are the group items
 * that MonitorReportResponse maps by group key, each holding its raw entries in "items".
 */
class MonitorReport {

    class App {
        @SerializedName("group")
        var group: Map<String, GroupItem>? = null

        class GroupItem {
            /**
             * Not sent by the server: the caller copies the group's map key (the package name)
             * into it.
             */
            var key: String? = null

            @SerializedName("label_name")
            var labelName: String? = null

            @SerializedName("icon_url")
            var iconUrl: String? = null

            @SerializedName("used_time")
            var runningSeconds: Double? = null

            @SerializedName("items")
            var items: Array<RawItem>? = null
        }

        class RawItem {
            @SerializedName("package_name")
            var packageName: String? = null

            @SerializedName("used_time")
            var runningSeconds: Double? = null

            @SerializedName("start_at")
            private var strStartAt: String? = null

            @SerializedName("end_at")
            private var strEndAt: String? = null

            val startAt: Date?
                get() = ApiInstance.stringToDate(strStartAt)

            val endAt: Date?
                get() = ApiInstance.stringToDate(strEndAt)
        }
    }

    class Site {
        class GroupItem {
            @SerializedName("url")
            var url: String? = null

            @SerializedName("items")
            var items: Array<RawItem>? = null
        }

        class RawItem {
            @SerializedName("url")
            var url: String? = null

            @SerializedName("created_at")
            private var strCreatedAt: String? = null

            val createdAt: Date?
                get() = ApiInstance.stringToDate(strCreatedAt)
        }
    }

    class Video {
        class GroupItem {
            @SerializedName("file_name")
            var fileName: String? = null

            /**
             * Thumbnail URL of the video.
             */
            @SerializedName("sampling")
            var sampling: String? = null

            @SerializedName("items")
            var items: Array<RawItem>? = null
        }

        class RawItem {
            @SerializedName("created_at")
            private var strCreatedAt: String? = null

            val createdAt: Date?
                get() = ApiInstance.stringToDate(strCreatedAt)
        }
    }

    class Program {
        class GroupItem {
            @SerializedName("product_name")
            var productName: String? = null

            @SerializedName("items")
            var items: Array<RawItem>? = null
        }

        /**
         * One run of the program: time is its length in seconds.
         */
        class RawItem {
            @SerializedName("time")
            var time: Double? = null

            @SerializedName("start_at")
            private var strStartAt: String? = null

            @SerializedName("end_at")
            private var strEndAt: String? = null

            val startAt: Date?
                get() = ApiInstance.stringToDate(strStartAt)

            val endAt: Date?
                get() = ApiInstance.stringToDate(strEndAt)
        }
    }

    class UCC {
        class GroupItem {
            @SerializedName("title")
            var title: String? = null

            /**
             * Thumbnail shown for the stream.
             */
            @SerializedName("player")
            var player: String? = null

            @SerializedName("items")
            var items: Array<RawItem>? = null
        }

        class RawItem {
            @SerializedName("created_at")
            private var strCreatedAt: String? = null

            val createdAt: Date?
                get() = ApiInstance.stringToDate(strCreatedAt)
        }
    }

    /**
     * The group key is the keyword itself.
     */
    class Keyword {
        class GroupItem {
            @SerializedName("items")
            var items: Array<RawItem>? = null
        }

        class RawItem {
            @SerializedName("created_at")
            private var strCreatedAt: String? = null

            val createdAt: Date?
                get() = ApiInstance.stringToDate(strCreatedAt)
        }
    }
}
