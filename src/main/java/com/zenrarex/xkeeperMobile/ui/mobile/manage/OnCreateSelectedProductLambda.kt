package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.param.MobileApp

/**
 * Submits a copy of the list to the adapter; a null list submits an empty list.
 */
internal class SubmitListAction(private val adapter: MobileWhitelistAppActivity.Adapter): (ArrayList<MobileApp>?) -> Unit {
    override fun invoke(list: ArrayList<MobileApp>?) {
        adapter.submitList(list?.toList()?: emptyList())
    }
}
