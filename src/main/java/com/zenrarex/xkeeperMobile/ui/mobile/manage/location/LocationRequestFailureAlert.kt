package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xkeeperMobile.R

internal class LocationRequestFailureAlert(private val tab: MobileLocationHistoryTab)
{
    /**
     * Called as a function; it always shows the same failure alert.
     */
    operator fun invoke()
    {
        tab.showAlert(R.string.LocationRequestFailed)
    }
}
