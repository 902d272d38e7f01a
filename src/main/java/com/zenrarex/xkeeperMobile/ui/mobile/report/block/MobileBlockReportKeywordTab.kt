/*
 * Shows the blocked-keyword report for a mobile device as a list of keyword rows. It takes its
 * date range, product id and already fetched keyword data from the hosting
 * MobileBlockReportActivity when the view is created. initData turns the grouped log data into one
 * ReportItem per group key, sorts them and hands them to the ListAdapter, whose view holders send
 * taps back to onItemClick to open a per-day detail dialog. Swipe-to-refresh asks the activity to
 * fetch again, and delete-all confirms, then calls the delete API for the same product and range
 * and clears the list on success.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockReport
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.BindingAdapter
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileKeywordBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileKeywordBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MobileBlockReportKeywordTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        fun newInstance(): MobileBlockReportKeywordTab = MobileBlockReportKeywordTab()
    }

    lateinit var binding: LayoutReportBlockMobileKeywordBinding
    /**
     * Copied from the activity in onViewCreated; deleteAll refuses to run unless both are set.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * -1 means no product is known; deleteAll returns early for any negative value.
     */
    var productId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutReportBlockMobileKeywordBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BindingAdapter.initWith(binding.swipeRefreshLayout, this)

        // The host may be another activity, in which case dates and product stay unset and the
        // list starts empty.
        val activity = (activity as? MobileBlockReportActivity)
        startDate = activity?.start
        endDate = activity?.end
        productId = activity?.productId ?: -1

        startDate?.let {
            val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            binding.strFromDate = getString(R.string.Report_Info_Format, dateFormat.format(it))
        }

        binding.btnDeleteAll.setOnClickListener { onClickDeleteAll() }
        binding.recyclerView.adapter = ReportListAdapter()

        initData(activity?.searchKeyword)

        activity?.let {
            // Posting defers the change until the view is attached, so the spinner stays visible
            // while the activity has not yet received a response.
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = !it.hasResponse
            }
        }
    }

    private fun initData(data: BlockReport.Keyword?) {
        val keywordCount = data?.group?.size ?: 0
        val blockCount = data?.raw?.size ?: 0
        // The first count is the number of distinct keyword groups and the second the number of
        // raw block records, so they can differ.
        binding.strCount = getString(R.string.PC_Report_Info_Format_Keyword, keywordCount, blockCount)

        val items = ArrayList<ReportItem>()
        data?.let {
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            it.group?.keys?.forEach { key ->
                val group = it.group?.get(key)
                val sortedItems = group?.sortedByDescending { item -> item.createdAt }
                val cnt = sortedItems?.size ?: 0
                // After the descending sort, index 0 is the newest log, so the row shows the
                // keyword and time of the latest block in the group.
                val lastItem = if (cnt > 0) sortedItems?.get(0) else null
                val keyword = lastItem?.keyword
                val createdAt = lastItem?.createdAt
                val timeString = createdAt?.let { dt -> timeFormat.format(dt) }
                // A missing timestamp becomes 0 millis, which sorts the row as the oldest among
                // rows with the same count.
                val item = ReportItem(keyword, cnt, createdAt?.time ?: 0L, timeString)
                item.items = group
                items.add(item)
            }

            // Most blocked keywords first, then the most recent
            items.sortWith { o1, o2 ->
                when {
                    o1.cnt > o2.cnt -> -1
                    // Example: counts 5 and 3 put the 5 first; with equal counts 2 and 2 and times
                    // 100 and 200, the first comparison returns 1, so the row at 200 comes first.
                    o2.cnt > o1.cnt || o1.createdAtMillis < o2.createdAtMillis -> 1
                    o2.createdAtMillis >= o1.createdAtMillis -> 0
                    else -> -1
                }
            }
        }

        val adapter = binding.recyclerView.adapter as? ReportListAdapter
        adapter?.submitList(items)

        // The empty placeholder is shown whenever no group exists, including when data is null.
        binding.layoutEmpty.visibility = when (items.isNotEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    private fun onClickDeleteAll() {
        // Counts rows actually in the adapter, so a list emptied by an earlier delete shows the
        // snackbar instead of calling the API.
        val itemCount = binding.recyclerView.adapter?.itemCount ?: 0
        if (itemCount == 0) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        showConfirm(R.string.Report_Delete_Info) { if (it) deleteAll() }
    }

    private fun deleteAll() {
        val context = this.context ?: return
        if (productId < 0) return
        val start = this.startDate ?: return
        val end = this.endDate ?: return

        // Errors are reported only when the host is an Act; any other host gets a handler that
        // silently drops them.
        val handler = if (activity is Act) {
            val act = (activity as Act)
            CoroutineExceptionHandler { _, e ->
                val msg = when (e) {
                    is ApiException.UnknownHostException -> act.getString(R.string.ErrorMessage_NetworkConnect)
                    is ApiException.TokenExpiredException -> {
                        // An expired token clears the cached products and restarts at the splash
                        // screen with a cleared task. The return below then skips the generic
                        // alert.
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            val app = act.applicationContext as? App
                            app?.let { it.products = null }

                            Intent(act, SplashActivity::class.java).also {
                                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                act.startActivity(it)
                                act.finish()
                            }
                        }
                        return@CoroutineExceptionHandler
                    }
                    is ApiException.LicenseExpiredException,
                    is ApiException -> (e as? ApiException)?.errorMessage
                    else -> e.message
                }
                showAlert(msg)
            }
        } else {
            CoroutineExceptionHandler { _, _ -> }
        }

        CoroutineScope(Dispatchers.Main + handler).launch {
            showLoading()

            // The finally block dismisses the loading indicator whether the call succeeds, returns
            // an unsuccessful response or throws.
            try {
                val response = ApiInstance.fetchDeleteMobileBlockLogKeyword(context, productId, start, end)
                if(response.isSuccessful) {
                    val adapter = binding.recyclerView.adapter as? ReportListAdapter
                    // On success the list is cleared, the activity is notified, and initData(null)
                    // resets both counts to zero and shows the empty layout. An unsuccessful
                    // response leaves the list untouched.
                    adapter?.submitList(ArrayList())

                    (activity as? MobileBlockReportActivity)?.onDeleteKeyword()
                    initData(null)
                }
            } finally {
                dismissLoading()
            }
        }
    }

    fun onItemClick(item: ReportItem) {
        // Newest logs first, so the dialog lists days and times in reverse order.
        val logs = item.items?.sortedByDescending { i -> i.createdAt } ?: return

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        var group: String? = null
        val items = ArrayList<DetailDialog.Item>()
        logs.forEach {
            val keyGroup = it.createdAt?.let { d -> dateFormat.format(d) }
            // A header is added before the first log and whenever the day changes. The isEmpty
            // check forces the first header even when the date is null and so equals the initial
            // group. Example: logs at 2 days, each with 2 entries, produce header, item, item,
            // header, item, item.
            if (items.isEmpty() || group != keyGroup) {
                group = keyGroup
                items.add(DetailDialog.HeaderItem(group))
            }

            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val detailItem = DetailDialog.BlockKeywordItem(item.keyword, it.createdAt?.let { i -> timeFormat.format(i) } ?: "")
            items.add(detailItem)
        }

        val dialog = DetailDialog.newInstance(DetailDialog.Platform.PC, items)
        // Allowing state loss keeps the transaction from throwing if the fragment's state has
        // already been saved.
        childFragmentManager.beginTransaction().add(dialog, "detail").commitAllowingStateLoss()
    }

    override fun onRefresh() {
        val activity = activity as? MobileBlockReportActivity
        // When the host is not a MobileBlockReportActivity, nothing can refetch, so the spinner is
        // turned off at once.
        activity?.requestData() ?: run { binding.swipeRefreshLayout.isRefreshing = false }
    }

    inner class ReportListAdapter: ListAdapter<ReportItem, ReportViewHolder>(ReportItemDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
            val binding = ItemReportBlockMobileKeywordBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return ReportViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
            holder.onBind(getItem(position))
        }

        fun onItemClick(position: Int) {
            onItemClick(getItem(position))
        }
    }

    data class ReportItem(
        val keyword: String?,
        val cnt: Int,
        val createdAtMillis: Long,
        val createdAt: String?
    ) {
        /**
         * Declared outside the constructor, so the data class equals and hashCode ignore it. Rows
         * match on keyword, count and time alone.
         */
        var items: Array<BlockReport.Keyword.Item>? = null
    }

    class ReportItemDiffCallback: DiffUtil.ItemCallback<ReportItem>() {
        override fun areItemsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean {
            // Identity is the hash of those four fields, so a row whose count or time changes is
            // treated as a new item rather than an update.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: ReportItem, newItem: ReportItem): Boolean {
            return oldItem == newItem
        }
    }

    class ReportViewHolder(val binding: ItemReportBlockMobileKeywordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: ReportItem) {
            binding.keyword = item.keyword
            binding.cnt = item.cnt.toString()
            binding.createdAt = item.createdAt
            binding.root.setOnClickListener {
                val adapter = bindingAdapter as? ReportListAdapter
                // layoutPosition is read at click time, so the tap maps to the row's current
                // position rather than the one it had when bound.
                adapter?.onItemClick(layoutPosition)
            }
        }
    }
}
