/*
 * Fetches the product list and merges mobile and PC products into one sorted set, then stores it
 * on the App and in its session. While collecting, two collectors share the set and a Ref holding
 * the product that matches productId and productPlatform. If that product is a PCProduct, a mode
 * dialog opens with its current status, and the activity receives the mode change. A failed
 * response goes to the App's REST failure handler instead.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.asFlow

internal class ChangeModeProductSelector(private val act: Act, private val productPlatform: ProductPlatform, private val productId: Int?, private val activity: PCMainActivity) {
    suspend operator fun invoke() {
        val response = ApiInstance.fetchProducts(act, true)
        if(response.isSuccessful) {
            val app = act.applicationContext as? App
            val products = TreeSet<Product>()
            // Stays empty when nothing matches, and then no dialog is shown; if more than one
            // product matches, the last one collected wins.
            val selectedProduct = Ref.ObjectRef<Product>()
            response.body()!!.let {
                // Mobile products are collected before PC ones, so for a duplicate the set keeps
                // the mobile product.
                it.mobile?.asFlow()?.collect(ProductsMobileCollector(productPlatform, productId, selectedProduct, products))
                it.pc?.asFlow()?.collect(ProductsPcCollector(productPlatform, productId, selectedProduct, products))
            }
            app?.products = ArrayList(products)
            app?.setSession(app.lastId, app.products)
            (selectedProduct.element as? PCProduct)?.let {
                val status = when(it.pcStatus) {
                    PCProduct.PCStatus.Off -> "off"
                    PCProduct.PCStatus.Block -> "block"
                    PCProduct.PCStatus.Standby -> "standby"
                    PCProduct.PCStatus.Use -> "use"
                    PCProduct.PCStatus.Parent -> "parent"
                }
                val modeDialog = PCModeDialog.newInstance(status)
                modeDialog.onModeChangeListener = activity
                // This runs after a suspending network call, so the activity may already have
                // saved its state; this commit goes ahead anyway.
                activity.supportFragmentManager.beginTransaction().add(modeDialog, "childModeDialog").commitAllowingStateLoss()
            }
        } else {
            (act.applicationContext as App).throwRestApiFailure(response)
        }
    }
}
