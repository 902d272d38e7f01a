/*
 * Footer adapter that shows a loading or retry row below the paging list for the load state Paging
 * reports; by default LoadStateAdapter shows a row only for Loading or Error. A row counts as done
 * only when the error is one of the two EmptyPolicyLogException types, and every other state keeps
 * isLoading true. Its button calls retry on the hosting PolicyLogActivity.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xkeeperMobile.databinding.ItemPolicyLogProgressBinding

class PolicyLogProgressAdapter : LoadStateAdapter<PolicyLogProgressAdapter.PolicyLogProgressViewHolder>() {
    override fun onBindViewHolder(holder: PolicyLogProgressViewHolder, loadState: LoadState) {
        holder.onBind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PolicyLogProgressViewHolder {
        return PolicyLogProgressViewHolder(ItemPolicyLogProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class PolicyLogProgressViewHolder(val binding : ItemPolicyLogProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(loadState: LoadState) {
            val loadStateError = (loadState as? LoadState.Error)

            // Example: Error(MobilePolicyLogPagingSource.EmptyPolicyLogException()) gives isDone
            // true and isLoading false, while Error(IOException()) or Loading gives isLoading
            // true.
            val isDone = if (loadStateError != null) {
                when (loadStateError.error) {
                    is MobilePolicyLogPagingSource.EmptyPolicyLogException,
                    is PCPolicyLogPagingSource.EmptyPolicyLogException -> {
                        true
                    }
                    else -> false
                }
            } else {
                false
            }

            binding.isLoading = !isDone
            // The listener is set again on each bind, and the as? cast makes a tap do nothing when
            // the view's context is not a PolicyLogActivity.
            binding.btnConfirm.setOnClickListener {
                (binding.root.context as? PolicyLogActivity)?.retry()
            }
        }
    }
}
