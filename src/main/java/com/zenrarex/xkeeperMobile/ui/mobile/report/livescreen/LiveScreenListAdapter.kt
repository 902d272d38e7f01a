/*
 * Shows a list of live-screen captures, each row with a formatted timestamp, an image loaded
 * through Coil and an optional delete button. Items reach the adapter through ListAdapter's
 * submitted list and are diffed by the item callback. Before each bind, onBindViewHolder copies
 * the adapter's two listener fields onto the holder, which then renders the row and wires its
 * clicks. The image loader is taken from the hosting MobileLiveScreenActivity, found through the
 * RecyclerView recorded on attach, and falls back to Coil's default loader. Each request's
 * Disposable stays on the holder until the view is recycled.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.zenrarex.xkeeperMobile.databinding.ItemReportLivescreenBinding
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

class LiveScreenListAdapter : ListAdapter<LiveScreenVM.LiveScreenItem, LiveScreenListAdapter.ViewHolder>(LiveScreenItemDiffCallback()) {
    var onListClickListener: LiveScreenListItemClickListener? = null
    var onDeletableListener: LiveScreenDeletableListener? = null

    var recyclerView: RecyclerView? = null

    class ViewHolder(val binding: ItemReportLivescreenBinding) : RecyclerView.ViewHolder(binding.root) {
        var onListClickListener: LiveScreenListItemClickListener? = null
        var onDeletableListener: LiveScreenDeletableListener? = null
        var coilImageLoaderDisposable: Disposable? = null

        @SuppressLint("SimpleDateFormat")
        fun onBind(item: LiveScreenVM.LiveScreenItem) {
            // A new formatter is built on every bind, using the default locale.
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
            binding.date = format.format(item.createdAt)
            binding.iv.let { iv ->
                val url = URL(item.url)
                // Cache by host and path only, ignoring the query string
                val key = "${url.host}${url.path}"
                // The Disposable is kept so that onViewRecycled can cancel a request that is still
                // pending.
                coilImageLoaderDisposable = getMobileLiveScreenImageLoader().enqueue(
                        ImageRequest.Builder(iv.context)
                                .data(item.url)
                                .crossfade(true)
                                .memoryCacheKey(key)
                                .diskCacheKey(key)
                                .target(iv)
                                .build()
                )
            }
            // A null listener counts as not deletable, which hides the button.
            binding.btnDelete.isVisible = onDeletableListener?.isDeletable() == true

            itemView.setOnClickListener {
                // layoutPosition is read when the click happens, not captured at bind time, so it
                // follows later moves of the row.
                onListClickListener?.onItemClick(layoutPosition, item)
            }
            itemView.setOnLongClickListener {
                onListClickListener?.onItemLongClick(layoutPosition, item)
                // Returning true consumes the long press, so the plain click does not fire after
                // it.
                true
            }
            binding.btnDelete.setOnClickListener {
                onListClickListener?.onItemDeleteClick(layoutPosition, item)
            }
        }

        private fun getMobileLiveScreenImageLoader(): ImageLoader {
            // This returns null, and Coil's shared loader is used instead, when the adapter is
            // detached or the RecyclerView's context is not a MobileLiveScreenActivity.
            return (bindingAdapter as? LiveScreenListAdapter)?.getMobileLiveScreenActivity()?.imageLoader
                    ?: Coil.imageLoader(itemView.context)
        }
    }

    class LiveScreenItemDiffCallback : DiffUtil.ItemCallback<LiveScreenVM.LiveScreenItem>() {
        /**
         * Two items count as the same entry when their hash codes match. Contents are then
         * compared with equals.
         */
        override fun areItemsTheSame(oldItem: LiveScreenVM.LiveScreenItem, newItem: LiveScreenVM.LiveScreenItem): Boolean =
                (oldItem.hashCode() == newItem.hashCode())

        override fun areContentsTheSame(oldItem: LiveScreenVM.LiveScreenItem, newItem: LiveScreenVM.LiveScreenItem): Boolean =
                (oldItem == newItem)
    }

    interface LiveScreenListItemClickListener {
        fun onItemClick(position: Int, item: LiveScreenVM.LiveScreenItem)
        fun onItemLongClick(position: Int, item: LiveScreenVM.LiveScreenItem)
        fun onItemDeleteClick(position: Int, item: LiveScreenVM.LiveScreenItem)
    }

    interface LiveScreenDeletableListener {
        fun isDeletable(): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ItemReportLivescreenBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The fields are copied on every bind, so a listener replaced on the adapter reaches each
        // row only when that row is next bound.
        holder.onListClickListener = onListClickListener
        holder.onDeletableListener = onDeletableListener
        getItem(position).let {
            holder.onBind(it)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Disposing stops a pending load from drawing an old image into a view that has been
        // reused for another item.
        holder.coilImageLoaderDisposable?.dispose()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This reference is the only route getMobileLiveScreenActivity has to the hosting
        // activity.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    private fun getMobileLiveScreenActivity(): MobileLiveScreenActivity? {
        return recyclerView?.context as? MobileLiveScreenActivity
    }
}
