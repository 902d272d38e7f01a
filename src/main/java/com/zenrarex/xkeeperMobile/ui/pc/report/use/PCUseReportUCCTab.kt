/*
 * Shows the UCC monitor report for the currently selected product over a fixed date range, grouped
 * into a RecyclerView, with pull-to-refresh, a detail dialog per group and a delete action. Both
 * requestData and onClickDelete first look up the selected product in the App's cached product
 * list. When that cache is null they refetch the products in a coroutine, rebuild the cache and
 * session, and then make the same request. Report responses go through Callback into initData,
 * which fills obsItems, and ListAdapter and onItemClick read obsItems by position. start and end
 * come from the fragment arguments and must be set in onViewCreated before any request is sent.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.use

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
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcUccBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcUccBinding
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

class PCUseReportUCCTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Both dates must be stored here, because onViewCreated casts each argument with a
         * non-null `as Date`, which throws when a key is missing.
         */
        fun newInstance(startDate: Date, endDate: Date): PCUseReportUCCTab = PCUseReportUCCTab().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_START_DATE, startDate)
                putSerializable(EXTRA_END_DATE, endDate)
            }
        }
    }

    /**
     * One row per report group. When a group has no raw items, lastTimeMillis is 0 and lastTime is
     * an empty string. items keeps the raw entries so onItemClick can build the detail list.
     */
    class Item(val title: String?, val count: Int, val lastTimeMillis: Long, val lastTime: String?, val items: Array<MonitorReport.UCC.RawItem>?,
                    val thumbnail: String?)

    lateinit var binding: LayoutReportUsePcUccBinding
    lateinit var start: Date
    lateinit var end: Date

    /**
     * Shared by ListAdapter, onItemClick and the empty check in onClickDelete. initData replaces
     * its whole contents each time.
     */
    val obsItems = ObservableArrayList<Item>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReportUsePcUccBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit dates are the range used by both the report request and the delete
        // request, so they must be assigned before requestData runs.
        start = arguments?.getSerializable(EXTRA_START_DATE) as Date
        end = arguments?.getSerializable(EXTRA_END_DATE) as Date

        requestData()
    }

    fun requestData() {
        // The spinner is turned off first so every early return leaves it off. It is turned back
        // on only when a request is actually enqueued.
        binding.swipeRefreshLayout.isRefreshing = false
        val act = activity as? Act ?: return

        // 매체 ID 와 플랫폼
        val selectedId = (act.applicationContext as? App)?.selectedProductId
        val selectedPlatform = (act.applicationContext as? App)?.selectedProductPlatform
        if (selectedId == null || selectedPlatform == null) {
            return
        }

        val products = (act.applicationContext as? App)?.products
        if (products != null) {
            // A MobileProduct matches only when Mobile is selected, and a PCProduct only when PC
            // is selected. Any other Product matches on id alone. For example, if id 7 exists as
            // both a mobile and a PC product and PC is selected, the PCProduct is picked.
            val selectedProduct = products.firstOrNull {
                (it !is MobileProduct || selectedPlatform == ProductPlatform.Mobile) &&
                        (it !is PCProduct || selectedPlatform == ProductPlatform.PC) &&
                        (it.id == selectedId)
            }

            // If no cached product matches, no request is sent and the spinner stays off.
            if (selectedProduct != null) {
                binding.swipeRefreshLayout.isRefreshing = true
                ApiInstance.pcUCCMonitorReport(act, selectedProduct.id, start, end).enqueue(Callback(act))
            }
        }
        else {
            // 캐시된 매체 목록이 없으면 서버에서 다시 받아온다
            act.launch(CoroutineExceptionHandler { _, t ->
                when (t) {
                    is ApiException.UnknownHostException -> {
                        // `when` takes the first matching branch, so the specific ApiException
                        // subclasses must stay above the generic ApiException branch.
                        act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> {
                        // Once the alert is acknowledged, the cached products are cleared and the
                        // app restarts at SplashActivity in a new, cleared task, and this activity
                        // finishes.
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val intent = Intent(act, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(intent)
                            act.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException -> {
                        act.showAlert((t as ApiException).errorMessage)
                    }
                    is ApiException -> {
                        act.showAlert(t.errorMessage)
                    }
                    else -> {
                        act.showAlert(t.message)
                    }
                }
            }) {
                val response = ApiInstance.fetchProducts(act, true)

                if (!response.isSuccessful) {
                    val app = act.applicationContext as App
                    // The failure response is handed to the App, and the return stops this block,
                    // so no product is chosen and no report is requested.
                    app.throwRestApiFailure(response)
                    return@launch
                }


                val newApp = (act.applicationContext as? App)
                // A TreeSet with no comparator orders products by their natural ordering and drops
                // any two that compare equal. This means Product must be Comparable.
                val newProducts = TreeSet<Product>()
                var newSelected: Product? = null
                response.body()!!.apply {
                    // The mobile list is read before the pc list. The platform check in each loop
                    // means only the list for the selected platform can set newSelected.
                    this.mobile?.asFlow()?.collect {
                        if (selectedPlatform == ProductPlatform.Mobile && it.id == selectedId) {
                            newSelected = it
                        }

                        newProducts.add(it)
                    }
                    this.pc?.asFlow()?.collect {
                        if (selectedPlatform == ProductPlatform.PC && it.id == selectedId) {
                            newSelected = it
                        }

                        newProducts.add(it)
                    }
                }


                // Replacing the cache with a sorted list means the next call takes the cached
                // branch and skips this refetch.
                newApp?.products = ArrayList(newProducts)
                // setSession receives the App's lastId together with the freshly stored list.
                newApp?.setSession(newApp.lastId, newApp.products)

                // If the selected id is missing from the refetched lists, no report request is
                // made.
                if (newSelected != null) {
                    binding.swipeRefreshLayout.isRefreshing = true
                    // The !! is needed because newSelected is a captured var, which cannot be
                    // smart-cast.
                    ApiInstance.pcUCCMonitorReport(act, newSelected!!.id, start, end).enqueue(Callback(act))
                }
            }
        }
    }

    /**
     * Declared inner so it can reach binding, start, isAdded and showAlert on the fragment.
     */
    inner class Callback(context: Context) : XKManagerApiCallback<MonitorReportResponse<MonitorReport.UCC.GroupItem>>(context) {
        override fun onSuccessful(call: Call<MonitorReportResponse<MonitorReport.UCC.GroupItem>>,
                                  body: MonitorReportResponse<MonitorReport.UCC.GroupItem>) {
            // The response can arrive after the fragment has been detached. Returning here avoids
            // calling getString and touching the binding, though it also leaves the spinner state
            // as it was.
            if (!isAdded) {
                return
            }

            val fromDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            // The header shows only the start date, in year.month.day form.
            binding.strFromDate = getString(R.string.Report_Info_Format, fromDateFormat.format(start))

            initData(body)

            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(call: Call<MonitorReportResponse<MonitorReport.UCC.GroupItem>>, t: ApiException) {
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onRefresh() {
        requestData()
    }

    fun initData(body: MonitorReportResponse<MonitorReport.UCC.GroupItem>?) {
        // size counts the groups and cnt sums the raw items in all groups. For example, two groups
        // with 3 and 5 items give size 2 and cnt 8. A null body, as passed after a delete, gives 0
        // and 0 and an empty list.
        var size = body?.data?.keys?.size ?: 0
        var cnt = 0


        val lastTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val items = ArrayList<Item>().also {
            body?.data?.keys?.forEach { key ->
                val group = body.data?.get(key)
                val title = group?.title
                val count = group?.items?.size ?: 0
                // The first raw item supplies the last-time fields. Items are not sorted here, so
                // this is the newest entry only if the list arrives newest first.
                val first = if (count > 0) group?.items?.get(0) else null
                val lastCreatedAt = first?.createdAt
                val lastTime = first?.createdAt?.let { date ->
                    lastTimeFormat.format(date)
                } ?: ""
                val thumbnail = group?.player
                // A missing createdAt becomes 0 millis, so among groups with the same count that
                // group sorts last.
                it.add(Item(title, count, lastCreatedAt?.time ?: 0L, lastTime, group?.items, thumbnail))

                cnt += count
            }

            /** count descending, then lastTime descending */
            it.sortWith { o1, o2 ->
                if (o1.count > o2.count) {
                    -1
                }
                else if (o1.count <= o2.count && o2.count > o1.count) {
                    // A lower count sorts after a higher one. Equal counts fall into the next
                    // branch, which orders by lastTimeMillis, newest first. For example, (3, 100),
                    // (5, 50) and (3, 200) sort to 5, then 3 at 200, then 3 at 100.
                    1
                }
                else if (o1.count <= o2.count && o2.count <= o1.count) {
                    if (o1.lastTimeMillis > o2.lastTimeMillis) {
                        -1
                    }
                    else if (o1.lastTimeMillis < o2.lastTimeMillis) {
                        1
                    }
                    else {
                        0
                    }
                }
                else {
                    1
                }
            }
        }

        // ListAdapter is never notified of changes. A new adapter is set instead, so the
        // RecyclerView rebinds from the new obsItems.
        obsItems.clear()
        obsItems.addAll(items)
        binding.recyclerView.adapter = ListAdapter()
        binding.strCount = getString(R.string.Report_Info_Format_UCC, size, cnt)
    }


    /**
     * Checking obsItems means a report with no groups shows a snackbar instead of calling the
     * server.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        val act = activity as? Act ?: return

        // 매체 ID 와 플랫폼
        val selectedId = (act.applicationContext as? App)?.selectedProductId
        val selectedPlatform = (act.applicationContext as? App)?.selectedProductPlatform
        if (selectedId == null || selectedPlatform == null) {
            return
        }

        val products = (act.applicationContext as? App)?.products
        if (products != null) {
            val selectedProduct = products.firstOrNull {
                (it !is MobileProduct || selectedPlatform == ProductPlatform.Mobile) &&
                        (it !is PCProduct || selectedPlatform == ProductPlatform.PC) &&
                        (it.id == selectedId)
            }

            if (selectedProduct != null) {
                // Deletion is sent only when the confirm callback gets true. The loading indicator
                // shown here is dismissed by DeleteCallback on both success and failure.
                showConfirm(R.string.Report_Delete_Info) {
                    if (it) {
                        showLoading()
                        // This deletes the UCC report type for the same start to end range that is
                        // displayed.
                        ApiInstance.deletePCMonitorReport(act, selectedProduct.id, ApiInstance.PCReportType.UCC, start, end)
                            .enqueue(DeleteCallback(act))
                    }
                }
            }
        }
        else {
            // 캐시된 매체 목록이 없으면 서버에서 다시 받아온다
            act.launch(CoroutineExceptionHandler { _, t ->
                when (t) {
                    is ApiException.UnknownHostException -> {
                        act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> {
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val intent = Intent(act, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(intent)
                            act.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException -> {
                        act.showAlert((t as ApiException).errorMessage)
                    }
                    is ApiException -> {
                        act.showAlert(t.errorMessage)
                    }
                    else -> {
                        act.showAlert(t.message)
                    }
                }
            }) {
                // This is the same product refetch as in requestData, but it ends in the delete
                // confirmation instead of a report request.
                val response = ApiInstance.fetchProducts(act, true)

                if (!response.isSuccessful) {
                    val app = act.applicationContext as App
                    app.throwRestApiFailure(response)
                    return@launch
                }


                val newApp = (act.applicationContext as? App)
                val newProducts = TreeSet<Product>()
                var newSelected: Product? = null
                response.body()!!.apply {
                    this.mobile?.asFlow()?.collect {
                        if (selectedPlatform == ProductPlatform.Mobile && it.id == selectedId) {
                            newSelected = it
                        }

                        newProducts.add(it)
                    }
                    this.pc?.asFlow()?.collect {
                        if (selectedPlatform == ProductPlatform.PC && it.id == selectedId) {
                            newSelected = it
                        }

                        newProducts.add(it)
                    }
                }


                newApp?.products = ArrayList(newProducts)
                newApp?.setSession(newApp.lastId, newApp.products)

                if (newSelected != null) {
                    showConfirm(R.string.Report_Delete_Info) {
                        if (it) {
                            showLoading()
                            ApiInstance.deletePCMonitorReport(act, newSelected!!.id, ApiInstance.PCReportType.UCC, start, end)
                                .enqueue(DeleteCallback(act))
                        }
                    }
                }
            }
        }
    }

    /**
     * dismissLoading runs before the isAdded check, so the loading indicator is cleared even if
     * the fragment has been detached.
     */
    inner class DeleteCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            if (!isAdded) return
            obsItems.clear()
            // initData(null) empties the list and sets the counts to 0 and 0 without a new
            // request. The header date text is left as it was.
            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    /**
     * position comes from the holder's adapterPosition at click time.
     */
    fun onItemClick(position: Int) {
        val dto = obsItems[position] ?: return
        // Raw entries are sorted newest first. sortedByDescending treats a null createdAt as
        // smallest, so those entries go last.
        val items = dto.items?.sortedByDescending { it.createdAt } ?: return

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val detailItems = ArrayList<DetailDialog.Item>()
        var lastDate: String? = null

        items.forEach {
            val date = it.createdAt?.let { date -> dateFormat.format(date) }
            // A header is added whenever the day string changes. Because the list is sorted, each
            // day gets a single header, and entries with no createdAt share one null header. For
            // example, two entries on one day and one on the day before give: header, item, item,
            // header, item.
            if (detailItems.isEmpty() || (lastDate != date)) {
                detailItems.add(DetailDialog.HeaderItem(date))
                lastDate = date
            }

            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val title = dto.title
            val time = it.createdAt?.let { date -> timeFormat.format(date) } ?: ""
            // Every row repeats the group's title and thumbnail, and only the time differs.
            detailItems.add(DetailDialog.UseUCCItem(title, time, dto.thumbnail))
        }

        val dialog = DetailDialog.newInstance(DetailDialog.Platform.PC, detailItems)
        // commitAllowingStateLoss lets the dialog be added even after the fragment's state is
        // saved, but the dialog can then be lost when the state is restored.
        childFragmentManager.beginTransaction().add(dialog, "detail").commitAllowingStateLoss()
    }

    /**
     * Reads obsItems directly at bind time, so it always reflects the list that initData last
     * filled.
     */
    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemReportUsePcUccBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = obsItems[position]
            holder.bind(item)
        }

        override fun getItemCount(): Int = obsItems.size

        inner class Holder(val binding: ItemReportUsePcUccBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.name = item.title
                binding.cnt = item.count.toString()
                binding.lastTime = item.lastTime
                // adapterPosition is read when the click happens rather than at bind time, so it
                // matches the row's current position.
                binding.root.setOnClickListener { onItemClick(adapterPosition) }
            }
        }
    }
}
