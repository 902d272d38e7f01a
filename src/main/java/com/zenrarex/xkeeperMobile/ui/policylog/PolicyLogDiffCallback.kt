package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.recyclerview.widget.DiffUtil

/**
 * Entries are the same when product and time match, and unchanged when their text also matches.
 */
class PolicyLogDiffCallback : DiffUtil.ItemCallback<PolicyLogItem>() {
    override fun areItemsTheSame(oldItem: PolicyLogItem, newItem: PolicyLogItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PolicyLogItem, newItem: PolicyLogItem): Boolean {
        return oldItem == newItem && oldItem.content == newItem.content
    }
}
