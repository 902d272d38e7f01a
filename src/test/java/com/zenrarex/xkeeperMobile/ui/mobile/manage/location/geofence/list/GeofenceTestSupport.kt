package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Activity
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.fragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.MobileGeofenceActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressFragment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/*
 * Helpers of the geofence list tests.
 */

/** Opens the geofence screen of the selected phone on its list, once the list has loaded. */
fun StubServerTest.openGeofenceList(): MobileGeofenceListFragment {
    val act = start(MobileGeofenceActivity::class.java).get()
    val list = fragment<MobileGeofenceListFragment>(act)
    waitUntil { !list.binding.swipeRefreshLayout.isRefreshing }
    return list
}

/** Runs the screen [from] started for a result, and hands its result back once [use] has finished it. */
fun <T : Activity> StubServerTest.forResult(from: Activity, cls: Class<T>, use: (T) -> Unit) {
    val request = shadowOf(from).nextStartedActivityForResult
    assertEquals(cls.name, request.intent.component!!.className)
    val screen = start(cls, request.intent).get()
    use(screen)
    waitUntil { screen.isFinishing }
    shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

/** On the editor, opens the location screen, searches [query] and takes the one place found. */
fun StubServerTest.searchPlace(editor: MobileGeofenceEditFragment, query: String) {
    editor.onClickLocation()
    forResult(editor.requireActivity(), MobileGeofenceLocationSettingsActivity::class.java) { settings ->
        val picker = fragment<MobileGeofenceLocationSettingsFragment>(settings)
        picker.searchAddress()
        forResult(settings, SearchAddressActivity::class.java) { search ->
            val found = fragment<SearchAddressFragment>(search)
            found.binding.editQuery.setText(query)
            waitUntil { found.binding.recyclerView.childCount == 1 }
            found.binding.recyclerView.getChildAt(0).performClick()
        }
        waitUntil { picker.binding.vm!!.address.value != null }
        picker.onClickConfirm()
    }
}

/**
 * Adds a geofence as the user does: a category (0 home, 1 school, 2 new place), a name when
 * [label] is given, and the place found for [query].
 */
fun StubServerTest.addGeofence(list: MobileGeofenceListFragment, category: Int, query: String, label: String? = null) {
    val act = list.requireActivity()
    list.onClickAdd()
    val request = shadowOf(act).nextStartedActivityForResult
    val categories = start(MobileGeofenceCategoryActivity::class.java, request.intent).get()
    waitUntil { categories.binding.recyclerView.childCount == 3 }
    categories.binding.recyclerView.getChildAt(category).performClick()
    // the category screen passes the editor's result on to the list (FLAG_ACTIVITY_FORWARD_RESULT)
    val edit = start(MobileGeofenceEditActivity::class.java, nextStarted(categories)!!).get()
    val editor = fragment<MobileGeofenceEditFragment>(edit)
    label?.let { editor.binding.editLabel.editText!!.setText(it) }
    searchPlace(editor, query)
    waitUntil { editor.binding.vm!!.address.value != null }
    editor.onClickSave()
    shadowOf(act).receiveResult(request.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
    waitUntil { !list.binding.swipeRefreshLayout.isRefreshing }
}

/** The rows of the list (name, address), once their addresses are shown. */
fun StubServerTest.geofenceRows(list: MobileGeofenceListFragment): List<List<String>> {
    waitUntil { rows(list.binding.recyclerView).flatten().none { it == app.getString(R.string.Location_Address_Init) } }
    return rows(list.binding.recyclerView)
}

/** The geofences the list holds, in list order. */
fun geofences(list: MobileGeofenceListFragment): List<GeofenceItem> =
    list.binding.vm!!.geofenceList.value!!.map { it.geofenceItem }
