/*
 * Shows a keyword usage report for the app's selected product over a date range, and lets the user
 * open one keyword's history or delete the report for that range. The dates arrive as fragment
 * arguments and are read in onViewCreated before the first requestData, so start and end are set
 * before any request or delete uses them. requestData and onClickDelete both resolve the selected
 * product from the App's cached product list, or fetch and cache that list first when it is
 * missing. Report responses flow through Callback into initData, which builds the sorted obsItems
 * that ListAdapter and onItemClick read, while DeleteCallback empties them after a successful
 * delete.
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
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcKeywordBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcKeywordBinding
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

class PCUseReportKeywordTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {

        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Stores both dates as Serializable arguments; onViewCreated casts them back with a
         * non-null cast, so the tab must be built through this factory or that cast throws.
         */
        fun newInstance(startDate: Date, endDate: Date): PCUseReportKeywordTab {
            return PCUseReportKeywordTab().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_START_DATE, startDate)
                    putSerializable(EXTRA_END_DATE, endDate)
                }
            }
        }
    }

    lateinit var binding : LayoutReportUsePcKeywordBinding

    /**
     * Backing list for ListAdapter and onItemClick, replaced as a whole by initData, so adapter
     * positions index straight into it.
     */
    val obsItems = ObservableArrayList<Item>()

    lateinit var start: Date
    lateinit var end: Date

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutReportUsePcKeywordBinding.inflate(inflater, container, false)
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
        // Clears the indicator first so a swipe-triggered refresh stops spinning on every early
        // return; it is turned on again only when a report request is actually enqueued.
        binding.swipeRefreshLayout.isRefreshing = false
        val activity = activity as? Act ?: return

        val app = activity.applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform

        if (productId == null || productPlatform == null) {
            return
        }

        val products = app?.products
        if (products != null) {
            // A MobileProduct matches only when the selected platform is Mobile and a PCProduct
            // only when it is PC; any other Product subtype matches on id alone.
            val product = products.firstOrNull { product ->
                (product !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                        (product !is PCProduct || productPlatform == ProductPlatform.PC) &&
                        product.id == productId
            }

            if (product != null) {
                binding.swipeRefreshLayout.isRefreshing = true
                ApiInstance.pcKeywordMonitorReport(activity, product.id, start, end).enqueue(Callback(activity))
            }
        } else {
            // Products are not loaded yet: fetch them, then continue with the selected one
            activity.launch(CoroutineExceptionHandler { _, exception ->
                when (exception) {
                    is ApiException.UnknownHostException -> {
                        activity.showAlert(activity.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> {
                        // An expired token drops the cached products and restarts at
                        // SplashActivity in a fresh task, finishing this activity.
                        activity.showAlert(R.string.Message_Error_Data_Empty) {
                            (activity.applicationContext as? App)?.products = null
                            val intent = Intent(activity, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException, is ApiException -> {
                        activity.showAlert((exception as? ApiException)?.errorMessage)
                    }
                    else -> {
                        activity.showAlert(exception.message)
                    }
                }
            }) {
                val productResponse = ApiInstance.fetchProducts(activity, true)
                if (!productResponse.isSuccessful) {
                    app?.throwRestApiFailure(productResponse)

                    return@launch
                }

                // The TreeSet orders the merged mobile and PC products by Product's natural
                // ordering and drops entries that compare equal, before the result is cached on
                // App and in the session.
                val productsTree = TreeSet<Product>()
                var product: Product? = null
                productResponse.body()!!.let { response ->
                    response.mobile?.forEach { mobileProduct ->
                        if (productPlatform == ProductPlatform.Mobile && mobileProduct.id == productId) {
                            // If several products share the id, the last match wins, and PC
                            // entries are read after mobile ones.
                            product = mobileProduct
                        }

                        productsTree.add(mobileProduct)
                    }

                    response.pc?.forEach { pcProduct ->
                        if (productPlatform == ProductPlatform.PC && pcProduct.id == productId) {
                            product = pcProduct
                        }

                        productsTree.add(pcProduct)
                    }
                }

                app?.products = ArrayList(productsTree)
                app?.setSession(app.lastId, app.products)

                // When the selected product is not in the response, nothing is requested and the
                // refresh indicator stays off.
                if (product != null) {
                    binding.swipeRefreshLayout.isRefreshing = true
                    ApiInstance.pcKeywordMonitorReport(activity, product!!.id, start, end).enqueue(Callback(activity))
                }
            }
        }
    }

    override fun onRefresh() {
        requestData()
    }

    fun initData(data: MonitorReportResponse<MonitorReport.Keyword.GroupItem>?) {
        val group = data?.data
        // groupCount is the number of distinct keywords and rawCount the total of their raw
        // entries, so keys "a" with 3 entries and "b" with 2 give 2 and 5.
        val groupCount = group?.keys?.size ?: 0
        var rawCount = 0

        val formatTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        val list = ArrayList<Item>()
        data?.data?.let { group ->
            for (key in group.keys) {
                val item = group[key]

                val raw = item?.items

                val len = raw?.size ?: 0
                rawCount += len

                // The last-used time is read from the first raw entry in the order the response
                // gives; a keyword with no entries gets 0 millis and an empty time string.
                val recent = if (len > 0 && raw != null) raw[0] else null
                val recentAt = recent?.createdAt
                list.add(
                    Item(
                        key,
                        len,
                        recentAt?.time ?: 0L,
                        recentAt?.let { formatTime.format(it) } ?: "",
                        item?.items
                    )
                )
            }
        }

        // Most used keywords first, then the most recently used
        val comparator = Comparator<Item> { lhs, rhs ->
            when {
                // Higher count sorts first; for equal counts the larger lastTimeMillis sorts
                // first, so counts 4 and 4 with times 100 and 200 return 1 and put the 200 item
                // ahead. Equal times return 0, and items with no entries (0 millis) fall behind
                // any dated item of the same count.
                lhs.count > rhs.count -> -1
                rhs.count > lhs.count -> 1
                else -> when {
                    lhs.lastTimeMillis < rhs.lastTimeMillis -> 1
                    rhs.lastTimeMillis >= lhs.lastTimeMillis -> 0
                    else -> -1
                }
            }
        }

        list.sortWith(comparator)
        obsItems.clear()
        obsItems.addAll(list)

        // A new adapter is attached on each load; it reads obsItems directly, so it needs no data
        // of its own.
        binding.recyclerView.adapter = ListAdapter()
        // Fills the summary text with the keyword count and the total use count computed above.
        binding.strCount = getString(R.string.Report_Info_Format_Keyword, groupCount, rawCount)
    }

    fun onClickDelete() {
        // With nothing listed there is nothing to delete, so a snackbar is shown instead of a
        // confirmation.
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()

            return
        }

        val activity = activity as? Act ?: return

        val app = activity.applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform

        if (productId == null || productPlatform == null) {
            return
        }

        val products = app?.products
        if (products != null) {
            val product = products.firstOrNull { product ->
                (product !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                        (product !is PCProduct || productPlatform == ProductPlatform.PC) &&
                        product.id == productId
            }

            // The delete is sent only after the user confirms, and it covers the same product,
            // keyword report type and start–end range that was loaded.
            product?.let {
                showConfirm(R.string.Report_Delete_Info) { isConfirm ->
                    if (isConfirm) {
                        showLoading()
                        // The loading indicator shown here is dismissed by DeleteCallback on both
                        // success and failure.
                        ApiInstance.deletePCMonitorReport(activity, it.id, ApiInstance.PCReportType.Keyword, start, end).enqueue(DeleteCallback(activity))
                    }
                }
            }
        } else {
            // Products are not loaded yet: fetch them, then continue with the selected one
            activity.launch(CoroutineExceptionHandler { _, exception ->
                when (exception) {
                    is ApiException.UnknownHostException -> {
                        activity.showAlert(activity.getString(R.string.ErrorMessage_NetworkConnect))
                    }
                    is ApiException.TokenExpiredException -> {
                        activity.showAlert(R.string.Message_Error_Data_Empty) {
                            (activity.applicationContext as? App)?.products = null
                            val intent = Intent(activity, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }
                    is ApiException.LicenseExpiredException, is ApiException -> {
                        activity.showAlert((exception as? ApiException)?.errorMessage)
                    }
                    else -> {
                        activity.showAlert(exception.message)
                    }
                }
            }) {
                val productResponse = ApiInstance.fetchProducts(activity, true)
                if (!productResponse.isSuccessful) {
                    app?.throwRestApiFailure(productResponse)

                    return@launch
                }

                val productsTree = TreeSet<Product>()
                var product: Product? = null
                productResponse.body()!!.let { response ->
                    response.mobile?.forEach { mobileProduct ->
                        if (productPlatform == ProductPlatform.Mobile && mobileProduct.id == productId) {
                            product = mobileProduct
                        }

                        productsTree.add(mobileProduct)
                    }

                    response.pc?.forEach { pcProduct ->
                        if (productPlatform == ProductPlatform.PC && pcProduct.id == productId) {
                            product = pcProduct
                        }

                        productsTree.add(pcProduct)
                    }
                }

                app?.products = ArrayList(productsTree)
                app?.setSession(app.lastId, app.products)

                // If the selected id is not among the fetched products, no confirmation is shown
                // and nothing is deleted.
                product?.let {
                    showConfirm(R.string.Report_Delete_Info) { isConfirm ->
                        if (isConfirm) {
                            showLoading()
                            ApiInstance.deletePCMonitorReport(
                                activity,
                                it.id,
                                ApiInstance.PCReportType.Keyword,
                                start,
                                end
                            ).enqueue(DeleteCallback(activity))
                        }
                    }
                }
            }
        }
    }

    fun onItemClick(position: Int) {
        val item = obsItems[position]
        val raw = item?.items

        // Entries are ordered newest first; compareValues treats a null createdAt as smallest, so
        // undated entries end up last.
        raw?.sortedByDescending { item -> item.createdAt }?.let { sortedRaw ->
            val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            var header: String? = null
            val list = ArrayList<DetailDialog.Item>()
            for (rawItem in sortedRaw) {
                val date = rawItem.createdAt?.let { formatDate.format(it) }
                // A date header is added before the first row and again whenever the formatted
                // date changes, so entries on two days give header, rows, header, rows.
                if (list.isEmpty() || header != date) {
                    header = date

                    list.add(DetailDialog.HeaderItem(date))
                }

                val formatTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val time = rawItem.createdAt?.let { formatTime.format(it) } ?: ""
                // Every row repeats the tapped keyword with the entry's own time, or an empty
                // string when it has no timestamp.
                list.add(DetailDialog.UseKeywordItem(item!!.keyword, time))
            }

            // The dialog is added on the child fragment manager with commitAllowingStateLoss, so
            // the commit still goes through if the state has already been saved.
            val dialog = DetailDialog.newInstance(DetailDialog.Platform.PC, list)
            childFragmentManager.beginTransaction()
                .add(dialog, "detail")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Handles the keyword report request started from requestData, filling the header date and the
     * list, then stopping the refresh indicator.
     */
    inner class Callback(context: Context) : XKManagerApiCallback<MonitorReportResponse<MonitorReport.Keyword.GroupItem>>(context) {

        override fun onSuccessful(
            call: Call<MonitorReportResponse<MonitorReport.Keyword.GroupItem>>,
            data: MonitorReportResponse<MonitorReport.Keyword.GroupItem>
        ) {
            // The response can arrive after the tab has left its activity; getString and view
            // updates need an attached fragment, so the result is dropped then.
            if (!isAdded) {
                return
            }

            val formatDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            // Only the start date is formatted into the header text, as yyyy.MM.dd.
            binding.strFromDate = getString(R.string.Report_Info_Format, formatDate.format(start))

            initData(data)
            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(
            call: Call<MonitorReportResponse<MonitorReport.Keyword.GroupItem>>,
            error: ApiException
        ) {
            showAlert(error.errorMessage)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * One row per keyword: count is the number of raw entries, and lastTimeMillis drives the sort
     * while lastTime is the text shown.
     */
    class Item(
        val keyword: String,
        val count: Int,
        val lastTimeMillis: Long,
        val lastTime: String,
        val items: Array<MonitorReport.Keyword.RawItem>?
    )

    /**
     * Binds each row from obsItems by position; row taps call onItemClick with the holder's
     * current adapter position.
     */
    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemReportUsePcKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

        inner class Holder(val binding: ItemReportUsePcKeywordBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    onItemClick(adapterPosition)
                }
            }

            fun bind(item: Item) {
                binding.keyword = item.keyword
                binding.cnt = item.count.toString()
                binding.lastTime = item.lastTime
            }
        }
    }

    inner class DeleteCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {

        /**
         * Dismisses the loading indicator before the attachment check so it is never left showing
         * after the tab is gone.
         */
        override fun onSuccessful(call: Call<ResponseBody>, data: ResponseBody) {
            dismissLoading()
            if (!isAdded) {
                return
            }

            obsItems.clear()
            // Passing null rebuilds an empty list and sets both summary counts to 0.
            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, error: ApiException) {
            dismissLoading()
            showAlert(error.errorMessage)
        }
    }
}
