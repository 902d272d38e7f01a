package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xkeeperMobile.databinding.ItemNewsfeedProgressBinding

class NewsfeedProgressAdapter : LoadStateAdapter<NewsfeedProgressAdapter.NewsfeedProgressViewHolder>() {
    override fun onBindViewHolder(holder: NewsfeedProgressViewHolder, loadState: LoadState) {
        holder.onBind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): NewsfeedProgressViewHolder {
        return NewsfeedProgressViewHolder(ItemNewsfeedProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class NewsfeedProgressViewHolder(val binding: ItemNewsfeedProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(loadState: LoadState) {
            // Only the empty-feed error counts as done; it shows the message and the retry
            // button. Loading and every other state keep the spinner.
            val isDone = (loadState as? LoadState.Error)?.error is NewsfeedPagingSource.EmptyNewsfeedException

            binding.isLoading = !isDone
            binding.btnConfirm.setOnClickListener {
                (binding.root.context as? NewsfeedActivity)?.retry()
            }
        }
    }
}
