package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.view.View
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.newsfeed.serverDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MobileLocationActivityTest : StubServerTest() {
    private fun open(product: Int = 501, account: String = "parent01", password: String = "secret01"): MobileLocationActivity {
        selectPhone(product, account, password)
        return openLocation()
    }

    /** The location push the child's phone answers "locate now" with. */
    private fun pushLocation(latitude: Double, longitude: Double, timeStamp: Long, product: Int = 501, domestic: Boolean = true) =
        deliverPush("from" to "/topics/from_xk_mobile_location_$product",
            "gcm.n.click_action" to "com.zenrarex.xkeeperMobile.android.MobileLocationActivity",
            "Product" to product.toString(), "Latitude" to latitude.toString(), "Longitude" to longitude.toString(),
            "Provider" to "gps", "Accuracy" to "12.0", "TimeStamp" to timeStamp.toString(), "Domestic" to domestic.toString())

    private fun minute(seconds: Long): String = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(seconds * 1000)

    private fun addressed(list: android.view.ViewGroup) =
        rows(list).let { r -> r.isNotEmpty() && r.all { it.last() != app.getString(R.string.Location_Address_Init) } }

    // Domestic reports (metadata.domestic) go to the Kakao tab, newest 24 numbered 24..1
    @Test
    fun historyListsTheNewest24ReportsWithTheirAddresses() {
        val act = open()
        val tab = fragment<MobileLocationHistoryKorTab>(act)
        tab.binding.btnHandle.performClick()
        val list = tab.binding.recyclerView
        waitUntil { list.childCount > 1 && addressed(list) }
        assertEquals(26, act.response.size)
        assertEquals(listOf("24", "${day(-1, "MM/dd")} 23:10", "서울특별시 중구 세종대로 110"), rows(list)[0])
        val histories = tab.vm!!.locationHistoryItems.value!!
        assertEquals((24 downTo 1).toList(), histories.map { it.idx })
        // the two oldest of the 26 reports are left out
        assertEquals("${day(-6, "MM/dd")} 21:00", histories.last().getDateString())

        tab.binding.layoutBtnAsc.performClick()
        waitUntil { rows(list)[0][0] == "1" && addressed(list) }
        assertEquals(listOf("1", "${day(-6, "MM/dd")} 21:00", "서울특별시 중구 세종대로 110"), rows(list)[0])
    }

    // "Locate now" asks the phone, and its push adds the point on top; a second tap meanwhile does nothing
    @Test
    fun locateNowShowsThePushedLocationAndIgnoresASecondTapMeanwhile() {
        val act = open()
        val tab = fragment<MobileLocationHistoryKorTab>(act)
        tab.binding.btnHandle.performClick()
        val find = tab.binding.btnLabel.parent as View
        find.performClick()
        waitUntil { tab.isRunningRequest().value == true }
        val receiver = tab.receiver
        find.performClick()
        assertSame(receiver, tab.receiver)

        val now = System.currentTimeMillis() / 1000
        pushLocation(37.5443, 127.0374, now)
        waitUntil { tab.isRunningRequest().value == false && tab.vm!!.hasNowLocation() }
        val list = tab.binding.recyclerView
        waitUntil { rows(list)[0].last() == "서울특별시 성동구 뚝섬로 273" }
        assertEquals(listOf(app.getString(R.string.Location_Find_Location), minute(now), "서울특별시 성동구 뚝섬로 273"), rows(list)[0])
        assertEquals(37.5443, act.lastRequestLocationItem!!.latitude, 0.0)
    }

    // Without an answer within a minute the request ends with a notice, and "locate now" works again
    @Test
    fun locateNowWithoutAnswerEndsAfterAMinute() {
        val act = open()
        val tab = fragment<MobileLocationHistoryKorTab>(act)
        (tab.binding.btnLabel.parent as View).performClick()
        waitUntil { tab.isRunningRequest().value == true }
        // time passes until the request ends: its timer checks the clock from another thread, which
        // may first read it only after a single jump of a minute; a minute of frames takes a while
        waitUntil(timeoutMs = 30000, passMs = 1000) { tab.isRunningRequest().value == false }
        assertEquals(app.getString(R.string.LocationRequestFailed), alertText(act))
        assertFalse(tab.vm!!.hasNowLocation())
    }

    // Reports that are not domestic go to the Google tab, with Google's addresses
    @Test
    fun reportsAbroadAreListedOnTheGoogleTabAndLocateNowAddsThePushedPoint() {
        val act = open(701, "parent02", "secret02")
        val tab = fragment<MobileLocationHistoryTab>(act)
        tab.onClickShowHistory()
        val list = tab.binding.recyclerView
        waitUntil { addressed(list) }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf(
            listOf("3", "${day(-1, "MM/dd")} 20:45", "서울특별시 중구 세종대로 110"),
            listOf("2", "${day(-1, "MM/dd")} 16:10", "서울특별시 성동구 뚝섬로 273")), rows(list).take(2))
        tab.onClickSortAsc()
        waitUntil { addressed(list) }
        assertEquals(listOf("1", "${day(-2, "MM/dd")} 08:30", "서울특별시 종로구 사직로 161"), rows(list)[0])

        tab.onClickRequestLocation()
        waitUntil { tab.obsIsRequest.get() == true }
        val receiver = tab.receiver
        tab.onClickRequestLocation()
        assertSame(receiver, tab.receiver)
        val now = System.currentTimeMillis() / 1000
        pushLocation(37.5797, 126.9770, now, 701, false)
        // the tabs are rebuilt with the pushed point as the latest location, on top of the list
        val latest = fragment<MobileLocationHistoryTab>(act) { it.obsLatestLocation.get() != null }
        assertFalse(tab.obsIsRequest.get()!!)
        latest.onClickShowHistory()
        waitUntil { addressed(latest.binding.recyclerView) }
        assertEquals(listOf(app.getString(R.string.Location_Find_Location), minute(now), "서울특별시 종로구 사직로 161"),
            rows(latest.binding.recyclerView)[0])
        assertEquals(4, latest.binding.recyclerView.adapter!!.itemCount)
    }

    // The request with the message is sent, and the field is cleared
    @Test
    fun locationRequestIsSent() {
        val act = open()
        act.binding.viewPager.currentItem = 2
        val tab = fragment<MobileLocationNowTab>(act)
        tab.binding.editMessage.setText("어디야?")
        tab.onClickSend()
        assertEquals(app.getString(R.string.Location_Request_Success), snack(act))
        assertEquals("", tab.binding.editMessage.text.toString())
        assertEquals("어디야?", serverDocument("/v4/users/1001/mobile/501/location/request")!!.getAsJsonObject("data")["message"].asString)
    }

    // The reports are counted by hour of day; hours are toggled in and out of the map
    @Test
    fun hourlyStatisticsAreComputedFromTheHistory() {
        val act = open()
        act.binding.viewPager.currentItem = 3
        val tab = fragment<MobileLocationStatKorTab>(act)
        val vm = tab.binding.vm!!
        waitUntil { vm.isSelectAll.value == true && vm.selectStatistics.value?.size == 26 }
        assertEquals(mapOf(7 to 2, 8 to 6, 12 to 2, 15 to 6, 17 to 1, 19 to 2, 21 to 6, 23 to 1),
            vm.statistics.value!!.mapValues { it.value.size })

        vm.toggleSelect(8)
        waitUntil { vm.selectStatistics.value?.size == 20 }
        assertFalse(vm.isSelectAll.value!!)
        tab.showAll()
        waitUntil { vm.selectStatistics.value?.size == 26 }
        tab.showAll()
        waitUntil { vm.selectStatistics.value?.isEmpty() == true }
    }

    // The Google tab buckets the same way
    @Test
    fun hourlyStatisticsAbroadAreBucketedByHour() {
        val act = open(701, "parent02", "secret02")
        act.binding.viewPager.currentItem = 3
        val tab = fragment<MobileLocationStatTab>(act)
        waitUntil { tab.obsItemMap.isNotEmpty() }
        assertEquals(mapOf(8 to 1, 16 to 1, 20 to 1), tab.obsItemMap.mapValues { it.value.size })
        assertTrue(tab.obsIsSelectAll.get()!!)
    }
}
