package com.zenrarex.xkeeperMobile.ui.mobile

import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that loads the product list and hands the selected product to the side menu.
 */
@Suppress("FunctionName")
fun SelectedProductLoader(
    act: Act,
    productPlatform: ProductPlatform,
    productId: Int?,
    fragment: MobileSideMenuFragment
): suspend CoroutineScope.() -> Unit = {
    getSelectedProduct(act, productPlatform, productId, fragment)
}
