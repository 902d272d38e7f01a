/*
 * Shows the video part of a mobile block report as a list of groups, with a header giving the
 * start date and the group and entry counts. onViewCreated copies the report and date range from
 * the host MobileBlockReportActivity and passes the report to initData, which sorts the groups
 * into obsItems. The inner ListAdapter and onItemClick both read obsItems by position, so that
 * list is the state they share. Deleting asks the user to confirm, then calls the delete API for
 * the selected product, first fetching and caching the product list if the app holds none;
 * Callback clears the list and notifies the activity on success.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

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
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileVideoBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileVideoBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class MobileBlockReportVideoTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {

        fun newInstance(): MobileBlockReportVideoTab {
            return MobileBlockReportVideoTab()
        }
    }

    /**
     * Holds the rows for the adapter and for onItemClick lookups; initData replaces its contents,
     * and a successful delete clears it.
     */
    val obsItems = ObservableArrayList<Item>()
    lateinit var binding: LayoutReportBlockMobileVideoBinding
    /**
     * Copied from the host activity; a null startDate makes initData skip the header and items,
     * and both dates are sent with the delete request.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReportBlockMobileVideoBinding.inflate(
            inflater, container, false)
        return binding.run {
            // Exposes this fragment to the layout's binding expressions.
            frag = this@MobileBlockReportVideoTab
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as? MobileBlockReportActivity
        val report = activity?.video

        startDate = activity?.start
        endDate = activity?.end

        // Posted so the spinner state is set after the view is laid out; it keeps spinning until
        // the activity reports it has a response.
        activity?.let { act ->
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = !act.hasResponse
            }
        }

        // The report is null when the host is not a MobileBlockReportActivity or has no video
        // data, which gives zero counts and an empty list.
        initData(report)
    }

    fun initData(data: BlockReport.MobileVideo?) {
        if (startDate != null) {
            val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            binding.strFromDate = getString(R.string.Report_Info_Format, format.format(startDate))

            // groupCnt counts group keys and totalCnt counts raw entries, so 3 groups built from
            // 10 raw entries formats as 3 and 10.
            val groupCnt = data?.group?.size ?: 0
            val totalCnt = data?.raw?.size ?: 0

            binding.strCount = getString(R.string.Report_Info_Format_Video, groupCnt, totalCnt)

            // Groups with the most blocks first, the most recent first among equal counts
            val items = arrayListOf<Item>().apply {
                // Both sort keys are negated so that ascending compareBy orders them descending:
                // (cnt 2, t 50), (5, 10), (5, 30) ends up as (5, 30), (5, 10), (2, 50).
                data?.group?.forEach { (key, value) ->
                    val groups = value?.sortedByDescending { y -> y.createdAt }
                    val count = groups?.size ?: 0
                    val first = if (count > 0) groups?.get(0) else null
                    // The name is the last path segment of the newest entry, so "/a/b/clip.mp4"
                    // becomes "clip.mp4"; an empty or null group gives a null name, count 0 and
                    // time 0.
                    val name = first?.path?.split("/")?.last()
                    val createdAt = first?.createdAt

                    // Stores the group's unsorted array; onItemClick sorts it again when the row
                    // is tapped.
                    add(Item(name, count, createdAt?.time ?: 0L, value))
                }
            }.sortedWith(compareBy({ -it.cnt }, { -it.createdAtMillis }))

            // Cleared before filling, so a refresh replaces the rows instead of appending to them.
            obsItems.apply {
                clear()
                addAll(items)
            }
        }

        // A new adapter is set on every call, so refresh and delete rebind the whole list rather
        // than sending change notifications.
        binding.recyclerView.adapter = ListAdapter()
    }

    /**
     * Only the report activity can reload data; under any other host the spinner is stopped at
     * once.
     */
    override fun onRefresh() {
        if (activity is MobileBlockReportActivity) {
            val activity = activity as? MobileBlockReportActivity
            activity?.requestData()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * An empty list only shows a snackbar. Otherwise the selected product is looked up in the
     * app's cached list, or fetched first when no list is cached, and the delete runs only after
     * the user confirms.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_SHORT).show()
            return
        }

        val activity = activity as? Act
        activity?.let {
            val productId = (activity.applicationContext as? App)?.selectedProductId
            val productPlatform = (activity.applicationContext as? App)?.selectedProductPlatform

            // With no product or platform selected, the method returns without any message.
            if (productId == null || productPlatform == null) {
                return
            } else {
                val items = (activity.applicationContext as? App)?.products
                items?.let { list ->
                    val product = list.find { x -> (x !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                            (x !is PCProduct || productPlatform == ProductPlatform.PC) &&
                            x.id == productId }
                    product?.let { p ->
                        showConfirm(R.string.Report_Delete_Info) { confirmed ->
                            if (confirmed != null && confirmed) {
                                showLoading()
                                ApiInstance.deleteMobileBlockReport(activity, p.id,
                                    ApiInstance.MobileReportType.Video, startDate, endDate)
                                    .enqueue(Callback(activity))
                            }
                        }
                    }

                    // Returning here means the fetch below runs only when the app has no cached
                    // products.
                    return
                }

                // No cached product list: fetch it, then look up the selected product
                val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        if (exception is ApiException.UnknownHostException) {
                            val message = activity.getString(R.string.ErrorMessage_NetworkConnect)
                            activity.showAlert(message)
                        } else if (exception is ApiException.TokenExpiredException) {
                            activity.showAlert(R.string.Message_Error_Data_Empty) {
                                (activity.applicationContext as? App)?.products = null
                                val intent = Intent(activity, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                activity.startActivity(intent)
                                activity.finish()
                            }
                        } else if (exception is ApiException.LicenseExpiredException ||
                            exception is ApiException) {
                            val message = (exception as? ApiException)?.errorMessage
                            activity.showAlert(message)
                        } else {
                            val message = exception.message
                            activity.showAlert(message)
                        }
                    }
                }

                activity.launch(handler) {
                    val response = ApiInstance.fetchProducts(activity, true)
                    if (!response.isSuccessful) {
                        // A failed response is handed to App.throwRestApiFailure, and the
                        // coroutine goes no further.
                        return@launch (activity.applicationContext as App)
                            .throwRestApiFailure(response)
                    }

                    val app = activity.applicationContext as? App
                    // The TreeSet orders the products by Product's own comparison and drops
                    // entries that compare equal.
                    val set = TreeSet<Product>()
                    var curProduct: Product? = null
                    response.body()!!.run {
                        mobile?.forEach { item ->
                            if ((productPlatform == ProductPlatform.Mobile) && item.id == productId) {
                                curProduct = item
                            }
                            set.add(item)
                        }
                        pc?.forEach { item ->
                            if ((productPlatform == ProductPlatform.PC) && item.id == productId) {
                                curProduct = item
                            }
                            set.add(item)
                        }
                    }
                    app?.run {
                        // Caching the list lets later deletes take the lookup path above without a
                        // fetch.
                        products = ArrayList(set)
                        setSession(lastId, products)
                    }
                    // If the selected product is missing from the response, no confirmation is
                    // shown.
                    curProduct?.let {
                        showConfirm(R.string.Report_Delete_Info) { confirmed ->
                            if (confirmed != null && confirmed) {
                                showLoading()
                                ApiInstance.deleteMobileBlockReport(activity, it.id,
                                    ApiInstance.MobileReportType.Video, startDate, endDate)
                                    .enqueue(Callback(activity))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An inner class, so a result can reach the fragment's list and its loading and alert helpers.
     */
    inner class Callback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(call: Call<ResponseBody>, response: ResponseBody) {
            dismissLoading()
            // initData(null) then rebuilds the header with zero counts when startDate is set; the
            // list stays empty either way.
            obsItems.clear()

            (activity as? MobileBlockReportActivity)?.onDeleteVideo()

            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, exception: ApiException) {
            dismissLoading()

            showAlert(exception.errorMessage)
        }
    }

    /**
     * cnt is the group size and createdAtMillis is the newest entry's time, or 0 when there is
     * none.
     */
    class Item(val name: String?, val cnt: Int, val createdAtMillis: Long,
               val items: Array<BlockReport.MobileVideo.Item>?)

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemReportBlockMobileVideoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = obsItems[position]

            holder.bind(item)
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

        inner class Holder(val binding: ItemReportBlockMobileVideoBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: Item) {
                binding.name = item.name
                binding.cnt = item.cnt.toString()

                val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                // A time of 0 is still formatted, as the epoch in the local time zone, not as a
                // blank.
                binding.createdAt = format.format(item.createdAtMillis)

                binding.root.setOnClickListener {
                    // The position is read when the row is clicked, so it matches the row's
                    // current place in the adapter.
                    onItemClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Builds the detail dialog rows for one group, newest first, with a date header before each
     * run of entries from the same day.
     */
    fun onItemClick(position: Int) {
        val items = obsItems[position]?.items?.sortedByDescending { x -> x.createdAt }

        items?.let { list ->
            val f = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val values = arrayListOf<DetailDialog.Item>().apply {
                var date: String? = null

                for (item in list) {
                    val curDate = item.createdAt?.let { f.format(it) }
                    // Because the list is sorted newest first, a header is added only when the day
                    // changes: day A 10:00, day A 09:00, day B 23:00 gives header A, two rows,
                    // header B, one row. Entries with a null time share one null-dated header.
                    if (isEmpty() || date != curDate) {
                        add(DetailDialog.HeaderItem(curDate))
                        date = curDate
                    }

                    val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    // Every row shows the group's name rather than the path of its own entry.
                    val name = obsItems[position]?.name
                    val createdAt = item.createdAt?.let { format.format(it) } ?: ""

                    add(DetailDialog.BlockVideoItem(name, createdAt))
                }
            }

            val dialog = DetailDialog.newInstance(DetailDialog.Platform.Mobile, values)
            // commitAllowingStateLoss lets the dialog open even after the fragment's state is
            // saved, at the cost of not restoring it afterwards.
            childFragmentManager.beginTransaction()
                .add(dialog, "detail")
                .commitAllowingStateLoss()
        }
    }
}
