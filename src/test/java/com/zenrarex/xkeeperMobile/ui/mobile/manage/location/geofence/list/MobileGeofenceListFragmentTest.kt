package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.content.Intent
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressFragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.fragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.selectPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MobileGeofenceListFragmentTest : StubServerTest() {
    // A geofence is created by searching an address, then edited; both are read back from the server
    @Test
    fun geofenceIsCreatedBySearchingAnAddressThenEdited() {
        selectPhone()
        var list = openGeofenceList()
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)

        list.onClickAdd()
        val act = list.requireActivity()
        val request = shadowOf(act).nextStartedActivityForResult
        val categories = start(MobileGeofenceCategoryActivity::class.java, request.intent).get()
        waitUntil { categories.binding.recyclerView.childCount == 3 }
        assertEquals(listOf(listOf("집"), listOf("학교"), listOf("새 장소")), rows(categories.binding.recyclerView))
        categories.binding.recyclerView.getChildAt(1).performClick()
        val edit = start(MobileGeofenceEditActivity::class.java, nextStarted(categories)!!).get()
        val editor = fragment<MobileGeofenceEditFragment>(edit)
        assertEquals("학교", editor.binding.vm!!.label.value)
        searchPlace(editor, "서울숲")
        waitUntil { editor.binding.vm!!.formattedAddress.value == "서울특별시 성동구 성수동1가 678-1 (반경 30m)" }
        editor.onClickSave()
        shadowOf(act).receiveResult(request.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitUntil { list.binding.recyclerView.childCount == 1 }
        assertEquals(listOf(listOf("학교", "서울특별시 성동구 성수동1가 678-1")), geofenceRows(list))

        // a fresh screen reads what the server keeps
        list = openGeofenceList()
        assertEquals(listOf(listOf("학교", "서울특별시 성동구 성수동1가 678-1")), geofenceRows(list))
        geofences(list)[0].apply {
            assertEquals("school", icon)
            assertEquals(37.5443878, latitude, 0.0)
            assertEquals(127.0374424, longitude, 0.0)
            assertEquals(30, radius)
            assertEquals(true, enable)
        }

        // edit: a new name, notice on entering only, another place
        list.binding.recyclerView.getChildAt(0).performClick()
        val editRequest = shadowOf(list.requireActivity()).nextStartedActivityForResult
        val edit2 = start(MobileGeofenceEditActivity::class.java, editRequest.intent).get()
        val editor2 = fragment<MobileGeofenceEditFragment>(edit2)
        waitUntil { editor2.binding.vm!!.address.value == "서울특별시 성동구 성수동1가 678-1" }
        editor2.binding.editLabel.editText!!.setText("수학 학원")
        editor2.binding.rgNotification.getChildAt(0).performClick()
        searchPlace(editor2, "경복궁")
        waitUntil { editor2.binding.vm!!.address.value == "서울특별시 종로구 세종로 1-91" }
        editor2.onClickSave()
        shadowOf(list.requireActivity()).receiveResult(editRequest.intent, shadowOf(edit2).resultCode, shadowOf(edit2).resultIntent)
        waitUntil { !list.binding.swipeRefreshLayout.isRefreshing && geofences(list)[0].label == "수학 학원" }

        list = openGeofenceList()
        assertEquals(listOf(listOf("수학 학원", "서울특별시 종로구 세종로 1-91")), geofenceRows(list))
        geofences(list)[0].apply {
            assertEquals("enter", event)
            assertEquals("school", icon)
            assertEquals(37.579617, latitude, 0.0)
        }
    }

    /** The place search as the location screen opens it (SearchAddressActivity.launch) at 서울숲. */
    private fun openSearch(useGoogleMaps: Boolean = false): SearchAddressFragment {
        selectPhone()
        val intent = Intent(app, SearchAddressActivity::class.java)
            .putExtra(SearchAddressActivity.EXTRA_LATITUDE, 37.5443878)
            .putExtra(SearchAddressActivity.EXTRA_LONGITUDE, 127.0374424)
            .putExtra(SearchAddressActivity.EXTRA_USE_GOOGLE_MAPS, useGoogleMaps)
        return fragment(start(SearchAddressActivity::class.java, intent).get())
    }

    // Two places at one address (the park and its visitor centre) are both found
    @Test
    fun searchFindsEachPlaceAtOneAddress() {
        val search = openSearch()
        search.binding.editQuery.setText("성수동1가 678-1")
        waitUntil { search.binding.recyclerView.childCount > 0 && !search.binding.swipeRefreshLayout.isRefreshing }
        assertEquals(listOf("서울숲", "성수 방문자센터"), rows(search.binding.recyclerView).map { it[0] })
    }

    /** Searches [query] while the map service can't be reached; the snackbar's text. */
    private fun searchUnreached(search: SearchAddressFragment, query: String): String {
        val host = System.getProperty("xk.host")
        System.setProperty("xk.host", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            search.binding.editQuery.setText(query)
            return snack(search.requireActivity())
        } finally {
            System.setProperty("xk.host", host)
        }
    }

    // A place search that can't reach the map service says so
    @Test
    fun placeSearchFailureIsShown() {
        val search = openSearch()
        assertTrue(searchUnreached(search, "서울숲").startsWith("Failed to connect"))
        assertEquals(0, search.binding.recyclerView.childCount)
    }

    // So does one overseas, which searches the other map service
    @Test
    fun overseasPlaceSearchFailureIsShown() {
        assertTrue(searchUnreached(openSearch(useGoogleMaps = true), "서울숲").startsWith("Failed to connect"))
    }
}
