/*
 * Supplies the policy-log screen with paging sources that load PC audit logs for one product.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.app.Application
import com.zenrarex.xkeeperMobile.App

class PCPolicyLogViewModel(application: Application) : PolicyLogViewModel(application) {

    private var productId: Int = 0

    /**
     * Must run before createPagingSource, since that method reads productId at call time and
     * otherwise uses 0.
     */
    fun setProductId(productId: Int){
        this.productId = productId
    }


    override fun createPagingSource(): PolicyLogPagingSource {
        val ctx = getApplication<App>()
        return PCPolicyLogPagingSource(ctx, productId)
    }

}
