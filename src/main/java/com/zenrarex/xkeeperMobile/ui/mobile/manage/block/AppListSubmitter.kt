/*
 * Gives the adapter a fresh read-only copy of the app list, and clears the adapter by submitting
 * an empty list when the list is null.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xk.rest.param.MobileApp

/** 앱 갱신 **/
internal class AppListSubmitter(private val adapter: MobileBlockAppTab.AppListAdapter) :
    Function1<ArrayList<MobileApp>?, Unit> {

    override fun invoke(list: ArrayList<MobileApp>?) {
        adapter.submitList(list?.toList() ?: emptyList())
    }
}
