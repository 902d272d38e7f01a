/*
 * Shows the site list of a mobile block report and pulls its data, date range and loading state
 * from the host MobileBlockReportActivity. The activity owns loading: a pull to refresh calls its
 * requestData, and a delete reports back through its onDeleteSite. The shared list, dialog and
 * delete flow sit in BlockReportSiteTab; this tab supplies the layouts, the binding of each row,
 * the Mobile platform and the delete request that uses the Site report type.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileSiteBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileSiteBinding
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import com.zenrarex.xkeeperMobile.ui.report.block.BlockReportSiteTab

class MobileBlockReportSiteTab : BlockReportSiteTab<LayoutReportBlockMobileSiteBinding, ItemReportBlockMobileSiteBinding>() {

    companion object {
        fun newInstance() : MobileBlockReportSiteTab {
            return MobileBlockReportSiteTab()
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutReportBlockMobileSiteBinding {

        val binding = LayoutReportBlockMobileSiteBinding.inflate(inflater, container, false)
        // The layout calls back into this fragment through the frag variable.
        binding.frag = this
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Outside MobileBlockReportActivity the cast gives null, so data and both dates stay null
        // and no spinner is shown.
        val activity = activity as? MobileBlockReportActivity
        data = activity?.site
        startDate = activity?.start
        endDate = activity?.end
        if (activity != null)
            // Posted so the change is applied after the SwipeRefreshLayout is laid out. The
            // spinner shows only while hasResponse is false.
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = activity.hasResponse == false
            }

        // Called last so data and the dates are set before the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    // region RecycleView

    override fun onCreateRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onDeterminePlatform(): DetailDialog.Platform {
        return DetailDialog.Platform.Mobile
    }

    override fun onDetermineHeader(fromDate: String, count: String) {
        binding.strFromDate = fromDate
        binding.strCount = count
    }

    override fun onDeleteReport(act: Act, product: Product) {

        // The same startDate and endDate that loaded the list go with the request, and the outcome
        // is handled by Callback(act).
        ApiInstance.deleteMobileBlockReport(act, product.id, ApiInstance.MobileReportType.Site, startDate, endDate)
            .enqueue(Callback(act))
    }

    override fun onDeleteReportSuccess() {

        val activity = activity as? MobileBlockReportActivity
        // The activity does the follow-up after a deleted site.
        activity?.onDeleteSite()
    }

    override fun onCreateItemBinding(parent: ViewGroup): ItemReportBlockMobileSiteBinding
        = ItemReportBlockMobileSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindItemBinding(adapterPosition: Int, binding: ItemReportBlockMobileSiteBinding, item: Item) {

        binding.url = item.url
        binding.cnt = item.cnt.toString()
        binding.createdAt = item.createdAt
        // The listener keeps the position from bind time, so onItemClick gets the index the row
        // had when it was last bound.
        binding.root.setOnClickListener {
            onItemClick(adapterPosition)
        }
    }

    //endregion

    //region Refresh

    override fun onRefresh() {

        val activity = activity as? MobileBlockReportActivity
        // Without the host activity nothing can reload, so the spinner is hidden at once and not
        // left running.
        if (activity != null)
            activity.requestData()
        else
            binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun dismissRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    //endregion
}
