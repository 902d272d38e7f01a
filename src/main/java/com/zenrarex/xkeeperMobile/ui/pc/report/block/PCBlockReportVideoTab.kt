/*
 * Shows the blocked-video report of a PC product as a list, taking the report data and the date
 * range from the hosting PCBlockReportActivity. initData groups the events by key into rows, sorts
 * them by event count and then by latest time, and rebinds the RecyclerView. Pull-to-refresh and a
 * finished delete both hand control back to the activity. A delete first resolves the selected
 * product, from the cached product list or from a fresh fetch, then asks for confirmation and
 * calls the delete API for startDate to endDate. Tapping a row opens a DetailDialog listing that
 * group's events under day headers.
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
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcVideoBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcVideoBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet

class PCBlockReportVideoTab: Frag(), SwipeRefreshLayout.OnRefreshListener  {

    companion object {
        fun newInstance(): PCBlockReportVideoTab {
            return PCBlockReportVideoTab()
        }
    }

    /**
     * Set in onCreateView, so any use before the view exists throws.
     */
    lateinit var binding: LayoutReportBlockPcVideoBinding
    /**
     * Holds the rows read by the adapter, the delete check and the click handler; initData
     * replaces its whole content at once.
     */
    val obsItems = ObservableArrayList<Item>()
    /**
     * Copied from the activity in onViewCreated; while startDate is null, initData leaves the
     * header, counts and rows untouched.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    /**
     * Also stores the fragment in the layout's frag variable, so the layout can call back into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LayoutReportBlockPcVideoBinding.inflate(inflater, container, false).run {
        binding = this
        frag = this@PCBlockReportVideoTab
        root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reportActivity = activity as? PCBlockReportActivity
        val video: BlockReport.PCVideo? = reportActivity?.video
        startDate = reportActivity?.start
        endDate = reportActivity?.end
        // The spinner shows until the activity reports a response; posting it applies the state
        // after the view is laid out.
        reportActivity?.let { act ->
            binding.swipeRefreshLayout.post{
                binding.swipeRefreshLayout.isRefreshing = !act.hasResponse
            }
        }
        initData(video)
    }

    /**
     * Under PCBlockReportActivity the reload is left to the activity and the spinner keeps
     * turning; with any other host it stops at once.
     */
    override fun onRefresh() {
        val reportActivity = activity as? PCBlockReportActivity
        reportActivity?.run {
            requestData()
            return
        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun initData(data: BlockReport.PCVideo?) {
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        startDate?.let {
            binding.strFromDate = getString(R.string.Report_Info_Format, dateFormat.format(it))

            // Counts differ: groupCount is the number of group keys, eventCount the number of raw
            // entries, so 2 groups over 5 events give the arguments 2 and 5.
            val groupCount = if (data?.group != null) data.group!!.size else 0
            val eventCount = data?.raw?.size ?: 0
            binding.strCount = getString(R.string.PC_Report_Info_Format_Video, groupCount, eventCount)

            val newItems = ArrayList<Item>()
            data?.let {
                val dateTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                data.group?.let {
                    for(value in it.keys) {
                        val values = it[value]
                        // Newest first, so list[0] is the latest event and supplies the row's name
                        // and time.
                        val list = values?.sortedByDescending{it.createdAt}
                        val cnt = if (list != null && list.isNotEmpty()) list.size else 0
                        val first = if (cnt > 0 && list != null) list[0] else null
                        // The name is the last backslash-separated part of the path, so
                        // "C:\Games\a.exe" gives "a.exe", and a path with no backslash is kept
                        // whole; a row with no date sorts as 0.
                        newItems.add(Item(first?.path?.split("\\")?.last(), cnt, first?.createdAt?.time ?: 0, first?.createdAt?.let{dateTimeFormat.format(it)}, values))
                    }
                }
            }
            // Higher counts come first and equal counts put the newer one first, so (3, 100), (3,
            // 200) and (5, 50) end up as 5/50, 3/200, 3/100.
            newItems.sortWith(Comparator<Item> { lhs, rhs ->
                val lCnt: Int = lhs.cnt
                val rCnt: Int = rhs.cnt
                if (lCnt > rCnt) {
                    -1
                } else if (rCnt > lCnt) {
                    1
                } else {
                    val lDate: Long = lhs.createdAtMillis
                    val rDate: Long = rhs.createdAtMillis
                    if (lDate > rDate) {
                        -1
                    } else if (rDate > lDate) {
                        1
                    } else 0
                }
            })
            obsItems.clear()
            obsItems.addAll(newItems)
        }
        // A new adapter is set on every call, including after a delete, since nothing here signals
        // list changes to an existing one.
        binding.recyclerView.adapter = ListAdapter()
    }

    /**
     * Steps out silently when there is no activity, app, product id or platform.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty() == true) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App
        val id = app?.selectedProductId ?: return
        val platform = app?.selectedProductPlatform ?: return
        val productList = (act.applicationContext as? App)?.products ?: run { // 저장된 제품 목록이 없으면 서버에서 다시 받아온다
            // Each kind of failure becomes an alert; only an expired token also clears the cached
            // products and restarts at SplashActivity in a new task.
            act.launch(CoroutineExceptionHandler{ _, throwable ->
                when (throwable) {
                    is ApiException.UnknownHostException -> {
                        act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> { // 토큰 유효기간 초과
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val i = Intent(act, SplashActivity::class.java)
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(i)
                            act.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException -> { // 라이선스 유효기간 초과
                        act.showAlert((throwable as? ApiException)?.errorMessage)
                    }
                    is ApiException -> { // API 에러 발생
                        act.showAlert((throwable as? ApiException)?.errorMessage)
                    }
                    else -> {
                        act.showAlert(throwable.message)
                    }
                }
            }) {
                val response = ApiInstance.fetchProducts(act, true)
                // An unsuccessful response goes to the app's failure handler and stops the
                // deletion.
                if (response.isSuccessful == false) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }
                // The TreeSet drops duplicates and orders the products by their natural ordering
                // before they are cached.
                val productSet = TreeSet<Product>()
                val products = response.body()!!
                var selectedProduct: Product? = null
                // Both lists go into the cache, but a product is chosen only when its list matches
                // the selected platform and its id equals the stored one.
                products.mobile?.asFlow()?.collect {
                    if (platform == ProductPlatform.Mobile) {
                        if (id != null && it.id == id) {
                            selectedProduct = it
                        }
                    }
                    productSet.add(it)
                }
                products.pc?.asFlow()?.collect {
                    if (platform == ProductPlatform.PC) {
                        if (id != null && it.id == id) {
                            selectedProduct = it
                        }
                    }
                    productSet.add(it)
                }
                // The fresh list is cached and saved with the session before the user is asked.
                app?.products = ArrayList(productSet)
                app?.setSession(app.lastId, app.products)
                // If no product matches, nothing further happens and no message is shown.
                selectedProduct?.let {
                    showConfirm(R.string.Report_Delete_Info) { ok ->
                        if (ok == true) {
                            showLoading()
                            ApiInstance.deletePCBlockReport(act, it.id, ApiInstance.PCReportType.Video, startDate, endDate)
                                .enqueue(Callback(act))
                        }
                    }
                }
            }
            return
        }
        // A MobileProduct counts only on the Mobile platform, a PCProduct only on PC, and any
        // other Product on either; the first with the stored id is used.
        productList.find { (it is MobileProduct == false || platform == ProductPlatform.Mobile)
                && (it is PCProduct == false || platform == ProductPlatform.PC) && it.id == id}?.let {
            showConfirm(R.string.Report_Delete_Info) { ok ->
                if (ok == true) {
                    showLoading()
                    ApiInstance.deletePCBlockReport(act, it.id, ApiInstance.PCReportType.Video, startDate, endDate)
                        .enqueue(Callback(act))
                }
            }
        }
    }

    /**
     * Runs after the delete request and closes the loading indicator in both outcomes.
     */
    inner class Callback(context: Context): XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            // Clears the rows, lets the activity drop its video data, then rebuilds with no data,
            // so the counts show zero whenever startDate is set.
            obsItems.clear()
            val activity = activity as? PCBlockReportActivity
            activity?.onDeleteVideo()
            initData(null)
        }
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    /**
     * Events are listed newest first, and a header is added before the first event and whenever
     * the day changes; events on two days give header, times, header, times.
     */
    fun onItemClick(position: Int) {
        val item = obsItems[position]
        val list = item.items?.sortedByDescending{it.createdAt}
        list?.let {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val items = ArrayList<DetailDialog.Item>()
            var header: String? = null
            for (it in list) {
                // An event without a date gets a null header and an empty time string.
                val d = it.createdAt?.let{ dateFormat.format(it) }
                if (items.isEmpty() || header != d) {
                    items.add(DetailDialog.HeaderItem(d))
                    header = d
                }
                val dateTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                items.add(DetailDialog.BlockVideoItem(item.name, it.createdAt?.let{ dateTimeFormat.format(it) } ?: ""))
            }
            val dialog = DetailDialog.newInstance(DetailDialog.Platform.PC, items)
            // Allowing state loss lets the dialog open even after the fragment's state is saved.
            childFragmentManager.beginTransaction().add(dialog, "detail").commitAllowingStateLoss()
        }
    }

    /**
     * Reads obsItems directly, so its rows reflect the list's content at bind time.
     */
    inner class ListAdapter: RecyclerView.Adapter<ListAdapter.Holder>()  {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemReportBlockPcVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }
        override fun getItemCount() = obsItems.size
        inner class Holder(val binding: ItemReportBlockPcVideoBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.name = item.name
                binding.cnt = item.cnt.toString()
                binding.createdAt = item.createdAt
                binding.root.setOnClickListener {
                    onItemClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Holds one row: the group's name, its event count, the latest event as millis for sorting and
     * as display text, and the group's raw events for the detail dialog.
     */
    class Item(val name: String?,
               val cnt: Int, val createdAtMillis: Long,
               val createdAt: String?, val items: Array<BlockReport.PCVideo.Item>?)
}
