/*
 * Shows a site-usage report as a list with one row per site, plus a header with the start date and
 * totals. Subclasses supply the layouts, item binding, platform and delete request through
 * abstract hooks. onViewCreated reads the date range and shows a zero header. When a report
 * arrives, Callback passes it to initData, which builds sorted rows into obsItems, sets a new
 * ListAdapter and refreshes the header. onClickDelete finds the selected product, fetching
 * products first if none are cached, then asks for confirmation. DeleteCallback resets the list,
 * and onItemClick opens a dialog of the chosen site's visits grouped by day.
 */
package com.zenrarex.xkeeperMobile.ui.report.use

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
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
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TreeSet

/**
 * Binding is the screen layout and ItemBinding is one list row; both come from the subclass hooks.
 */
abstract class UseReportSiteTab<Binding: ViewDataBinding, ItemBinding: ViewDataBinding>
    : Frag(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys for the report range; onViewCreated reads both as Date values.
     */
    companion object {
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"
    }

    /**
     * Set in onViewCreated, so initData must not run before the view is created, because it
     * formats start.
     */
    lateinit var start: Date
    lateinit var end: Date
    lateinit var binding: Binding
    lateinit var recyclerView: RecyclerView

    /**
     * The rows shown by the list; ListAdapter reads this list directly at bind time, so replacing
     * its contents changes what is drawn.
     */
    val obsItems = ObservableArrayList<Item>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned before onCreateRecyclerView runs, so that hook can take the
        // RecyclerView from it.
        binding = onCreateBinding(inflater, container)
        recyclerView = onCreateRecyclerView()
        return binding.root
    }

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding
    abstract fun onCreateRecyclerView(): RecyclerView
    abstract fun onDetermineHeader(fromDate: String, count: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be created with both extras; a missing one makes the non-null Date
        // cast throw.
        start = arguments?.getSerializable(EXTRA_START_DATE) as Date
        end = arguments?.getSerializable(EXTRA_END_DATE) as Date

        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val fromDate = getString(R.string.Report_Info_Format, dateFormat.format(start))

        // Until data arrives, the header shows zero sites and zero uses.
        val count = getString(R.string.Report_Info_Format_Site, 0, 0)
        onDetermineHeader(fromDate, count)
    }



    /**
     * Each key of body.data becomes one row. A null body or null data gives an empty list and a
     * header with zero counts.
     */
    fun initData(body: MonitorReportResponse<MonitorReport.Site.GroupItem>?) {
        val keys = body?.data?.keys
        val siteCount = keys?.size ?: 0
        var allUseCount = 0

        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val items = ArrayList<Item>()

        if (body != null && keys != null) {
            for (k in keys) {
                val url = body.data!![k]?.url

                // A missing group or a null items array counts as zero uses; each group's size is
                // added to the overall use total.
                var size = body.data!![k]?.items?.size ?: 0
                allUseCount += size

                val rawItems = body.data!![k]?.items



                // Only the first raw item in array order is used for the row's time. A missing
                // createdAt gives 0 millis and an empty time string.
                val firstItem = if (size > 0) body.data!![k]?.items?.first() else null
                val firstTimeMillis = firstItem?.createdAt
                val firstTime = firstTimeMillis?.let {
                    timeFormat.format(it)
                } ?: ""

                val item = Item(
                    url,
                    size,
                    firstTimeMillis?.time ?: 0L,
                    firstTime,
                    rawItems
                )
                items.add(item)
            }
        }

        // Rows are sorted by use count, highest first, and ties are broken by newer time first.
        // Example: A(5 uses, t=100), B(5, t=200), C(7, t=50) sorts to C, B, A.
        items.sortWith { a, b ->
            if (a.count > b.count) {
                -1
            }
            else if (b.count > a.count){
                1
            }
            else {
                if (a.lastTimeMillis > b.lastTimeMillis) {
                    -1
                }
                else if (b.lastTimeMillis > a.lastTimeMillis) {
                    1
                }
                else {
                    0
                }
            }
        }

        // The list is cleared and refilled in place, so the adapter keeps reading the same list
        // object.
        obsItems.clear()
        obsItems.addAll(items)

        // A new adapter is set on every load instead of sending change notifications.
        recyclerView.adapter = ListAdapter()

        // siteCount is the number of keys in the map, and allUseCount is the sum of all group
        // sizes.
        onDetermineHeader(getString(R.string.Report_Info_Format, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            .format(start)), getString(R.string.Report_Info_Format_Site, siteCount, allUseCount))
    }

    fun onClickDelete() {
        // There is nothing to delete, so the method stops after showing a message.
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        val act = activity as? Act

        if (act != null) {
            // The delete only starts after the user confirms; it then shows loading and hands off
            // to the subclass's onDeleteReport.
            fun deleteForce(product: Product) {
                // deleteReport
                showConfirm(R.string.Report_Delete_Info) { ok ->
                    if (ok) {
                        showLoading()
                        onDeleteReport(act, product)
                    }
                }
            }

            // If there is no selected product id or platform, nothing happens.
            val app = act.applicationContext as? App
            val productId = app?.selectedProductId
            val ptf = app?.selectedProductPlatform

            if (productId != null && ptf != null) {
                val products = (act.applicationContext as? App)?.products
                if (products != null) {
                    // Mobile products can match only on the Mobile platform and PC products only
                    // on PC, and the id must also match. If no product matches, nothing happens.
                    val findProduct = products.find { p ->
                        (p !is MobileProduct || ptf == ProductPlatform.Mobile)
                            && (p !is PCProduct || ptf == ProductPlatform.PC) && p.id == productId
                    }
                    if (findProduct != null) {
                        deleteForce(findProduct)
                    }
                }
                else {
                    // There is no cached product list, so products are fetched first. This handler
                    // turns each failure type into an alert.
                    val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
                        when (e) {
                            is ApiException.UnknownHostException -> {
                                act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                            }

                            is ApiException.TokenExpiredException -> {
                                // After the alert, the cached products are cleared and the app
                                // restarts at SplashActivity in a fresh task.
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    (act.applicationContext as? App)?.products = null

                                    val intent = Intent(act, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) // 이전 액티비티 모두 없애기
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            }

                            is ApiException.LicenseExpiredException -> {
                                act.showAlert(e.errorMessage)
                            }

                            is ApiException -> {
                                act.showAlert(e.errorMessage)
                            }
                            else -> {
                                act.showAlert(e.message)
                            }
                        }
                    }
                    act.launch(coroutineExceptionHandler) {
                    val response = ApiInstance.fetchProducts(act, true)
                        if (response.isSuccessful) {
                            val app = act.applicationContext as? App

                            // The TreeSet uses Product's natural ordering, so products that
                            // compare equal are kept once.
                            val productSet = TreeSet<Product>()
                            var productRes: Product? = null

                            // A successful response is expected to have a body; the !! throws
                            // otherwise, and the handler above reports the error.
                            response.body()!!.let {
                                // Every product goes into the set, but it can become the delete
                                // target only when the platform matches; if several ids match, the
                                // last one wins.
                                it.mobile?.asFlow()?.collect { item ->
                                    if (ptf == ProductPlatform.Mobile) {
                                        if (item.id == productId) {
                                            productRes = item
                                        }
                                    }
                                    productSet.add(item)
                                }

                                it.pc?.asFlow()?.collect { item ->
                                    if (ptf == ProductPlatform.PC) {
                                        if (item.id == productId) {
                                            productRes = item
                                        }
                                    }
                                    productSet.add(item)
                                }

                                // The cache and session are refreshed before the delete goes on.
                                app?.products = ArrayList(productSet)
                                app?.setSession(app.lastId, app.products)
                            }

                            // If no fetched product matched, no confirmation is shown.
                            productRes?.let { product ->
                                deleteForce(product)
                            }
                        } else {
                            (act.applicationContext as App).throwRestApiFailure(response)
                        }
                    }
                }
            }
        }
    }

    abstract fun dismissRefreshing()

    fun onItemClick(position: Int) {
        // A site whose items array is null opens no dialog.
        val items = obsItems[position].items
        if (items != null) {
            // Visits are shown newest first.
            val items = items.sortedByDescending { it.createdAt }

            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

            var oldDateString : String? = null

            val detailItems = ArrayList<DetailDialog.Item>()
            for (item in items) {

                val date = item.createdAt
                val dateString = date?.let { dateFormat.format(it) }
                // A day header is added before the first row and whenever the formatted day
                // changes. The isEmpty check makes sure the first group gets a header even when
                // its date is null. Example: two visits on one day, then one on an earlier day,
                // gives header, row, row, header, row.
                if (detailItems.isEmpty() || oldDateString != dateString) {
                    detailItems.add(DetailDialog.HeaderItem(dateString))
                    oldDateString = dateString
                }

                // A visit with no createdAt shows an empty time.
                val hms = item.createdAt?.let { timeFormat.format(it) } ?: ""
                val row = DetailDialog.UseSiteItem(item.url, hms)
                detailItems.add(row)
            }

            val platform = onDeterminePlatform()

            val dlg = DetailDialog.newInstance(platform, detailItems)
            // The commit is allowed after state is saved, so a late click still opens the dialog,
            // though it may be lost on restore.
            childFragmentManager.beginTransaction().add(dlg, "detail").commitAllowingStateLoss()
        }
    }

    abstract fun onDeterminePlatform(): DetailDialog.Platform

    abstract fun onDeleteReport(act: Act, product: Product)

    abstract fun onCreateItemBinding(parent: ViewGroup): ItemBinding

    abstract fun onBindItemBinding(adapterPosition: Int, binding: ItemBinding, item: Item)


    /**
     * Creates and fills each row through the subclass hooks, with obsItems as its source.
     */
    inner class ListAdapter: RecyclerView.Adapter<ListAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemBinding = onCreateItemBinding(parent)
            return Holder(itemBinding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = obsItems[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = obsItems.size

        inner class Holder(val binding: ItemBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                onBindItemBinding(adapterPosition, binding, item)
            }
        }
    }

    /**
     * One list row: a site URL, its use count, and the time taken from its first raw item, in
     * millis and as text; items holds the raw visits for the detail dialog.
     */
    class Item(
        val url: String?,
        val count: Int,
        val lastTimeMillis: Long,
        val lastTime: String,
        val items: Array<MonitorReport.Site.RawItem>?
    )

    inner class Callback(c: Context) : XKManagerApiCallback<MonitorReportResponse<MonitorReport.Site.GroupItem>>(c) {

        override fun onSuccessful(call: Call<MonitorReportResponse<MonitorReport.Site.GroupItem>>, body: MonitorReportResponse<MonitorReport.Site.GroupItem>) {
            // A result that arrives after the fragment is detached is ignored, because initData
            // needs resources and views.
            if (isAdded) {

                initData(body)
                dismissRefreshing()
            }
        }

        override fun onFailure(call: Call<MonitorReportResponse<MonitorReport.Site.GroupItem>>, t: ApiException) {
            // Failure handling runs without checking isAdded.
            showAlert(t.errorMessage)
            dismissRefreshing()
        }
    }

    inner class DeleteCallback(c: Context) : XKManagerApiCallback<ResponseBody>(c) {

        /**
         * A successful delete clears the rows, and initData(null) resets the list and shows zero
         * counts.
         */
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            obsItems.clear()

            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            // The loading indicator shown by deleteForce is dismissed on both success and failure.
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }
}
