/*
 * A fragment tab that lists a PC block report's program entries, one row per group, and lets the
 * user open a group's entries or delete the report for the current date range. The host
 * PCBlockReportActivity supplies the report and the start and end dates, and initData turns them
 * into Items in obsItems, which ListAdapter reads by position. Tapping a row builds date-headed
 * rows for DetailDialog. Delete first finds the selected product in the App's cached list, or
 * refetches the product list when none is cached, then asks for confirmation and sends
 * deletePCBlockReport. On success, Callback empties the list and notifies the activity.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockReport
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcProgramBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcProgramBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class PCBlockReportProgramTab :
    Frag(),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {

        /**
         * 팩토리 메쏘드
         */
        fun newInstance() = PCBlockReportProgramTab()
    }

    lateinit var binding: LayoutReportBlockPcProgramBinding

    /**
     * Backing list for ListAdapter. It is refilled in place with clear and addAll. The view
     * refreshes because initData installs a new adapter, not through change notifications.
     */
    val obsItems = ObservableArrayList<Item>()

    /**
     * Copied from the host activity in onViewCreated. startDate gates all of initData's list
     * building, and both dates bound the range sent with the delete request.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutReportBlockPcProgramBinding.inflate(inflater, container, false).apply {
            // Exposes this fragment to the layout's binding variable.
            frag = this@PCBlockReportProgramTab
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not a PCBlockReportActivity, the report and both dates stay null, so
        // initData only installs an empty adapter.
        val parentActivity = activity as? PCBlockReportActivity
        val report = parentActivity?.program

        startDate = parentActivity?.start
        endDate = parentActivity?.end

        parentActivity?.run {
            this@PCBlockReportProgramTab.binding.swipeRefreshLayout.run {
                // Posting defers the change until the view has been laid out. The spinner stays on
                // while the activity has no response yet.
                post {
                    this@PCBlockReportProgramTab.binding.swipeRefreshLayout.isRefreshing = !hasResponse
                }
            }
        }
        initData(report)
    }

    /**
     * Reloading is delegated to the activity. Without that host, the spinner is simply turned off
     * so it cannot spin forever.
     */
    override fun onRefresh() {
        val parentActivity = activity as? PCBlockReportActivity

        parentActivity?.run {
            requestData()
        } ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun initData(data: BlockReport.Program?) {
        startDate?.let { start ->
            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

            binding.strFromDate = getString(R.string.Report_Info_Format, sdf.format(start))

            // The label shows two numbers: how many groups there are, and how many raw entries in
            // total. A null report gives 0 and 0.
            val groupSize = data?.group?.size ?: 0
            val listSize = data?.raw?.size ?: 0
            binding.strCount = getString(R.string.PC_Report_Info_Format_Program, groupSize, listSize)

            val list = ArrayList<Item>()

            data?.run {
                val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                // Each group key becomes one Item. The group's newest entry supplies the title and
                // time, and the count is the group's size. For example, a group of 3 entries whose
                // latest is at 14:05:09 gives Item(title, 3, thatMillis, "14:05:09", raw). The
                // stored array keeps its original order.
                group?.keys?.forEach {
                    val raw = group?.get(it)
                    val items = raw?.sortedByDescending { it.createdAt }
                    val size = items?.size ?: 0
                    // An empty or null group has no first entry, so its Item gets a null title, 0
                    // millis and a null time.
                    val first = if (size > 0) items?.get(0) else null
                    val strTime = first?.createdAt?.let {
                        timeFormat.format(it)
                    }

                    Item(first?.title, size, first?.createdAt?.time ?: 0L, strTime, raw).apply {
                        list.add(this)
                    }
                }
            }

            // Orders rows by count, highest first, and then by newest time. For example, A(cnt 2,
            // 100ms) against B(cnt 2, 200ms): the counts tie and 100 < 200, so the comparator
            // returns 1 and A goes after B.
            list.sortWith { o1, o2 ->
                when {
                    o1.cnt > o2.cnt -> {
                        -1
                    }
                    o2.cnt > o1.cnt || o1.createdAtMillis < o2.createdAtMillis -> {
                        1
                    }
                    o2.createdAtMillis >= o1.createdAtMillis -> {
                        0
                    }
                    else -> {
                        -1
                    }
                }
            }

            obsItems.clear()
            obsItems.addAll(list)
        }

        // A fresh adapter is installed on every call, even when startDate is null and the list was
        // not rebuilt.
        binding.recyclerView.adapter = ListAdapter()
    }

    fun onClickDelete() {
        // With nothing listed there is nothing to delete, so only a snackbar is shown.
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App
            // Both the selected id and the platform must be present, or the click does nothing.
            val selectedId = app?.selectedProductId
            val selectedPlatform = app?.selectedProductPlatform

            selectedId?.let { productId ->
                selectedPlatform?.let { platform ->
                    var found: Product? = null
                    app?.let {
                        // A MobileProduct only matches when the selected platform is Mobile, and a
                        // PCProduct only when it is PC. Any other product matches on id alone.
                        app.products?.let { products ->
                            found =
                                products.find { p ->
                                    (p !is MobileProduct || platform == ProductPlatform.Mobile) && (p !is PCProduct || platform == ProductPlatform.PC) && p.id == productId
                                }

                            found?.let {
                                showConfirm(R.string.Report_Delete_Info) { result ->
                                    if (result) {
                                        showLoading()

                                        ApiInstance.deletePCBlockReport(
                                            act,
                                            it.id,
                                            ApiInstance.PCReportType.Program,
                                            startDate,
                                            endDate
                                        ).enqueue(Callback(act))
                                    }
                                }
                            }

                            // Returns whenever a cached product list exists, even if no product
                            // matched. The refetch below therefore runs only when no list is
                            // cached.
                            return
                        }
                    }

                    // Turns failures of the refetch coroutine into alerts. An expired token clears
                    // the cached products and restarts at SplashActivity in a new, cleared task.
                    val exceptionHandler = CoroutineExceptionHandler { context, exception ->
                        when (exception) {
                            is ApiException.UnknownHostException -> {
                                val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                                act.showAlert(msg)
                            }
                            is ApiException.TokenExpiredException -> {
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    val app = act.applicationContext as? App
                                    app?.products = null

                                    val intent = Intent(act, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            }
                            is ApiException.LicenseExpiredException, is ApiException -> {
                                val apiException = exception as? ApiException
                                act.showAlert(apiException?.errorMessage)
                            }
                            else -> {
                                act.showAlert(exception.message)
                            }
                        }
                    }

                    act.launch(exceptionHandler) {
                        val productsResponse = ApiInstance.fetchProducts(act, true)

                        if (productsResponse.isSuccessful) {
                            val localApp = act.applicationContext as? App

                            // Merges the mobile and PC lists under Product's ordering. Entries
                            // that compare equal collapse to one.
                            val newProductSet = TreeSet<Product>()
                            var newProduct: Product? = null

                            productsResponse.body()!!.run {

                                // While collecting, a product is taken as the target only if its
                                // list matches the selected platform and its id matches.
                                mobile?.asFlow()?.collect { p ->
                                    if (platform == ProductPlatform.Mobile && p.id == productId) {
                                        newProduct = p
                                    }
                                    newProductSet.add(p)
                                }
                                pc?.asFlow()?.collect { p ->
                                    if (platform == ProductPlatform.PC && p.id == productId) {
                                        newProduct = p
                                    }
                                    newProductSet.add(p)
                                }

                            }

                            // Replaces the cached product list and stores it in the session, so
                            // later deletes find the product without refetching.
                            localApp?.run {
                                products = ArrayList(newProductSet)
                                setSession(lastId, products)
                            }

                            // If the refreshed list still has no matching product, no confirmation
                            // is shown and nothing is deleted.
                            newProduct?.run {
                                showConfirm(R.string.Report_Delete_Info) { result ->
                                    if (result) {
                                        showLoading()

                                        ApiInstance.deletePCBlockReport(
                                            act,
                                            this.id,
                                            ApiInstance.PCReportType.Program,
                                            startDate,
                                            endDate
                                        ).enqueue(Callback(act))
                                    }
                                }
                            }

                        } else {
                            val app = act.applicationContext as App
                            app.throwRestApiFailure(productsResponse)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a group's entries newest first, with a header whenever the day changes. For example,
     * two entries on one day and one on the day before give header, item, item, header, item.
     */
    fun onItemClick(position: Int) {
        obsItems[position]?.run {
            items?.run {

                val sortedItems = items.sortedByDescending {
                    it.createdAt
                }

                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                var groupTitle: String? = null

                val detailItems = arrayListOf<DetailDialog.Item>()

                sortedItems.forEach {
                    val date = it.createdAt?.let { createdAt -> sdf.format(createdAt) }

                    // The first entry always opens a header. Consecutive entries without a date
                    // share one null header.
                    if (detailItems.isEmpty() || groupTitle != date) {
                        groupTitle = date
                        detailItems.add(DetailDialog.HeaderItem(groupTitle))
                    }

                    val timeFormat = SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.getDefault()
                    )
                    val time = it.createdAt?.let { createdAt -> timeFormat.format(createdAt) } ?: ""

                    // Every row uses the group's name from the tapped Item, not a per-entry title.
                    // Only the time varies from row to row.
                    detailItems.add(
                        DetailDialog.BlockProgramItem(
                            name,
                            time
                        )
                    )
                }


                val dialog = DetailDialog.newInstance(DetailDialog.Platform.PC, detailItems)

                // Allowing state loss lets the dialog be added even after the fragment's state was
                // saved. In that case the dialog may be lost.
                childFragmentManager.beginTransaction().add(dialog, "detail")
                    .commitAllowingStateLoss()

            }
        }
    }

    /**
     * Row model: createdAtMillis orders the rows, and createdAt is the newest entry's time shown
     * in the row.
     */
    class Item(
        val name: String?,
        val cnt: Int,
        val createdAtMillis: Long,
        val createdAt: String?,
        val items: Array<BlockReport.Program.Item>?
    )

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemReportBlockPcProgramBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

        inner class Holder(
            val binding: ItemReportBlockPcProgramBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: Item) {
                binding.name = item.name
                binding.cnt = "${item.cnt}"
                binding.createdAt = item.createdAt

                // The position is read when the row is clicked, not when it is bound, so it
                // follows the row after the list changes.
                binding.root.setOnClickListener {
                    onItemClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Result handler for the delete request. It also dismisses the loading indicator started
     * before the request.
     */
    inner class Callback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // Clearing here matters. When startDate is null, initData does not touch obsItems, so
            // the deleted rows would otherwise remain.
            obsItems.clear()

            (activity as? PCBlockReportActivity)?.run {
                onDeleteProgram()
            }

            // Rebuilds the labels with zero counts and installs a fresh adapter over the now empty
            // list.
            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()

            // The loading indicator is dismissed first so the alert is not hidden behind it.
            showAlert(t.errorMessage)
        }
    }

}
