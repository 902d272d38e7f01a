package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.service.MessagingService
import com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.openLocation
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.deliverPush
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.fragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.selectPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MobileGeofenceActivityTest : StubServerTest() {
    // J44 reach: the side menu opens geofences for a child app at GeofenceTargetVersion or later
    @Test
    fun geofenceMenuOpensGeofencesForARecentChildApp() {
        selectPhone()
        val act = openLocation()
        act.showSideMenu()
        fragment<MobileSideMenuFragment>(act).onClickGeofence()
        // the screen opens once the menu has slid away
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MobileGeofenceActivity::class.java.name, nextStarted(act)?.component?.className)
        assertNull(alertText(act))
    }

    // J44 reach: a child app below GeofenceTargetVersion (parent02's phone reports none) gets a warning
    @Test
    fun geofenceMenuWarnsForAnOldChildApp() {
        selectPhone("parent02", "secret02", 701)
        val act = openLocation()
        act.showSideMenu()
        fragment<MobileSideMenuFragment>(act).onClickGeofence()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.GeofenceTargetVersionWarn), alertText(act))
        // nothing was opened in place of the location screen
        assertFalse(act.isFinishing)
    }

    // J46 reach: the geofence push opens the screen on its log tab
    @Test
    fun geofencePushOpensTheLog() {
        selectPhone()
        deliverPush(Bundle().apply {
            putString("from", "/topics/from_xk_mobile_501")
            putString("Type", "Mobile Geofence Log")
            putString("Product", "501")
            putString("Message", "민수 폰이 학교에서 나갔습니다.")
        })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = shadowOf(shadowOf(manager).getNotification(MessagingService.NOTIFICATION_INDEX_GEOFENCE_EVENT).contentIntent).savedIntent
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(MobileGeofenceActivity::class.java.name, target)
        val act = start(MobileGeofenceActivity::class.java, intent.setClassName(app, target)).get()
        assertEquals(1, act.binding.viewPager.currentItem)
        val log = fragment<MobileGeofenceLogFragment>(act)
        waitUntil { log.binding.recyclerView.childCount == 3 }
    }
}
