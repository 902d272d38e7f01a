/*
 * Callback contract for billing operations. Each call reports through its success or result
 * lambda, or passes a Throwable to failure. The nested exceptions all extend
 * PurchaseProductException.
 */
package com.zenrarex.xkeeperMobile.billing

import com.android.billingclient.api.SkuDetails

interface PurchaseProductManager {
    /**
     * The class is open so that the not-ready, user-cancel and timeout cases can subclass it, and
     * a failure handler can check for this base type to catch all of them.
     */
    open class PurchaseProductException(message: String): Exception(message)
    class PurchaseProductNotToReadyException(message: String) : PurchaseProductException(message)
    class PurchaseUserCancelException(message: String) : PurchaseProductException(message)
    class PurchaseTimeOutException(message: String) : PurchaseProductException(message)
    fun requestPurchase(sku: String, success: (PurchaseItem)->Unit, failure: (Throwable)->Unit)
    fun querySkuDetails(skus: List<String>, success:(skuDetails: List<SkuDetails>?)-> Unit, failure: (Throwable)->Unit)
    fun queryPurchaseHistory(result: (data: Collection<PurchaseHistoryRecord>?)->Unit, failure: (Throwable)->Unit)
    fun consume(purchaseToken: String, success: ()->Unit, failure: (Throwable)->Unit)
}
