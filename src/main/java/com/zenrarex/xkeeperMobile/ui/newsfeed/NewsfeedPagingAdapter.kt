/*
 * Pages NewsfeedItem entries into NewsfeedItemViewHolder rows, diffed by NewsfeedDiffCallback, and
 * exposes the activity and a shared date formatter that holders reach through bindingAdapter.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import com.zenrarex.xkeeperMobile.databinding.ItemNewsfeedBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsfeedPagingAdapter(
    val newsfeedActivity: NewsfeedActivity
) :
    PagingDataAdapter<NewsfeedItem, NewsfeedItemViewHolder>(diffCallback = NewsfeedDiffCallback()) {

    /**
     * One formatter serves every row; its pattern gives zero-padded, 24-hour timestamps.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsfeedItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNewsfeedBinding.inflate(inflater, parent, false)
        return NewsfeedItemViewHolder(binding)
    }

    /**
     * getItem returns null for placeholders that haven't loaded yet, and such rows are left
     * unbound.
     */
    override fun onBindViewHolder(holder: NewsfeedItemViewHolder, position: Int) {
        (getItem(position))?.let { item ->
            holder.onBind(item)
        }
    }

    override fun onViewRecycled(holder: NewsfeedItemViewHolder) {
        super.onViewRecycled(holder)
        // This cancels a pending app-icon load so it can't land in the recycled view, then drops
        // the reference.
        holder.iconRequestDisposable?.dispose()
        holder.iconRequestDisposable = null
    }

    fun getFormDate(date: Date): String = dateFormat.format(date)
}
