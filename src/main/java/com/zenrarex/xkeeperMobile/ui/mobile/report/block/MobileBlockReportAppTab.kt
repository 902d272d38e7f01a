/*
 * Shows the blocked-app report entries for one app, over a date range taken from the hosting
 * MobileBlockReportActivity. The tab passes the dates and the app to MobileBlockReportAppVM, then
 * renders the VM's LiveData: messages as snackbars, the running flag as the refresh spinner, item
 * counts in a header, and rows through a diffing ListAdapter. Each row loads a circular icon with
 * Coil and, on click, opens a detail dialog grouped by day. Pull-to-refresh hands off to the
 * activity's requestData. Delete asks for confirmation before calling the VM. onCreateView must
 * run first, because onViewCreated uses binding and vm.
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
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileAppBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileAppBinding
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MobileBlockReportAppTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        fun newInstance() = MobileBlockReportAppTab()
    }

    lateinit var binding: LayoutReportBlockMobileAppBinding
    lateinit var vm: MobileBlockReportAppVM

    /**
     * Copied from the host activity in onViewCreated. Both stay null when the host is not
     * MobileBlockReportActivity.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutReportBlockMobileAppBinding.inflate(inflater, container, false).apply {
            frag = this@MobileBlockReportAppTab
            lifecycleOwner = this@MobileBlockReportAppTab
        }
        // The `!!` means the fragment must be attached to an activity here. The VM is scoped to
        // this fragment, not to the activity.
        vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity?.application!!)).get(
                MobileBlockReportAppVM::class.java)
        binding.vm = vm

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the host is a different activity; then no range or app is sent to the VM.
        val activity =
                if (getActivity() is MobileBlockReportActivity) {
                    getActivity() as MobileBlockReportActivity
                } else {
                    null
                }
        startDate = activity?.start
        endDate = activity?.end

        // Only the start date appears in the header label, in year.month.day form.
        val fmtDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        startDate?.let {
            binding.strFromDate = getString(R.string.Report_Info_Format, fmtDate.format(it))
        }
        // The VM gets data only when both bounds exist. The range is set first, then the report is
        // requested for the activity's app, which may be null.
        if (startDate != null && endDate != null) {
            vm.setRangeDate(startDate!!, endDate!!)
            vm.setAppBlockReport(activity?.app)
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed,
        // not when the fragment is.
        vm.message.observe(viewLifecycleOwner, {
            it?.showSnackbar(binding.root)
        })
        vm.isRunning.observe(viewLifecycleOwner, {
            binding.swipeRefreshLayout.isRefreshing = it
        })

        val adapter = ReportAdapter()
        binding.recyclerView.adapter = adapter
        vm.reportItems.observe(viewLifecycleOwner, {
            // toList hands ListAdapter a new list instance, so a mutated list from the VM is still
            // diffed. ListAdapter skips a list it has already been given. Null clears the rows.
            adapter.submitList(it?.toList() ?: emptyList())
        })

        vm.reportData.observe(viewLifecycleOwner, {
            // Null report data is taken to mean the app's report is gone, so the activity is told
            // to remove it. The header still updates and reads zero groups and zero raw entries.
            if (it == null) {
                (getActivity() as? MobileBlockReportActivity)?.onDeleteApp()
            }
            val groupCount = it?.group?.size ?: 0
            val rawCount = it?.raw?.size ?: 0
            binding.strCount = getString(R.string.Report_Info_Format_App, groupCount, rawCount)
        })

        activity?.let { mainActivity ->
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = !mainActivity.hasResponse
            }
        }
    }

    override fun onRefresh() {
        val activity =
                if (getActivity() is MobileBlockReportActivity) {
                    getActivity() as MobileBlockReportActivity
                } else {
                    null
                }
        if (activity != null) {
            activity.requestData()
            return
        }
        // With no host activity nothing will end the refresh, so the spinner is stopped here.
        binding.swipeRefreshLayout.isRefreshing = false
    }


    fun onClickDelete() {
        // The callback's boolean is the user's choice; only true triggers deletion of all entries.
        showConfirm(R.string.Report_Delete_Info) {
            if (it) {
                vm.requestDeleteReportAll()
            }
        }
    }

    /**
     * An extension on String, visible only inside this fragment, used for VM messages.
     */
    fun String.showSnackbar(root: View) {
        Snackbar.make(root, this, Snackbar.LENGTH_LONG).show()
    }

    class ReportAdapter : ListAdapter<MobileBlockReportAppVM.ReportItem, ReportVH>(ReportItemDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportVH {
            val binding = ItemReportBlockMobileAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReportVH(binding)
        }

        override fun onBindViewHolder(holder: ReportVH, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }

        override fun onViewRecycled(holder: ReportVH) {
            super.onViewRecycled(holder)
            // Cancels any icon request still in flight, so a recycled row cannot receive a stale
            // icon from an earlier item.
            holder.iconRequestDisposable?.dispose()
        }
    }

    class ReportVH(val binding: ItemReportBlockMobileAppBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Handle of the most recently enqueued icon request for this row, or null before the first
         * load.
         */
        var iconRequestDisposable: Disposable? = null

        fun bind(item: MobileBlockReportAppVM.ReportItem) {
            val context = binding.root.context
            binding.item = item

            val fmtDate = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            binding.createdAt = fmtDate.format(item.createdAtMillis)

            binding.root.setOnClickListener {
                showDetail(context, item)
            }

            // Clears the previous row's icon first. An item with no package name ends up with no
            // icon.
            binding.ivIcon.setImageDrawable(null)
            val packageName = item.pkgName ?: return

            // Prefer the installed app's icon, otherwise load the remote icon
            getApplicationIconOrNull(context, packageName)?.also {
                load(binding.ivIcon, it)
            } ?: item.icon?.also {
                load(binding.ivIcon, it, packageName)
            }
        }


        /**
         * Any failure to find an installed package, for example an app not installed on this
         * device, becomes null, so bind falls back to the remote icon URL.
         */
        private fun getApplicationIconOrNull(context: Context, packageName: String): Drawable? {
            return try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: Exception) {
                null
            }
        }

        private fun load(imageView: ImageView, drawable: Drawable) {
            val context = imageView.context
            val mainActivity =
                    if (context is MobileBlockReportActivity) {
                        context
                    } else {
                        null
                    }
            // A locally read drawable uses the activity's noCachedImageLoader when the view's
            // context is that activity, otherwise Coil's shared loader.
            val imageLoader = mainActivity?.noCachedImageLoader ?: Coil.imageLoader(context)
            val request = ImageRequest.Builder(imageView.context)
                .data(drawable)
                .target(imageView)
                .apply {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }.build()
            iconRequestDisposable = imageLoader.enqueue(request)
        }

        private fun load(imageView: ImageView, url: String, packageName: String) {
            val context = imageView.context
            val mainActivity =
                    if (context is MobileBlockReportActivity) {
                        context
                    } else {
                        null
                    }
            val imageLoader = mainActivity?.imageLoader ?: Coil.imageLoader(context)
            val request = ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .apply {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                        // Memory and disk cache entries are keyed by package name, not URL, so a
                        // new URL for the same package can return the earlier cached image.
                        memoryCacheKey(packageName)
                        diskCacheKey(packageName)
                    }.build()
            iconRequestDisposable = imageLoader.enqueue(request)
        }

        fun showDetail(ctx: Context, item: MobileBlockReportAppVM.ReportItem?) {
            // No dialog when the item or its entry list is null.
            val items = item?.items ?: return
            // Details are newest first, with a date header added whenever the day changes. For
            // example, entries on 05-02, 05-02 and 05-01 give header, item, item, header, item. An
            // entry without createdAt gets an empty time, and such entries share one null header.
            val sortedItems = items.sortedByDescending { it.createdAt }
            val fmtDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var before: String? = null

            val detailItems = arrayListOf<DetailDialog.Item>()
            // With a context that is not an Act, the dialog is built but never shown.
            val act = ctx as? Act
            for (i in sortedItems) {
                val now = i.createdAt?.let { fmtDate.format(it) }
                // The isEmpty check makes the first entry always get a header, even when its day
                // is null and so equals the initial before value.
                if (detailItems.isEmpty() || before != now) {
                    detailItems.add(
                            DetailDialog.HeaderItem(now)
                    )
                    before = now
                }

                detailItems.add(
                        DetailDialog.BlockAppItem(
                                item.name,
                                item.pkgName,
                                item.icon,
                                i.createdAt?.let { SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(it) } ?: ""
                        )
                )
            }
            val dialog = DetailDialog.newInstance(DetailDialog.Platform.Mobile, detailItems)
            act?.supportFragmentManager?.beginTransaction()
                ?.add(dialog, "detail")
                ?.commitAllowingStateLoss()
        }
    }

    class ReportItemDiffCallback : DiffUtil.ItemCallback<MobileBlockReportAppVM.ReportItem>() {
        /**
         * Rows count as the same item when their hashCodes match, so identity depends on whatever
         * ReportItem's hashCode covers. Contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: MobileBlockReportAppVM.ReportItem, newItem: MobileBlockReportAppVM.ReportItem) = oldItem.hashCode() == newItem.hashCode()
        override fun areContentsTheSame(oldItem: MobileBlockReportAppVM.ReportItem, newItem: MobileBlockReportAppVM.ReportItem) = oldItem == newItem
    }
}
