/*
 * Fills a PC site block-report tab from the hosting PCBlockReportActivity by copying its site data
 * and date range into the inherited BlockReportSiteTab state when the view is created. The base
 * tab then drives the list, and this class supplies the layouts, row and header bindings, and the
 * swipe refresh indicator. Refreshing is handed back to the activity. Deleting sends the item id
 * with the stored start and end dates, and success calls the activity's onDeleteSite.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcSiteBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcSiteBinding
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import com.zenrarex.xkeeperMobile.ui.report.block.BlockReportSiteTab

class PCBlockReportSiteTab : BlockReportSiteTab<LayoutReportBlockPcSiteBinding, ItemReportBlockPcSiteBinding>() {
    companion object {
        fun newInstance() = PCBlockReportSiteTab()
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutReportBlockPcSiteBinding =
            LayoutReportBlockPcSiteBinding.inflate(inflater, container, false).also {
                it.frag = this
            }

    /**
     * The three fields are assigned before super.onViewCreated runs, so they are in place for the
     * inherited setup; with any other host activity all three become null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pcReportActivity = (activity as? PCBlockReportActivity)

        data = pcReportActivity?.site
        startDate = pcReportActivity?.start
        endDate = pcReportActivity?.end
        pcReportActivity?.let {
            // The spinner state is set in a post, so it runs after layout; it shows while the
            // activity has no response yet.
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = !it.hasResponse
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateRecyclerView(): RecyclerView = binding.recyclerView

    override fun onDeterminePlatform(): DetailDialog.Platform = DetailDialog.Platform.PC

    override fun onDetermineHeader(fromDate: String, count: String) {
        binding.strFromDate = fromDate
        binding.strCount = count
    }

    override fun onDeleteReport(act: Act, product: Product) {
        ApiInstance.deletePCBlockReport(
                act,
                product.id,
                ApiInstance.PCReportType.Site,
                startDate,
                endDate
        ).enqueue(Callback(act))
    }

    override fun onDeleteReportSuccess() {
        (activity as? PCBlockReportActivity)?.onDeleteSite()
    }

    override fun onCreateItemBinding(parent: ViewGroup): ItemReportBlockPcSiteBinding = ItemReportBlockPcSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindItemBinding(adapterPosition: Int, binding: ItemReportBlockPcSiteBinding, item: Item) {
        binding.url = item.url
        binding.cnt = item.cnt.toString()
        binding.createdAt = item.createdAt

        // The listener captures the adapterPosition passed in at bind time.
        binding.root.setOnClickListener { onItemClick(adapterPosition) }
    }

    override fun onRefresh() {
        (activity as? PCBlockReportActivity)?.run {
            requestData()
        } ?: dismissRefreshing()
    }

    override fun dismissRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
