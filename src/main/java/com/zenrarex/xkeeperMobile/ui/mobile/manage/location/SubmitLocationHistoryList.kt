package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

/**
 * Hands the adapter a new copy of the list, so later changes to the source list don't alter what
 * was submitted; null becomes an empty list.
 */
class SubmitLocationHistoryList(private val adapter: LocationHistoryAdapter): (ArrayList<LocationHistory>?) -> Unit {
    override fun invoke(list: ArrayList<LocationHistory>?) {
        adapter.submitList(list?.toList() ?: emptyList())
    }
}
