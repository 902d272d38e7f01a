package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.fragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.MobileGeofenceActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.selectPhone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MobileGeofenceLogFragmentTest : StubServerTest() {
    // J46: the enter/exit log lists the stand-in's events, newest first; one opens on the map
    @Test
    fun enterAndExitLogIsListed() {
        selectPhone()
        val act = start(MobileGeofenceActivity::class.java).get()
        act.binding.viewPager.currentItem = 1
        val log = fragment<MobileGeofenceLogFragment>(act)
        waitUntil { log.binding.recyclerView.childCount == 3 }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis() - 86_400_000L)
        assertEquals(listOf(
            listOf("집", "장소에 들어왔습니다.", "$day 19:30:00"),
            listOf("학교", "장소에서 나갔습니다.", "$day 15:00:00"),
            listOf("학교", "장소에 들어왔습니다.", "$day 08:12:00")), rows(log.binding.recyclerView))

        log.binding.recyclerView.getChildAt(1).performClick()
        val detail = start(MobileGeofenceLogDetailActivity::class.java, nextStarted(act)!!).get()
        val shown = fragment<MobileGeofenceLogDetailFragment>(detail)
        waitUntil { shown.binding.vm!!.geofenceLogEventAt.value != null }
        assertEquals(listOf("학교", "장소에서 나갔습니다.", "$day 15:00:00"), texts(shown.binding.layoutHead))
    }
}
