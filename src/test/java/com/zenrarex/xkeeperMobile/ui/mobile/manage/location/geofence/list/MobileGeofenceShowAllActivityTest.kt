package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.fragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.selectPhone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileGeofenceShowAllActivityTest : StubServerTest() {
    // The geofences are shown together on a map, then one is deleted
    @Test
    fun geofencesAreShownTogetherThenOneIsDeleted() {
        selectPhone()
        var list = openGeofenceList()
        addGeofence(list, 0, "서울시청")
        addGeofence(list, 2, "서울숲", "학원")
        assertEquals(listOf("학원", "집"), geofences(list).map { it.label })

        list.onClickShowAll()
        forResult(list.requireActivity(), MobileGeofenceShowAllActivity::class.java) { all ->
            val map = fragment<MobileGeofenceShowAllFragment>(all)
            val vm = map.binding.vm!!
            assertEquals(listOf("학원", "집"), vm.geofenceModelList.value!!.map { it.geofenceItem.label })
            // a marker tapped on the map
            map.select(vm.geofenceModelList.value!![1])
            waitUntil { vm.address.value != null }
            assertEquals("서울특별시 중구 태평로1가 31", vm.address.value)
            all.onBackPressed()
        }
        assertEquals(listOf("학원", "집"), geofences(list).map { it.label })

        list.onClickDelete()
        val home = list.binding.recyclerView.findViewHolderForAdapterPosition(1) as MobileGeofenceListFragment.GeofenceModelViewHolder
        home.binding.btnDelete.performClick()
        confirm()
        waitUntil { !list.binding.swipeRefreshLayout.isRefreshing && geofences(list).size == 1 }

        list = openGeofenceList()
        assertEquals(listOf(listOf("학원", "서울특별시 성동구 성수동1가 678-1")), geofenceRows(list))
    }
}
