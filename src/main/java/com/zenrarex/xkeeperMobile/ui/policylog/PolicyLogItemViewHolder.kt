/*
 * Binds one policy log row, taking the date format and the product list from the
 * PolicyLogPagingAdapter that bound this holder. Both lookups go through bindingAdapter, so they
 * work only while the holder belongs to that adapter, and otherwise they throw
 * NotFoundAdapterException.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemPolicyLogBinding

import java.util.Date

class PolicyLogItemViewHolder(val binding : ItemPolicyLogBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: PolicyLogItem) {
        // This call sits outside the try, so a NotFoundAdapterException from it leaves onBind.
        binding.date = getFormDate(item.createdAt)

        var title = ""
        var description = ""
        // A missing product leaves the platform and label empty
        try {
            val product = getProduct(item.product)
            description = product.label ?: ""

            title = when (product) {
                is MobileProduct -> getString(R.string.Policy_Platform_Mobile)
                is PCProduct -> getString(R.string.Policy_Platform_PC)
                else -> ""
            }
        } catch (e : Exception) {
        }

        // Example: a MobileProduct labelled X with id 3 gives the mobile platform string, then " -
        // X(3)"; an unknown id 9 gives " - (9)".
        binding.title = "$title - $description(${item.product})"
        binding.message = item.content
    }

    fun getString(resId : Int) : String {
        return binding.root.context.getString(resId)
    }

    fun getFormDate(date: Date) : String {
        val adapter = bindingAdapter

        // bindingAdapter is the adapter that bound this holder, so the check still matches if the
        // paging adapter is wrapped in a ConcatAdapter.
        when (adapter) {
            is PolicyLogPagingAdapter -> {
                return adapter.getFormDate(date) ?: ""
            }
            else -> throw NotFoundAdapterException()
        }
    }

    fun getProduct(id: Int) : Product {
        val adapter = bindingAdapter

        when (adapter) {
            is PolicyLogPagingAdapter -> {
                // Throws NotExistProductException for an unknown id, which the try in onBind
                // absorbs.
                return adapter.getProduct(id)
            }
            else -> throw NotFoundAdapterException()
        }
    }

    class NotFoundAdapterException : Exception()
}
