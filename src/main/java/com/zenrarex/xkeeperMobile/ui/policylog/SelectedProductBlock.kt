package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.lifecycle.ViewModelProvider
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body used when no products are cached: fetches them again and binds the policy log
 * of the selected one (see loadSelectedProduct). Failures go to the launching handler.
 */
class SelectedProductBlock(
    private val act: Act,
    private val selectedProductPlatform: ProductPlatform,
    private val selectedProductId: Int?,
    private val selectedProduct: Product?,
    private val activity: PolicyLogActivity,
    private val vmProvider: ViewModelProvider,
    private val adapter: PolicyLogPagingAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadSelectedProduct(act, selectedProductPlatform, selectedProductId, activity, vmProvider, adapter)
    }
}
