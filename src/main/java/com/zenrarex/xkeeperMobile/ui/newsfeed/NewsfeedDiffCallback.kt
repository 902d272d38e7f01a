package com.zenrarex.xkeeperMobile.ui.newsfeed

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when type, content and creation time match. A pending request that was
 * answered changes its contents, so its row is bound again.
 */
class NewsfeedDiffCallback : DiffUtil.ItemCallback<NewsfeedItem>() {
    override fun areItemsTheSame(oldItem: NewsfeedItem, newItem: NewsfeedItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: NewsfeedItem, newItem: NewsfeedItem): Boolean {
        return oldItem == newItem &&
                oldItem.isRequest == newItem.isRequest &&
                oldItem.isAccept == newItem.isAccept
    }
}
