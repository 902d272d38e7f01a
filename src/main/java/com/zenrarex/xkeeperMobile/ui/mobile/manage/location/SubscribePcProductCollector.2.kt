package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.ProductPlatform
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SubscribePcProductCollector(private val productPlatform: ProductPlatform, private val productId:Int?, private val selectedProduct: Ref.ObjectRef<Product?>, private val items:TreeSet<Product>) : FlowCollector<PCProduct>
{
    /**
     * Every product goes into items; the selection is set only for the PC platform when the id
     * equals productId.
     */
    override suspend fun emit(value: PCProduct)
    {
        if (productPlatform == ProductPlatform.PC)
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
