/*
 * Fetches the product list, stores every mobile and PC product on the App and its session, and
 * picks the product matching the requested platform and id. A failed fetch is handed to the App,
 * and the function returns before changing anything. The picked product's runtime type sets the
 * activity's platform, chooses which policy-log view model gets the id and binds its flow into the
 * adapter, and readies the side menu.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.lifecycle.ViewModelProvider
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import kotlinx.coroutines.flow.asFlow
import java.util.TreeSet

suspend fun loadSelectedProduct(
    act: Act,
    platform: ProductPlatform,
    productId: Int?,
    activity: PolicyLogActivity,
    vmProvider: ViewModelProvider,
    adapterPL: PolicyLogPagingAdapter
) {

    val retrofitResponse =
        ApiInstance.fetchProducts(act,true
        )

    // API Fetch 실패
    if( !retrofitResponse.isSuccessful ) {
        // The cast makes throwRestApiFailure callable as an App member, and a context that is not
        // an App makes the cast throw.
        act.applicationContext.apply {
            this as App
            throwRestApiFailure(retrofitResponse)
        }
        return
    }

    val app = act.applicationContext as? App

    // Mobile and PC products share one TreeSet, so the stored list is ordered by Product's
    // comparison and entries that compare equal are kept only once.
    val setLoaded = TreeSet<Product>()

    var selectedProduct: Product? = null

    // A successful response without a body throws here because of the non-null assertion.
    retrofitResponse.body()!!.let { body ->

        // 요청한 플랫폼과 ID 가 일치하는 제품을 선택 제품으로 기억
        body.mobile?.asFlow()?.collect {
            // If several products carry the id, the last one collected wins, and a null productId
            // never selects anything.
            if (platform == ProductPlatform.Mobile &&
                productId != null &&
                it.id == productId
            ) {
                selectedProduct = it
            }
            setLoaded += it
        }

        body.pc?.asFlow()?.collect {
            if (platform == ProductPlatform.PC &&
                productId != null &&
                it.id == productId
            ) {
                selectedProduct = it
            }
            setLoaded += it
        }
    }

    if (app != null) {
        app.products = ArrayList(setLoaded)
    }
    if (app != null) {
        app.setSession(app.lastId, app.products )
    }

    // With no match, product is null, so the title receives null, the when falls to else, and no
    // view model is bound.
    selectedProduct.let { product ->
        activity.binding.setTitle(product?.label)
        // Exceptions from view-model binding or side-menu setup are swallowed, so for them the
        // caller sees a normal return.
        try {
            when( product ) {
                is PCProduct -> {
                    activity.platform = ProductPlatform.PC
                    vmProvider.get(PCPolicyLogViewModel::class.java).apply {
                        setProductId( product.id )
                        bindPolicyLogFlow(activity, adapterPL)
                    }
                    activity.readySideMenu()

                }
                is MobileProduct -> {
                    activity.platform = ProductPlatform.Mobile
                    vmProvider.get(MobilePolicyLogViewModel::class.java).apply {
                        setProductId( product.id )
                        bindPolicyLogFlow(activity, adapterPL)
                    }
                    activity.readySideMenu()
                }
                else -> null
            }
        } catch ( e: Exception ) {
            // 예외는 무시
        }
    }
}
