/*
 * Paging adapter for policy log rows that also keeps a product list and a date formatter, which
 * its view holders query while binding. Until setProducts supplies the products, every lookup
 * fails and each title shows only the bracketed id.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.databinding.ItemPolicyLogBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PolicyLogPagingAdapter :  PagingDataAdapter<PolicyLogItem, PolicyLogItemViewHolder>(PolicyLogDiffCallback()) {
    private val products = ArrayList<Product>()
    /**
     * One shared SimpleDateFormat with a 24-hour clock and zero-padded fields; it keeps mutable
     * state, so it suits calls from a single thread.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyLogItemViewHolder {
        return PolicyLogItemViewHolder(ItemPolicyLogBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PolicyLogItemViewHolder, position: Int) {
        // getItem returns null for placeholders, and such rows keep whatever the holder last
        // showed.
        getItem(position)?.let {
            holder.onBind(it)
        }
    }

    fun getFormDate(date: Date) : String? {
        return dateFormat.format(date)
    }

    fun setProducts(products: List<Product>?) {
        // Clears first, so passing null empties the list instead of keeping the old products.
        this.products.clear()
        products ?: return

        this.products.addAll(products)
    }

    /**
     * Linear search for the first product with the id, so any later duplicate is never reached.
     */
    fun getProduct(id: Int) =
        products.firstOrNull { it.id == id } ?: throw NotExistProductException()

    class NotExistProductException : Exception()
}
