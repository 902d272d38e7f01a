/*
 * Shows a diffed list of LocationHistory rows in a RecyclerView. The item's forNow flag picks the
 * view type, which picks the layout and holder class. Each holder starts its own address lookup
 * job. The adapter cancels that job when the row is recycled.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryBinding
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryNowBinding

class LocationHistoryAdapter(
) : ListAdapter<LocationHistory, RecyclerView.ViewHolder>(LocationHistoryDiffCallback()) {
    companion object {
        const val VT_DEFAULT: Int = 0
        const val VT_FOR_NOW: Int = 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than VT_FOR_NOW, including VT_DEFAULT, gets the regular history layout.
        return if (viewType == VT_FOR_NOW) {
            val binding = ItemLocationHistoryNowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LocationHistoryNowVH(binding)
        } else {
            val binding = ItemLocationHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LocationHistoryVH(binding)
        }
    }

    /**
     * The holder's runtime class decides which bind runs. A holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocationHistoryNowVH -> holder.bind(getItem(position))
            is LocationHistoryVH -> holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.forNow) VT_FOR_NOW else VT_DEFAULT
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A cancelled lookup cannot later write an address into a view that has been reused for
        // another item.
        super.onViewRecycled(holder)
        when (holder) {
            is LocationHistoryNowVH -> holder.addressRequestJob?.cancel()
            is LocationHistoryVH -> holder.addressRequestJob?.cancel()
        }
    }
}
