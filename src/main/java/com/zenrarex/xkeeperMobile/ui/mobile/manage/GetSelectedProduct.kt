package com.zenrarex.xkeeperMobile.ui.mobile.manage

import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handler for loading the product list before the app list is requested.
 */
fun getSelectedProductExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    act: MobileWhitelistAppActivity,
    alertAct: MobileWhitelistAppActivity
): CoroutineExceptionHandler = SelectedProductExceptionHandler(key, act, alertAct, act)

/**
 * Handler for loading the product list before the pending changes are saved.
 */
fun getSelectedProductExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    act: MobileWhitelistAppActivity,
    alertAct: MobileWhitelistAppActivity,
    requestItems: ArrayList<MobileApp>
): CoroutineExceptionHandler = OnClickSaveExceptionHandler(key, act, alertAct, act, requestItems)

/**
 * Loads the product list, shows the selected product's label and requests its app list.
 */
suspend fun getSelectedProduct(
    act: MobileWhitelistAppActivity,
    productId: Int?,
    productPlatform: ProductPlatform?,
    activity: MobileWhitelistAppActivity
) = onCreateSelectedProduct(act, productPlatform, productId, activity)

/**
 * Loads the product list, then sends the pending changes for the selected product.
 */
suspend fun getSelectedProduct(
    act: MobileWhitelistAppActivity,
    productId: Int?,
    productPlatform: ProductPlatform?,
    activity: MobileWhitelistAppActivity,
    requestItems: ArrayList<MobileApp>
) = onClickSaveSelectedProduct(act, productPlatform, productId, activity, requestItems)
