/*
 * Shows the saved favorite items that belong to the product chosen elsewhere in the app. initData
 * reads the chosen product id and platform from App and finds that product in App.products; when
 * App has no product list yet, it fetches one from the API first. showFavorites fetches the list
 * again if App still lacks one, then updateFavorites swaps obsItems for the matching Realm
 * FavoriteItem rows and refreshes the list. Each fetch reports failure through an alert, and a
 * TokenExpiredException sends the user back to the splash screen.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.content.Intent
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.realm.FavoriteItem
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

open class MainFavoriteActivity : FavoriteActivity() {
    override fun useSideMenu(): Boolean = true

    override fun initData() {
        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform

        // Both values must be set; if either is null, the else branch runs and, with no product,
        // updateFavorites leaves obsItems empty.
        if (selectedProductId != null && selectedProductPlatform != null) {
            // click product list's item
            val platform: ProductPlatform = selectedProductPlatform
            val stableId: Int = selectedProductId

            val appProducts = (applicationContext as? App)?.products
            if (appProducts != null) {
                // find selected product item from application's product list
                val selectedProduct: Product? = appProducts.firstOrNull { product ->
                    if (product is MobileProduct && platform != ProductPlatform.Mobile) {
                        return@firstOrNull false
                    }
                    if (product is PCProduct && platform != ProductPlatform.PC) {
                        return@firstOrNull false
                    }
                    product.id == stableId
                }
                // If nothing matches, selectedProduct is null and no favorites are shown.
                showFavorites(selectedProduct)
            } else {
                // The handler receives whatever the block throws, including any exception raised
                // by throwRestApiFailure.
                launch(
                    CoroutineExceptionHandler { _, exception ->
                        if (exception is ApiException.UnknownHostException) {
                            // no network connection
                            val s = getString(R.string.ErrorMessage_NetworkConnect)
                            showAlert(s)

                            // App.products is still unset on this path, so showFavorites starts a
                            // second fetch before showing anything.
                            showFavorites(null)
                        } else if (exception is ApiException.TokenExpiredException) {
                            // The restart runs from the alert's callback, so it happens only once
                            // the alert is dismissed.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                restartFromSplash()
                            }
                        } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
                            // error data
                            val errorMessage = (exception as? ApiException)?.errorMessage

                            showAlert(
                                errorMessage,
                            )

                            showFavorites(null)
                        } else {
                            // For exceptions outside the ApiException hierarchy, the generic
                            // message is shown instead.
                            showAlert(exception.message)

                            showFavorites(null)
                        }
                    },
                ) {
                    val productResponse =
                        ApiInstance.fetchProducts(this@MainFavoriteActivity, true)

                    // response from server api
                    if (!productResponse.isSuccessful) {
                        (applicationContext as App).throwRestApiFailure(productResponse)
                        return@launch
                    }

                    val responseApp = applicationContext as? App
                    // The TreeSet orders products by their compareTo and keeps only one of any two
                    // that compare equal, so the merged list is sorted and free of such
                    // duplicates.
                    val productSet: MutableSet<Product> = TreeSet()
                    var productResult: Product? = null
                    val dto = productResponse.body()!!

                    // Mobile items are scanned first. An item becomes the result only when the
                    // platform is Mobile and its id equals stableId; a null list is skipped by the
                    // safe calls.
                    dto.mobile?.asFlow()?.collect { item ->
                        if (platform == ProductPlatform.Mobile && item.id == stableId) {
                            productResult = item
                        }

                        productSet.add(item)
                    }

                    // PC items are treated the same way. If more than one item matches, the last
                    // one collected wins.
                    dto.pc?.asFlow()?.collect { item ->
                        if (platform == ProductPlatform.PC && item.id == stableId) {
                            productResult = item
                        }

                        productSet.add(item)
                    }

                    // The sorted set is copied into an ArrayList so it can be stored as App's
                    // product list.
                    responseApp?.products = ArrayList(productSet)

                    // store products in the session
                    responseApp?.setSession(responseApp.lastId, responseApp.products)

                    // App.products is now set, so showFavorites goes straight to updateFavorites
                    // without fetching again.
                    showFavorites(productResult)
                }
            }
        } else {
            // generally case
            showFavorites(null)
        }
    }

    // shows the favorites of the selected product, loading the product list first if the application has none
    private fun showFavorites(selectedProduct: Product?) {
        val app = applicationContext as? App
        val appProducts = app?.products
        if (appProducts != null) {
            updateFavorites(appProducts, selectedProduct)
        } else {
            // This path is taken only when App has no product list, for example after
            // restartFromSplash has cleared it.
            launch(
                CoroutineExceptionHandler { _, exception ->
                    if (exception is ApiException.UnknownHostException) {
                        // no network connection
                        val s = getString(R.string.ErrorMessage_NetworkConnect)
                        showAlert(s)

                        // application not be set product list
                        updateFavorites(app?.products, selectedProduct)
                    } else if (exception is ApiException.TokenExpiredException) {
                        showAlert(R.string.Message_Error_Data_Empty) {
                            restartFromSplash()
                        }
                    } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
                        // error data
                        val errorMessage = (exception as? ApiException)?.errorMessage

                        showAlert(
                            errorMessage,
                        )

                        // application not be set product list
                        updateFavorites(app?.products, selectedProduct)
                    } else {
                        showAlert(exception.message)

                        // application not be set product list
                        updateFavorites(app?.products, selectedProduct)
                    }
                },
            ) {
                // The second argument is passed as true, the same value initData uses.
                val productResponse =
                    ApiInstance.fetchProducts(this@MainFavoriteActivity, true)

                // response from server api
                if (!productResponse.isSuccessful) {
                    (applicationContext as App).throwRestApiFailure(productResponse)
                    return@launch
                }

                val responseApp = applicationContext as? App
                val productSet: MutableSet<Product> = TreeSet()
                val dto = productResponse.body()!!

                dto.mobile?.asFlow()?.collect { item ->
                    productSet.add(item)
                }

                dto.pc?.asFlow()?.collect { item ->
                    productSet.add(item)
                }

                responseApp?.products = ArrayList(productSet)

                // store products in the session
                responseApp?.setSession(responseApp.lastId, responseApp.products)

                // app is the same App instance as responseApp, so this passes the list that was
                // just stored.
                updateFavorites(app?.products, selectedProduct)
            }
        }
    }

    /**
     * Replaces the contents of obsItems and keeps productList in products. With a null
     * selectedProduct, nothing matches and the list ends up empty.
     */
    private fun updateFavorites(productList: List<Product>?, selectedProduct: Product?) {
        // set status
        products = productList
        // Every FavoriteItem in Realm is loaded and then filtered in memory by productId.
        val results = (applicationContext as App).realm().where(FavoriteItem::class.java).findAll()
        obsItems.clear()
        for (item in results) {
            if (selectedProduct != null && item.productId == selectedProduct.id) {
                obsItems.add(item)
            }
        }

        // update ui
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    // clears the product list and restarts the app from the splash screen
    private fun restartFromSplash() {
        (applicationContext as? App)?.products = null

        val intent = Intent(this, SplashActivity::class.java)
        // Used together with FLAG_ACTIVITY_NEW_TASK, this clears the current task, so pressing
        // back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
