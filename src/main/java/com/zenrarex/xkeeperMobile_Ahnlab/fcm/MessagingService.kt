/*
 * Turns FCM data messages into either a launched Activity_NotiMessage screen or a notification,
 * and hands refreshed registration tokens to MessagingTokenSyncService. onCreate registers a sound
 * channel and a vibrate channel per category on Android 8.0+. onMessageReceived reads the "Type"
 * key and lets handleDirectPush consume five types; unless xkInfo.GetAlarmType() is 0, it then
 * calls one show method per remaining type. Most show methods wrap the payload in PushData and
 * build a PendingIntent keyed by that type's notification index. They send it at once when the
 * xkMan application is in the foreground, or else post it through buildNotification, which picks
 * the channel and alerting from the alarm type.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.commonlib.xkUtil
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.noti.Activity_NotiMessage
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData
import com.zenrarex.xkeeperMobile_Ahnlab.service.MessagingTokenSyncService
import com.zenrarex.xkeeperMobile_Ahnlab.xkDBMan
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan

class MessagingService : FirebaseMessagingService() {
	companion object {
		/**
		 * Keys of the RemoteMessage data map. A message without the EXTRA_TYPE key is dropped at
		 * once. The other keys are looked up per type, and a type whose required keys are missing
		 * produces no screen and no notification.
		 */
		const val EXTRA_TYPE = "Type"

		const val EXTRA_PRODUCT = "Product"
		const val EXTRA_USERID = "UserID"
		const val EXTRA_NAME = "Name"
		const val EXTRA_MESSAGE = "Message"
		const val EXTRA_LINK = "Link"
		const val EXTRA_PICTURE = "Picture"
		const val EXTRA_PLATFORM = "Platform"
		/**
		 * Latitude, longitude, accuracy and time are parsed as numbers in onMessageReceived. Each
		 * falls back to zero when absent or unparseable, so a location push is still displayed
		 * without them.
		 */
		const val EXTRA_LATITUDE = "Latitude"
		const val EXTRA_LONGTITUDE = "Longitude"
		const val EXTRA_ACCURACY = "Accuracy"
		const val EXTRA_TIME = "Time"

		/**
		 * Values compared against the EXTRA_TYPE entry of each message. Matching is exact and
		 * case-sensitive, so any unlisted string is ignored by both handleDirectPush and the
		 * dispatch in onMessageReceived. The same constants are also stored in PushData as the
		 * type the message screen receives.
		 */
		const val PUSH_MOBILE_BLOCK_APP = "Mobile Block App"
		const val PUSH_MOBILE_BLOCK_SITE = "Mobile Block Site"
		const val PUSH_MOBILE_BLOCK_VIDEO = "Mobile Block Movie"
		const val PUSH_MOBILE_BLOCK_PAYMENT = "Mobile Block IAP"
		const val PUSH_MOBILE_BOOT = "Mobile Boot Alarm"
		const val PUSH_MOBILE_DEVICEADMIN_TRY_DISABLE = "Deactivate DeviceAdmin"
		const val PUSH_MOBILE_LOCATION = "Location"
		const val PUSH_MOBILE_OVERTIME = "Overtime"
		const val PUSH_REQUEST_TIME = "TempPermit Time"
		const val PUSH_REQUEST_APP = "TempPermit App"
		const val PUSH_DELETE = "Delete"
		const val PUSH_NEWSFEED_MESSAGE = "NewsFeed Message"
		/**
		 * These five types, together with App Update below, are consumed by handleDirectPush
		 * before the alarm-type check. They are therefore shown even when xkInfo.GetAlarmType()
		 * returns 0.
		 */
		const val PUSH_DIALOG = "Dialog"
		const val PUSH_DIALOG_LINK = "LinkDialog"
		const val PUSH_DIALOG_LINK_PICTURE = "PictureDialog"
		const val PUSH_NOTICE = "Notice"
		const val PUSH_APP_UPDATE = "App Update"

		/**
		 * PC-side types. Every one of their handlers tags PushData with the platform "PC", and the
		 * five Block types also write a row through xkDBMan.InsertBadgePC.
		 */
		const val PUSH_PC_BOOT = "Boot Alarm"
		const val PUSH_PC_BLOCKED_PROGRAM = "Block Program"
		const val PUSH_PC_BLOCKED_SITE = "Block Site"
		const val PUSH_PC_BLOCKED_VIDEO = "Block Movie"
		const val PUSH_PC_BLOCKED_UCC = "Block UCC"
		const val PUSH_PC_BLOCKED_KEYWORD = "Block Keyword"
		const val PUSH_PC_REQUEST_TIME_COMPUTER = "TempPermit Computer Time"
		const val PUSH_PC_REQUEST_TIME_INTERNET = "TempPermit Internet Time"
		const val PUSH_PC_OVERTIME_COMPUTER = "Overtime Computer"
		const val PUSH_PC_OVERTIME_INTERNET = "Overtime Internet"

		/**
		 * Each index serves both as the notification ID passed to notify and as the PendingIntent
		 * request code. A newer push of the same type therefore replaces the older notification
		 * and, through FLAG_UPDATE_CURRENT, the extras of its pending intent. Values must stay
		 * distinct unless two types should share one slot, as LinkDialog and PictureDialog share
		 * 114.
		 */
		const val NOTIFICATION_INDEX_BLOCK_APP = 101					// FCM 타입 'Mobile Block App'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_BLOCK_SITE = 102					// FCM 타입 'Mobile Block Site'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_BLOCK_VIDEO = 103					// FCM 타입 'Mobile Block Movie'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_BLOCK_PAYMENT = 104					// FCM 타입 'Mobile Block IAP'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_BOOTUP_MOBILE = 105				// FCM 타입 'Mobile Boot Alarm'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_MOBILE_DEACTIVE = 106				// FCM 타입 'Deactivate DeviceAdmin'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_LOCATION_RESPONSE = 107			// FCM 타입 'Location'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_OVERTIME = 108					// FCM 타입 'Overtime'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_REQUEST_TIME = 109					// FCM 타입 'TempPermit Time'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_REQUEST_APP = 110					// FCM 타입 'TempPermit App'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_MOBILE_DELETE = 111				// FCM 타입 'Delete'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_NEWSFEED = 112				// FCM 타입 'NewsFeed Message'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_DIALOG = 113				// FCM 타입 'Dialog'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_DIALOG_LINK = 114				// FCM 타입 'LinkDialog/PictureDialog'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_NOTICE = 115				// FCM 타입 'Notice'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_UPDATE = 116				// FCM 타입 'App Update'에 대한 알림 ID 번호

		/**
		 * PC indices run from 215 to 224, with boot at 220. buildNotification maps each index to a
		 * channel explicitly, so a new index needs a branch there or it gets no channel ID on
		 * Android 8.0+.
		 */
		const val NOTIFICATION_INDEX_BOOTUP_PC = 220					// FCM 타입 'Boot Alarm'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM = 215			// FCM 타입 'Block Program'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_PC_BLOCKED_SITE = 216				// FCM 타입 'Block Site'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_PC_BLOCKED_VIDEO = 217			// FCM 타입 'Block Movie'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_PC_BLOCKED_UCC = 218				// FCM 타입 'Block UCC'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD = 219			// FCM 타입 'Block Keyword'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME = 221		// FCM 타입 'Overtime Computer'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_PC_INTERNET_OVERTIME = 222		// FCM 타입 'Overtime Internet'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME = 223		// FCM 타입 'TempPermit Computer Time'에 대한 알림 ID 번호
		const val NOTIFICATION_INDEX_REQUEST_INTERNET_TIME = 224		// FCM 타입 'TempPermit Internet Time'에 대한 알림 ID 번호

		/**
		 * Channel IDs registered in onCreate, one sound channel and one vibrate channel per
		 * category. Android keeps a channel's sound and vibration settings once the channel
		 * exists. Changing the setup code for an existing ID therefore does not alter it on
		 * devices that already created it; a new ID is needed for that.
		 */
		const val NOTIFICATION_CHANNEL_NOTICE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_NOTICE_SOUND"
		const val NOTIFICATION_CHANNEL_NOTICE_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_NOTICE_VIBRATE"

		const val NOTIFICATION_CHANNEL_UPDATE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_UPDATE_SOUND"
		const val NOTIFICATION_CHANNEL_UPDATE_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_UPDATE_VIBRATE"

		const val NOTIFICATION_CHANNEL_BLOCK_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_BLOCK_SOUND"
		const val NOTIFICATION_CHANNEL_BLOCK_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_BLOCK_VIBRATE"

		const val NOTIFICATION_CHANNEL_BOOTUP_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_BOOTUP_SOUND"
		const val NOTIFICATION_CHANNEL_BOOTUP_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_BOOTUP_VIBRATE"

		const val NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND"
		const val NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_VIBRATE"

		const val NOTIFICATION_CHANNEL_OVERTIME_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_OVERTIME_SOUND"
		const val NOTIFICATION_CHANNEL_OVERTIME_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_OVERTIME_VIBRATE"

		const val NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND"
		const val NOTIFICATION_CHANNEL_LOCATION_RESPONSE_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_LOCATION_RESPONSE_VIBRATE"

		const val NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND"
		const val NOTIFICATION_CHANNEL_REQUEST_PERMIT_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_REQUEST_PERMIT_VIBRATE"

		const val NOTIFICATION_CHANNEL_DELETE_APP_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_DELETE_APP_SOUND"
		const val NOTIFICATION_CHANNEL_DELETE_APP_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_DELETE_APP_VIBRATE"

		const val NOTIFICATION_CHANNEL_NEWSFEED_SOUND = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_NEWSFEED_SOUND"
		const val NOTIFICATION_CHANNEL_NEWSFEED_VIBRATE = "com.zenrarex.xkeeperMobile.NOTIFICATION_CHANNEL_NEWSFEED_VIBRATE"

		/**
		 * Runs block only when every argument is non-null and returns its result; otherwise it
		 * returns null without calling block. The callers ignore the result and use it only as an
		 * all-present guard. For example, Product="A", Name="B", Message=null skips the handler
		 * entirely.
		 */
		fun <T1: Any, T2: Any, R: Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? {
			return if(p1!=null && p2!=null) block(p1, p2) else null
		}
		/**
		 * Three-argument form, used for the Product, Name and Message triple and for the picture
		 * dialog's Message, Link and Picture.
		 */
		fun <T1: Any, T2: Any, T3: Any, R: Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3)->R?): R? {
			return if(p1!=null && p2!=null && p3!=null) block(p1, p2, p3) else null
		}
	}

	/**
	 * Called by the Firebase SDK when a new registration token is issued. This method only starts
	 * MessagingTokenSyncService with the token and does no syncing itself. The token is forwarded
	 * exactly as received, including null.
	 */
	override fun onNewToken(token: String?) {
		super.onNewToken(token)

		val intent = Intent(this, MessagingTokenSyncService::class.java)
		intent.action = "ACTION_SYNC_TOKEN"
		// The action string and the "EXTRA_TOKEN" key are plain literals that
		// MessagingTokenSyncService must match to read the token from this intent.
		intent.putExtra("EXTRA_TOKEN", token)

		startService(intent)
	}

	/**
	 * Registers all twenty channels each time the service is created. Channels exist only from
	 * Android 8.0 (API 26), hence the version check. Re-creating an existing channel is allowed
	 * and does not reset its sound or vibration settings, so repeating this on every creation
	 * keeps the user's changes.
	 */
	override fun onCreate() {
		super.onCreate()

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// notificationManager is a lazy property, so its first access happens here, after
			// super.onCreate, when the service context is usable.
			createNoticeChannels(notificationManager)
			createUpdateChannels(notificationManager)
			createBlockChannels(notificationManager)
			createBootupChannels(notificationManager)
			createMobileDeactiveChannels(notificationManager)
			createOvertimeChannels(notificationManager)
			createLocationResponseChannels(notificationManager)
			createRequestPermitChannels(notificationManager)
			createDeleteAppChannels(notificationManager)
			createNewsfeedChannels(notificationManager)
		}
	}

	/**
	 * Builds the notice pair that buildNotification uses for Notice, Dialog, LinkDialog and
	 * PictureDialog pushes. Both channels share the same name and description strings. The sound
	 * channel keeps the default notification sound. The vibrate channel drops the sound and
	 * vibrates with pattern {0, 1000}: no delay, then one 1000 ms pulse.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createNoticeChannels(notificationManager: NotificationManager) {
		val channelNameNotice = getString(R.string.NotificationChannelNameNotice)
		val channelDescNotice = getString(R.string.NotificationChannelDescNotice)

		// IMPORTANCE_DEFAULT lets the channel make noise without peeking on screen; all twenty
		// channels use it.
		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_NOTICE_SOUND, channelNameNotice, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescNotice
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_NOTICE_VIBRATE, channelNameNotice, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescNotice
		channelVibrate.enableVibration(true)
		// Passing null removes the sound a channel gets by default, which is what makes this the
		// vibrate-only member of the pair.
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair used only for App Update pushes (index 116), built the same way as the notice
	 * pair.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createUpdateChannels(notificationManager: NotificationManager) {
		val channelNameUpdate = getString(R.string.NotificationChannelNameUpdate)
		val channelDescUpdate = getString(R.string.NotificationChannelDescUpdate)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_UPDATE_SOUND, channelNameUpdate, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescUpdate
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_UPDATE_VIBRATE, channelNameUpdate, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescUpdate
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair shared by the four mobile block types (101 to 104) and the five PC block types
	 * (215 to 219).
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createBlockChannels(notificationManager: NotificationManager) {
		val channelNameBlock = getString(R.string.NotificationChannelNameBlock)
		val channelDescBlock = getString(R.string.NotificationChannelDescBlock)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_BLOCK_SOUND, channelNameBlock, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescBlock
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_BLOCK_VIBRATE, channelNameBlock, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescBlock
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair shared by the mobile boot alarm (105) and the PC boot alarm (220).
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createBootupChannels(notificationManager: NotificationManager) {
		val channelNameBootup = getString(R.string.NotificationChannelNameBootup)
		val channelDescBootup = getString(R.string.NotificationChannelDescBootup)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_BOOTUP_SOUND, channelNameBootup, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescBootup
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_BOOTUP_VIBRATE, channelNameBootup, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescBootup
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair for the Deactivate DeviceAdmin push (106) only.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createMobileDeactiveChannels(notificationManager: NotificationManager) {
		val channelNameMobileDeactive = getString(R.string.NotificationChannelNameMobileDeactive)
		val channelDescMobileDeactive = getString(R.string.NotificationChannelDescMobileDeactive)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND, channelNameMobileDeactive, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescMobileDeactive
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_VIBRATE, channelNameMobileDeactive, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescMobileDeactive
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair shared by the mobile overtime push (108) and the PC computer and internet
	 * overtime pushes (221, 222).
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createOvertimeChannels(notificationManager: NotificationManager) {
		val channelNameOvertime = getString(R.string.NotificationChannelNameOvertime)
		val channelDescOvertime = getString(R.string.NotificationChannelDescOvertime)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_OVERTIME_SOUND, channelNameOvertime, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescOvertime
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_OVERTIME_VIBRATE, channelNameOvertime, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescOvertime
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair for Location pushes (107).
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createLocationResponseChannels(notificationManager: NotificationManager) {
		val channelNameLocationResponse = getString(R.string.NotificationChannelNameLocationResponse)
		val channelDescLocationResponse = getString(R.string.NotificationChannelDescLocationResponse)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND, channelNameLocationResponse, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescLocationResponse
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_LOCATION_RESPONSE_VIBRATE, channelNameLocationResponse, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescLocationResponse
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair shared by the four temporary-permit request types: mobile time and app (109,
	 * 110) and PC computer and internet time (223, 224).
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createRequestPermitChannels(notificationManager: NotificationManager) {
		val channelNameRequestPermit = getString(R.string.NotificationChannelNameRequestPermit)
		val channelDescRequestPermit = getString(R.string.NotificationChannelDescRequestPermit)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND, channelNameRequestPermit, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescRequestPermit
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_REQUEST_PERMIT_VIBRATE, channelNameRequestPermit, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescRequestPermit
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair for the Delete push (111).
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createDeleteAppChannels(notificationManager: NotificationManager) {
		val channelNameDeleteApp = getString(R.string.NotificationChannelNameDeleteApp)
		val channelDescDeleteApp = getString(R.string.NotificationChannelDescDeleteApp)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_DELETE_APP_SOUND, channelNameDeleteApp, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescDeleteApp
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_DELETE_APP_VIBRATE, channelNameDeleteApp, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescDeleteApp
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * Channel pair for NewsFeed Message pushes (112), whichever platform they carry.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun createNewsfeedChannels(notificationManager: NotificationManager) {
		val channelNameNewsfeed = getString(R.string.NotificationChannelNameNewsfeed)
		val channelDescNewsfeed = getString(R.string.NotificationChannelDescNewsfeed)

		val channelSound = NotificationChannel(NOTIFICATION_CHANNEL_NEWSFEED_SOUND, channelNameNewsfeed, NotificationManager.IMPORTANCE_DEFAULT)
		channelSound.description = channelDescNewsfeed
		notificationManager.createNotificationChannel(channelSound)

		val channelVibrate = NotificationChannel(NOTIFICATION_CHANNEL_NEWSFEED_VIBRATE, channelNameNewsfeed, NotificationManager.IMPORTANCE_DEFAULT)
		channelVibrate.description = channelDescNewsfeed
		channelVibrate.enableVibration(true)
		channelVibrate.setSound(null, null)
		channelVibrate.vibrationPattern = longArrayOf(0, 1000)
		notificationManager.createNotificationChannel(channelVibrate)
	}

	/**
	 * A null message or a missing Type ends processing silently. The order matters here.
	 * handleDirectPush runs before the alarm-type check, so notice, dialog and update pushes are
	 * never muted. Every other type is dropped when xkInfo.GetAlarmType() returns 0. Type strings
	 * that match no branch fall through the when without effect.
	 */
	override fun onMessageReceived(message: RemoteMessage?) {
		val data = message?.data ?: return
		val type = data[EXTRA_TYPE] ?: return

		if (handleDirectPush(type, data)) return

		// Alarm type 0 returns before any show method runs. Block badges are therefore not written
		// while alerts are off.
		if (xkInfo.GetAlarmType() == 0) return

		when (type) {
			PUSH_MOBILE_BLOCK_APP -> {
				// Each mobile and PC case needs Product, Name and Message all present. If any one
				// is missing, safeLet skips the call, so no badge, screen or notification results.
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileBlockAppNotification(product, name, message) }
			}
			PUSH_MOBILE_BLOCK_SITE -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileBlockSiteNotification(product, name, message) }
			}
			PUSH_MOBILE_BLOCK_VIDEO -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileBlockVideoNotification(product, name, message) }
			}
			PUSH_MOBILE_BLOCK_PAYMENT -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileBlockIapNotification(product, name, message) }
			}
			PUSH_MOBILE_BOOT -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileBootNotification(product, name, message) }
			}
			PUSH_MOBILE_DEVICEADMIN_TRY_DISABLE -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileDeactiveNotification(product, name, message) }
			}
			PUSH_MOBILE_LOCATION -> {
				// Location fields are optional numeric strings. "37.56" parses to 37.56, while a
				// missing or malformed value such as "abc" becomes 0.0 (0.0f for Accuracy, 0L for
				// Time). A bad coordinate therefore never aborts the push but shows up as zero.
				val latitude = data[EXTRA_LATITUDE]?.toDoubleOrNull() ?: 0.0
				val longtitude = data[EXTRA_LONGTITUDE]?.toDoubleOrNull() ?: 0.0
				val accuracy = data[EXTRA_ACCURACY]?.toFloatOrNull() ?: 0.0f
				val time = data[EXTRA_TIME]?.toLongOrNull() ?: 0L
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showLocationNotification(product, name, message, latitude, longtitude, accuracy, time) }
			}
			PUSH_MOBILE_OVERTIME -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileOvertimeNotification(product, name, message) }
			}
			PUSH_REQUEST_TIME -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileTimeRequestNotification(product, name, message) }
			}
			PUSH_REQUEST_APP -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showMobileAppRequestNotification(product, name, message) }
			}
			PUSH_DELETE -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showDeleteNotification(product, name, message) }
			}
			PUSH_NEWSFEED_MESSAGE -> {
				// Unlike the other types, NewsFeed lets the sender choose the platform tag. Any
				// non-empty value, for example "PC", goes to PushData unchanged.
				val platform = data[EXTRA_PLATFORM]?.let { if (it.isEmpty()) "Mobile" else it } ?: "Mobile"
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showNewsfeedNotification(product, name, message, platform) }
			}
			// PC cases follow the same Product, Name and Message contract as the mobile ones. They
			// differ only in the show method, the notification index and the badge table they
			// touch.
			PUSH_PC_BOOT -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcBootNotification(product, name, message) }
			}
			PUSH_PC_BLOCKED_PROGRAM -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcBlockProgramNotification(product, name, message) }
			}
			PUSH_PC_BLOCKED_SITE -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcBlockSiteNotification(product, name, message) }
			}
			PUSH_PC_BLOCKED_VIDEO -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcBlockVideoNotification(product, name, message) }
			}
			PUSH_PC_BLOCKED_UCC -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcBlockUccNotification(product, name, message) }
			}
			PUSH_PC_BLOCKED_KEYWORD -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcBlockKeywordNotification(product, name, message) }
			}
			PUSH_PC_REQUEST_TIME_COMPUTER -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcComputerTimeRequestNotification(product, name, message) }
			}
			PUSH_PC_REQUEST_TIME_INTERNET -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcInternetTimeRequestNotification(product, name, message) }
			}
			// Computer overtime goes to showPcOvertimeNotification and internet overtime to
			// showPcInternetOvertimeNotification. Both use the overtime channel pair but keep
			// separate notification slots.
			PUSH_PC_OVERTIME_COMPUTER -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcOvertimeNotification(product, name, message) }
			}
			PUSH_PC_OVERTIME_INTERNET -> {
				safeLet(data[EXTRA_PRODUCT], data[EXTRA_NAME], data[EXTRA_MESSAGE]) { product, name, message -> showPcInternetOvertimeNotification(product, name, message) }
			}
		}
	}

	/**
	 * Handles the five types that bypass the alarm-type setting and reports whether it consumed
	 * the type. It returns true for each of them even when their fields are missing. An incomplete
	 * Notice or Dialog is therefore dropped rather than falling through to the dispatch in
	 * onMessageReceived. Only other types yield false.
	 */
	private fun handleDirectPush(type: String, data: Map<String, String>): Boolean {
		return when(type) {
			PUSH_APP_UPDATE -> {
				// App Update, Notice and Dialog need only Message. LinkDialog also needs Link, and
				// PictureDialog needs Message, Link and Picture.
				data[EXTRA_MESSAGE]?.let { showAppUpdateNotification(it) }
				true
			}
			PUSH_NOTICE -> {
				data[EXTRA_MESSAGE]?.let { showNoticeNotification(it) }
				true
			}
			PUSH_DIALOG_LINK -> {
				safeLet(data[EXTRA_MESSAGE], data[EXTRA_LINK]) { message, link -> showLinkDialogNotification(message, link) }
				true
			}
			PUSH_DIALOG_LINK_PICTURE -> {
				safeLet(data[EXTRA_MESSAGE], data[EXTRA_LINK], data[EXTRA_PICTURE]) { message, link, picture -> showPictureDialogNotification(message, link, picture) }
				true
			}
			PUSH_DIALOG -> {
				data[EXTRA_MESSAGE]?.let { showDialogNotification(it) }
				true
			}
			else -> {
				false
			}
		}
	}

	/**
	 * Shows a plain Dialog message; PushData gets the Dialog type, the text and an empty link.
	 * When the xkMan application reports foreground, pendingIntent.send() opens
	 * Activity_NotiMessage straight away and no notification is posted. Otherwise the same intent
	 * becomes the notification's tap action.
	 */
	private fun showDialogNotification(message: String) {
		val pushData = PushData(PUSH_DIALOG, message, "")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		// NEW_TASK is needed to start an activity from a service context. CLEAR_TOP with
		// SINGLE_TOP lets an Activity_NotiMessage already on top of its task receive the new
		// PushData through onNewIntent instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
				Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		// Request code 113 keeps this PendingIntent apart from other types. FLAG_UPDATE_CURRENT
		// replaces the extras of an existing one with the same code, so a tap always opens the
		// latest Dialog text.
		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_DIALOG, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		// as? yields null when the application object is not an xkMan. The let block then does
		// nothing, so neither the screen nor the notification appears.
		val appContext = applicationContext as? xkMan
		appContext?.let { context ->
			if (context.isForeground()) {
				pendingIntent.send()
			} else {
				val notification = buildNotification(NOTIFICATION_INDEX_DIALOG, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_DIALOG, notification)
			}
		}
	}

	/**
	 * Same flow as the plain dialog, with the link stored in PushData. It shares index 114 with
	 * PictureDialog, so either notification replaces the other and their pending intents overwrite
	 * each other's extras.
	 */
	private fun showLinkDialogNotification(message: String, link: String) {
		val pushData = PushData(PUSH_DIALOG_LINK, message, link)

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
				Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_DIALOG_LINK, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan
		appContext?.let { context ->
			if (context.isForeground()) {
				pendingIntent.send()
			} else {
				val notification = buildNotification(NOTIFICATION_INDEX_DIALOG_LINK, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_DIALOG_LINK, notification)
			}
		}
	}

	/**
	 * PictureDialog keeps the link in PushData and attaches the picture value through
	 * setPictureUrl. Only the background path passes the picture value to xkUtil.decodeStream; the
	 * foreground path leaves the image to the message screen.
	 */
	private fun showPictureDialogNotification(message: String, link: String, picture: String) {
		val pushData = PushData(PUSH_DIALOG_LINK_PICTURE, message, link)
		pushData.setPictureUrl(picture)

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
				Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_DIALOG_LINK, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan
		appContext?.let { context ->
			if (context.isForeground()) {
				pendingIntent.send()
			} else {
				// Decoding happens synchronously before notify. A null result makes
				// buildNotification fall back to the big-text style instead of BigPictureStyle.
				val bitmap = xkUtil.decodeStream(this, picture)
				val notification = buildNotification(NOTIFICATION_INDEX_DIALOG_LINK, message, bitmap, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_DIALOG_LINK, notification)
			}
		}
	}

	/**
	 * Notice push: same foreground or background split as Dialog, under index 115 and the notice
	 * channels.
	 */
	private fun showNoticeNotification(message: String) {
		val pushData = PushData(PUSH_NOTICE, message, "")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
				Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_NOTICE, intent, PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan
		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_NOTICE, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_NOTICE, notification)
			}
		}
	}

	/**
	 * Posts the App Update notification in every case, without the foreground check the other
	 * handlers use. activateFetched applies the most recently fetched Remote Config values before
	 * the store URL is read. This method requires the application to be an xkMan: the plain cast
	 * throws otherwise, while the other handlers just do nothing.
	 */
	private fun showAppUpdateNotification(message: String) {
		FirebaseRemoteConfig.getInstance().activateFetched()

		val strUrl = (applicationContext as xkMan).getStoreURLScheme()

		// Tapping opens the store URL with ACTION_VIEW, so whichever installed app handles that
		// URI receives it.
		val intent = Intent(Intent.ACTION_VIEW)
		intent.addCategory(Intent.CATEGORY_DEFAULT)
		intent.data = Uri.parse(strUrl)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
				Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_UPDATE, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val notification = buildNotification(NOTIFICATION_INDEX_UPDATE, message, pendingIntent)
		notificationManager.notify(NOTIFICATION_INDEX_UPDATE, notification)
	}

	/**
	 * Mobile app block: records a badge for this product with the first of InsertBadgeMobile's
	 * four flags set. The badge is written before the foreground check, so it is recorded whether
	 * the screen opens directly or a notification is posted.
	 */
	private fun showMobileBlockAppNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgeMobile(product, true, false, false, false)

		// Four-argument PushData carries the product, type, name and message. SetPlatfrom then
		// tags it "Mobile" for the message screen.
		val pushData = PushData(product, PUSH_MOBILE_BLOCK_APP, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_BLOCK_APP, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan
		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_BLOCK_APP, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_BLOCK_APP, notification)
			}
		}
	}

	/**
	 * Mobile site block: same as the app case, but sets the second InsertBadgeMobile flag and uses
	 * index 102.
	 */
	private fun showMobileBlockSiteNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgeMobile(product, false, true, false, false)

		val pushData = PushData(product, PUSH_MOBILE_BLOCK_SITE, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_BLOCK_SITE, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_BLOCK_SITE, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_BLOCK_SITE, notification)
			}
		}
	}

	/**
	 * Mobile video block: sets the third InsertBadgeMobile flag and uses index 103 on the block
	 * channels.
	 */
	private fun showMobileBlockVideoNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgeMobile(product, false, false, true, false)

		val pushData = PushData(product, PUSH_MOBILE_BLOCK_VIDEO, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_BLOCK_VIDEO, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_BLOCK_VIDEO, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_BLOCK_VIDEO, notification)
			}
		}
	}

	/**
	 * Mobile IAP block: sets the fourth InsertBadgeMobile flag and uses index 104.
	 */
	private fun showMobileBlockIapNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgeMobile(product, false, false, false, true)

		val pushData = PushData(product, PUSH_MOBILE_BLOCK_PAYMENT, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_BLOCK_PAYMENT, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_BLOCK_PAYMENT, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_BLOCK_PAYMENT, notification)
			}
		}
	}

	/**
	 * PC program block: InsertBadgePC takes five flags, one per PC block type, and this sets the
	 * first. PushData is tagged "PC" and the index is 215.
	 */
	private fun showPcBlockProgramNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgePC(product, true, false, false, false, false)

		val pushData = PushData(product, PUSH_PC_BLOCKED_PROGRAM, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM, notification)
			}
		}
	}

	/**
	 * PC site block: sets the second InsertBadgePC flag and uses index 216.
	 */
	private fun showPcBlockSiteNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgePC(product, false, true, false, false, false)

		val pushData = PushData(product, PUSH_PC_BLOCKED_SITE, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_PC_BLOCKED_SITE, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_PC_BLOCKED_SITE, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_PC_BLOCKED_SITE, notification)
			}
		}
	}

	/**
	 * PC video block: sets the third InsertBadgePC flag and uses index 217.
	 */
	private fun showPcBlockVideoNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgePC(product, false, false, true, false, false)

		val pushData = PushData(product, PUSH_PC_BLOCKED_VIDEO, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_PC_BLOCKED_VIDEO, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_PC_BLOCKED_VIDEO, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_PC_BLOCKED_VIDEO, notification)
			}
		}
	}

	/**
	 * PC UCC block: sets the fourth InsertBadgePC flag and uses index 218.
	 */
	private fun showPcBlockUccNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgePC(product, false, false, false, true, false)

		val pushData = PushData(product, PUSH_PC_BLOCKED_UCC, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_PC_BLOCKED_UCC, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}

			else{
				val notification = buildNotification(NOTIFICATION_INDEX_PC_BLOCKED_UCC, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_PC_BLOCKED_UCC, notification)
			}
		}
	}

	/**
	 * PC keyword block: sets the fifth InsertBadgePC flag and uses index 219.
	 */
	private fun showPcBlockKeywordNotification(product: String, name: String, message: String) {
		xkDBMan.InsertBadgePC(product, false, false, false, false, true)

		val pushData = PushData(product, PUSH_PC_BLOCKED_KEYWORD, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD, notification)
			}
		}
	}

	/**
	 * Mobile boot alarm: records no badge, only the screen or the notification under index 105 on
	 * the boot channels.
	 */
	private fun showMobileBootNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_MOBILE_BOOT, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_BOOTUP_MOBILE, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_BOOTUP_MOBILE, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_BOOTUP_MOBILE, notification)
			}
		}
	}

	/**
	 * PC boot alarm: like the mobile one, but tagged "PC" and posted under 220, so both boot
	 * alarms can be visible at once.
	 */
	private fun showPcBootNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_PC_BOOT, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_BOOTUP_PC, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_BOOTUP_PC, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_BOOTUP_PC, notification)
			}
		}
	}

	/**
	 * DeviceAdmin deactivation push: records no badge and uses index 106 with its own channel
	 * pair.
	 */
	private fun showMobileDeactiveNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_MOBILE_DEVICEADMIN_TRY_DISABLE, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_MOBILE_DEACTIVE, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_MOBILE_DEACTIVE, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_MOBILE_DEACTIVE, notification)
			}
		}
	}

	/**
	 * Mobile overtime: records no badge and uses index 108 on the overtime channels.
	 */
	private fun showMobileOvertimeNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_MOBILE_OVERTIME, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_OVERTIME, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_OVERTIME, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_OVERTIME, notification)
			}
		}
	}

	/**
	 * PC computer overtime, index 221. It shares the overtime channels with the mobile and
	 * internet variants but keeps its own notification slot.
	 */
	private fun showPcOvertimeNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_PC_OVERTIME_COMPUTER, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME, notification)
			}
		}
	}

	/**
	 * PC internet overtime, index 222, on the overtime channels.
	 */
	private fun showPcInternetOvertimeNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_PC_OVERTIME_INTERNET, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_PC_INTERNET_OVERTIME, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_PC_INTERNET_OVERTIME, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_PC_INTERNET_OVERTIME, notification)
			}
		}
	}

	/**
	 * Location response. The text given to PushData is rebuilt from the
	 * Notification_Location_Message_Format resource, with name and then product as its two format
	 * arguments. PushData also carries the parsed coordinates, accuracy and time. The notification
	 * itself shows the original message.
	 */
	private fun showLocationNotification(product: String, name: String, message: String,
	                                     latitude: Double, longtitude: Double, accuracy: Float, time: Long) {

		// String.format uses the default locale here. The argument order, name then product, must
		// match the placeholders in the resource.
		val convertedMessage = String.format(getString(R.string.Notification_Location_Message_Format), name, product)

		val pushData = PushData(product, PUSH_MOBILE_LOCATION, name, convertedMessage, latitude, longtitude, accuracy, time)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_LOCATION_RESPONSE, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_LOCATION_RESPONSE, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_LOCATION_RESPONSE, notification)
			}
		}
	}

	/**
	 * Mobile app permit request, index 110, on the request-permit channels.
	 */
	private fun showMobileAppRequestNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_REQUEST_APP, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_REQUEST_APP, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_REQUEST_APP, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_REQUEST_APP, notification)
			}
		}
	}

	/**
	 * Mobile time permit request, index 109, on the same request-permit channels as the app
	 * request.
	 */
	private fun showMobileTimeRequestNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_REQUEST_TIME, name, message)
		pushData.SetPlatfrom("Mobile")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_REQUEST_TIME, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_REQUEST_TIME, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_REQUEST_TIME, notification)
			}
		}
	}

	/**
	 * PC computer-time permit request, index 223.
	 */
	private fun showPcComputerTimeRequestNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_PC_REQUEST_TIME_COMPUTER, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME, notification)
			}
		}
	}

	/**
	 * PC internet-time permit request, index 224.
	 */
	private fun showPcInternetTimeRequestNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_PC_REQUEST_TIME_INTERNET, name, message)
		pushData.SetPlatfrom("PC")

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_REQUEST_INTERNET_TIME, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_REQUEST_INTERNET_TIME, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_REQUEST_INTERNET_TIME, notification)
			}
		}
	}

	/**
	 * Delete push: the only Product, Name and Message handler that never calls SetPlatfrom, so no
	 * platform is set here. It uses index 111 with the delete-app channels.
	 */
	private fun showDeleteNotification(product: String, name: String, message: String) {
		val pushData = PushData(product, PUSH_DELETE, name, message)

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_MOBILE_DELETE, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan

		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_MOBILE_DELETE, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_MOBILE_DELETE, notification)
			}
		}
	}

	// platform: taken from the push data, "Mobile" when missing or empty
	private fun showNewsfeedNotification(product: String, name: String, message: String, platform: String) {
		// Newsfeed pushes from either platform share index 112, so a newer PC item replaces an
		// unread mobile one and the reverse.
		val pushData = PushData(product, PUSH_NEWSFEED_MESSAGE, name, message)
		pushData.SetPlatfrom(platform)

		val intent = Intent(this, Activity_NotiMessage::class.java)
		intent.putExtra("PushData", pushData)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
				Intent.FLAG_ACTIVITY_NEW_TASK)

		val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INDEX_NEWSFEED, intent,
				PendingIntent.FLAG_UPDATE_CURRENT)

		val appContext = applicationContext as? xkMan
		appContext?.let { context ->
			if(context.isForeground()){
				pendingIntent.send()
			}
			else{
				val notification = buildNotification(NOTIFICATION_INDEX_NEWSFEED, message, pendingIntent)
				notificationManager.notify(NOTIFICATION_INDEX_NEWSFEED, notification)
			}
		}
	}

	/**
	 * Overload for notifications without a picture; passing null selects the big-text style.
	 */
	private fun buildNotification(code: Int, message: String, intent: PendingIntent): Notification {
		return buildNotification(code, message, null, intent)
	}

	/**
	 * Assembles the notification for a given index. On Android 8.0+ the index picks a channel
	 * category, and isSoundAlarm picks its sound or vibrate member. For example, index 102 with
	 * isSoundAlarm() true gives NOTIFICATION_CHANNEL_BLOCK_SOUND. An unlisted index, or any older
	 * Android version, yields no channel ID.
	 */
	private fun buildNotification(code: Int, message: String, bitmap: Bitmap?, intent: PendingIntent): Notification {
		val channelId: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			when (code) {
				NOTIFICATION_INDEX_NOTICE,
				NOTIFICATION_INDEX_DIALOG,
				NOTIFICATION_INDEX_DIALOG_LINK -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_NOTICE_SOUND else NOTIFICATION_CHANNEL_NOTICE_VIBRATE
				NOTIFICATION_INDEX_UPDATE -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_UPDATE_SOUND else NOTIFICATION_CHANNEL_UPDATE_VIBRATE
				NOTIFICATION_INDEX_BLOCK_APP,
				NOTIFICATION_INDEX_BLOCK_SITE,
				NOTIFICATION_INDEX_BLOCK_VIDEO,
				NOTIFICATION_INDEX_BLOCK_PAYMENT,
				NOTIFICATION_INDEX_PC_BLOCKED_PROGRAM,
				NOTIFICATION_INDEX_PC_BLOCKED_SITE,
				NOTIFICATION_INDEX_PC_BLOCKED_VIDEO,
				NOTIFICATION_INDEX_PC_BLOCKED_UCC,
				NOTIFICATION_INDEX_PC_BLOCKED_KEYWORD -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_BLOCK_SOUND else NOTIFICATION_CHANNEL_BLOCK_VIBRATE
				NOTIFICATION_INDEX_BOOTUP_MOBILE,
				NOTIFICATION_INDEX_BOOTUP_PC -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_BOOTUP_SOUND else NOTIFICATION_CHANNEL_BOOTUP_VIBRATE
				NOTIFICATION_INDEX_MOBILE_DEACTIVE -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_SOUND else NOTIFICATION_CHANNEL_MOBILE_DEACTIVE_VIBRATE
				NOTIFICATION_INDEX_OVERTIME,
				NOTIFICATION_INDEX_PC_COMPUTER_OVERTIME,
				NOTIFICATION_INDEX_PC_INTERNET_OVERTIME -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_OVERTIME_SOUND else NOTIFICATION_CHANNEL_OVERTIME_VIBRATE
				NOTIFICATION_INDEX_LOCATION_RESPONSE -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_LOCATION_RESPONSE_SOUND else NOTIFICATION_CHANNEL_LOCATION_RESPONSE_VIBRATE
				NOTIFICATION_INDEX_REQUEST_TIME,
				NOTIFICATION_INDEX_REQUEST_APP,
				NOTIFICATION_INDEX_REQUEST_COMPUTER_TIME,
				NOTIFICATION_INDEX_REQUEST_INTERNET_TIME -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_REQUEST_PERMIT_SOUND else NOTIFICATION_CHANNEL_REQUEST_PERMIT_VIBRATE
				NOTIFICATION_INDEX_MOBILE_DELETE -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_DELETE_APP_SOUND else NOTIFICATION_CHANNEL_DELETE_APP_VIBRATE
				NOTIFICATION_INDEX_NEWSFEED -> if(isSoundAlarm()) NOTIFICATION_CHANNEL_NEWSFEED_SOUND else NOTIFICATION_CHANNEL_NEWSFEED_VIBRATE
				else -> null
			}
		} else null

		// Without a channel ID the single-argument constructor is used. On Android 8.0+ a
		// notification without a channel is not displayed, so every posted index must appear in
		// the when above.
		val builder = if(channelId != null) {
			NotificationCompat.Builder(this, channelId)
		} else {
			NotificationCompat.Builder(this)
		}

		// Every notification shares this one title resource; only the message text differs per
		// push.
		val title = getString(R.string.Notification_Title)

		builder.setContentTitle(title)
		builder.setContentText(message)
		builder.setTicker(message)
		// Auto-cancel removes the notification once tapped, since the tap already opens the
		// screen.
		builder.setAutoCancel(true)
		builder.setLargeIcon(BitmapFactory.decodeResource(resources,R.drawable.ic_launcher))
		builder.setContentIntent(intent)

		// From Lollipop the status bar draws small icons from their alpha channel only, hence the
		// white variant; earlier versions get the regular drawable.
		val iconRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_stat_noti_white else R.drawable.ic_stat_noti
		builder.setSmallIcon(iconRes)

		// Expanded styles need Jelly Bean. A bitmap yields BigPictureStyle with the message as
		// summary. Otherwise BigTextStyle shows the full message text that the collapsed view may
		// cut off.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if(bitmap != null) {
				builder.setStyle(NotificationCompat.BigPictureStyle()
						.setBigContentTitle(title)
						.setSummaryText(message)
						.bigPicture(bitmap))
			}
			else {
				val bigTextStyle = NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title)
				builder.setStyle(bigTextStyle)
			}
		}

		// These builder settings only matter below Android 8.0; from 8.0 the chosen channel's own
		// sound and vibration apply. Type 1 adds the default notification sound and vibrates for
		// 1000 ms when the ringer is in vibrate mode. Type 2 adds no sound and vibrates in normal
		// or vibrate mode. Any other value, including 0, adds neither.
		when(xkInfo.GetAlarmType()){
			1 -> {
				builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

				audioManager?.let { manager ->
					if (manager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
						builder.setVibrate(longArrayOf(0, 1000))
					}
				}
			}
			2 -> {
				val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

				audioManager?.let { manager ->
					if (manager.ringerMode == AudioManager.RINGER_MODE_NORMAL || manager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
						builder.setVibrate(longArrayOf(0, 1000))
					}
				}
			}
		}

		return builder.build()
	}

	/**
	 * Chooses between the sound and the vibrate channel of a category. Type 1 returns true unless
	 * the ringer is in vibrate mode, so normal and silent both give true. Type 2 returns true only
	 * when the ringer is in neither normal nor vibrate mode. Any other type returns false. Without
	 * an AudioManager the inner check counts as false, so types 1 and 2 both return true.
	 */
	private fun isSoundAlarm(): Boolean {
		return when(xkInfo.GetAlarmType()){
			1 -> {
				val audioManager = (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)

				!(audioManager?.let {
					it.ringerMode == AudioManager.RINGER_MODE_VIBRATE
				} ?: run { false })
			}
			2 -> {
				val audioManager = (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)

				!(audioManager?.let {
					it.ringerMode == AudioManager.RINGER_MODE_NORMAL ||
							it.ringerMode == AudioManager.RINGER_MODE_VIBRATE
				} ?: run { false })
			}
			else -> false
		}
	}

	/**
	 * Fetched on first use rather than at construction, because a service's base context is
	 * attached only after its constructor runs, and getSystemService would fail before that. The
	 * plain cast assumes the system returns a NotificationManager for this name.
	 */
	private val notificationManager: NotificationManager by lazy {
		getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	}
}
