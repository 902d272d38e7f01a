/*
 * Identifies one purchase by its product id, order id and token.
 */
package com.zenrarex.xkeeperMobile.billing

data class PurchaseItem(val productId: String, val orderId: String, val purchaseToken: String)
