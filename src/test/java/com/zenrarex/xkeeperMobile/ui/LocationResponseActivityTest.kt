package com.zenrarex.xkeeperMobile.ui

import android.content.Intent
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.service.MessagingService
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.selectPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationResponseActivityTest : StubServerTest() {
    /** The child answered a location request: the push, and the intent its notification opens. */
    private fun pushedResponse(domestic: Boolean, time: Long): Intent {
        deliverPush("from" to "/topics/to_xk_parent_all", "Type" to "Location", "Message" to "민수 폰의 위치가 도착했습니다.",
            "Product" to "501", "Latitude" to "37.5798", "Longitude" to "126.9769", "Accuracy" to "25.0",
            "Time" to time.toString(), "Domestic" to domestic.toString())
        return tapNotification(MessagingService.NOTIFICATION_INDEX_LOCATION_RESPONSE)
    }

    private fun time(seconds: Long) = SimpleDateFormat("yyyy-MM-dd, HH:mm:ss", Locale.getDefault()).format(seconds * 1000)

    // A domestic answer opens the Kakao map screen with the point's address
    @Test
    fun locationResponseOpensFromItsPush() {
        selectPhone()
        val time = System.currentTimeMillis() / 1000 - 120
        val intent = pushedResponse(true, time)
        assertEquals("com.zenrarex.xkeeperMobile.android.LocationResponseActivity", intent.action)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(LocationResponseActivity::class.java.name, target)

        val act = start(LocationResponseActivity::class.java, intent.setClassName(app, target)).get()
        assertTrue(act.isFinishing)
        val kor = start(LocationResponseKorActivity::class.java, nextStarted(act)!!).get()
        val vm = kor.binding.vm!!
        waitUntil { vm.address.value != null }
        assertEquals("서울특별시 종로구 사직로 161", vm.address.value)
        assertEquals("${time(time)} (2분전)", vm.dateString.value)
        assertEquals(37.5798, vm.location.value!!.latitude, 0.0)
        assertEquals("민수 폰", kor.binding.title)
    }

    // The answer stays on the Google map screen, with Google's address
    @Test
    fun locationResponseAbroadStaysOnTheGoogleMap() {
        selectPhone()
        val time = System.currentTimeMillis() / 1000 - 60
        val intent = pushedResponse(false, time)
        val act = start(LocationResponseActivity::class.java, intent.setClass(app, LocationResponseActivity::class.java)).get()
        waitUntil { act.obsAddress.get() != "" }
        assertEquals("서울특별시 종로구 사직로 161", act.obsAddress.get())
        assertEquals("${time(time)} (1분전)", act.obsTime.get())
        assertEquals("민수 폰", act.obsTitle.get())
        assertTrue(!act.isFinishing)
    }
}
