package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.fragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.MobileGeofenceActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.selectPhone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileGeofenceLogFragmentTest : StubServerTest() {
    // The enter/exit log lists the stand-in's events, newest first; one opens on the map
    @Test
    fun enterAndExitLogIsListed() {
        selectPhone()
        val act = start(MobileGeofenceActivity::class.java).get()
        act.binding.viewPager.currentItem = 1
        val log = fragment<MobileGeofenceLogFragment>(act)
        waitUntil { log.binding.recyclerView.childCount == 3 }
        val yesterday = day(-1)
        assertEquals(listOf(
            listOf("집", "장소에 들어왔습니다.", "$yesterday 19:30:00"),
            listOf("학교", "장소에서 나갔습니다.", "$yesterday 15:00:00"),
            listOf("학교", "장소에 들어왔습니다.", "$yesterday 08:12:00")), rows(log.binding.recyclerView))

        log.binding.recyclerView.getChildAt(1).performClick()
        val detail = start(MobileGeofenceLogDetailActivity::class.java, nextStarted(act)!!).get()
        val shown = fragment<MobileGeofenceLogDetailFragment>(detail)
        waitUntil { shown.binding.vm!!.geofenceLogEventAt.value != null }
        assertEquals(listOf("학교", "장소에서 나갔습니다.", "$yesterday 15:00:00"), texts(shown.binding.layoutHead))
    }
}
