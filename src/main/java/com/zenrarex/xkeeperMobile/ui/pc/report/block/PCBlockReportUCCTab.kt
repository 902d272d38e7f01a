/*
 * Shows the UCC part of a PC block report as a list of groups, opens a per-day detail dialog for
 * one group, and deletes the UCC report for the current date range. onViewCreated copies the
 * report data and start and end dates from the hosting PCBlockReportActivity, and initData turns
 * them into sorted rows in obsItems. ListAdapter reads obsItems directly, and initData installs a
 * fresh adapter each time instead of sending change notices. onClickDelete finds the selected
 * product, fetching the product list first when App holds none, asks for confirmation and sends
 * the delete request; Callback then empties the list and tells the activity.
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
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcUccBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcUccBinding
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

class PCBlockReportUCCTab: Frag(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * One list row per group: name and createdAt come from the group's latest entry, cnt is the
     * group size, createdAtMillis is the sort key, and items keeps the raw entries for the detail
     * dialog.
     */
    class Item(val name: String?, val cnt: Int, val createdAtMillis: Long, val createdAt: String?,
               val items: Array<BlockReport.UCC.Item>?)

    companion object {
        fun newInstance(): PCBlockReportUCCTab = PCBlockReportUCCTab()
    }

    lateinit var binding: LayoutReportBlockPcUccBinding
    /**
     * Backing list for ListAdapter; it is replaced only through initData or cleared by Callback.
     */
    val obsItems = ObservableArrayList<Item>()
    /**
     * Both dates are copied from the activity in onViewCreated; startDate gates the whole list
     * build in initData, and both are sent as the range of the delete request.
     */
    var endDate: Date? = null
    var startDate: Date? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutReportBlockPcUccBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe casts mean that under any other host the data and dates stay null, so initData
        // shows nothing.
        val ucc = (activity as? PCBlockReportActivity)?.ucc
        startDate = (activity as? PCBlockReportActivity)?.start
        endDate = (activity as? PCBlockReportActivity)?.end
        (activity as? PCBlockReportActivity)?.also {
            // Posting defers the change until the layout is attached; the spinner is shown only
            // while the activity has no response yet.
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = !it.hasResponse
            }
        }

        initData(ucc)
    }

    override fun onRefresh() {
        (activity as? PCBlockReportActivity)?.requestData() ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun initData(data: BlockReport.UCC?) {
        // With no start date the header, count and rows are left untouched; only a new adapter is
        // set.
        if (startDate != null) {
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).also {
                binding.strFromDate = getString(R.string.Report_Info_Format, it.format(startDate!!))
            }
            // Number of groups and total raw entries, e.g. 3 groups holding 10 entries fill the
            // format with 3 and 10.
            val groupSize = data?.group?.size ?: 0
            val rawSize = data?.raw?.size ?: 0
            binding.strCount = getString(R.string.PC_Report_Info_Format_UCC, groupSize, rawSize)
            val newItems = ArrayList<Item>()
            if (data != null) {
                val fmt = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                // Each group entry becomes one Item; sorting its entries newest first puts the
                // latest at index 0, and that entry's title and time label the row. An empty or
                // null group gives a null name, count 0 and time 0.
                data.group?.forEach { kv ->
                    val raw = kv.value?.sortedByDescending { item -> item.createdAt }
                    val rawCnt = raw?.size ?:0
                    val recent = if (rawCnt > 0) raw?.get(0) else null
                    val name = recent?.title
                    val createdAt = recent?.createdAt
                    // A missing time becomes 0, so such a row sorts after others with the same
                    // count.
                    val createdAtTime = createdAt?.time ?: 0L
                    val strCreatedAt = createdAt?.let {
                        fmt.format(it)
                    }
                    val item = Item(name, rawCnt, createdAtTime, strCreatedAt, kv.value)
                    newItems.add(item)
                }
            }
            // Orders by count descending, then latest time descending; groups with counts 5 at
            // 10:00, 5 at 12:00 and 2 end up as 5 at 12:00, 5 at 10:00, 2.
            newItems.sortWith(Comparator { o1, o2 ->
                when {
                    o1.cnt > o2.cnt -> -1
                    o1.cnt < o2.cnt -> 1
                    o1.createdAtMillis > o2.createdAtMillis -> -1
                    o1.createdAtMillis < o2.createdAtMillis -> 1
                    else -> 0
                }
            })

            obsItems.clear()
            obsItems.addAll(newItems)
        }

        // A new adapter makes the RecyclerView re-read obsItems, since the adapter gets no change
        // notices.
        binding.recyclerView.adapter = ListAdapter()
    }

    fun onClickDelete() {
        // Nothing to delete, so the user gets a snackbar and no request is made.
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_SHORT).show()
            return
        }

        (activity as? Act)?.also { act ->
            val app = act.applicationContext as? App
            val selectedProductId = app?.selectedProductId
            val selectedProductPlatform = app?.selectedProductPlatform

            // Without both a selected id and a platform, the click does nothing.
            if (selectedProductId != null && selectedProductPlatform != null) {
                app?.products?.apply {
                    // A MobileProduct matches only under the Mobile platform and a PCProduct only
                    // under PC; other Product types pass on id alone. With no match no dialog
                    // appears, and the fetch branch is not taken either, because the products list
                    // itself is non-null.
                    firstOrNull { product ->
                        (product !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile) &&
                                (product !is PCProduct || selectedProductPlatform == ProductPlatform.PC) &&
                                product.id == selectedProductId
                    }?.apply {
                        showConfirm(R.string.Report_Delete_Info) { ok ->
                            if (ok) {
                                showLoading()
                                // Inside the nested apply, id resolves to the matched product's
                                // id.
                                ApiInstance.deletePCBlockReport(
                                    act,
                                    id,
                                    ApiInstance.PCReportType.UCC,
                                    startDate,
                                    endDate
                                ).enqueue(Callback(act))
                            }
                        }
                    }
                } ?: run {
                    // Reached only when App or its product list is null; this handler turns
                    // failures of the product fetch into alerts.
                    val errorHandler = CoroutineExceptionHandler { coroutine, throwable ->
                        if (throwable is ApiException.UnknownHostException) {
                            val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                            act.showAlert(message)
                        }
                        else if (throwable is ApiException.TokenExpiredException) {
                            // On token expiry the cached products are dropped and SplashActivity
                            // starts in a new, cleared task.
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
                        else if (throwable is ApiException.LicenseExpiredException || throwable is ApiException) {
                            val message = if (throwable is ApiException) throwable.errorMessage else null
                            act.showAlert(message)
                        }
                        else {
                            act.showAlert(throwable.message)
                        }
                    }

                    act.launch(errorHandler) {
                        val res = ApiInstance.fetchProducts(act, true)
                        if (res.isSuccessful) {
                            val app = act.applicationContext as? App
                            // A TreeSet orders products by their natural ordering and drops those
                            // that compare equal.
                            val products = TreeSet<Product>()
                            var currentProduct: Product? = null
                            // A successful response is assumed to carry a body.
                            val body = res.body()!!
                            body.mobile?.forEach { mobileProduct ->
                                if (selectedProductPlatform == ProductPlatform.Mobile && mobileProduct.id == selectedProductId) {
                                    currentProduct = mobileProduct
                                }
                                products.add(mobileProduct)
                            }
                            body.pc?.forEach { pcProduct ->
                                if (selectedProductPlatform == ProductPlatform.PC && pcProduct.id == selectedProductId) {
                                    currentProduct = pcProduct
                                }
                                products.add(pcProduct)
                            }
                            // The rebuilt list is cached in App and saved with the session under
                            // the last id.
                            app?.products = ArrayList(products)
                            app?.setSession(app.lastId, app.products)
                            // If the selected product is not in the fetched lists, no confirmation
                            // is shown.
                            currentProduct?.apply {
                                showConfirm(R.string.Report_Delete_Info) { ok ->
                                    if (ok) {
                                        showLoading()
                                        ApiInstance.deletePCBlockReport(
                                            act,
                                            this.id,
                                            ApiInstance.PCReportType.UCC,
                                            startDate,
                                            endDate
                                        ).enqueue(Callback(act))
                                    }
                                }
                            }
                        }
                        else {
                            // Non-success responses are handed to App.throwRestApiFailure.
                            val app = act.applicationContext as App
                            app.throwRestApiFailure(res)
                        }
                    }
                }
            }
        }
    }

    fun onItemClick(position: Int) {
        // The item@ label lets the loop read the group's name rather than a field of the inner
        // entry.
        obsItems[position]?.apply item@{
            items?.apply {
                // Entries go newest first, and a header is added whenever the day text changes, so
                // two entries on one day followed by one on the day before give header, two rows,
                // header, one row.
                val sorteds = this.sortedByDescending { item -> item.createdAt }
                var previous: String? = null
                val fmtDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val newItems = ArrayList<DetailDialog.Item>()
                sorteds.forEach { item ->
                    val current = item.createdAt?.let { fmtDate.format(it) }
                    // The isEmpty check forces a first header even when the first day text is null
                    // and equals the initial previous value.
                    if (newItems.isEmpty() || previous != current) {
                        newItems.add(DetailDialog.HeaderItem(current))
                        previous = current
                    }

                    val fmtTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    // Every detail row shows the group's name, not the entry's own title.
                    val name = this@item.name
                    val strTime = item.createdAt?.let { fmtTime.format(it) } ?: ""
                    val detailItem = DetailDialog.BlockUCCItem(name, strTime)
                    newItems.add(detailItem)
                }

                val detailDialog = DetailDialog.newInstance(DetailDialog.Platform.PC, newItems)
                // Allowing state loss lets the dialog open after state is saved, at the cost that
                // it may not survive a restore.
                childFragmentManager.beginTransaction()
                    .add(detailDialog, "detail")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Handles the delete response; as an inner class it reaches the fragment's list, loading and
     * alert helpers.
     */
    inner class Callback(context: Context): XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // The list is emptied before the activity is told, then initData(null) resets the
            // count text to zero groups and entries and installs an empty adapter.
            obsItems.clear()
            (activity as? PCBlockReportActivity)?.onDeleteUCC()
            initData(null)
        }

        /**
         * On failure the list is left as it was and only the error message is shown.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()

            showAlert(t.errorMessage)
        }
    }

    /**
     * Reads obsItems live for both item count and binding.
     */
    inner class ListAdapter: RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapter.Holder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemReportBlockPcUccBinding.inflate(inflater, parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: ListAdapter.Holder, position: Int) {
            obsItems[position]?.also {
                holder.bind(it)
            }
        }

        override fun getItemCount(): Int = obsItems.size

        inner class Holder(val binding: ItemReportBlockPcUccBinding): RecyclerView.ViewHolder(binding.root) {
            init {
                // The position is read when the click happens, so it reflects the holder's current
                // place in the list.
                binding.root.setOnClickListener {
                    this@PCBlockReportUCCTab.onItemClick(adapterPosition)
                }
            }

            fun bind(item: Item) {
                binding.name = item.name
                // The count is turned into text for the layout's string variable.
                binding.cnt = item.cnt.toString()
                binding.createdAt = item.createdAt
            }
        }
    }
}
