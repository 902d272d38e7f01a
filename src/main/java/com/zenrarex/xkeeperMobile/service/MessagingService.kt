/*
 * Turns incoming Firebase Cloud Messaging pushes into either tray notifications or in-process
 * broadcasts. When the service is created on Android 8.0 and later, it registers one notification
 * channel per category, so the channels exist before any message is posted to them. For each
 * message, the data "Type" value picks a numeric code. Unless the push already carries a click
 * action, the type also picks a default action string. The code then serves as the notification
 * id, the PendingIntent request code and the channel selector in getNotification. Messages whose
 * action names one of three capture or location screens go out through LocalBroadcastManager
 * instead of the tray, and a refreshed token is handed to Preference.
 */
package com.zenrarex.xkeeperMobile.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenrarex.xkeeperMobile.Preference
import com.zenrarex.xkeeperMobile.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Android calls onCreate on a service before any other callback on the same instance, which is
 * what lets onCreate set up the channels before onMessageReceived posts to them.
 */
class MessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Notification codes. Each value is used three ways: as the id passed to notify, so a
         * newer push of the same kind replaces the older one in the tray; as the PendingIntent
         * request code; and as the key getNotification uses to choose a channel. Mobile kinds use
         * 101 to 117, PC kinds use 215 to 224 and the geofence log uses 301. The values must stay
         * distinct, or two kinds would overwrite each other's notifications.
         */
        const val NOTIFICATION_INDEX_BLOCK_APP = 101
        const val NOTIFICATION_INDEX_BLOCK_SITE = 102
        const val NOTIFICATION_INDEX_BLOCK_VIDEO = 103
        const val NOTIFICATION_INDEX_BLOCK_PAYMENT = 104
        const val NOTIFICATION_INDEX_BLOCK_KEYWORD = 117

        const val NOTIFICATION_INDEX_BOOTUP_MOBILE = 105
        const val NOTIFICATION_INDEX_MOBILE_DEACTIVE = 106

        const val NOTIFICATION_INDEX_LOCATION_RESPONSE = 107

        const val NOTIFICATION_INDEX_OVERTIME = 108
        const val NOTIFICATION_INDEX_REQUEST_TIME = 109
        const val NOTIFICATION_INDEX_REQUEST_APP = 110
        const val NOTIFICATION_INDEX_MOBILE_DELETE = 111

        const val NOTIFICATION_INDEX_NEWSFEED = 112
        const val NOTIFICATION_INDEX_DIALOG = 113
        const val NOTIFICATION_INDEX_DIALOG_LINK = 114
        const val NOTIFICATION_INDEX_NOTICE = 115
        const val NOTIFICATION_INDEX_UPDATE = 116
        const val NOTIFICATION_INDEX_GEOFENCE_EVENT = 301

        const val NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM = 215
        const val NOTIFICATION_INDEX_PC_BLOCKED_SITE = 216
        const val NOTIFICATION_INDEX_PC_BLOCKED_VIDEO = 217
        const val NOTIFICATION_INDEX_PC_BLOCKED_UCC = 218
        const val NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD = 219
        const val NOTIFICATION_INDEX_BOOTUP_PC = 220
        const val NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME = 221
        const val NOTIFICATION_INDEX_PC_INTERNET_OVERTIME = 222
        const val NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME = 223
        const val NOTIFICATION_INDEX_REQUEST_INTERNET_TIME = 224


        /**
         * Push type strings, compared exactly, case included, with the data payload's "Type" value
         * in onMessageReceived. A value that matches none of them leaves the notice code 115 and
         * sets no default action.
         */
        const val  PT_BLOCK_MOBILE_APP = "Mobile Block App"
        const val  PT_BLOCK_MOBILE_SITE = "Mobile Block Site"
        const val  PT_BLOCK_MOBILE_VIDEO = "Mobile Block Movie"
        const val  PT_BLOCK_MOBILE_IAP = "Mobile Block IAP"
        const val  PT_BLOCK_MOBILE_KEYWORD = "Mobile Block Keyword"

        const val PT_BOOT_MOBILE = "Mobile Boot Alarm"
        const val PT_INCAPACITATE_MOBILE = "Deactivate DeviceAdmin"

        const val PT_LOCATION_MESSAGE = "Location"

        const val PT_OVERTIME_MOBILE = "Overtime"
        const val PT_REQUEST_PERMIT_MOBILE_TIME = "TempPermit Time"
        const val PT_REQUEST_PERMIT_MOBILE_APP = "TempPermit App"
        const val PT_DELETE = "Delete"

        const val PT_NEWSFEED = "NewsFeed Message"
        const val PT_DIALOG_IMAGE = "PictureDialog"
        const val PT_DIALOG_LINK = "LinkDialog"
        const val PT_DIALOG = "Dialog"
        const val PT_NOTICE = "Notice"

        /**
         * PC types are the mobile ones without the "Mobile " prefix. Because matching is exact,
         * "Block Site" and "Mobile Block Site" are different types that lead to different codes
         * and different report actions.
         */
        const val  PT_BLOCK_PC_SITE = "Block Site"
        const val  PT_BLOCK_PC_VIDEO = "Block Movie"
        const val  PT_BLOCK_PC_UCC = "Block UCC"
        const val  PT_BLOCK_PC_PROGRAM = "Block Program"
        const val  PT_BLOCK_PC_KEYWORD = "Block Keyword"

        const val PT_BOOT_PC = "Boot Alarm"
        const val PT_OVERTIME_COMPUTER = "Overtime Computer"
        const val PT_OVERTIME_INTERNET = "Overtime Internet"
        const val PT_REQUEST_PERMIT_INTERNET_TIME = "TempPermit Internet Time"
        const val PT_REQUEST_PERMIT_COMPUTER_TIME = "TempPermit Computer Time"

        const val PT_GEOFENCE_EVENT = "Mobile Geofence Log"

        /**
         * Channel ids. Each is registered in onCreate and referenced again in getNotification, so
         * renaming an id means changing both places. Several codes share a channel; for example,
         * all ten block codes use the block channel.
         */
        const val NOTIFICATION_CHANNEL_BLOCK_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_BLOCK_SOUND"
        const val NOTIFICATION_CHANNEL_NOTICE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_NOTICE_SOUND"
        const val NOTIFICATION_CHANNEL_UPDATE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_UPDATE_SOUND"
        const val NOTIFICATION_CHANNEL_BOOTUP_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_BOOTUP_SOUND"
        const val NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND"
        const val NOTIFICATION_CHANNEL_OVERTIME_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_OVERTIME_SOUND"
        const val NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND"
        const val NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND"
        const val NOTIFICATION_CHANNEL_DELETE_APP_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_DELETE_APP_SOUND"
        const val NOTIFICATION_CHANNEL_NEWSFEED_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_NEWSFEED_SOUND"
        const val NOTIFICATION_CHANNEL_GEOFENCE_EVENT = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_GEOFENCE_EVENT"



        /**
         * Data payload keys. onMessageReceived reads only Type and Message itself, but every data
         * entry, these included, is copied as a string extra onto the content intent.
         */
        public const val EXTRA_PUSH_LATITUDE = "Latitude"
        public const val EXTRA_PUSH_LONGTITUDE = "Longitude"
        public const val EXTRA_PUSH_ACCURACY = "Accuracy"

        public const val EXTRA_PUSH_TYPE = "Type"
        public const val EXTRA_PUSH_PRODUCT = "Product"
        public const val EXTRA_PUSH_PLATFORM = "Platform"
        public const val EXTRA_PUSH_MESSAGE = "Message"
        public const val EXTRA_PUSH_TIME = "Time"
        public const val EXTRA_PUSH_LINK = "Link"
    }
    /**
     * Resolved on first use. On Android 8.0 and later that is onCreate; on older versions it is
     * the first message that posts a notification.
     */
    private val notificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    override fun onCreate() {
        super.onCreate()
        // Channels only exist from Android 8.0 on; older versions skip this step, and
        // getNotification builds channel-less notifications for them. Re-creating an existing
        // channel on each service start keeps the user's settings and only refreshes the name and
        // description, which picks up string changes such as a new locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNoticeChannel(notificationManager)
            createUpdateChannel(notificationManager)
            createBlockChannel(notificationManager)

            createBootupChannel(notificationManager)
            createMobileDeactiveChannel(notificationManager)
            createOvertimeChannel(notificationManager)
            createLocationResponseChannel(notificationManager)
            createRequestPermitChannel(notificationManager)
            createDeleteAppChannel(notificationManager)
            createNewsfeedChannel(notificationManager)
            createGeofenceChannel(notificationManager)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stores the refreshed registration token through Preference, using this service as the
        // Context. Nothing else is done with the token here.
        Preference.setFirebaseInstanceId(this, token)
    }

    /**
     * Downloads and decodes an image over HTTP, blocking the calling thread until the stream is
     * read. It returns null rather than throwing in three cases: when the URI is null (URL("null")
     * throws MalformedURLException, which is an IOException), when the connection or read fails
     * with an IOException, or when BitmapFactory cannot decode the bytes.
     */
    fun getBitmapFromUri(uri: Uri?): Bitmap? {
        var myBitmap: Bitmap? = null
        try {
            val url = URL(uri.toString())
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                // use closes the input stream even if decoding throws, and the finally block then
                // releases the connection, so both are released whether or not the read succeeds.
                myBitmap = input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch(err : IOException) {
        }
        return myBitmap
    }
    /**
     * Each push follows one path: work out the action and code, build the content intent, then
     * either broadcast it locally or wrap it in a PendingIntent and post a notification. Example:
     * data Type "Overtime Computer" with no click action and Message "Limit reached" gives the
     * PCPolicyLogActivity action and code 221. The overtime channel then shows "Limit reached"
     * under the default title, with notification id 221.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A click action set in the push's notification payload wins; the type branches below fill
        // in a default only while this is still null. It is a var because those branches overwrite
        // it.
        var action = remoteMessage.notification?.clickAction
        // The image is fetched before the type is examined, so it is downloaded even for messages
        // that end up as local broadcasts. It later becomes the expanded big picture, not the
        // large icon.
        val largeIcon = getBitmapFromUri(remoteMessage.notification?.imageUrl)


        // The intent carries only an action and no component, so the activity is resolved by
        // matching that action. With CLEAR_TOP, if the target activity is already in the task, the
        // activities stacked above it are closed.
        val contentIntent = Intent()
        contentIntent.setAction(action);
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All data values are copied before the type switch. The setAction calls below only
        // replace the action on this same object, so the extras survive.
        for (key in remoteMessage.data.keys) {
            contentIntent.putExtra(key, remoteMessage.data[key]);
        }


        // This is the default code for missing or unknown types. A push without a Type entry skips
        // the switch and is posted as a notice.
        var code = NOTIFICATION_INDEX_NOTICE
        // Matching is on the exact Type string. Each branch sets the code and, only when no click
        // action came with the push, a default action naming the screen to open.
        remoteMessage.data[EXTRA_PUSH_TYPE]?.let {
            when (it) {
                PT_LOCATION_MESSAGE -> {
                    code = NOTIFICATION_INDEX_LOCATION_RESPONSE
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.LocationResponseActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_OVERTIME_MOBILE -> {
                    code = NOTIFICATION_INDEX_OVERTIME
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobilePolicyLogActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_OVERTIME_COMPUTER -> {
                    code = NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.PCPolicyLogActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_OVERTIME_INTERNET -> {
                    code = NOTIFICATION_INDEX_PC_INTERNET_OVERTIME
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.PCPolicyLogActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_BOOT_MOBILE -> {
                    code = NOTIFICATION_INDEX_BOOTUP_MOBILE
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobilePolicyLogActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_BOOT_PC -> {
                    code = NOTIFICATION_INDEX_BOOTUP_PC
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.PCPolicyLogActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_DELETE -> {
                    code = NOTIFICATION_INDEX_MOBILE_DELETE
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobilePolicyLogActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_INCAPACITATE_MOBILE -> {
                    code = NOTIFICATION_INDEX_MOBILE_DEACTIVE
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobilePolicyLogActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_NEWSFEED -> {
                    code = NOTIFICATION_INDEX_NEWSFEED
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobileNewsfeedActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_NOTICE -> {
                    code = NOTIFICATION_INDEX_NOTICE
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.NoticeActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_DIALOG -> {
                    code = NOTIFICATION_INDEX_DIALOG
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.PushDialog"
                        contentIntent.setAction(action);
                    }
                }
                PT_DIALOG_LINK -> {
                    code = NOTIFICATION_INDEX_DIALOG_LINK
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.LinkActivity"
                        contentIntent.setAction(action);
                    }
                }

                PT_GEOFENCE_EVENT -> {
                    code = NOTIFICATION_INDEX_GEOFENCE_EVENT
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobileGeofenceActivity"
                        contentIntent.setAction(action);
                    }
                }

                // The five mobile block types share a default report action but keep separate
                // codes. For example, "Mobile Block Site" gets 102 and "Mobile Block App" gets
                // 101, so a site block does not replace an app block in the tray.
                PT_BLOCK_MOBILE_SITE, PT_BLOCK_MOBILE_VIDEO, PT_BLOCK_MOBILE_APP, PT_BLOCK_MOBILE_IAP, PT_BLOCK_MOBILE_KEYWORD -> {
                    code = when (it) {
                        PT_BLOCK_MOBILE_APP -> {
                            NOTIFICATION_INDEX_BLOCK_APP
                        }

                        PT_BLOCK_MOBILE_SITE -> {
                            NOTIFICATION_INDEX_BLOCK_SITE
                        }

                        PT_BLOCK_MOBILE_VIDEO -> {
                            NOTIFICATION_INDEX_BLOCK_VIDEO
                        }

                        PT_BLOCK_MOBILE_IAP -> {
                            NOTIFICATION_INDEX_BLOCK_PAYMENT
                        }

                        PT_BLOCK_MOBILE_KEYWORD -> {
                            NOTIFICATION_INDEX_BLOCK_KEYWORD
                        }
                        else -> {
                            -1
                        }
                    }
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobileBlockReportActivity"
                        contentIntent.setAction(action);
                    }
                }
                // PC blocks follow the same pattern: codes 215 to 219 with one shared default
                // report action, all routed to the block channel.
                PT_BLOCK_PC_SITE, PT_BLOCK_PC_VIDEO, PT_BLOCK_PC_KEYWORD, PT_BLOCK_PC_PROGRAM, PT_BLOCK_PC_UCC -> {
                    code = when (it) {
                        PT_BLOCK_PC_PROGRAM -> {
                            NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM
                        }

                        PT_BLOCK_PC_SITE -> {
                            NOTIFICATION_INDEX_PC_BLOCKED_SITE
                        }

                        PT_BLOCK_PC_VIDEO -> {
                            NOTIFICATION_INDEX_PC_BLOCKED_VIDEO
                        }

                        PT_BLOCK_PC_UCC -> {
                            NOTIFICATION_INDEX_PC_BLOCKED_UCC
                        }

                        PT_BLOCK_PC_KEYWORD -> {
                            NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD
                        }
                        else -> {
                            -1
                        }
                    }
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.PCBlockReportActivity"
                        contentIntent.setAction(action);
                    }
                }
                // Mobile permit requests open the mobile newsfeed by default, like NewsFeed
                // Message does. They keep codes 109 and 110, so they post on the request permit
                // channel rather than the newsfeed one.
                PT_REQUEST_PERMIT_MOBILE_TIME, PT_REQUEST_PERMIT_MOBILE_APP -> {
                    code = when (it) {
                        PT_REQUEST_PERMIT_MOBILE_TIME -> {
                            NOTIFICATION_INDEX_REQUEST_TIME
                        }

                        PT_REQUEST_PERMIT_MOBILE_APP -> {
                            NOTIFICATION_INDEX_REQUEST_APP
                        }
                        else -> {
                            -1
                        }
                    }
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.MobileNewsfeedActivity"
                        contentIntent.setAction(action);
                    }
                }
                // For PC permit requests, internet time gets 224 and computer time gets 223. Both
                // go to the request permit channel, with a PC newsfeed action by default.
                PT_REQUEST_PERMIT_INTERNET_TIME, PT_REQUEST_PERMIT_COMPUTER_TIME -> {
                    code = when (it) {
                        PT_REQUEST_PERMIT_INTERNET_TIME -> {
                            NOTIFICATION_INDEX_REQUEST_INTERNET_TIME
                        }

                        PT_REQUEST_PERMIT_COMPUTER_TIME -> {
                            NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME
                        }
                        else -> {
                            -1
                        }
                    }
                    if (action == null) {
                        action = "com.zenrarex.xkeeperMobile.android.PCNewsfeedActivity"
                        contentIntent.setAction(action);
                    }
                }
                else -> {
                    // Unknown types leave the code at its initial notice value and leave the
                    // action as the push supplied it, which may be null.
                    NOTIFICATION_INDEX_NOTICE
                }
            }
        }

        // Location and screen capture responses are handed to the running screens instead of being shown
        if (listOf(
                "com.zenrarex.xkeeperMobile.android.MobileLocationActivity",
                "com.zenrarex.xkeeperMobile.android.MobileScreenCaptureActivity",
                "com.zenrarex.xkeeperMobile.android.PCScreenCaptureActivity").contains(action)) {
            // Only receivers registered inside this app process for the matching action get this
            // broadcast; if none of those screens is listening, the message is dropped and nothing
            // is shown. None of the default actions above appears in this list, so this path is
            // taken only when the push's own click action names one of these screens, whatever its
            // type.
            LocalBroadcastManager.getInstance(this).sendBroadcast(contentIntent);
        } else {
            // Using the code as the request code keeps PendingIntents of different kinds apart.
            // FLAG_CANCEL_CURRENT discards an earlier PendingIntent with the same code and action,
            // so the new one carries this message's extras. Android 12 and later require an
            // explicit mutability flag, hence FLAG_IMMUTABLE there.
            val contentPendingIntent = PendingIntent.getActivity(
                this, code, contentIntent, if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
            )

            // The notification body wins over the data Message value. When both are missing,
            // nothing is posted, even though the PendingIntent has already been created.
            val text = remoteMessage.notification?.body ?: remoteMessage.data[EXTRA_PUSH_MESSAGE]
            text?.let {
                // The notification payload's title wins; otherwise the Notification_Title string
                // resource is used.
                val notification  = getNotification(
                    code,  remoteMessage.notification?.title ?: getString(R.string.Notification_Title), it, largeIcon, contentPendingIntent
                )
                // Posting with the code as the id replaces any notification of the same kind still
                // in the tray instead of adding another.
                notificationManager.notify(code, notification)
            }
        }
    }

    /**
     * Every channel creator below follows one pattern: a fixed id, a localized name and
     * description from resources, and high importance. getNotification routes all ten block codes,
     * mobile and PC, to this block channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createBlockChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_BLOCK_SOUND, getString(R.string.NotificationChannelNameBlock), importance).apply {
            description = getString(R.string.NotificationChannelDescBlock)
        }
        manager.createNotificationChannel(channel)
    }


    /**
     * The notice channel carries codes 113, 114 and 115, so dialog and link pushes use the same
     * channel settings as notices.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNoticeChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_NOTICE_SOUND, getString(R.string.NotificationChannelNameNotice), importance).apply {
            description = getString(R.string.NotificationChannelDescNotice)
        }
        manager.createNotificationChannel(channel)
    }


    /**
     * Only code 116 maps to the update channel in getNotification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createUpdateChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_UPDATE_SOUND, getString(R.string.NotificationChannelNameUpdate), importance).apply {
            description = getString(R.string.NotificationChannelDescUpdate)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Shared by the mobile boot code 105 and the PC boot code 220.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createBootupChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_BOOTUP_SOUND, getString(R.string.NotificationChannelNameBootup), importance).apply {
            description = getString(R.string.NotificationChannelDescBootup)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Used only by code 106, which comes from the Deactivate DeviceAdmin type.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createMobileDeactiveChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND,
            getString(R.string.NotificationChannelNameMobileDeactive),
            importance,
        ).apply {
            description = getString(R.string.NotificationChannelDescMobileDeactive)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Shared by mobile overtime 108 and both PC overtime codes, 221 and 222.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createOvertimeChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_OVERTIME_SOUND, getString(R.string.NotificationChannelNameOvertime), importance).apply {
            description = getString(R.string.NotificationChannelDescOvertime)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Used by code 107, which comes from the Location type. Pushes whose click action names the
     * MobileLocationActivity screen are broadcast instead and never reach this channel.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createLocationResponseChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND,
            getString(R.string.NotificationChannelNameLocationResponse),
            importance,
        ).apply {
            description = getString(R.string.NotificationChannelDescLocationResponse)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Collects all four permit request codes: 109, 110, 223 and 224.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createRequestPermitChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND,
            getString(R.string.NotificationChannelNameRequestPermit),
            importance
            ).apply {
            description = getString(R.string.NotificationChannelDescRequestPermit)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Used by code 111, which comes from the Delete type.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createDeleteAppChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_DELETE_APP_SOUND,
            getString(R.string.NotificationChannelNameDeleteApp),
                importance
        ).apply {
            description = getString(R.string.NotificationChannelDescDeleteApp)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Used by code 112 only. Permit requests open the newsfeed screen by default but post on the
     * request permit channel.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createNewsfeedChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_NEWSFEED_SOUND,
            getString(R.string.NotificationChannelNameNewsfeed),
                importance,
        ).apply {
            description = getString(R.string.NotificationChannelDescNewsfeed)
        }
        manager.createNotificationChannel(channel)
    }

    /**
     * Used by code 301, which comes from the Mobile Geofence Log type.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createGeofenceChannel(manager: NotificationManager) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_GEOFENCE_EVENT,
            getString(R.string.NotificationChannelNameGeofenceEvent),
            importance,
        ).apply {
            description = getString(R.string.NotificationChannelDescGeofenceEvent)
        }
        manager.createNotificationChannel(channel)
    }


    /**
     * Builds the tray notification for a code. On Android 8.0 and later the code selects a
     * channel; every code onMessageReceived can produce has an entry, so only other values reach
     * the channel-less else. Below 8.0 no channel is set and PRIORITY_MAX decides how prominently
     * the notification appears; from 8.0 on, the channel's importance governs instead.
     */
    private fun getNotification(idx: Int, title: String, message: String, picture : Bitmap?, contentIntent : PendingIntent): Notification {
        var mBuilder : NotificationCompat.Builder? = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mBuilder = when (idx) {
                NOTIFICATION_INDEX_BLOCK_APP -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_BLOCK_SITE -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_BLOCK_VIDEO -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_BLOCK_PAYMENT -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_BLOCK_KEYWORD -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_NOTICE -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_NOTICE_SOUND)
                NOTIFICATION_INDEX_DIALOG -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_NOTICE_SOUND)
                NOTIFICATION_INDEX_DIALOG_LINK -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_NOTICE_SOUND)
                NOTIFICATION_INDEX_UPDATE -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_UPDATE_SOUND)

                NOTIFICATION_INDEX_BOOTUP_MOBILE -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_BOOTUP_SOUND)
                NOTIFICATION_INDEX_MOBILE_DEACTIVE -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND)
                NOTIFICATION_INDEX_OVERTIME -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_OVERTIME_SOUND)
                NOTIFICATION_INDEX_LOCATION_RESPONSE -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND)
                NOTIFICATION_INDEX_REQUEST_TIME -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND)
                NOTIFICATION_INDEX_REQUEST_APP -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND)
                NOTIFICATION_INDEX_MOBILE_DELETE -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_DELETE_APP_SOUND)
                NOTIFICATION_INDEX_NEWSFEED -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_NEWSFEED_SOUND)
                NOTIFICATION_INDEX_GEOFENCE_EVENT -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_GEOFENCE_EVENT)

                NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_PC_BLOCKED_SITE -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_PC_BLOCKED_VIDEO -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_PC_BLOCKED_UCC -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD -> NotificationCompat.Builder(
                    this, NOTIFICATION_CHANNEL_BLOCK_SOUND
                )
                NOTIFICATION_INDEX_BOOTUP_PC -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_BOOTUP_SOUND)
                NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_OVERTIME_SOUND)
                NOTIFICATION_INDEX_PC_INTERNET_OVERTIME -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_OVERTIME_SOUND)
                NOTIFICATION_INDEX_REQUEST_INTERNET_TIME -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND)
                NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME -> NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND)
                else -> NotificationCompat.Builder(this)
            }
        } else {
            mBuilder = NotificationCompat.Builder(this)
        }

        mBuilder.setContentTitle(title)
        mBuilder.setContentText(message)
        mBuilder.setTicker(message)
        mBuilder.setAutoCancel(true)
        // The large icon is always the launcher icon. A downloaded image never replaces it and
        // appears only in the expanded big picture view.
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        mBuilder.setContentIntent(contentIntent)

        mBuilder.setSmallIcon(R.mipmap.ic_stat_noti_white)
        mBuilder.priority = NotificationCompat.PRIORITY_MAX

        // With an image, the expanded view shows the picture with the message as its summary.
        // Without one, BigTextStyle lets a long message expand beyond the single line that
        // setContentText shows when collapsed.
        if (picture != null) {
            val bigPicStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(title)
                    .setSummaryText(message)
                    .bigPicture(picture)
            mBuilder.setStyle(bigPicStyle)
        } else {

            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title)

            mBuilder.setStyle(bigTextStyle)
        }

        return mBuilder.build()
    }
}
