/*
 * Binds each report item to a row in a top-five list. A row shows its 1-based rank, its time
 * formatted as hh:mm:ss and its ratio with a percent sign. The rows are read from the items list
 * for both binding and count.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.databinding.ItemDashboardTop5Binding

class MobileMainTop5ListAdapter : RecyclerView.Adapter<MobileMainTop5ListAdapter.Holder>() {
    val items = ObservableArrayList<MobileMainVM.AppReportItem>()

    class Holder(val binding: ItemDashboardTop5Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MobileMainVM.AppReportItem) {
            binding.item = item

            // Time is truncated to whole seconds and then split into parts. For example, 3725
            // becomes 01:02:05. Hours are not wrapped, so 90000 seconds shows as 25:00:00.
            val ss = item.time.toInt() % 60
            val mm = item.time.toInt() / 60 % 60
            val hh = item.time.toInt() / 3600

            val rate = item.ratio

            // The holder's position plus one is used as the rank, so the first row reads 1.
            binding.tvTopApp5No.text =
                String.format("%d", (adapterPosition + 1))
            binding.tvTopApp5UsedTime.text =
                String.format("%02d:%02d:%02d", hh, mm, ss)
            // The %% prints a literal percent sign, so a rate of 42 shows as 42%.
            binding.tvTopApp5Rate.text =
                String.format("%d%%", rate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemDashboardTop5Binding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The count is read straight from items, so it matches whatever the list holds when
     * RecyclerView asks.
     */
    override fun getItemCount(): Int = items.size
}
