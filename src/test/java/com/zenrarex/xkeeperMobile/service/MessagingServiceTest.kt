package com.zenrarex.xkeeperMobile.service

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.dialog.PushDialog
import com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog
import com.zenrarex.xkeeperMobile.ui.newsfeed.MobileNewsfeedActivity
import com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedPagingAdapter
import com.zenrarex.xkeeperMobile.ui.newsfeed.installRequestedApps
import com.zenrarex.xkeeperMobile.ui.policylog.PCPolicyLogActivity
import com.zenrarex.xkeeperMobile.ui.policylog.PolicyLogPagingAdapter
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest : StubServerTest() {
    @Before
    fun setUp() = installRequestedApps()

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The activity of this app that the manifest gives the intent to. */
    private fun screenOf(intent: Intent): String? =
        app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Act {
        val cls = Class.forName(screenOf(intent)!!) as Class<Act>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun eachPushTypePostsItsNotificationWhichOpensItsScreen() {
        val ui = "com.zenrarex.xkeeperMobile.ui."
        val expected = listOf(
            Triple("Location", 107, ui + "LocationResponseActivity"),
            Triple("Overtime", 108, ui + "policylog.MobilePolicyLogActivity"),
            Triple("Overtime Computer", 221, ui + "policylog.PCPolicyLogActivity"),
            Triple("Overtime Internet", 222, ui + "policylog.PCPolicyLogActivity"),
            Triple("Mobile Boot Alarm", 105, ui + "policylog.MobilePolicyLogActivity"),
            Triple("Boot Alarm", 220, ui + "policylog.PCPolicyLogActivity"),
            Triple("Delete", 111, ui + "policylog.MobilePolicyLogActivity"),
            Triple("Deactivate DeviceAdmin", 106, ui + "policylog.MobilePolicyLogActivity"),
            Triple("NewsFeed Message", 112, ui + "newsfeed.MobileNewsfeedActivity"),
            Triple("TempPermit Time", 109, ui + "newsfeed.MobileNewsfeedActivity"),
            Triple("TempPermit App", 110, ui + "newsfeed.MobileNewsfeedActivity"),
            Triple("TempPermit Internet Time", 224, ui + "newsfeed.PCNewsfeedActivity"),
            Triple("TempPermit Computer Time", 223, ui + "newsfeed.PCNewsfeedActivity"),
            Triple("Notice", 115, ui + "select.NoticeActivity"),
            Triple("Dialog", 113, ui + "select.SelectActivity"),
            Triple("LinkDialog", 114, ui + "select.SelectActivity"),
            Triple("Mobile Geofence Log", 301, ui + "mobile.manage.location.geofence.MobileGeofenceActivity"),
            Triple("Mobile Block App", 101, ui + "mobile.report.block.MobileBlockReportActivity"),
            Triple("Mobile Block Site", 102, ui + "mobile.report.block.MobileBlockReportActivity"),
            Triple("Mobile Block Movie", 103, ui + "mobile.report.block.MobileBlockReportActivity"),
            Triple("Mobile Block IAP", 104, ui + "mobile.report.block.MobileBlockReportActivity"),
            Triple("Mobile Block Keyword", 117, ui + "mobile.report.block.MobileBlockReportActivity"),
            Triple("Block Program", 215, ui + "pc.report.block.PCBlockReportActivity"),
            Triple("Block Site", 216, ui + "pc.report.block.PCBlockReportActivity"),
            Triple("Block Movie", 217, ui + "pc.report.block.PCBlockReportActivity"),
            Triple("Block UCC", 218, ui + "pc.report.block.PCBlockReportActivity"),
            Triple("Block Keyword", 219, ui + "pc.report.block.PCBlockReportActivity"))
        for ((type, id, screen) in expected) {
            deliverPush("Type" to type, "Product" to "501", "Message" to "$type 알림")
            val notification = notifications.getNotification(id)
            assertEquals(type, "$type 알림", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
            assertEquals(type, "자녀 보호", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
            assertTrue(type, app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId) != null)
            val tap = tapNotification(id)
            assertEquals(type, type, tap.getStringExtra("Type"))
            assertEquals(type, screen, screenOf(tap))
        }
    }

    @Test
    fun theNotificationPartsTitleBodyAndClickActionWinOverTheDataDefaults() {
        deliverPush("Type" to "Overtime", "Message" to "데이터 메시지",
            "gcm.n.title" to "사용 시간 초과", "gcm.n.body" to "민수 폰 사용 시간이 끝났습니다.",
            "gcm.n.click_action" to "com.zenrarex.xkeeperMobile.android.MobileNewsfeedActivity")
        val notification = notifications.getNotification(108)
        assertEquals("사용 시간 초과", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("민수 폰 사용 시간이 끝났습니다.", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("com.zenrarex.xkeeperMobile.ui.newsfeed.MobileNewsfeedActivity", screenOf(tapNotification(108)))
    }

    @Test
    fun locationAndCaptureAnswersGoToTheOpenScreenAndAPushWithoutTextShowsNothing() {
        val received = mutableListOf<Intent>()
        val actions = listOf("MobileLocationActivity", "MobileScreenCaptureActivity", "PCScreenCaptureActivity")
            .map { "com.zenrarex.xkeeperMobile.android.$it" }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent) }
        }
        actions.forEach { LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(it)) }
        for (action in actions) {
            deliverPush("Type" to "Location", "Product" to "501", "Latitude" to "37.5662952", "Longitude" to "126.9779451",
                "gcm.n.body" to "위치가 도착했습니다.", "gcm.n.click_action" to action)
        }
        assertEquals(actions, received.map { it.action })
        assertEquals("37.5662952", received[0].getStringExtra("Latitude"))
        assertTrue(notifications.allNotifications.isEmpty())

        deliverPush("Type" to "NewsFeed Message", "Product" to "501")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun openingANewsfeedPushShowsThatProductsNewsfeed() {
        logIn()
        deliverPush("Type" to "NewsFeed Message", "Product" to "501", "Platform" to "mobile", "Message" to "민수가 메시지를 보냈습니다.")
        val act = open(tapNotification(112)) as MobileNewsfeedActivity
        assertEquals(501, app.selectedProductId)
        assertEquals(ProductPlatform.Mobile, app.selectedProductPlatform)
        assertEquals("민수 폰", act.binding.tvTitle.text.toString())
        val adapter = (act.binding.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<NewsfeedPagingAdapter>().single()
        waitUntil { adapter.itemCount > 0 }
        assertEquals("temp permit app", adapter.snapshot().first()?.type)
    }

    @Test
    fun aPushOpenedWhileLoggedOutGoesThroughLoginToItsScreen() {
        deliverPush("Type" to "NewsFeed Message", "Product" to "501", "Platform" to "mobile", "Message" to "민수가 메시지를 보냈습니다.")
        val toLogin = nextStarted(open(tapNotification(112)))!!
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)
        val login = start(LoginActivity::class.java, toLogin).get()
        login.binding.etID.setText("parent01")
        login.binding.etPW.setText("secret01")
        login.binding.btnLogin.performClick()
        var back: Intent? = null
        waitUntil { nextStarted(login).also { back = it } != null }
        val act = open(back!!) as MobileNewsfeedActivity
        assertEquals("민수 폰", act.binding.tvTitle.text.toString())
        assertNull(nextStarted(act))
    }

    @Test
    fun openingAPcOvertimePushShowsThePcPolicyLog() {
        logIn()
        // no Platform: the screen's action tells it
        deliverPush("Type" to "Overtime Computer", "Product" to "601", "Message" to "컴퓨터 사용 시간이 끝났습니다.")
        val act = open(tapNotification(221)) as PCPolicyLogActivity
        assertEquals(601, app.selectedProductId)
        assertEquals(ProductPlatform.PC, app.selectedProductPlatform)
        waitUntil { act.binding.tvTitle.text.toString() == "거실 PC" }
        var adapter: PolicyLogPagingAdapter? = null
        waitUntil { (act.binding.recyclerView.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<PolicyLogPagingAdapter>()?.firstOrNull().also { adapter = it }?.itemCount ?: 0 > 0 }
        assertEquals("컴퓨터 사용 시간이 끝나 PC가 잠겼습니다.", adapter!!.snapshot().first()?.content)
    }

    @Test
    fun dialogPushesShowTheirMessageOverTheDeviceList() {
        logIn()
        deliverPush("Type" to "Dialog", "Message" to "이번 주 이용 안내입니다.")
        val list = open(tapNotification(113))
        assertTrue(list is SelectActivity)
        waitUntil { (list.supportFragmentManager.findFragmentByTag("Dialog") as? PushDialog)?.view != null }
        val dialog = list.supportFragmentManager.findFragmentByTag("Dialog") as PushDialog
        assertEquals(listOf("자녀 보호", "이번 주 이용 안내입니다."), texts(dialog.requireView()).filter { it.isNotEmpty() }.take(2))

        deliverPush("Type" to "LinkDialog", "Message" to "새 기능을 소개합니다.", "Link" to "https://www.example.com/news")
        val list2 = open(tapNotification(114))
        waitUntil { (list2.supportFragmentManager.findFragmentByTag("LinkDialog") as? PushLinkDialog)?.view != null }
        val link = list2.supportFragmentManager.findFragmentByTag("LinkDialog") as PushLinkDialog
        assertTrue(texts(link.requireView()).contains("새 기능을 소개합니다."))
        var button: View = viewWithText<TextView>(link.requireView(), "바로 가기")
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        val browser = shadowOf(list2 as Activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.example.com/news", browser.dataString)
    }
}
