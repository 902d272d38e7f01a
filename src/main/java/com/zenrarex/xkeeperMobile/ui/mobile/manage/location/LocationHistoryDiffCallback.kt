package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their hash codes match, and unchanged when they are equal, as in the
 * other list adapters of the app.
 */
class LocationHistoryDiffCallback : DiffUtil.ItemCallback<LocationHistory>() {
    override fun areItemsTheSame(oldItem: LocationHistory, newItem: LocationHistory): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areContentsTheSame(oldItem: LocationHistory, newItem: LocationHistory): Boolean {
        return oldItem == newItem
    }
}
