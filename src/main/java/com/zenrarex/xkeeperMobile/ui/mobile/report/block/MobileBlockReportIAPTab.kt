/*
 * Shows an IAP block report for a date range as a tab hosted by MobileBlockReportActivity.
 * onViewCreated copies the activity's start and end dates and IAP data into
 * MobileBlockReportIAPVM. It then observes the view model's LiveData to drive the refresh spinner,
 * snackbar messages, the count text and a RecyclerView. Each row loads its icon from the installed
 * package, or else from the item's icon URL, through Coil. Tapping a row opens a DetailDialog that
 * groups that item's log entries by day. Swipe-to-refresh asks the activity to fetch again, and
 * deleting goes through a confirm dialog to the view model.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileIapBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileIapBinding
import com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MobileBlockReportIAPTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance(): MobileBlockReportIAPTab = MobileBlockReportIAPTab()
    }

    lateinit var binding: LayoutReportBlockMobileIapBinding
    lateinit var vm: MobileBlockReportIAPVM

    /**
     * Both dates are filled in onViewCreated from the host activity and stay null when the host is
     * not a MobileBlockReportActivity.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    class ReportVH(val binding: ItemReportBlockMobileIapBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the latest Coil request so onViewRecycled can cancel it; without that, a slow load
         * could land on a row that now shows another item.
         */
        var iconRequestDisposable: Disposable? = null

        fun bind(item: ReportItem) {
            val ctx = binding.root.context

            binding.item = item
            // Only the time of day is shown in the row; the date appears only as headers in the
            // detail dialog.
            binding.createdAt = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(item.createdAtMillis)
            binding.root.setOnClickListener {
                showDetail(ctx, item)
            }
            // Clearing first stops a recycled row from keeping the previous item's icon, which is
            // also what stays when pkgName is null, because the URL path is never tried without a
            // package name.
            binding.ivIcon.setImageDrawable(null)
            item.pkgName?.let { pkgName ->
                // 설치된 앱은 기기에서 로드한다.
                ctx.getApplicationIconOrNull(pkgName)?.let {
                    binding.ivIcon.load(it)
                } ?: run {
                    // 설치되지 않은 앱은 아이콘 URL에서 로드한다.
                    item.icon?.let {
                        binding.ivIcon.load(it, pkgName)
                    }
                }
            }
        }

        /**
         * Any exception, such as the one for a package that is not installed, yields null, and
         * bind then falls back to the icon URL.
         */
        private fun Context.getApplicationIconOrNull(packageName: String): Drawable? {
            return try {
                packageManager.getApplicationIcon(packageName)
            } catch (e: Exception) {
                null
            }
        }

        private fun ImageView.load(drawable: Drawable) {
            // The drawable is already in memory, so the activity's noCachedImageLoader is used
            // when available, and the app-wide Coil loader otherwise.
            val act = context as? MobileBlockReportActivity
            val imageLoader = act?.noCachedImageLoader ?: Coil.imageLoader(context)

            val requestBuilder = ImageRequest.Builder(context)
                .data(drawable)
                .target(this)
                .apply {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

            iconRequestDisposable = imageLoader.enqueue(requestBuilder.build())
        }

        private fun ImageView.load(url: String, packageName: String) {
            val act = context as? MobileBlockReportActivity
            val imageLoader = act?.imageLoader ?: Coil.imageLoader(context)

            val requestBuilder = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .apply {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                    // Both caches are keyed by package name rather than URL, so items with the
                    // same package share one cached icon even if their URLs differ.
                    memoryCacheKey(packageName)
                    diskCacheKey(packageName)
                }

            iconRequestDisposable = imageLoader.enqueue(requestBuilder.build())
        }

        fun showDetail(ctx: Context, item: ReportItem?) {
            // No dialog opens when the item or its log list is null; entries are sorted newest
            // first.
            val items = item?.items?.sortedByDescending { it.createdAt } ?: return

            var dateString: String? = null
            val dataSet = arrayListOf<DetailDialog.Item>().apply {
                items.forEach { logItem ->
                    val curDateString = logItem.createdAt?.let {
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
                    }
                    // Because the list is sorted, one header is added each time the day string
                    // changes. For example, two entries on day A and one on day B give header A,
                    // item, item, header B, item. An entry with a null createdAt gets a null
                    // header and an empty time.
                    if (isEmpty() || dateString != curDateString) {
                        add(DetailDialog.HeaderItem(curDateString))
                        dateString = curDateString
                    }
                    add(
                        DetailDialog.BlockIAPItem(
                            item.name,
                            item.pkgName,
                            item.icon,
                            logItem.createdAt?.let { time ->
                                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time)
                            }.orEmpty()
                        )
                    )
                }
            }

            // The dialog is added only when the context is an Act. commitAllowingStateLoss lets
            // the add go through even after the activity's state was saved.
            val dialog = DetailDialog.newInstance(DetailDialog.Platform.Mobile, dataSet)
            (ctx as? Act)?.supportFragmentManager
                ?.beginTransaction()
                ?.add(dialog, "detail")
                ?.commitAllowingStateLoss()
        }
    }

    class ReportAdapter : ListAdapter<ReportItem, ReportVH>(ReportItemDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportVH {
            val binding = ItemReportBlockMobileIapBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ReportVH(binding)
        }

        override fun onBindViewHolder(holder: ReportVH, position: Int) {
            holder.bind(getItem(position))
        }

        /**
         * Cancels any icon request still in flight for this row.
         */
        override fun onViewRecycled(holder: ReportVH) {
            super.onViewRecycled(holder)
            holder.iconRequestDisposable?.dispose()
        }
    }

    class ReportItemDiffCallback : DiffUtil.ItemCallback<ReportItem>() {
        /**
         * Rows count as the same item when their hash codes match, and as unchanged when they are
         * equal.
         */
        override fun areItemsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean =
            oldItem == newItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReportBlockMobileIapBinding.inflate(inflater, container, false)
        binding.frag = this
        binding.lifecycleOwner = this
        // The view model is scoped to this fragment, and the !! throws if the fragment has no
        // activity at this point.
        vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity?.application!!)).get(MobileBlockReportIAPVM::class.java)
        binding.vm = vm
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val act = activity as? MobileBlockReportActivity
        startDate = act?.start
        endDate = act?.end

        startDate?.let {
            binding.strFromDate = getString(
                R.string.Report_Info_Format,
                SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(it)
            )
        }

        // The range and data reach the view model only when both dates exist, so a host without
        // dates leaves the list empty.
        if (startDate != null && endDate != null) {
            vm.setRangeDate(startDate!!, endDate!!)
            vm.setIAPBlockReport(act?.iap)
        }

        vm.message.observe(viewLifecycleOwner) {
            it?.showSnackbar(binding.root)
        }

        vm.isRunning.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        vm.reportData.observe(viewLifecycleOwner) { iap ->
            if (iap == null) (activity as? MobileBlockReportActivity)?.onDeleteIAP()

            binding.strCount = getString(
                R.string.Report_Info_Format_Payment,
                iap?.group?.size ?: 0,
                iap?.raw?.size ?: 0
            )
        }

        val adapter = ReportAdapter()
        binding.recyclerView.adapter = adapter

        vm.reportItems.observe(viewLifecycleOwner) { set ->
            adapter.submitList(set?.toList().orEmpty())
        }

        act?.let {
            // Posting defers this until the view is laid out; the spinner keeps turning while the
            // activity has no response yet.
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = !it.hasResponse
            }
        }
    }

    override fun onRefresh() {
        (activity as? MobileBlockReportActivity)?.requestData() ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun onClickDelete() {
        // Only a confirmed answer asks the view model to delete all reports.
        showConfirm(R.string.Report_Delete_Info) {
            if (it) {
                vm.requestDeleteReportAll()
            }
        }
    }

    /**
     * Declared as a member extension so the message observer can call it directly on the String it
     * receives.
     */
    fun String.showSnackbar(root: View) {
        Snackbar.make(root, this, Snackbar.LENGTH_LONG).show()
    }
}
