/*
 * Builds policy log paging sources for a single product; call setProductId before sources are
 * created, otherwise they query product 0.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.app.Application
import com.zenrarex.xkeeperMobile.App

class MobilePolicyLogViewModel(application: Application) : PolicyLogViewModel(application) {

    private var productId = 0

    fun setProductId(id: Int) {
        productId = id
    }

    override fun createPagingSource(): PolicyLogPagingSource {
        return MobilePolicyLogPagingSource(getApplication<App>(), productId)
    }
}
