/*
 * Shows a seven-day mobile usage report for the selected product, starting at a date passed in the
 * fragment arguments. newInstance stores the start and end dates, and onViewCreated reads them
 * back, sets the header and calls requestData. requestData finds the selected product in the App's
 * cached product list, fetching the list first if none is cached, then enqueues a time report
 * request. Callback fills obsItems with seven daily rows and a seven-day average, then attaches a
 * new ListAdapter that reads obsItems directly. Pull-to-refresh runs requestData again.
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
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileDailyBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileDailyBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet

class MobileUseReportDailyTab: Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Both dates must be put here, because onViewCreated casts each argument to a non-null
         * Date and throws if either is missing.
         */
        fun newInstance(startDate: Date, endDate: Date): MobileUseReportDailyTab =
            MobileUseReportDailyTab().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(EXTRA_START_DATE, startDate)
                        putSerializable(EXTRA_END_DATE, endDate)
                    }
            }
    }

    /**
     * Values are already formatted for display; cnt is the number of items recorded for that day,
     * or "0" when the day has none.
     */
    class Item(val date: String, val cnt: String, val time: String)
    /**
     * Only Callback.onSuccessful writes to this list, and ListAdapter reads it by position.
     */
    val obsItems = ObservableArrayList<Item>()
    lateinit var binding: LayoutReportUseMobileDailyBinding
    lateinit var start: Date
    lateinit var end: Date

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutReportUseMobileDailyBinding.inflate(inflater, container, false)
        binding.frag = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        start = arguments?.getSerializable(EXTRA_START_DATE) as Date
        end = arguments?.getSerializable(EXTRA_END_DATE) as Date

        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        // The header shows only the start date; the end date is used just for the request.
        binding.strFromDate = getString(R.string.Report_Info_Format, sdf.format(start))

        requestData()
    }

    fun requestData() {
        val act = activity as? Act ?: return
        (act.applicationContext as? App)?.let {
            val productId = it.selectedProductId
            val selected = it.selectedProductPlatform

            // Without both a selected id and a platform, no request is made.
            if (productId == null || selected == null) {
                return@let
            }
            // The platform is checked before the id, so a mobile and a PC product with the same id
            // are not confused; any other Product subtype is matched on id alone.
            val product = it.products?.find { i ->
                if (i is MobileProduct && selected != ProductPlatform.Mobile) {
                    return@find false
                } else if (i is PCProduct && selected != ProductPlatform.PC) {
                    return@find false
                }
                if (i.id == productId) {
                    return@find true
                }
                return@find false
            }
            // Products are fetched again only when no product list is cached yet
            if (it.products == null) {
                // Maps each failure to an alert; subclasses are checked before the general
                // ApiException branch, which catches the rest.
                val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    when (throwable) {
                        is ApiException.UnknownHostException -> {
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            // After the alert, the cached products are cleared so the next start
                            // fetches them again, and SplashActivity is started as a new task that
                            // clears the back stack.
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                val app = act.applicationContext as? App
                                app?.products = null

                                val intent = Intent(act, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                act.startActivity(intent)
                                act.finish()
                            }
                        }
                        is ApiException.LicenseExpiredException -> {
                            act.showAlert((throwable as? ApiException)?.errorMessage)
                        }
                        is ApiException -> {
                            act.showAlert((throwable as? ApiException)?.errorMessage)
                        }
                        else -> {
                            act.showAlert(throwable.message)
                        }
                    }
                }
                // The lookup above ran against a null list, so product is null at the end of
                // requestData. This coroutine is therefore the only place the report is requested
                // on this path, and only after the fetch.
                act.launch(coroutineExceptionHandler) {
                    val response = ApiInstance.fetchProducts(act, true)
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }
                    var selectedProduct: Product? = null
                    // TreeSet merges both lists in Product's natural order and keeps only one of
                    // any entries that compare as equal.
                    val products = TreeSet<Product>()

                    val body = response.body()!!
                    body.mobile?.asFlow()?.collect {
                        // The selected product is captured while merging, using the same
                        // platform-plus-id rule as the cached lookup.
                        if (selected == ProductPlatform.Mobile && productId == it.id) {
                            selectedProduct = it
                        }
                        products.add(it)
                    }

                    body.pc?.asFlow()?.collect {
                        if (selected == ProductPlatform.PC && productId == it.id) {
                            selectedProduct = it
                        }
                        products.add(it)
                    }
                    it.products = ArrayList(products)
                    // The merged list is cached on the App and passed with lastId to setSession.
                    it.setSession(it.lastId, it.products)

                    if (selectedProduct != null) {
                        binding.swipeRefreshLayout.isRefreshing = true
                        ApiInstance.mobileTimeReport(act, selectedProduct!!.id, start, end).enqueue(Callback(act))
                    }
                }
            }
            if (product != null) {
                binding.swipeRefreshLayout.isRefreshing = true
                // The spinner is turned on before enqueueing; both Callback outcomes turn it off.
                ApiInstance.mobileTimeReport(act, product.id, start, end).enqueue(Callback(act))
            }
        }
    }

    override fun onRefresh() {
        requestData()
    }

    fun onClickDelete() {
    }

    inner class Callback(context: Context): XKManagerApiCallback<TimeReport.Mobile>(context) {

        override fun onSuccessful(call: Call<TimeReport.Mobile>, body: TimeReport.Mobile) {
            // The response can arrive after the fragment is detached, and getString would then
            // fail.
            if (!isAdded) return
            var total = 0.0

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val adapter = ListAdapter()

            obsItems.clear()
            // For i = 0 the day is start + 6, and for i = 6 it is start, so rows run newest first.
            // Keys use yyyy-MM-dd and must match the keys in body.dates.
            for (i in 0..6) {
                // A fresh Calendar is made for each day so the offsets do not add up across
                // iterations.
                val calendar = Calendar.getInstance()
                calendar.time = start
                calendar.add(Calendar.DAY_OF_MONTH, 6-i)
                val date = sdf.format(calendar.time)

                val group = body.dates?.get(date)
                // Days missing from the response get a fixed zero text and add nothing to total.
                val str = if (group != null) {
                    val sec  = group.runningSeconds ?: 0.0
                    total += sec
                    // For example, 3725.0 seconds gives hr = 1, min = 2 and 62 total minutes in
                    // parentheses.
                    val second = sec.toInt()
                    val hr = second / 3600
                    val min = second / 60 % 60
                    getString(R.string.PC_Report_UsedTime_AvgTime_Format, hr, min, (sec / 60).toInt())
                } else {
                    "00시간 00분(00분)"
                }
                obsItems.add(
                    Item(date, if (group != null) group.items?.size?.toString() ?: "0" else "0", str)
                )
            }
            // A new adapter is set on every success, so the list shows the rebuilt obsItems
            // without any notify calls.
            binding.recyclerView.adapter = adapter

            // The average is taken over all seven days, including missing ones. For example, a
            // total of 14000 seconds gives 2000, which shows as 0 hr 33 min (33).
            total/=7
            val second = total.toInt()
            val hr = second / 3600
            val min = second / 60 % 60
            binding.strUsedTime = getString(R.string.PC_Report_UsedTime_AvgTime_Format, hr, min, (total / 60).toInt())

            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(call: Call<TimeReport.Mobile>, t: ApiException) {
            // The alert is shown and the spinner stopped; obsItems and the current list stay as
            // they were.
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    inner class ListAdapter: RecyclerView.Adapter<ListAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemReportUseMobileDailyBinding.inflate( LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Positions index obsItems directly; the adapter keeps no copy of its own.
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

        inner class Holder(val binding: ItemReportUseMobileDailyBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.date = item.date
                binding.cnt = item.cnt
                binding.time = item.time
            }
        }
    }
}
