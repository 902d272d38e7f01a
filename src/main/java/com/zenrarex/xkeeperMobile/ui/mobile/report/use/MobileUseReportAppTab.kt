/*
 * Shows a per-app mobile usage report for a date range in a fragment tab backed by
 * MobileUseReportAppVM. The range comes from the arguments set by newInstance, or from saved state
 * when the fragment is recreated, and is handed to the view model in onViewCreated. The fragment
 * then observes the view model's LiveData to show messages, the refresh spinner, counts and the
 * item list. ReportAdapter diffs items with ReportItemDiffCallback and binds each one through
 * ReportVH. ReportVH loads a circular icon with Coil and opens a DetailDialog, grouped by day,
 * when its row is tapped. vm is created in onCreateView, which must run before onViewCreated uses
 * it.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.use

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
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileAppBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileAppBinding
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MobileUseReportAppTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Creating the fragment through this puts both dates into the arguments, which
         * onViewCreated casts to Date when there is no saved state.
         */
        fun newInstance(startDate: Date, endDate: Date): MobileUseReportAppTab {
            return MobileUseReportAppTab().apply {
                val args = Bundle().apply {
                    putSerializable(EXTRA_START_DATE, startDate)
                    putSerializable(EXTRA_END_DATE, endDate)
                }
                arguments = args
            }
        }
    }

    lateinit var binding: LayoutReportUseMobileAppBinding
    lateinit var vm: MobileUseReportAppVM
    lateinit var start: Date
    lateinit var end: Date

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReportUseMobileAppBinding.inflate(inflater, container, false).apply {
            // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
            // update the views.
            lifecycleOwner = this@MobileUseReportAppTab
        }
        // The view model is scoped to this fragment, so it outlives configuration changes. The !!
        // throws if the fragment has no activity at this point.
        vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity?.application!!))
            .get(MobileUseReportAppVM::class.java)
        // Exposes the view model and this fragment to the layout's binding expressions.
        binding.vm = vm
        binding.frag = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create 재호출 또는 최초 생성 시 초기화
        savedInstanceState?.apply {
            // Saved state takes precedence over the arguments. onSaveInstanceState writes these
            // same keys.
            start = getSerializable(EXTRA_START_DATE) as Date
            end   = getSerializable(EXTRA_END_DATE)   as Date
        } ?: run {
            start = arguments?.getSerializable(EXTRA_START_DATE) as Date
            end   = arguments?.getSerializable(EXTRA_END_DATE)   as Date
        }
        // This must follow the assignments above, because start and end are lateinit.
        vm.setRangeDate(start, end)

        // refresh 정보
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // Only the start date is shown. The count text stays at 0 and 0 until reportCount first
        // emits.
        binding.strFromDate = getString(R.string.Report_Info_Format, format.format(start))
        binding.strCount = getString(R.string.Report_Info_Format_App, 0, 0)

        // 메시지 처리
        vm.message.observe(viewLifecycleOwner) { msg ->
            msg?.showSnackbar(binding.root)
        }

        // 갱신 상태 처리
        vm.isRunning.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }

        // 리스트 갯수 처리
        vm.reportCount.observe(viewLifecycleOwner) { count ->
            binding.strCount = getString(
                R.string.Report_Info_Format_App, count.groupCount, count.totalCount
            )
        }

        // 리스트 처리
        val adapter = ReportAdapter()
        binding.recyclerView.adapter = adapter
        // toList hands ListAdapter a new list instance. submitList ignores a list that is the same
        // instance it already holds, so an in-place change would not show.
        vm.reportItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items.toList())
        }
    }

    /**
     * This runs after onViewCreated, so these reassignments do not reach vm.setRangeDate.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // 재생성 값 복원
        savedInstanceState?.apply {
            start = getSerializable(EXTRA_START_DATE) as Date
            end   = getSerializable(EXTRA_END_DATE)   as Date
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the range under the keys that onViewCreated and onViewStateRestored read back.
        outState.putSerializable(EXTRA_START_DATE, start)
        outState.putSerializable(EXTRA_END_DATE, end)
    }

    // 이벤트 처리
    override fun onRefresh() {
        // Only starts a request. The spinner is turned off by the isRunning observer, not here.
        vm.requestReport()
    }

    // 리포트 삭제
    fun onClickDelete() {
        // Deletion happens only when the user confirms the dialog.
        showConfirm(R.string.Report_Delete_Info) { ok ->
            if (ok) vm.requestDeleteReportAll()
        }
    }

    // 메시지 출력
    fun String.showSnackbar(root: View) {
        Snackbar.make(root, this, Snackbar.LENGTH_LONG).show()
    }

    // DataAdapter
    class ReportAdapter
        : ListAdapter<MobileUseReportAppVM.ReportItem, ReportVH>(ReportItemDiffCallback()) {

        // Holds the RecyclerView only while the adapter is attached, and is cleared again on
        // detach.
        var recyclerView: RecyclerView? = null

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportVH {
            val binding = ItemReportUseMobileAppBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReportVH(binding)
        }

        override fun onBindViewHolder(holder: ReportVH, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            this.recyclerView = null
        }

        override fun onViewRecycled(holder: ReportVH) {
            super.onViewRecycled(holder)
            // Cancels the icon load so a late result is not drawn into a view that now shows
            // another item.
            holder.iconRequestDisposable?.dispose()
        }
    }

    // DataViewHolder
    class ReportVH(
        val binding: ItemReportUseMobileAppBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the latest icon request so that a rebind or recycle can cancel it.
         */
        var iconRequestDisposable: Disposable? = null

        fun bind(item: MobileUseReportAppVM.ReportItem) {
            val ctx = binding.root.context

            binding.item = item
            binding.root.setOnClickListener { showDetail(ctx, item) }

            // Cancels the previous load and clears the image, so a reused view does not briefly
            // show the last item's icon.
            iconRequestDisposable?.dispose()
            binding.ivIcon.setImageDrawable(null)

            // If the package is installed, its system icon is loaded as a Drawable. If not, the
            // item's icon string is loaded with the package name as cache key. With no pkgName,
            // the view stays blank.
            item.pkgName?.let { pkg ->
                ctx.getApplicationIconOrNull(pkg)?.let { load(binding.ivIcon, it) }
                   ?: item.icon?.let { load(binding.ivIcon, it, pkg) }
            }
        }

        /**
         * Any exception, such as an unknown package, yields null so that the caller falls back to
         * the icon string.
         */
        private fun Context.getApplicationIconOrNull(pkgName: String): Drawable? {
            return try {
                this.packageManager.getApplicationIcon(pkgName)
            } catch (e: Exception) {
                null
            }
        }

        private fun load(iv: ImageView, data: Drawable) {
            // Uses the hosting MobileUseReportActivity's noCachedImageLoader when there is one,
            // otherwise Coil's shared loader.
            val noCachedImageLoader = (iv.context as? MobileUseReportActivity)?.noCachedImageLoader
                ?: Coil.imageLoader(iv.context)

            iconRequestDisposable = noCachedImageLoader.enqueue(
                ImageRequest.Builder(iv.context)
                    .data(data)
                    .target(iv)
                    .apply {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                    .build()
            )
        }

        private fun load(iv: ImageView, data: String, pkgName: String) {
            // Prefers the activity's imageLoader, with the same fallback as the Drawable overload.
            val imageLoader = (iv.context as? MobileUseReportActivity)?.imageLoader
                ?: Coil.imageLoader(iv.context)

            iconRequestDisposable = imageLoader.enqueue(
                ImageRequest.Builder(iv.context)
                    .data(data)
                    .target(iv)
                    .apply {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                        // Keys both caches by package name, so every item of one package shares
                        // one cached icon whatever its data string.
                        memoryCacheKey(pkgName)
                        diskCacheKey(pkgName)
                    }
                    .build()
            )
        }

        private fun showDetail(ctx: Context, item: MobileUseReportAppVM.ReportItem) {
            // Nothing is shown when items is null. Entries are sorted newest first, so days appear
            // in descending order.
            item.items?.sortedByDescending { it.startAt }?.run {
                val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val list = arrayListOf<DetailDialog.Item>()
                var dateOld: String? = null
                forEach {
                    val dateStr = it.startAt?.let { it1 -> sdf1.format(it1) }
                    // A header is added whenever the formatted date differs from the previous
                    // entry's. Entries with no startAt have a null date and share one header.
                    if (list.isEmpty() || dateOld != dateStr) {
                        // For example, two entries on one day followed by one on the day before
                        // produce a header, two rows, a header and one row.
                        list.add(DetailDialog.HeaderItem(dateStr))
                        dateOld = dateStr
                    }

                    val sdf2 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    // Each row repeats the parent app's name, package and icon, with only start
                    // and end times formatted as HH:mm:ss. A missing time becomes an empty string.
                    list.add(DetailDialog.UseAppItem(
                        item.name,
                        item.pkgName ?: "",
                        item.icon,
                        it.startAt?.let { it1 -> sdf2.format(it1) } ?: "",
                        it.endAt?.let { it1 -> sdf2.format(it1) } ?: ""))
                }

                // The dialog is added only when ctx is an Act. commitAllowingStateLoss avoids an
                // exception if the activity has already saved its state.
                val detailDialog = DetailDialog.newInstance(DetailDialog.Platform.Mobile, list)
                (ctx as? Act)?.supportFragmentManager?.beginTransaction()
                    ?.add(detailDialog, "detail")
                    ?.commitAllowingStateLoss()
            }
        }
    }

    // Diff Callback
    class ReportItemDiffCallback
        : DiffUtil.ItemCallback<MobileUseReportAppVM.ReportItem>() {

        override fun areItemsTheSame(
            oldItem: MobileUseReportAppVM.ReportItem,
            newItem: MobileUseReportAppVM.ReportItem
        ): Boolean {
            // Identity is judged by hashCode alone. When the hashes match, areContentsTheSame
            // decides whether the row is rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: MobileUseReportAppVM.ReportItem,
            newItem: MobileUseReportAppVM.ReportItem
        ): Boolean {
            // Relies on ReportItem's equals, so rows are rebound only when it reports a
            // difference.
            return oldItem == newItem
        }
    }
}
