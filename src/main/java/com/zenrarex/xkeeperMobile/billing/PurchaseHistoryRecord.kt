/*
 * Holds the purchase token of one purchase history entry.
 */
package com.zenrarex.xkeeperMobile.billing

data class PurchaseHistoryRecord (val purchaseToken: String)
