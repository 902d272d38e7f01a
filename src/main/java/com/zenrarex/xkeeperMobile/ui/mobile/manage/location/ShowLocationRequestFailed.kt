package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xkeeperMobile.R

/**
 * Shows the location-request-failed message as an alert on the tab.
 */
fun showLocationRequestFailed(tab: MobileLocationHistoryKorTab) {
    tab.showAlert(R.string.LocationRequestFailed)
}
