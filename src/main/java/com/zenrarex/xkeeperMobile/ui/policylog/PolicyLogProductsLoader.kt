/*
 * Fetches the product list, merges its mobile and PC entries into one sorted list stored on the
 * App, and passes a list to the adapter. It then reads the selected platform and product id from
 * the App, finds the matching product and binds its policy log through that platform's view model,
 * titling the screen with the product's label. If the App holds no list at that point, a coroutine
 * on the activity fetches again, with failures sent to SelectedProductExceptionHandler. A failed
 * first response goes to throwRestApiFailure and nothing is stored or bound.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.lifecycle.ViewModelProvider

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.ProductsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Fetches the product list from the server, stores it in the application context
 * and hands it to the adapter. Then binds the policy log of the selected product,
 * fetching the products again when none are cached.
 */
suspend fun loadPolicyLogProducts(
    act: Act,
    productPlatform: ProductPlatform?,
    productId: Int?,
    context: App?,
    adapter: PolicyLogPagingAdapter,
    activity: PolicyLogActivity,
    vmProvider: ViewModelProvider
) {
    val response: Response<ProductsResponse> = ApiInstance.fetchProducts(act, true)
    if (response.isSuccessful) {
        val app: App? = act.applicationContext as? App

        // TreeSet keeps natural order and drops a product that compares equal to one already
        // added, so mobile entries, added first, win such ties.
        val newList = TreeSet<Product>()
        var selectedProduct: Product? = null
        // A successful response with no body throws here; a null mobile or pc list is skipped.
        response.body()!!.let {
            it.mobile?.asFlow()?.collect { v ->
                if (productPlatform == ProductPlatform.Mobile &&
                    v.id == productId
                ) {
                   selectedProduct = v
                }
                newList.add(v)
            }
            it.pc?.asFlow()?.collect { v ->
                if (productPlatform == ProductPlatform.PC &&
                    v.id == productId
                ) {
                    selectedProduct = v
                }
                newList.add(v)
            }
        }

        app?.products = ArrayList(newList)
        app?.setSession(app.lastId, app.products)

        // The adapter reads the list from the context argument, which shows the list just stored
        // only if it is the same App.
        adapter.setProducts(context?.products)

        activity.let {
            val selectedApp = it.applicationContext as? App
            val platform = selectedApp?.selectedProductPlatform
            // From here the selection comes from the activity's App, not from the parameters; this
            // productId shadows the parameter.
            val productId = selectedApp?.selectedProductId

            // Shows the product's label as title and binds its policy log
            fun bindProduct(product: Product?) {
                // The title is set before the type check, so a null product clears it without
                // binding anything.
                activity.binding.title = product?.label
                // Exceptions from the view-model lookup, binding or readySideMenu are swallowed,
                // leaving any platform already assigned.
                try {
                    when (product) {
                        is PCProduct -> {
                            activity.platform = ProductPlatform.PC
                            vmProvider.get(PCPolicyLogViewModel::class.java).let {
                                it.setProductId(product.id)
                                it.bindPolicyLogFlow(activity, adapter)
                            }
                            activity.readySideMenu()
                        }
                        is MobileProduct -> {
                            activity.platform = ProductPlatform.Mobile
                            vmProvider.get(MobilePolicyLogViewModel::class.java).let {
                                it.setProductId(product.id)
                                it.bindPolicyLogFlow(activity, adapter)
                            }
                            activity.readySideMenu()
                        }
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    // binding failures are ignored
                }
            }

            if (productId != null && platform != null) {
                val products = (it.applicationContext as? App)?.products
                if (products != null) {
                    // A MobileProduct matches only when the platform is Mobile, a PCProduct only
                    // when it is PC, and other types on id alone; with PC and id 5, a
                    // MobileProduct 5 is skipped for the first PCProduct 5, and no match gives
                    // null, which only clears the title.
                    val product: Product? =
                            products.find {
                            (it !is MobileProduct || platform == ProductPlatform.Mobile)
                                    &&
                                    (it !is PCProduct || platform == ProductPlatform.PC)
                                    &&
                                    it.id == productId
                        }

                    bindProduct(product)
                } else {
                    // No cached products: fetch them and bind the selected one
                    activity.launch(
                        SelectedProductExceptionHandler(
                            CoroutineExceptionHandler.Key,
                            activity,
                            activity,
                            activity,
                            vmProvider,
                            adapter
                        )
                    ) {
                        // Exceptions thrown in this coroutine reach
                        // SelectedProductExceptionHandler, which reports them with an alert.
                        val productsResponse: Response<ProductsResponse> =
                            ApiInstance.fetchProducts(activity, true)
                        // If throwRestApiFailure returns instead of throwing, return@launch still
                        // stops the block.
                        if (!productsResponse.isSuccessful) {
                            (activity.applicationContext as App).throwRestApiFailure(productsResponse)
                            return@launch
                        }
                        val fetchedList = TreeSet<Product>()
                        var foundProduct: Product? = null
                        productsResponse.body()!!.let { body ->
                            body.mobile?.forEach { v ->
                                if (platform == ProductPlatform.Mobile && v.id == productId) {
                                    foundProduct = v
                                }
                                fetchedList.add(v)
                            }
                            body.pc?.forEach { v ->
                                if (platform == ProductPlatform.PC && v.id == productId) {
                                    foundProduct = v
                                }
                                fetchedList.add(v)
                            }
                        }
                        (activity.applicationContext as? App)?.products = ArrayList(fetchedList)
                        bindProduct(foundProduct)
                    }
                }
            } else {
                // Without both a platform and an id nothing is bound.
                activity.binding.title = null
            }
        }

    } else {
        (act.applicationContext as App).throwRestApiFailure(response)
        return
    }
}
