/*
 * Shows, as a tab of PCBlockReportActivity, the keyword block-report groups for a date range,
 * opens a per-group detail dialog, and deletes the range's keyword records. onViewCreated copies
 * the keyword data and the start and end dates from the host activity and passes the data to
 * initData. initData builds one Item per group, sorts the Items, refills obsItems and sets a fresh
 * ListAdapter that reads obsItems by position. Pull-to-refresh and deletion both go back through
 * the activity. After a successful delete, Callback empties the list through initData(null).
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
import com.zenrarex.xk.rest.response.ProductsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcKeywordBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcKeywordBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import okhttp3.ResponseBody
import retrofit2.Call

class PCBlockReportKeywordTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance(): PCBlockReportKeywordTab = PCBlockReportKeywordTab()
    }

    /**
     * One list row per keyword group: keyword and createdAt come from the group's newest entry,
     * cnt is the group size, and items keeps the group's entries unsorted for the detail dialog;
     * createdAtMillis is 0 when there is no entry or no date.
     */
    class Item(
        val keyword: String?,
        val cnt: Int,
        val createdAtMillis: Long,
        val createdAt: String?,
        val items: Array<BlockReport.Keyword.Item>?
    )

    lateinit var binding: LayoutReportBlockPcKeywordBinding

    /**
     * Backs both the adapter and onItemClick, so a row position is always an index into this list.
     */
    val obsItems = ObservableArrayList<Item>()

    /**
     * Copied from the host activity in onViewCreated and null when the host is not
     * PCBlockReportActivity; startDate gates all of initData's list building, and both dates bound
     * the delete request.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReportBlockPcKeywordBinding.inflate(inflater, container, false).apply {
            setFrag(this@PCBlockReportKeywordTab)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pcBlockReportActivity = activity as? PCBlockReportActivity
        val data = pcBlockReportActivity?.keyword
        this.startDate = pcBlockReportActivity?.start
        this.endDate = pcBlockReportActivity?.end

        // The spinner stays on until the activity reports a response; posting defers the change
        // until the queued layout work has run.
        pcBlockReportActivity?.let {
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = !pcBlockReportActivity.hasResponse
            }
        }

        initData(data)
    }

    /**
     * The activity does the reload, and the spinner is stopped here only when there is no such
     * activity, since nothing else would stop it.
     */
    override fun onRefresh() {
        val pcBlockReportActivity = activity as? PCBlockReportActivity
        if (pcBlockReportActivity != null) {
            pcBlockReportActivity.requestData()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * With a null startDate, the header and list are left as they are and only the adapter is
     * replaced; with null data, both counts become 0 and the list is emptied.
     */
    fun initData(data: BlockReport.Keyword?) {
        val startDate = startDate
        if (startDate != null) {
            val strFromDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(startDate)
            binding.setStrFromDate(getString(R.string.Report_Info_Format, strFromDate))

            // Groups versus raw entries, e.g. 3 keyword groups covering 10 raw detections.
            val count = data?.group?.size ?: 0
            val totalCount = data?.raw?.size ?: 0
            binding.setStrCount(getString(R.string.PC_Report_Info_Format_Keyword, count, totalCount))

            val items = arrayListOf<Item>()
            if (data != null) {
                val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

                data.group?.let { group ->
                    for (keys in group.keys) {
                        val dataItems = group[keys]

                        // Newest first, so index 0 supplies the row's keyword and time; a null
                        // createdAt sorts last in descending order.
                        val sortedDataItems = dataItems?.sortedByDescending {
                            it.createdAt
                        }

                        val sortedDataItemSize = sortedDataItems?.size ?: 0
                        // An empty group gives a row with a null keyword, cnt 0 and
                        // createdAtMillis 0.
                        val recentDetectDataItem =
                            if (sortedDataItemSize > 0) sortedDataItems?.let { it[0] } else null

                        val recentDetectKeyword = recentDetectDataItem?.keyword
                        val recentDetectDate = recentDetectDataItem?.createdAt
                        val recentDetectTime = recentDetectDate?.let { simpleDateFormat.format(it) }

                        val item = Item(
                            recentDetectKeyword,
                            sortedDataItemSize,
                            recentDetectDate?.time ?: 0L,
                            recentDetectTime,
                            dataItems
                        )
                        items.add(item)
                    }
                }
            }

            // Orders rows by cnt, highest first, and breaks ties with the newer createdAtMillis
            // first; e.g. (5, t100), (7, t50), (5, t300) becomes (7, t50), (5, t300), (5, t100).
            items.sortWith { keyThis, keyOther ->
                when {
                    keyThis.cnt <= keyOther.cnt -> {
                        // Reached when keyThis.cnt <= keyOther.cnt: a larger keyOther count, or an
                        // equal count with an older keyThis, places keyThis after keyOther.
                        if (keyOther.cnt > keyThis.cnt || keyThis.createdAtMillis < keyOther.createdAtMillis) {
                            1
                        } else if (keyOther.createdAtMillis < keyThis.createdAtMillis) {
                            -1
                        } else {
                            0
                        }
                    }

                    else -> -1
                }
            }

            // Replaces the contents in place, so the same list instance keeps serving the adapter
            // and onItemClick.
            obsItems.clear()
            obsItems.addAll(items)
        }

        // A new adapter makes the RecyclerView re-read obsItems in full, because the adapter does
        // not observe obsItems.
        binding.recyclerView.adapter = ListAdapter()
    }

    /**
     * An empty list only shows a snackbar; missing Act, App, selected product id or platform ends
     * the call silently.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_SHORT).show()
            return
        }
        val activity = activity as? Act ?: return
        val app = activity.applicationContext as? App
        val productId = app?.selectedProductId
        val platform = app?.selectedProductPlatform

        if (productId == null || platform == null) return

        val products = (activity.applicationContext as? App)?.products
        if (products != null) {
            // A MobileProduct matches only for the Mobile platform and a PCProduct only for PC;
            // any other Product subtype matches on id alone. With no match, nothing happens.
            val selectedProduct = products.firstOrNull { v ->
                (v !is MobileProduct || platform == ProductPlatform.Mobile) &&
                    (v !is PCProduct || platform == ProductPlatform.PC) &&
                    v.id == productId
            }
            if (selectedProduct != null) {
                // Only a confirmed dialog starts the delete, which sends the product id, the
                // Keyword report type and this tab's date range; Callback handles the result.
                showConfirm(R.string.Report_Delete_Info) { confirm ->
                    if (confirm) {
                        showLoading()
                        ApiInstance.deletePCBlockReport(
                            activity,
                            selectedProduct.id,
                            ApiInstance.PCReportType.Keyword,
                            this.startDate,
                            this.endDate
                        ).enqueue(Callback(activity))
                    }
                }
            }
        } else {
            // Product list is not cached: fetch it first, then ask for confirmation
            val handlerException = CoroutineExceptionHandler { _, throwable ->
                when (throwable) {
                    is ApiException.UnknownHostException -> {
                        val message = activity.getString(R.string.ErrorMessage_NetworkConnect)
                        activity.showAlert(message)
                    }

                    is ApiException.TokenExpiredException -> {
                        // Token expiry clears the cached product list and restarts at
                        // SplashActivity in a cleared task, finishing the current activity.
                        activity.showAlert(R.string.Message_Error_Data_Empty) {
                            val appContext = activity.applicationContext as? App
                            appContext?.products = null

                            val intent = Intent(activity, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }

                    is ApiException.LicenseExpiredException, is ApiException -> {
                        // Any ApiException, including LicenseExpiredException, shows its
                        // errorMessage; other throwables show their message.
                        activity.showAlert((throwable as? ApiException)?.errorMessage)
                    }

                    else -> {
                        activity.showAlert(throwable.message)
                    }
                }
            }

            // Failures thrown by the fetch are routed to handlerException above instead of being
            // handled inline.
            activity.launch(handlerException) {
                val response = ApiInstance.fetchProducts(activity, true)
                if (response.isSuccessful) {
                    val app = activity.applicationContext as? App
                    // The TreeSet orders the merged mobile and PC products by their natural
                    // ordering and drops any that compare equal.
                    val products = TreeSet<Product>()

                    var selectedProduct: Product? = null
                    response.body()!!.let { responseBody: ProductsResponse ->
                        responseBody.mobile?.asFlow()
                            ?.collect { mobileProduct: MobileProduct ->
                                if (platform == ProductPlatform.Mobile && mobileProduct.id == productId) {
                                    // Matching follows the same platform-plus-id rule as the
                                    // cached path; if several products match, the last one
                                    // collected wins.
                                    selectedProduct = mobileProduct
                                }
                                products.add(mobileProduct)
                            }
                        responseBody.pc?.asFlow()
                            ?.collect { pcProduct: PCProduct ->
                                if (platform == ProductPlatform.PC && pcProduct.id == productId) {
                                    selectedProduct = pcProduct
                                }
                                products.add(pcProduct)
                            }
                    }

                    // Storing the fetched list and saving the session lets later deletes take the
                    // cached branch without fetching again.
                    app?.products = ArrayList(products)
                    app?.setSession(app.lastId, app.products)

                    // No confirmation is shown when the fetched products contain no match.
                    selectedProduct?.let { product ->
                        showConfirm(R.string.Report_Delete_Info) { confirm ->
                            if (confirm) {
                                showLoading()
                                ApiInstance.deletePCBlockReport(
                                    activity,
                                    product.id,
                                    ApiInstance.PCReportType.Keyword,
                                    startDate,
                                    endDate
                                ).enqueue(Callback(activity))
                            }
                        }
                    }
                } else {
                    (activity.applicationContext as App).throwRestApiFailure(response)
                }
            }
        }
    }

    /**
     * On success, the rows are cleared, the activity is told through onDeleteKeyword, and
     * initData(null) resets both counts to 0; on failure, only the loading indicator is dismissed
     * and the error is shown.
     */
    inner class Callback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            obsItems.clear()

            val pcBlockReportActivity = activity as? PCBlockReportActivity
            pcBlockReportActivity?.onDeleteKeyword()

            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }


    /**
     * Builds the dialog rows from the group's entries, newest first, and inserts a date header
     * whenever the yyyy-MM-dd string changes; e.g. two entries on day B and one on the earlier day
     * A give header B, row, row, header A, row.
     */
    fun onItemClick(position: Int) {
        // A row without entries opens no dialog.
        val item = obsItems[position]?.items ?: return

        val pivot: List<BlockReport.Keyword.Item> = item.sortedByDescending {
            it.createdAt
        }

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var lastDate: String? = null

        val dialogItems = ArrayList<DetailDialog.Item>()

        for (pivotItem in pivot) {
            val strDate = pivotItem.createdAt?.let { simpleDateFormat.format(it) }

            // The isEmpty check gives the first row a header even when its date is null, because
            // lastDate starts as null too.
            if (dialogItems.isEmpty() || lastDate != strDate) {
                dialogItems.add(DetailDialog.HeaderItem(strDate))
                lastDate = strDate
            }

            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            // Every row shows the group's displayed keyword rather than the entry's own keyword,
            // with an empty time when createdAt is null.
            dialogItems.add(
                DetailDialog.BlockKeywordItem(
                    obsItems[position]!!.keyword,
                    pivotItem.createdAt?.let { timeFormat.format(it) } ?: ""
                )
            )
        }

        // commitAllowingStateLoss lets the dialog be added even after this fragment's state has
        // been saved, but then it is not restored.
        DetailDialog.newInstance(DetailDialog.Platform.PC, dialogItems)
            .let { dialog: DetailDialog ->
                childFragmentManager.beginTransaction()
                    .add(dialog, "detail")
                    .commitAllowingStateLoss()
            }
    }


    inner class ListAdapter :
        RecyclerView.Adapter<ListAdapter.Holder>() {

        inner class Holder(val binding: ItemReportBlockPcKeywordBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.keyword = item.keyword
                binding.cnt = item.cnt.toString()
                binding.createdAt = item.createdAt
                // The position is read at click time, so it reflects where the holder sits when
                // tapped, not where it was bound.
                binding.root.setOnClickListener {
                    onItemClick(adapterPosition)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding =
                ItemReportBlockPcKeywordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return Holder(binding)
        }

        /**
         * Rows are bound straight from obsItems by index, matching getItemCount.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = obsItems[position]
            holder.bind(item!!)
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

    }

}
