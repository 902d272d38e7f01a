/*
 * Declares an activity subclass of Act whose only content is two intent-extra key names.
 */
package com.zenrarex.xkeeperMobile.ui.purchase

import com.zenrarex.xkeeperMobile.Act

class PurchaseActivity : Act() {
    companion object {
        const val EXTRA_PLATFORM = "EXTRA_PLATFORM"
        const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
    }
}
