package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.content.Intent
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.openLocation
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.fragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.selectPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileGeofenceActivityTest : StubServerTest() {
    // The side menu opens geofences for a child app at GeofenceTargetVersion or later
    @Test
    fun geofenceMenuOpensGeofencesForARecentChildApp() {
        selectPhone()
        val act = openLocation()
        act.showSideMenu()
        fragment<MobileSideMenuFragment>(act).onClickGeofence()
        // the screen opens once the menu has slid away
        assertEquals(MobileGeofenceActivity::class.java.name, waitForStarted(act).component?.className)
        assertNull(alertText(act))
    }

    // A child app below GeofenceTargetVersion (parent02's phone reports none) gets a warning
    @Test
    fun geofenceMenuWarnsForAnOldChildApp() {
        selectPhone(701, "parent02", "secret02")
        val act = openLocation()
        act.showSideMenu()
        fragment<MobileSideMenuFragment>(act).onClickGeofence()
        waitUntil(passMs = 100) { alertText(act) != null }
        assertEquals(app.getString(R.string.GeofenceTargetVersionWarn), alertText(act))
        // nothing was opened in place of the location screen
        assertNull(nextStarted(act))
        assertFalse(act.isFinishing)
    }

    // The geofence push (its notification's intent, MessagingServiceTest) opens the screen on its log tab
    @Test
    fun geofencePushOpensTheLog() {
        selectPhone()
        val push = Intent("com.zenrarex.xkeeperMobile.android.MobileGeofenceActivity")
            .putExtra("Type", "Mobile Geofence Log").putExtra("Product", "501")
        val act = start(MobileGeofenceActivity::class.java, push.setClass(app, MobileGeofenceActivity::class.java)).get()
        assertEquals(1, act.binding.viewPager.currentItem)
        val log = fragment<MobileGeofenceLogFragment>(act)
        waitUntil { log.binding.recyclerView.childCount == 3 }
    }
}
