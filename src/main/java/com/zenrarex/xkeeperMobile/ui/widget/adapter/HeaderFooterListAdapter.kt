/*
 * Wraps a RecyclerView adapter around an AsyncListDiffer and adds an optional extra row before and
 * after the data rows. When a header exists, adapter positions sit one above list indices, and the
 * differ's callback shifts its positions the same way before notifying. An empty list gives no
 * rows at all. Subclasses create and bind data rows, and a header or footer holder that isn't
 * supplied falls back to an item holder.
 */
package com.zenrarex.xkeeperMobile.ui.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

@Suppress("PropertyName")
abstract class HeaderFooterListAdapter<M, VH: RecyclerView.ViewHolder>(
    private val hasHeader: Boolean = false,
    private val hasFooter: Boolean = false
): RecyclerView.Adapter<VH>() {

    abstract fun onBindItemViewHolder(holder: VH, position: Int)
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH

    open fun onCreateHeaderViewHolder(parent: ViewGroup): VH? { return null }
    open fun onBindHeaderViewHolder(holder: VH) {}

    open fun onCreateFooterViewHolder(parent: ViewGroup): VH? { return null }
    open fun onBindFooterViewHolder(holder: VH) {}

    open fun getItemType(position: Int): Int { return -1 }

    companion object {
        /**
         * These two view types are reserved at the top of the Int range, so getItemType must not
         * return them, or onCreateViewHolder builds a header or footer holder for a data row.
         */
        const val VT_HEADER = Integer.MAX_VALUE

        const val VT_FOOTER = Integer.MAX_VALUE - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            // If the header or footer creator returns null, the item creator receives the reserved
            // view type.
            VT_HEADER -> onCreateHeaderViewHolder(parent) ?: onCreateItemViewHolder(parent, viewType)
            VT_FOOTER -> onCreateFooterViewHolder(parent) ?: onCreateItemViewHolder(parent, viewType)
            else -> onCreateItemViewHolder(parent, viewType)
        }
    }

    /**
     * With a header, a footer and 3 items there are 5 rows: row 0 binds the header, row 4 binds
     * the footer, and rows 1 to 3 bind items 0 to 2.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        when {
            hasHeader && position == 0 -> onBindHeaderViewHolder(holder)
            hasFooter && position == itemCount - 1 -> onBindFooterViewHolder(holder)
            else -> {
                onBindItemViewHolder(holder, if (hasHeader) position - 1 else position)
            }
        }
    }

    /**
     * An empty list returns 0 rather than the header and footer count, so neither row shows
     * without data.
     */
    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size.let { size ->
            if (size == 0) 0
            else size.run {
                if (hasHeader) this + 1
                else this
            }.run {
                if (hasFooter) this + 1
                else this
            }
        }
    }

    /**
     * The footer needs no offset because it always follows the last item.
     */
    private fun offsetPosition(position: Int): Int {
        return position + if (hasHeader) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            hasHeader && position == 0 -> VT_HEADER
            hasFooter && position == itemCount - 1 -> VT_FOOTER
            else -> {
                getItemType(if (hasHeader) position - 1 else position)
            }
        }
    }

    /**
     * Takes a list index, not an adapter position, so callers must subtract the header row first.
     */
    open fun getItem(position: Int): M = asyncListDiffer.currentList[position]

    /**
     * Created on first use, which getItemCount triggers. Its updates pass through
     * HeaderFooterListDiffer, so notifications carry shifted positions.
     */
    val asyncListDiffer: AsyncListDiffer<M> by lazy {
        AsyncListDiffer<M>(HeaderFooterListDiffer(this),
            AsyncDifferConfig.Builder(ListItemDiffCallback<M>()).build()
        )
    }

    private class HeaderFooterListDiffer<M, VH : RecyclerView.ViewHolder>(
        val adapter: HeaderFooterListAdapter<M, VH>
    ) : ListUpdateCallback {

        override fun onInserted(position: Int, count: Int) {
            // currentList already holds the new items here, so size == count means the list was
            // empty before. Header and footer rows are announced along with the inserted ones.
            if (adapter.asyncListDiffer.currentList.size == count)
                adapter.notifyItemRangeInserted(0, adapter.itemCount)
            else
                adapter.notifyItemRangeInserted(adapter.offsetPosition(position), count)
        }

        override fun onRemoved(position: Int, count: Int) {
            // The list is now empty and getItemCount drops to 0, so header and footer rows are removed too.
            if (adapter.asyncListDiffer.currentList.size == 0)
                adapter.notifyItemRangeRemoved(0, count + (if (adapter.hasHeader) 1 else 0) + (if (adapter.hasFooter) 1 else 0))
            else
                adapter.notifyItemRangeRemoved(adapter.offsetPosition(position), count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            // Both ends get the same header offset, because header and footer rows are not in the
            // list and never move.
            adapter.notifyItemMoved(adapter.offsetPosition(fromPosition), adapter.offsetPosition(toPosition))
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(adapter.offsetPosition(position), count, payload)
        }
    }

    private class ListItemDiffCallback<M> : DiffUtil.ItemCallback<M>() {
        /**
         * Two items count as the same entry when their hash codes match, and only then is equals
         * used to compare their contents.
         */
        override fun areItemsTheSame(oldItem: M & Any, newItem: M & Any) = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: M & Any, newItem: M & Any) = oldItem?.equals(newItem) ?: false
    }

    fun submitList(list: List<M>?) {
        // Null clears the list, and the differ then reports the change through the callback above.
        asyncListDiffer.submitList(list)
    }
}
