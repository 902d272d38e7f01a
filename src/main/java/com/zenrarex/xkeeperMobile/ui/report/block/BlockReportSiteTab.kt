/*
 * Shows a blocked-site report as one list row per domain key of the report's group map, sorted by
 * entry count and then by most recent visit, in a RecyclerView fed by the inner ListAdapter.
 * Subclasses supply the bindings, the RecyclerView, the header text, the detail platform and the
 * actual delete request. onCreateView must set binding, recyclerView and platform before
 * onViewCreated calls initData. Deleting resolves the selected product from the App cache, or
 * fetches and caches products first, then confirms and calls onDeleteReport; a successful Callback
 * empties the list and rebuilds it with no data. Tapping a row opens a DetailDialog listing that
 * domain's visits under date headers.
 */
package com.zenrarex.xkeeperMobile.ui.report.block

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
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

abstract class BlockReportSiteTab<Binding : ViewDataBinding, ItemBinding : ViewDataBinding> : Frag(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * url and createdAt describe the newest entry of the domain, cnt is its entry count, and
     * createdAtMillis is 0 when no dated entry exists so such rows sort last among equal counts;
     * items keeps the unsorted entries for the detail dialog.
     */
    class Item(val url: String?, val cnt: Int, val createdAtMillis: Long, val createdAt: String?, val items: Array<BlockReport.Site.Item>?)

    /**
     * Response handler for the delete request; both outcomes dismiss the loading indicator shown
     * before onDeleteReport was called.
     */
    inner class Callback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // Clearing here still empties the rows when startDate is null, because initData then
            // skips rebuilding obsItems and only reattaches the adapter.
            obsItems.clear()
            onDeleteReportSuccess()
            // Passing null leaves the header at zero groups and zero raw entries and the list
            // empty.
            initData(null)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }

    }

    lateinit var binding: Binding
    lateinit var recyclerView: RecyclerView
    val obsItems = ObservableArrayList<Item>()
    /**
     * Without a start date, initData neither sets the header nor rebuilds the rows.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * Read once by onViewCreated, so it must be assigned before the view is created to appear.
     */
    var data: BlockReport.Site? = null
    lateinit var platform: DetailDialog.Platform

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateBinding(inflater, container)

        recyclerView = onCreateRecyclerView()

        // Passed to DetailDialog.newInstance when a row is tapped.
        platform = onDeterminePlatform()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreateView so the binding and recyclerView exist and
        // getString has an attached context.
        initData(data)
    }

    fun initData(data: BlockReport.Site?) {
        startDate?.let {
            val format = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            val formattedStartDate = format.format(it)

            val info = getString(R.string.Report_Info_Format, formattedStartDate)

            // A null report or null map counts as 0, e.g. 3 domains and 12 raw entries yield a
            // count text built from (3, 12).
            val groupSize = data?.group?.size ?: 0
            val rawSize = data?.raw?.size ?: 0
            val cnt = getString(R.string.Report_Block_Format_Site, groupSize, rawSize)

            onDetermineHeader(info, cnt)

            val items = ArrayList<Item>()
            if (null != data) {
                val hourMinuteSecondFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

                for (domain in data.group?.keys.orEmpty()) {
                    val arr = data.group?.get(domain)
                    // Newest first, so index 0 is the latest visit; entries with a null createdAt
                    // sort after dated ones.
                    val list = arr?.sortedByDescending {
                        it.createdAt
                    }

                    val cnt = list?.size ?: 0

                    // For a domain with visits at 09:00 and 14:30, lastItem is the 14:30 entry,
                    // giving cnt 2 and createdAt "14:30:00".
                    val lastItem = if (cnt > 0) list?.get(0) else null

                    val url = lastItem?.url
                    val createdAt = lastItem?.createdAt

                    items.add(Item(url, cnt, createdAt?.time ?: 0L, createdAt?.let { hourMinuteSecondFormat.format(it) }, arr))
                }
            }

            // Higher counts come first, and equal counts put the newer visit first, so (cnt 5)
            // precedes (cnt 3), and two rows of cnt 3 order by createdAtMillis; full ties keep map
            // order since sortedWith is stable.
            val sortedItems = items.sortedWith { p1, p2 ->
                if (p1.cnt > p2.cnt) {
                    -1
                } else if (p2.cnt > p1.cnt) {
                    1
                } else {
                    if (p1.createdAtMillis > p2.createdAtMillis) {
                        -1
                    } else if (p2.createdAtMillis > p1.createdAtMillis) {
                        1
                    } else {
                        0
                    }
                }
            }

            obsItems.clear()
            obsItems.addAll(sortedItems)
        }

        // A fresh adapter is attached on every call, so the RecyclerView rebinds to whatever
        // obsItems now holds.
        recyclerView.adapter = ListAdapter()
    }

    abstract fun dismissRefreshing()

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    abstract fun onCreateRecyclerView(): RecyclerView

    abstract fun onCreateItemBinding(parent: ViewGroup): ItemBinding

    abstract fun onBindItemBinding(adapterPosition: Int, binding: ItemBinding, item: Item)

    abstract fun onDetermineHeader(fromDate: String, count: String)

    abstract fun onDeterminePlatform(): DetailDialog.Platform

    fun onClickDelete() {
        // Nothing to delete: only a snackbar is shown and no request or product lookup happens.
        if (obsItems.isNullOrEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        (activity as? Act)?.let { act ->
            val productId = (act.applicationContext as? App)?.selectedProductId
            val productPlatform = (act.applicationContext as? App)?.selectedProductPlatform

            // Without both a selected id and platform the click does nothing.
            if (null != productId && null != productPlatform) {
                val products = (act.applicationContext as? App)?.products
                if (products != null) {
                    products.firstOrNull { product ->
                        when {
                            // A product whose class belongs to the other platform never matches;
                            // any other product matches on id alone.
                            product is MobileProduct && productPlatform != ProductPlatform.Mobile -> false
                            product is PCProduct && productPlatform != ProductPlatform.PC -> false
                            else -> product.id == productId
                        }
                    }?.let { product ->
                        showConfirm(R.string.Report_Delete_Info) {
                            if (it) {
                                // Loading is shown before the subclass request; Callback dismisses
                                // it on either outcome.
                                showLoading()

                                onDeleteReport(act, product)
                            }
                        }
                    }
                } else {
                    // No cached product list: fetch it, then look up the selected product
                    act.launch(CoroutineExceptionHandler { _, throwable ->
                        if (throwable is ApiException.UnknownHostException) {
                            // Network failures, expired tokens, expired licenses and other API
                            // errors each get their own alert; non-API errors show the raw
                            // throwable message.
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        } else if (throwable is ApiException.TokenExpiredException) {
                            // After the alert, the cached products are dropped and the task is
                            // restarted at SplashActivity.
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.products = null

                                val intent = Intent(act, SplashActivity::class.java)
                                // CLEAR_TASK only takes effect together with NEW_TASK, removing
                                // every activity of the task before the splash opens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                act.startActivity(intent)
                                act.finish()
                            }
                        } else if (throwable is ApiException.LicenseExpiredException) {
                            act.showAlert((throwable as? ApiException)?.errorMessage)
                        } else if (throwable is ApiException) {
                            act.showAlert(throwable.errorMessage)
                        } else {
                            act.showAlert(throwable.message)
                        }
                    }) {
                        val response = ApiInstance.fetchProducts(act, true)

                        if (!response.isSuccessful) {
                            (act.applicationContext as App).throwRestApiFailure(response)
                            // Stops here so no product is cached and no confirmation is shown for
                            // a failed response.
                            return@launch
                        }

                        val app = (act.applicationContext as? App)
                        // The TreeSet orders products by Product's own ordering and keeps one of
                        // any products that compare equal.
                        val tree = TreeSet<Product>()
                        var mProduct : Product? = null

                        // A null body throws here, which the handler reports through its final
                        // branch with the exception message.
                        response.body()!!.run {
                            // Entries are collected in order, so if several match, the last one
                            // wins.
                            mobile?.asFlow()?.collect {
                                if (productPlatform == ProductPlatform.Mobile && it.id == productId) {
                                    mProduct = it
                                }

                                tree.add(it)
                            }

                            pc?.asFlow()?.collect {
                                if (productPlatform == ProductPlatform.PC && it.id == productId) {
                                    mProduct = it
                                }

                                tree.add(it)
                            }
                        }

                        // Caching the list lets later deletes take the synchronous lookup branch
                        // instead of fetching again.
                        app?.products = ArrayList(tree)
                        app?.setSession(app.lastId, app.products)

                        // If no fetched product matches the selection, no confirmation appears and
                        // nothing is deleted.
                        mProduct?.let { product ->
                            showConfirm(R.string.Report_Delete_Info) {
                                if (it) {
                                    showLoading()

                                    onDeleteReport(act, product)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    abstract fun onDeleteReport(act: Act, product: Product)

    abstract fun onDeleteReportSuccess()

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {
        inner class Holder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                // The holder's current adapter position is passed so subclasses can react to row
                // position, such as click handling.
                onBindItemBinding(adapterPosition, binding, item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(onCreateItemBinding(parent))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }
    }

    /**
     * Builds the detail list for one row: entries sorted newest first, a header whenever the day
     * changes, then one row per visit. Visits on two days give header, row, row, header, row.
     */
    fun onItemClick(position: Int) {
        // Throws for a position outside obsItems.
        val item = obsItems[position]

        item?.items?.let { array ->
            val list = array.sortedByDescending { it.createdAt }

            var preFormattedDate: String? = null
            val formattedDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateItems = ArrayList<DetailDialog.Item>()
            list.forEach { site ->
                val date = site.createdAt
                val formattedDate = date?.let { formattedDateFormat.format(it) }

                // The first entry always gets a header, even when its date is null; undated
                // entries sort last and share one null header.
                if (dateItems.isEmpty() || preFormattedDate != formattedDate) {
                    dateItems.add(DetailDialog.HeaderItem(formattedDate))
                    preFormattedDate = formattedDate
                }

                val formattedTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val formattedTime = date?.let { formattedTimeFormat.format(it) }
                // Entries without a time show an empty string rather than null.
                dateItems.add(DetailDialog.BlockSiteItem(site.url, formattedTime ?: ""))
            }

            val dialog = DetailDialog.newInstance(platform, dateItems)
            // commitAllowingStateLoss lets the dialog be added even after state was saved, at the
            // cost of it not being restored.
            childFragmentManager.beginTransaction().add(dialog, "detail").commitAllowingStateLoss()
        }
    }

}
