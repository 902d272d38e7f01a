/*
 * Shows a PC program-usage report for a date range as a list of programs, ordered by total running
 * time, with a per-day detail dialog and a way to delete the report. After the view is created,
 * requestData picks the selected product from the App's cached product list, or refetches that
 * list in a coroutine when no list is cached. It then enqueues the report request, whose Callback
 * passes the body to initData. initData rebuilds obsItems and attaches a new ListAdapter.
 * onClickDelete finds the product the same way, asks for confirmation, and on success
 * DeleteCallback empties the list through initData(null). Both requests need start and end, so
 * onViewCreated must run first.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.use

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.MonitorReport
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.MonitorReportResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcProgramBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcProgramBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import okhttp3.ResponseBody
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet

/**
 * Pull-to-refresh calls onRefresh, which runs the whole requestData lookup again.
 */
class PCUseReportProgramTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Stores both dates as Serializable arguments, and onViewCreated casts them back to Date.
         * A fragment built without these two keys has nothing for that cast to read.
         */
        fun newInstance(startDate: Date, endDate: Date): PCUseReportProgramTab {
            val frag = PCUseReportProgramTab()
            val b = Bundle()
            b.putSerializable(EXTRA_START_DATE, startDate)
            b.putSerializable(EXTRA_END_DATE, endDate)
            frag.arguments = b
            return frag
        }
    }

    /**
     * Set in onViewCreated before the first request; reading start or end earlier throws because
     * they are lateinit.
     */
    lateinit var start: Date
    lateinit var end: Date
    lateinit var binding: LayoutReportUsePcProgramBinding

    /**
     * Rows of the list, read by ListAdapter and by onItemClick by position. initData clears it and
     * refills it in one step.
     */
    val obsItems = ObservableArrayList<Item>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutReportUsePcProgramBinding.inflate(inflater, container, false)
        // Makes the fragment available to the layout's binding expressions.
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        start = arguments?.getSerializable(EXTRA_START_DATE) as Date
        end = arguments?.getSerializable(EXTRA_END_DATE) as Date
        requestData()
    }

    fun requestData() {
        // Turns the spinner off first, so each early return below leaves it off.
        binding.swipeRefreshLayout.isRefreshing = false
        // Without an Act host, no request is made.
        val actCtx = activity as? Act ?: return

        val sessionProductId = (actCtx.applicationContext as? App)?.selectedProductId
        val sessionProductPlatform = (actCtx.applicationContext as? App)?.selectedProductPlatform
        // A missing session id or platform ends the call with no request and no message.
        sessionProductId ?: return
        sessionProductPlatform ?: return

        val appProducts = (actCtx.applicationContext as? App)?.products
        // A MobileProduct matches only when the session platform is Mobile, and a PCProduct only
        // when it is PC; any other Product matches on id alone. With session PC and id 7, a list
        // holding MobileProduct 7 and then PCProduct 7 gives the PCProduct.
        val appProd = appProducts?.firstOrNull {
            (it !is MobileProduct || sessionProductPlatform == ProductPlatform.Mobile) &&
                    (it !is PCProduct || sessionProductPlatform == ProductPlatform.PC) && it.id == sessionProductId
        }

        // If the cached list is loaded but holds no match, nothing is requested and the refresh
        // spinner stays off.
        if (appProd != null) {
            // The spinner stays on until Callback reports success or failure.
            binding.swipeRefreshLayout.isRefreshing = true

            ApiInstance.pcProgramMonitorReport(actCtx, appProd.id, start, end).enqueue(
                Callback(actCtx)
            )
        } else if (appProducts == null) {
            // The cached product list is missing, so reload it from the server first
            actCtx.launch(CoroutineExceptionHandler { _, throwable ->

                if (throwable is ApiException.UnknownHostException) {
                    actCtx.showAlert(actCtx.getString(R.string.ErrorMessage_NetworkConnect))
                } else if (throwable is ApiException.TokenExpiredException) {
                    actCtx.showAlert(R.string.Message_Error_Data_Empty) {
                        (actCtx.applicationContext as? App)?.products = null

                        val i = Intent(actCtx, SplashActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK leaves SplashActivity as the only
                        // activity in the new task.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        actCtx.startActivity(i)
                        actCtx.finish()
                    }
                } else if (throwable is ApiException.LicenseExpiredException || throwable is ApiException) {
                    actCtx.showAlert((throwable as? ApiException)?.errorMessage)
                } else {
                    actCtx.showAlert(throwable.message)
                }
            }) {
                val response =
                    ApiInstance.fetchProducts(actCtx, true)

                if (response.isSuccessful) {
                    val app = (actCtx.applicationContext as? App)
                    // A TreeSet keeps products in their natural order and drops any that compare
                    // equal.
                    val newProducts = TreeSet<Product>()
                    var resolvedProduct: Product? = null

                    response.body()!!.let {
                        // Mobile products are collected before PC products, but only the list for
                        // the session platform can set resolvedProduct. If that list holds the id
                        // twice, the later entry wins.
                        it.mobile?.asFlow()?.collect { mobileProduct ->
                            if (sessionProductPlatform == ProductPlatform.Mobile && mobileProduct.id == sessionProductId) {
                                resolvedProduct = mobileProduct
                            }
                            newProducts.add(mobileProduct)
                        }
                        it.pc?.asFlow()?.collect { pcProduct ->
                            if (sessionProductPlatform == ProductPlatform.PC && pcProduct.id == sessionProductId) {
                                resolvedProduct = pcProduct
                            }
                            newProducts.add(pcProduct)
                        }
                    }
                    // Replaces the cache and saves the session with the rebuilt list.
                    app?.products = ArrayList(newProducts)
                    app?.setSession(app.lastId, app.products)

                    // When the refetched list still has no match, no report is requested and the
                    // spinner stays off.
                    if (resolvedProduct != null) {
                        binding.swipeRefreshLayout.isRefreshing = true

                        ApiInstance.pcProgramMonitorReport(
                            actCtx,
                            resolvedProduct!!.id,
                            start,
                            end
                        ).enqueue(Callback(actCtx))
                    }
                } else {
                    (actCtx.applicationContext as App).throwRestApiFailure(response)
                }
            }
        }
    }

    override fun onRefresh() {
        requestData()
    }

    inner class Callback(context: Context) :
        XKManagerApiCallback<MonitorReportResponse<MonitorReport.Program.GroupItem>>(context) {

        override fun onSuccessful(
            call: Call<MonitorReportResponse<MonitorReport.Program.GroupItem>>,
            body: MonitorReportResponse<MonitorReport.Program.GroupItem>
        ) {
            // The response can arrive after the fragment is detached, when getString and the
            // binding can no longer be used.
            if (!isAdded) return
            // The header uses only the start date, formatted as year.month.day.
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).let {
                binding.strFromDate = getString(
                    R.string.Report_Info_Format,
                    it.format(start)
                )
            }
            initData(body)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(
            call: Call<MonitorReportResponse<MonitorReport.Program.GroupItem>>,
            t: ApiException
        ) {
            // Unlike onSuccessful, this path does not check isAdded.
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun initData(body: MonitorReportResponse<MonitorReport.Program.GroupItem>?) {
        // programCount is the number of keys in data, and itemCount adds up every program's run
        // count.
        val programCount = body?.data?.keys?.size ?: 0
        var itemCount = 0

        val items = body?.data?.keys?.mapTo(ArrayList<Item>()) { key ->
            val item = body.data?.get(key)
            val cnt = item?.items?.size ?: 0
            // Adds up each run's time as seconds, counting null as 0, then drops the fraction.
            // Runs of 59.6 and 3600.7 give 3660, which is h=1, m=1, s=0, shown as "1:01:00".
            val sec = item?.items?.sumOf { it.time ?: 0.0 }?.toInt() ?: 0

            val s = sec % 60
            val m = (sec / 60) % 60
            val h = sec / 3600

            itemCount += cnt
            // A null body or null data gives an empty list, so both counts show 0.
            Item(
                item?.productName,
                cnt,
                sec,
                String.format("%d:%02d:%02d", h, m, s),
                item?.items,
            )
        } ?: ArrayList()
        // Longest running programs first
        items.sortWith { o1, o2 ->
            when {
                // The comparator sorts in descending order, and because the sort is stable,
                // programs with equal seconds keep their key order.
                o1.runningSec < o2.runningSec -> 1
                o2.runningSec < o1.runningSec -> -1
                else -> 0
            }
        }
        obsItems.clear()
        obsItems.addAll(items)

        // A new adapter is attached on each call; no change notifications are used.
        binding.recyclerView.adapter = ListAdapter()
        binding.strCount = getString(R.string.Report_Info_Format_Program, programCount, itemCount)
    }

    fun onClickDelete() {
        // With no rows, only a snackbar appears and no request is sent.
        if (obsItems.isEmpty()) {
            Snackbar.make(
                binding.root,
                R.string.Report_Delete_Empty,
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }

        val actCtx = activity as? Act ?: return

        val sessionProductId = (actCtx.applicationContext as? App)?.selectedProductId
        val sessionProductPlatform = (actCtx.applicationContext as? App)?.selectedProductPlatform
        sessionProductId ?: return
        sessionProductPlatform ?: return

        val appProducts = (actCtx.applicationContext as? App)?.products
        // Uses the same platform and id match as requestData.
        val appProd = appProducts?.firstOrNull {
            (it !is MobileProduct || sessionProductPlatform == ProductPlatform.Mobile) &&
                    (it !is PCProduct || sessionProductPlatform == ProductPlatform.PC) && it.id == sessionProductId
        }
        if (appProd != null) {

            // Only a confirmed dialog deletes; the Program report type for start to end is
            // removed, with the loading view shown until DeleteCallback runs.
            showConfirm(R.string.Report_Delete_Info) { ok ->
                if (ok) {
                    showLoading()
                    ApiInstance.deletePCMonitorReport(
                        actCtx, appProd.id,
                        ApiInstance.PCReportType.Program, start, end
                    ).enqueue(
                        DeleteCallback(actCtx)
                    )
                }
            }

        } else if (appProducts == null) {

            // Failures while refetching are shown exactly as in requestData.
            actCtx.launch(CoroutineExceptionHandler { _, throwable ->

                if (throwable is ApiException.UnknownHostException) {
                    actCtx.showAlert(actCtx.getString(R.string.ErrorMessage_NetworkConnect))
                } else if (throwable is ApiException.TokenExpiredException) {
                    actCtx.showAlert(R.string.Message_Error_Data_Empty) {
                        (actCtx.applicationContext as? App)?.products = null

                        val i = Intent(actCtx, SplashActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        actCtx.startActivity(i)
                        actCtx.finish()
                    }
                } else if (throwable is ApiException.LicenseExpiredException || throwable is ApiException) {
                    actCtx.showAlert((throwable as? ApiException)?.errorMessage)
                } else {
                    actCtx.showAlert(throwable.message)
                }
            }) {
                val response =
                    ApiInstance.fetchProducts(actCtx, true)

                if (response.isSuccessful) {
                    val app = (actCtx.applicationContext as? App)
                    val newProducts = TreeSet<Product>()
                    var resolvedProduct: Product? = null

                    response.body()!!.let {
                        it.mobile?.asFlow()?.collect { mobileProduct ->
                            if (sessionProductPlatform == ProductPlatform.Mobile && mobileProduct.id == sessionProductId) {
                                resolvedProduct = mobileProduct
                            }
                            newProducts.add(mobileProduct)
                        }
                        it.pc?.asFlow()?.collect { pcProduct ->
                            if (sessionProductPlatform == ProductPlatform.PC && pcProduct.id == sessionProductId) {
                                resolvedProduct = pcProduct
                            }
                            newProducts.add(pcProduct)
                        }
                    }
                    app?.products = ArrayList(newProducts)
                    app?.setSession(app.lastId, app.products)

                    // If the refetched list has no match, no confirmation is shown and nothing is
                    // deleted.
                    if (resolvedProduct != null) {

                        showConfirm(R.string.Report_Delete_Info) { ok ->
                            if (ok) {
                                showLoading()
                                ApiInstance.deletePCMonitorReport(
                                    actCtx, resolvedProduct!!.id,
                                    ApiInstance.PCReportType.Program, start, end
                                ).enqueue(
                                    DeleteCallback(actCtx)
                                )
                            }
                        }
                    }
                } else {
                    (actCtx.applicationContext as App).throwRestApiFailure(response)
                }
            }
        }
    }

    inner class DeleteCallback(context: Context) :
        XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // The loading view is dismissed before the isAdded check, so it is hidden whether or
            // not the fragment is still attached.
            dismissLoading()
            if (!isAdded) return
            obsItems.clear()
            // initData(null) resets both counts to zero and attaches an empty adapter.
            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    /**
     * Builds the detail dialog rows for one program row.
     */
    fun onItemClick(position: Int) {
        val item = obsItems[position]
        // Sorts runs newest first; runs with a null startAt compare as smallest and come last. A
        // row with no runs opens no dialog.
        val sortedRuns = item.items?.sortedByDescending { it.startAt } ?: return

        var lastDay: String? = null
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val items = ArrayList<DetailDialog.Item>()
        // For runs on day A, A and then B, the rows are Header A, run, run, Header B, run.
        sortedRuns.forEach { program ->
            val startAt = program.startAt?.let { date -> sdf.format(date) }
            // A header row starts each new day
            if (items.isEmpty() || lastDay != startAt) {
                items.add(DetailDialog.HeaderItem(startAt))
                lastDay = startAt
            }
            val std = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val startTime = program.startAt?.let { date -> std.format(date) } ?: ""
            val edt = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val endTime = program.endAt?.let { date -> edt.format(date) } ?: ""
            items.add(DetailDialog.UseProgramItem(item.name, startTime, endTime))
        }
        val dlg = DetailDialog.newInstance(DetailDialog.Platform.PC, items)
        // commitAllowingStateLoss lets the dialog be added without throwing after the state has
        // been saved.
        childFragmentManager.beginTransaction().add(dlg, "detail").commitAllowingStateLoss()
    }

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemReportUsePcProgramBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = obsItems[position]
            holder.bind(item)
        }

        /**
         * The count always comes from obsItems, so initData only has to swap the adapter.
         */
        override fun getItemCount() = obsItems.size


        inner class Holder(
            val binding: ItemReportUsePcProgramBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: Item) {
                binding.name = item.name
                binding.cnt = item.count.toString()
                binding.runningTime = item.runningTime
                binding.root.setOnClickListener {
                    // Reads adapterPosition when the click happens, so a recycled holder reports
                    // its current row.
                    onItemClick(adapterPosition)
                }
            }
        }
    }

    /**
     * runningSec drives the sort and runningTime is its h:mm:ss text; items keeps the raw runs for
     * the detail dialog.
     */
    class Item(
        val name: String?,
        val count: Int,
        val runningSec: Int,
        val runningTime: String,
        val items: Array<MonitorReport.Program.RawItem>?
    )
}
