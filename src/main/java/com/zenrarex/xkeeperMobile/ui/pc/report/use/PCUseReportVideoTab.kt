/*
 * Shows the PC video-monitor report for one date range as a list grouped per video, and lets the
 * user delete that range's report. onViewCreated reads the start and end dates from the arguments
 * and calls requestData. requestData finds the selected product in the App's cached list, or
 * refetches the product list first, then enqueues the report request. Callback hands the response
 * to initData, which rebuilds obsItems. ListAdapter renders obsItems, and tapping a row opens
 * DetailDialog. onClickDelete resolves the product the same way, and DeleteCallback empties the
 * list. start, end, binding and obsItems are shared by every path, so start and end must be set
 * before any request.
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
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcVideoBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcVideoBinding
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

class PCUseReportVideoTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Both dates are stored as Serializable extras so onViewCreated can read them back.
         * Creating the fragment any other way leaves the arguments without them.
         */
        fun newInstance(startDate: Date, endDate: Date) = PCUseReportVideoTab().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_START_DATE, startDate)
                putSerializable(EXTRA_END_DATE, endDate)
            }
        }
    }

    /**
     * One row per group in the response. count is the number of raw records in the group, and
     * lastTimeMillis is 0 when the group has none; the sort in initData uses both.
     */
    class Item(
        val fileName: String?,
        val count: Int,
        val lastTimeMillis: Long,
        val lastTime: String,
        val items: Array<MonitorReport.Video.RawItem>?,
        val videoThumbnailUrl: String?,
    )

    lateinit var binding: LayoutReportUsePcVideoBinding
    lateinit var start: Date
    lateinit var end: Date

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReportUsePcVideoBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is to a non-null Date, so a missing argument throws here rather than producing
        // a null start or end.
        start = arguments?.getSerializable(EXTRA_START_DATE) as Date
        end = arguments?.getSerializable(EXTRA_END_DATE) as Date

        requestData()
    }

    fun requestData() {
        // The indicator is cleared first so every early return below leaves it off; it is set on
        // again only just before a request is enqueued.
        binding.swipeRefreshLayout.isRefreshing = false
        val act = activity as? Act ?: return
        val productId = (act.applicationContext as? App)?.selectedProductId ?: return
        val productPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return

        val products = (act.applicationContext as? App)?.products
        if (products != null) {
            // A MobileProduct matches only when the selected platform is Mobile, and a PCProduct
            // only when it is PC; any other Product matches on id alone. If nothing matches, the
            // method returns silently.
            val product = products.firstOrNull {
                (it !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                        (it !is PCProduct || productPlatform == ProductPlatform.PC) &&
                        it.id == productId
            } ?: return

            binding.swipeRefreshLayout.isRefreshing = true
            ApiInstance.pcVideoMonitorReport(act, product.id, start, end).enqueue(Callback(act))
        } else {
            // Catches failures thrown inside the coroutine below, such as the body()!! null check
            // or whatever throwRestApiFailure raises. An expired token clears the cached products
            // and restarts the app at SplashActivity in a fresh task, once the alert is closed.
            // Any other ApiException shows its errorMessage, and other throwables show their
            // message.
            val handler = CoroutineExceptionHandler { context, t ->
                when (t) {
                    is ApiException.UnknownHostException -> {
                        act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> {
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val intent = Intent(act, SplashActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            act.startActivity(intent)
                            act.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException,
                    is ApiException -> act.showAlert((t as? ApiException)?.errorMessage)
                    else -> act.showAlert(t.message)
                }
            }

            act.launch(handler) {
                val response = ApiInstance.fetchProducts(act, true)
                // On a failed response the body is never read; the return stops the refetch when
                // the failure call does not throw.
                if (!response.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                val application = (act.applicationContext as? App)
                // A TreeSet keeps the products in the natural order of Product and drops any entry
                // that compares equal to one already added. A product present in both lists
                // therefore appears once.
                val products = TreeSet<Product>()
                var currentSelectedProduct: Product? = null
                // The selected product is searched only in the list for the selected platform. If
                // the id shows up twice there, the later entry wins.
                response.body()!!.apply {
                    mobile?.asFlow()?.collect {
                        if (productPlatform == ProductPlatform.Mobile && it.id == productId) {
                            currentSelectedProduct = it
                        }
                        products.add(it)
                    }
                    pc?.asFlow()?.collect {
                        if (productPlatform == ProductPlatform.PC && it.id == productId) {
                            currentSelectedProduct = it
                        }
                        products.add(it)
                    }
                }
                // Caching the refreshed list lets the next requestData or onClickDelete call take
                // the fast path without refetching.
                application?.products = ArrayList(products)
                application?.let { it.setSession(it.lastId, it.products) }

                // If the selected product is missing from the fresh list, nothing is requested and
                // the refresh indicator stays off.
                currentSelectedProduct?.apply {
                    binding.swipeRefreshLayout.isRefreshing = true
                    ApiInstance.pcVideoMonitorReport(act, id, start, end).enqueue(Callback(act))
                }
            }
        }
    }

    override fun onRefresh() {
        requestData()
    }

    /**
     * Bound to this fragment instance, so it writes straight into binding and obsItems when the
     * response arrives.
     */
    inner class Callback(context: Context) : XKManagerApiCallback<MonitorReportResponse<MonitorReport.Video.GroupItem>>(context) {

        override fun onSuccessful(
            call: Call<MonitorReportResponse<MonitorReport.Video.GroupItem>>,
            body: MonitorReportResponse<MonitorReport.Video.GroupItem>
        ) {
            // The response can arrive after the fragment is detached, and getString would then
            // throw, so such responses are dropped.
            if (!isAdded) return

            // 기간 세팅
            val fromDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            // Only the start date is formatted into the period text; end is not shown.
            binding.strFromDate = getString(R.string.Report_Info_Format, fromDateFormat.format(start))

            // 리스트 설정
            initData(body)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(call: Call<MonitorReportResponse<MonitorReport.Video.GroupItem>>, t: ApiException) {
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    val obsItems = ObservableArrayList<Item>()

    /**
     * Turns the grouped response into rows. A null body, as passed by DeleteCallback, gives an
     * empty list with both counts 0. count is the number of groups and itemCount is the total of
     * raw records; for example, groups of 3 and 2 records give count 2 and itemCount 5.
     */
    fun initData(body: MonitorReportResponse<MonitorReport.Video.GroupItem>?) {
        val count = body?.data?.keys?.size ?: 0
        var itemCount = 0
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        val newItems = ArrayList<Item>()
        body?.data?.keys?.forEach {
            val item = body.data?.get(it)
            val fileName = item?.fileName
            val videoThumbnailUrl = item?.sampling
            // This count shadows the group count above and holds only this group's record total.
            val count =item?.items?.size ?: 0
            // The row time comes from the first raw record in the order the server sent them; no
            // sorting happens before this point.
            val first = if (count > 0) item?.items?.get(0) else null
            val createdAt = first?.createdAt
            val strCreatedAt = createdAt?.let { timeFormat.format(it) }
            newItems.add(Item(
                fileName = fileName,
                count = count,
                lastTimeMillis = createdAt?.time ?: 0,
                lastTime = strCreatedAt ?: "",
                items = item?.items,
                videoThumbnailUrl = videoThumbnailUrl,
            ))
            itemCount += count
        }
        // Rows are ordered by record count, highest first, with the newer lastTimeMillis first on
        // a tie. For example, A(3, t=100), B(3, t=200) and C(5, t=50) end up as C, B, A.
        newItems.sortWith { itemA, itemB ->
            if (itemA.count > itemB.count) -1
            else if (itemA.count < itemB.count) 1
            else {
                if (itemA.lastTimeMillis > itemB.lastTimeMillis) -1
                else if (itemA.lastTimeMillis < itemB.lastTimeMillis) 1
                else 0
            }
        }

        obsItems.clear()
        obsItems.addAll(newItems)

        // A new adapter is attached on every load instead of notifying the old one; the adapter
        // reads obsItems directly.
        binding.recyclerView.adapter = ListAdapter()
        binding.strCount = getString(R.string.Report_Info_Format_Video, count, itemCount)
    }

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        inner class Holder(val binding: ItemReportUsePcVideoBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.name = item.fileName
                binding.cnt = item.count.toString()
                binding.lastTime = item.lastTime

                // The position is read when the click happens, not when the row is bound, so it
                // matches the row's current place in obsItems.
                binding.root.setOnClickListener { onItemClick(adapterPosition) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemReportUsePcVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }
    }

    /**
     * Builds the detail list for one row. It sorts the row's raw records newest first, adds a date
     * header each time the yyyy-MM-dd day changes, then opens DetailDialog. Records spanning two
     * days give a header, that day's records, a second header and the rest. Every entry carries
     * the row's file name and thumbnail.
     */
    fun onItemClick(position: Int) {
        obsItems[position]?.items?.run {
            // Records with a null createdAt compare as smallest, so they sort last. Their header
            // text is null.
            val data = sortedByDescending { it.createdAt }

            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val items = ArrayList<DetailDialog.Item>()
            var lastHeader: String? = null
            data.forEach {
                val date = it.createdAt
                val strDate = date?.let { d -> dateFormat.format(d) }

                // The isEmpty check forces a first header even when the first date is null, which
                // would otherwise equal the initial null lastHeader.
                if (items.isEmpty() || lastHeader != strDate) {
                    lastHeader = strDate
                    items.add(DetailDialog.HeaderItem(lastHeader))
                }

                val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                items.add(
                    DetailDialog.UseVideoItem(
                        name = obsItems[position].fileName,
                        createdAt = date?.let { d -> timeFormat.format(d) } ?: "",
                        thumbnailUri = obsItems[position].videoThumbnailUrl,
                    )
                )
            }
            // commitAllowingStateLoss lets the dialog open even after the state is saved, at the
            // cost of its not being restored.
            childFragmentManager.beginTransaction()
                .add(DetailDialog.newInstance(DetailDialog.Platform.PC, items), "detail")
                .commitAllowingStateLoss()
        }
    }

    /**
     * An empty list only shows a snackbar. Otherwise the product is resolved the same way as in
     * requestData, and the video report for start to end is deleted after the user confirms.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        val act = activity as? Act ?: return

        val productId = (act.applicationContext as? App)?.selectedProductId ?: return
        val productPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return

        val products = (act.applicationContext as? App)?.products
        if (products != null) {
            val product = products.firstOrNull {
                (it !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                        (it !is PCProduct || productPlatform == ProductPlatform.PC) &&
                        it.id == productId
            } ?: return

            showConfirm(R.string.Report_Delete_Info) {
                if (it) {
                    showLoading()
                    ApiInstance.deletePCMonitorReport(act, product.id, ApiInstance.PCReportType.Video, start, end).enqueue(DeleteCallback(act))
                }
            }
        } else {
            val handler = CoroutineExceptionHandler { context, t ->
                when (t) {
                    is ApiException.UnknownHostException -> {
                        act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> {
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val intent = Intent(act, SplashActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            act.startActivity(intent)
                            act.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException,
                    is ApiException -> act.showAlert((t as? ApiException)?.errorMessage)
                    else -> act.showAlert(t.message)
                }
            }

            act.launch(handler) {
                val response = ApiInstance.fetchProducts(act, true)
                if (!response.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                val application = (act.applicationContext as? App)
                val products = TreeSet<Product>()
                var currentSelectedProduct: Product? = null
                response.body()!!.apply {
                    mobile?.asFlow()?.collect {
                        if (productPlatform == ProductPlatform.Mobile && it.id == productId) {
                            currentSelectedProduct = it
                        }
                        products.add(it)
                    }
                    pc?.asFlow()?.collect {
                        if (productPlatform == ProductPlatform.PC && it.id == productId) {
                            currentSelectedProduct = it
                        }
                        products.add(it)
                    }
                }
                application?.products = ArrayList(products)
                application?.let { it.setSession(it.lastId, it.products) }

                // The confirmation is offered only when the refetched list still holds the
                // selected product; otherwise nothing happens and no message is shown.
                currentSelectedProduct?.apply {
                    showConfirm(R.string.Report_Delete_Info) {
                        if (it) {
                            showLoading()
                            ApiInstance.deletePCMonitorReport(act, id, ApiInstance.PCReportType.Video, start, end).enqueue(DeleteCallback(act))
                        }
                    }
                }
            }
        }
    }

    inner class DeleteCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // Loading is dismissed before the isAdded check, so the indicator shown by
            // onClickDelete is cleared even when the fragment has been detached.
            dismissLoading()
            if (!isAdded) return
            obsItems.clear()
            // Passing null resets the rows and the count text to zero without another request.
            initData(null)
        }

        /**
         * On failure the list is left as it was, so the user can retry the delete.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }
}
