package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.zenrarex.xkeeperMobile.StubServerTest
import org.robolectric.Shadows.shadowOf

/*
 * Helpers of the location and geofence tests.
 */

/** Selects the phone as openPhone does, the user having allowed the location permission the maps ask for. */
fun StubServerTest.selectPhone(id: Int = 501, account: String = "parent01", password: String = "secret01") {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    openPhone(id, account, password)
}

/**
 * Opens the location screen of the selected phone and waits until its reports have come in and the
 * tabs have been rebuilt for them (the Kakao tabs for domestic reports), before the user goes on.
 */
fun StubServerTest.openLocation(): MobileLocationActivity {
    val act = start(MobileLocationActivity::class.java).get()
    waitUntil { act.response.isNotEmpty() }
    if (act.isDomestic) fragment<MobileLocationHistoryKorTab>(act) { it.isResumed }
    else fragment<MobileLocationHistoryTab>(act) { it.isResumed }
    return act
}

/** The fragment of type [T] that [act] shows, once it is there. */
inline fun <reified T> StubServerTest.fragment(act: FragmentActivity, crossinline match: (T) -> Boolean = { true }): T {
    var found: T? = null
    waitUntil {
        act.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { (it as? T)?.takeIf(match) }.also { found = it } != null
    }
    return found!!
}
