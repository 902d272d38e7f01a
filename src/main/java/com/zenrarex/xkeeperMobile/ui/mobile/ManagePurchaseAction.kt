/*
 * Opens the manage-purchase dialog on the side menu fragment for the currently selected product,
 * passing whether its in-app-purchase block flag is set. The selected id and platform come from
 * App. The product is looked up in App's cached list. Only when that cache is null does a
 * coroutine fetch products from the API, rebuild the cache, store it in the session and take the
 * product from the fresh response. Only a MobileProduct leads to a dialog.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow

/**
 *
 * Api 호출 및 ExceptionHandler 호출

 *
 */
internal class PurchaseDismissAction(private val act: Act, private val fragment: MobileSideMenuFragment) :
    () -> Unit {
    override fun invoke() {

        // Each of these values is null when the application context is not an App, which skips all
        // the work below.
        val app = act.applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform

        if (productId != null && productPlatform != null) {
            val list = (act.applicationContext as? App)?.products
            var found: Product?
            if (list != null) {
                val itr = list.iterator()
                while (itr.hasNext()) {
                    found = itr.next()
                    // A product is a candidate only on its own platform, so a mobile and a PC
                    // product that share an id are not confused; for example, with platform PC and
                    // id 7, a MobileProduct with id 7 is skipped.
                    if (found is MobileProduct && productPlatform != ProductPlatform.Mobile)
                        continue
                    if (found is PCProduct && productPlatform != ProductPlatform.PC)
                        continue
                    if (found.id == productId) {
                        (found as? MobileProduct)?.let { product ->

                            fragment.showManagePurchaseDialog(
                                if (act is MobileMainActivity) act else null,
                                product.modules?.block?.iap == true
                            )
                        }
                        // The first id match ends the search even when it is a PC product, and in
                        // that case no dialog appears.
                        break
                    }
                }
            } else {
                // The fetch runs only when there is no cached list, and uncaught errors in this
                // coroutine go to ManagePurchaseExceptionHandler.
                act.launch(ManagePurchaseExceptionHandler(act, fragment)) {
                    val response = ApiInstance.fetchProducts(act,true)
                    // On a failed response the failure is passed to App and the coroutine stops
                    // before the cache is touched.
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val application = act.applicationContext as? App
                    // Products from both platforms are gathered into a TreeSet, so the rebuilt
                    // list follows Product's natural order and elements that compare equal are
                    // kept once.
                    val pslist = TreeSet<Product>()
                    var ps: Product? = null
                    val body = response.body()!!

                    /*
                     새 목록에서 현재 선택된 platform 쪽의 ID가 같은 제품을 선택
                     */

                    /* 모바일 */
                    body.mobile?.asFlow()
                        ?.collect(object : FlowCollector<MobileProduct> {
                            override suspend fun emit(value: MobileProduct) {
                                if (productPlatform == ProductPlatform.Mobile) {
                                    val id = value.id
                                    if (productId != null && id == productId) {
                                        // If several products on the selected platform share the
                                        // id, the last one emitted is kept.
                                        ps = value
                                    }
                                }
                                pslist.add(value)
                            }
                        })
                    /* PC */
                    body.pc?.asFlow()
                        ?.collect(object : FlowCollector<PCProduct> {
                            override suspend fun emit(value: PCProduct) {
                                if (productPlatform == ProductPlatform.PC) {
                                    val id = value.id
                                    if (productId != null && id == productId) {
                                        ps = value
                                    }
                                }
                                pslist.add(value)
                            }
                        })

                    application?.products = ArrayList<Product>(pslist)

                    if (application != null) {
                        application.setSession(application.lastId, application.products)
                    }


                    (ps as? MobileProduct)?.let { product ->

                        fragment.showManagePurchaseDialog(
                            if (act is MobileMainActivity) act else null,
                            product.modules?.block?.iap == true
                        )
                    }
                }
            }
        }
    }
}
