package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SubscribeMobileProductCollector(private val productPlatform: ProductPlatform, private val productId:Int?, private val selectedProduct: Ref.ObjectRef<Product?>, private val items:TreeSet<Product>) : FlowCollector<MobileProduct>
{
    /**
     * Every product goes into items; the selection is set only for the Mobile platform when the id
     * equals productId.
     */
    override suspend fun emit(value: MobileProduct)
    {
        if (productPlatform == ProductPlatform.Mobile)
        {
            if (value.id == productId)
                selectedProduct.apply {
                    element = value
                }
        }

        // Added whatever the platform, so items holds the full product list.
        items.add(value)
    }
}
