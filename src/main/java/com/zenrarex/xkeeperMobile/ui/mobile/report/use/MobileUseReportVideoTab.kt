/*
 * Shows a mobile video-usage report for the date range passed in the fragment's arguments, with
 * one row per video group from the server and a bulk delete. Loading and deleting both start by
 * looking up the app's selected product id and platform in the product list cached on App. If that
 * list is null, they refetch products in a coroutine on the activity, rebuild and store the cache,
 * then continue. Report responses go to Callback, which passes the body to initData to build, sort
 * and publish rows into obsItems and install a new ListAdapter that reads obsItems. Tapping a row
 * opens DetailDialog with that group's raw events under per-day headers, and a successful delete
 * clears the list through initData(null).
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.use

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
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileVideoBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileVideoBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Swiping to refresh calls onRefresh, which runs the same request path as the first load.
 */
class MobileUseReportVideoTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Bundle keys for the start and end of the range; both values are stored as Serializable
         * Date.
         */
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Required factory: onViewCreated casts both arguments to non-null Date, so a fragment
         * created without them throws when its view is created.
         */
        fun newInstance(
            startDate: Date, endDate: Date
        ): MobileUseReportVideoTab {
            return MobileUseReportVideoTab().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putSerializable(EXTRA_START_DATE, startDate)
                    bundle.putSerializable(EXTRA_END_DATE, endDate)
                }
            }
        }
    }

    /**
     * One display row per key of the report's data map. count is the number of raw events,
     * lastTime and lastTimeMillis come from the first raw event in the server's list, and items is
     * kept for the detail dialog.
     */
    class Item(
        val fileName: String?,
        val count: Int,
        val lastTimeMillis: Long,
        val lastTime: String,
        val items: Array<MonitorReport.Video.RawItem>?,
        val videoThumbnail: String?
    )

    /**
     * Backing list for ListAdapter and onItemClick. initData replaces it wholesale; the adapter
     * does not observe it and is swapped instead.
     */
    val obsItems = ObservableArrayList<Item>()

    lateinit var binding: LayoutReportUseMobileVideoBinding

    /**
     * Report range, set in onViewCreated from the arguments before requestData runs; requests and
     * deletes use both values, and the header shows only start.
     */
    lateinit var start: Date
    lateinit var end: Date

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutReportUseMobileVideoBinding.inflate(inflater, container, false)
        binding.setFrag(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        start = arguments?.getSerializable(EXTRA_START_DATE) as Date
        end = arguments?.getSerializable(EXTRA_END_DATE) as Date

        // The count line starts at zero until the first response reaches initData.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        binding.strFromDate = getString(R.string.Report_Info_Format, dateFormat.format(start))
        binding.strCount = getString(R.string.Report_Info_Format_Video, 0, 0)

        requestData()
    }

    fun requestData() {
        // Returns quietly if the fragment is detached or the host is not an Act, since the request
        // and the alerts need that activity.
        val act = activity as? Act ?: return

        val app = act.applicationContext as? App
        val productId = app?.selectedProductId
        val platform = app?.selectedProductPlatform

        // Without a selected product id and platform there is nothing to query, so no request is
        // sent.
        if (productId == null || platform == null) return

        // Used when App already holds a product list: finds the selected product there and sends
        // the report request, or stops the spinner when the product is absent.
        fun requestReportForCachedProduct() {
            // 상품이 없으면 일단 리턴
            val products = app?.products ?: return

            // 제품 정보 검색
            val product = products.firstOrNull {
                // A product's concrete type must match the selected platform; products of any
                // other type pass both checks and are matched by id alone. Example: a PCProduct
                // with the selected id is skipped while the platform is Mobile.
                if (it is MobileProduct && platform != ProductPlatform.Mobile) return@firstOrNull false
                if (it is PCProduct && platform != ProductPlatform.PC) return@firstOrNull false
                if (it.id != productId) return@firstOrNull false
                return@firstOrNull true
            }

            if (product != null) {
                // The spinner is switched on here, and Callback turns it off on success or
                // failure.
                binding.swipeRefreshLayout.isRefreshing = true
                ApiInstance.mobileVideoMonitorReport(
                    act, product.id, start, end,
                ).enqueue(Callback(act))
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // 상품 목록이 없으면 서버에서 다시 받아온 뒤 요청
        if (app?.products == null) {
            // Exceptions thrown in the coroutine land here: the spinner is cleared and the alert
            // is chosen by exception type. when takes the first matching branch, so the specific
            // checks sit ahead of the general ApiException branch.
            act.launch(CoroutineExceptionHandler { _, e ->
                binding.swipeRefreshLayout.isRefreshing = false
                when (e) {
                    is ApiException.UnknownHostException -> {
                        act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> {
                        // An expired token clears the cached products and, after the alert,
                        // restarts at SplashActivity in a fresh task; the current activity is
                        // finished.
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val intent = Intent(act, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(intent)
                            act.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException,
                    is ApiException -> {
                        // Any other ApiException shows its own error message; every other
                        // throwable falls back to its message.
                        act.showAlert((e as? ApiException)?.errorMessage)
                    }
                    else -> {
                        act.showAlert(e.message)
                    }
                }
            }) {
                // The product list is refetched; a response that is not successful goes to
                // App.throwRestApiFailure instead.
                val response = ApiInstance.fetchProducts(act, true)
                if (response.isSuccessful) {
                    val app = act.applicationContext as? App

                    // The TreeSet orders the merged mobile and PC products and drops duplicates by
                    // Product's own comparison.
                    val products = TreeSet<Product>()
                    var selectedProduct: Product? = null

                    // Every product is collected, but the matching id is taken only from the list
                    // of the selected platform; if several share that id, the last one seen wins.
                    response.body()!!.also { body ->
                        body.mobile?.forEach {
                            if (platform == ProductPlatform.Mobile) {
                                if (productId == it.id) {
                                    selectedProduct = it
                                }
                            }

                            products.add(it)
                        }
                        body.pc?.forEach {
                            if (platform == ProductPlatform.PC) {
                                if (productId == it.id) {
                                    selectedProduct = it
                                }
                            }
                            products.add(it)
                        }

                    }

                    // The cache is stored on App as an ArrayList copy of the set and passed to
                    // setSession with the existing lastId.
                    app?.also {
                        it.products = ArrayList(products)
                        it.setSession(it.lastId, app.products)
                    }

                    // If the product is not found even after refetching, no request is sent and
                    // the spinner is turned off.
                    if (selectedProduct != null) {
                        binding.swipeRefreshLayout.isRefreshing = true
                        ApiInstance.mobileVideoMonitorReport(
                            act, selectedProduct!!.id, start, end,
                        ).enqueue(Callback(act))
                    } else {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                } else {
                    (act.applicationContext as App).throwRestApiFailure(response)
                }
            }
        } else {
            requestReportForCachedProduct()
        }
    }

    override fun onRefresh() {
        requestData()
    }

    /**
     * Turns the response into rows: dayCount is the number of keys in the data map and useCount
     * sums the raw event counts. Example: two keys with 3 and 1 events show 2 and 4. A null body
     * gives zeros and an empty list, which is how DeleteCallback clears the screen.
     */
    fun initData(body: MonitorReportResponse<MonitorReport.Video.GroupItem>?) {
        val dayCount = body?.data?.keys?.size ?: 0
        var useCount = 0

        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        val lstItems = ArrayList<Item>().also {
            body?.data?.keys?.forEach { key ->
                val dataItem = body.data?.get(key)

                val fileName = dataItem?.fileName
                val videoThumbnail = dataItem?.sampling
                val count = dataItem?.items?.size ?: 0
                // A group with no raw events gets count 0, an empty time string and a
                // lastTimeMillis of 0, so it sorts after other rows with the same count that have
                // a time.
                val dataItemItem = if (count > 0) dataItem?.items?.get(0) else null
                val lastTime = dataItemItem?.createdAt
                val lastTimeStr = lastTime?.let { lt -> timeFormat.format(lt) } ?: ""
                val lastTimeMillis =
                    lastTime?.time ?: 0L
                val items = dataItem?.items

                it.add(Item(fileName, count, lastTimeMillis, lastTimeStr, items, videoThumbnail))

                useCount += count
            }
        }

        // Higher count comes first; on equal counts the later lastTimeMillis comes first. Example:
        // counts 5 and 3 put 5 on top; two rows with count 2 and times 100 and 200 order as 200,
        // then 100.
        lstItems.sortWith { o1, o2 ->
            if (o1.count > o2.count) return@sortWith -1
            if (o2.count > o1.count || o1.lastTimeMillis < o2.lastTimeMillis) return@sortWith 1
            if (o2.lastTimeMillis < o1.lastTimeMillis) return@sortWith -1
            0
        }

        obsItems.clear()
        obsItems.addAll(lstItems)

        // A fresh adapter is installed on every update so the RecyclerView rebinds from the
        // replaced obsItems.
        binding.recyclerView.adapter = ListAdapter()

        binding.strCount = getString(R.string.Report_Info_Format_Video, dayCount, useCount)
    }

    /**
     * Deletes the whole report range, not a single row; with no rows it only shows a snackbar and
     * sends nothing.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_SHORT).show()
            return
        }

        val act = activity as? Act ?: return

        val app = act.applicationContext as? App
        val productId = app?.selectedProductId
        val platform = app?.selectedProductPlatform

        if (productId == null || platform == null) return

        // Mirrors the cached path of requestData but asks for confirmation before deleting; if the
        // product is not found, nothing happens.
        fun deleteForCachedProduct() {
            // 상품이 없으면 일단 리턴
            val products = app?.products ?: return

            // 제품 정보 검색
            val product = products.firstOrNull {
                if (it is MobileProduct && platform != ProductPlatform.Mobile) return@firstOrNull false
                if (it is PCProduct && platform != ProductPlatform.PC) return@firstOrNull false
                if (it.id != productId) return@firstOrNull false
                return@firstOrNull true
            }

            if (product != null) {
                showConfirm(R.string.Report_Delete_Info) {
                    // Only a positive answer sends the request; the loading indicator stays up
                    // until DeleteCallback dismisses it.
                    if (it) {
                        showLoading()
                        ApiInstance.deleteMobileMonitorReport(
                            act,
                            product.id,
                            ApiInstance.MobileReportType.Video,
                            start,
                            end,
                        ).enqueue(DeleteCallback(act))
                    }
                }
            }
        }

        // 상품 목록이 없으면 서버에서 다시 받아온 뒤 삭제 확인
        if (app?.products == null) {
            // Same error handling as in requestData, minus the spinner, which the delete path does
            // not use.
            act.launch(CoroutineExceptionHandler { _, e ->
                when (e) {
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
                    is ApiException.LicenseExpiredException,
                    is ApiException -> {
                        act.showAlert((e as? ApiException)?.errorMessage)
                    }
                    else -> {
                        act.showAlert(e.message)
                    }
                }
            }) {
                val response = ApiInstance.fetchProducts(act, true)
                if (response.isSuccessful) {
                    val app = act.applicationContext as? App

                    val products = TreeSet<Product>()
                    var selectedProduct: Product? = null

                    response.body()!!.also { body ->
                        body.mobile?.forEach {
                            if (platform == ProductPlatform.Mobile) {
                                if (productId == it.id) {
                                    selectedProduct = it
                                }
                            }

                            products.add(it)
                        }
                        body.pc?.forEach {
                            if (platform == ProductPlatform.PC) {
                                if (productId == it.id) {
                                    selectedProduct = it
                                }
                            }
                            products.add(it)
                        }

                    }

                    app?.also {
                        it.products = ArrayList(products)
                        it.setSession(it.lastId, app.products)
                    }

                    // As in the cached path, a product still missing after the refetch ends
                    // silently, with no confirmation shown.
                    if (selectedProduct != null) {
                        showConfirm(R.string.Report_Delete_Info) { selected ->
                            if (selected) {
                                showLoading()
                                ApiInstance.deleteMobileMonitorReport(
                                    act,
                                    selectedProduct!!.id,
                                    ApiInstance.MobileReportType.Video,
                                    start,
                                    end,
                                ).enqueue(DeleteCallback(act))
                            }
                        }
                    }
                } else {
                    (act.applicationContext as App).throwRestApiFailure(response)
                }
            }
        } else {
            deleteForCachedProduct()
        }
    }

    /**
     * Receives the report response and updates this fragment's views, which is why it is an inner
     * class tied to the fragment instance.
     */
    inner class Callback(
        context: Context,
    ) : XKManagerApiCallback<MonitorReportResponse<MonitorReport.Video.GroupItem>>(context) {
        override fun onSuccessful(
            call: Call<MonitorReportResponse<MonitorReport.Video.GroupItem>>,
            body: MonitorReportResponse<MonitorReport.Video.GroupItem>
        ) {
            // The response can arrive after the fragment is detached, when getString would throw,
            // so such results are dropped.
            if (isAdded.not()) return

            val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            binding.strFromDate = getString(R.string.Report_Info_Format, dateFormat.format(start))

            initData(body)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        /**
         * Shows the API error and stops the spinner; the rows already shown stay as they were.
         */
        override fun onFailure(
            call: Call<MonitorReportResponse<MonitorReport.Video.GroupItem>>,
            t: ApiException
        ) {
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    inner class DeleteCallback(
        context: Context,
    ) : XKManagerApiCallback<ResponseBody>(context) {
        /**
         * The loading indicator is dismissed before the attachment check so it never stays up
         * after a delete. On success the rows and counts are reset through initData(null) rather
         * than refetched.
         */
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            if (isAdded.not()) return
            obsItems.clear()
            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        /**
         * A row click passes the holder's current adapter position to onItemClick, which reads
         * obsItems at that index.
         */
        inner class Holder(
            val binding: ItemReportUseMobileVideoBinding,
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    onItemClick(adapterPosition)
                }
            }

            fun bind(item: Item) {
                binding.name = item.fileName
                binding.cnt = item.count.toString()
                binding.lastTime = item.lastTime
            }
        }

        /**
         * Size and contents come straight from obsItems, so the adapter shows whatever the
         * fragment last stored there.
         */
        override fun getItemCount(): Int {
            return obsItems.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemReportUseMobileVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }
    }

    /**
     * Builds the detail list for one row: raw events newest first, with a header inserted whenever
     * the yyyy-MM-dd date changes. Example: two events on one day and one on the day before give
     * header, two rows, header, one row. A row with null items opens nothing.
     */
    fun onItemClick(position: Int) {
        val item = obsItems[position] ?: return
        val items = item.items ?: return

        val lastItems = ArrayList<DetailDialog.Item>()

        var prevHeaderDateString: String? = null

        // Events with a null createdAt sort last in descending order.
        items.sortedByDescending {
            return@sortedByDescending it.createdAt
        }.forEach {

            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val createdDateString = it.createdAt?.let { date ->
                dateFormat.format(date)
            }

            // Headers are compared by formatted date, so events on the same calendar day share one
            // header. The isEmpty check adds a header before the first event even when its date
            // string is null and so equals the initial null.
            if (lastItems.isEmpty() || prevHeaderDateString != createdDateString) {
                lastItems.add(
                    DetailDialog.HeaderItem(
                        createdDateString,
                    )
                )

                prevHeaderDateString = createdDateString
            }

            val itemDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

            // Each entry repeats the parent row's file name and thumbnail; only the time of day
            // differs, and it is empty when createdAt is null.
            lastItems.add(
                DetailDialog.UseVideoItem(
                    item.fileName,
                    it.createdAt?.let { createdAt ->
                        itemDateFormat.format(createdAt)
                    } ?: "",
                    item.videoThumbnail,
                )
            )
        }

        val detailDialog = DetailDialog.newInstance(
            DetailDialog.Platform.Mobile,
            lastItems,
        )

        // The dialog is added as a child fragment with the tag detail. commitAllowingStateLoss
        // lets the commit go through after state is saved, at the risk that the dialog is not
        // restored.
        childFragmentManager.beginTransaction()
            .add(detailDialog, "detail")
            .commitAllowingStateLoss()
    }
}
