/*
 * Shows one computer's usage time for a seven-day window and lets the user delete that computer's
 * log for the same window. newInstance packs the report, the date range and a loading flag into
 * arguments. onViewCreated unpacks them and calls initData, which fills obsItems, installs a fresh
 * ListAdapter over it and computes the daily average. Swipe-to-refresh hands reloading to
 * PCTimeReportActivity. Delete first resolves the selected product from App, fetching and caching
 * the product list when it is missing, then asks for confirmation before calling the delete API,
 * whose Callback redraws the tab with an empty report.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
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
import com.zenrarex.xkeeperMobile.databinding.ItemReportTimePcBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportTimePcComputerBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class PCTimeReportComputerTab: Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_START_DATE = "EXTRA_START_DATE"
        const val EXTRA_END_DATE = "EXTRA_END_DATE"
        const val EXTRA_LOADING = "EXTRA_LOADING"

        /**
         * The arguments must be read back with the same keys in onViewCreated: the report as a
         * Parcelable, both dates as Serializable, and isLoading as a Boolean.
         */
        fun newInstance(computer: TimeReport.Computer?, startDate: Date?, endDate: Date?, isLoading: Boolean): PCTimeReportComputerTab {
            val frag = PCTimeReportComputerTab()
            val args = bundleOf(
                EXTRA_DATA to computer,
                EXTRA_START_DATE to startDate,
                EXTRA_END_DATE to endDate,
                EXTRA_LOADING to isLoading
            )

            frag.arguments = args
            return frag
        }
    }

    lateinit var binding: LayoutReportTimePcComputerBinding
    var startDate: Date? = null
    var endDate: Date? = null

    class Item(
        val date: String,
        val usedTime: String
    )

    /**
     * Shared by initData, which appends rows, by ListAdapter, which reads it by position, and by
     * onClickDelete, which treats an empty list as nothing to delete.
     */
    var obsItems = ObservableArrayList<Item>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReportTimePcComputerBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getParcelable<TimeReport.Computer?>(EXTRA_DATA)
        startDate = arguments?.getSerializable(EXTRA_START_DATE) as Date?
        endDate = arguments?.getSerializable(EXTRA_END_DATE) as? Date

        // Posted to the view's message queue, so the refresh indicator is changed after the
        // current layout pass. A missing loading flag counts as false.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = arguments?.getBoolean(EXTRA_LOADING) ?: false
        }
        initData(data)
    }

    /**
     * When startDate is null nothing is drawn, not even the header. When data is null only the
     * header date is set.
     */
    fun initData(data: TimeReport.Computer?) {
        val start = startDate ?: return
        val fromDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        binding.strFromDate = getString(R.string.Report_Info_Format, fromDateFormat.format(start))

        if (data != null) {
            var totalSec = 0.0
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val adapter = ListAdapter()

            // Rows run newest first. The first row is start plus 6 days and the last row is start
            // itself.
            for (dayOffset in 0 until 7) {
                val calendar = Calendar.getInstance()
                calendar.time = start
                calendar.add(Calendar.DATE, 6-dayOffset)

                // This key must use the same yyyy-MM-dd form as the keys in data.dates. A day with
                // no entry keeps the zero placeholder and adds nothing to the total.
                val dayKey = sdf.format(calendar.time)
                var dayUsage = data.dates?.get(dayKey)

                var formatted = "00시간 00분(00분)"

                if (dayUsage != null) {
                    val runningSeconds = dayUsage.runningSeconds ?: 0.0
                    totalSec += runningSeconds

                    // Worked example: 5430.5 seconds gives vInt 5430, h 1 and m 30, because 90
                    // minutes mod 60 is 30. The bracketed value is 90 total minutes.
                    val vInt = runningSeconds.toInt()
                    val h = vInt / 3600
                    val m = (vInt / 60) % 60
                    val avg = (runningSeconds / 60).toInt()

                    formatted = getString(R.string.PC_Report_UsedTime_AvgTime_Format, h, m, avg)
                }

                obsItems.add(Item(dayKey, formatted))
            }
            // The adapter is attached after the loop, so it sees all seven rows when it first
            // counts items.
            binding.recyclerView.adapter = adapter

            // 주간 평균

            val avgTimeSec = totalSec / 7
            val avgTimeSecInt = avgTimeSec.toInt()
            val h = avgTimeSecInt / 3600
            val m = (avgTimeSecInt / 60) % 60
            val avg = (avgTimeSec / 60).toInt()
            binding.strUsedTime = getString(R.string.PC_Report_UsedTime_AvgTime_Format, h, m, avg)
        }
    }

    inner class ListAdapter: RecyclerView.Adapter<ListAdapter.Holder>() {
        inner class Holder(val binding: ItemReportTimePcBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.date = item.date
                binding.time = item.usedTime
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemReportTimePcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = obsItems[position]
            holder.bind(item)
        }
    }

    /**
     * Outside PCTimeReportActivity nothing can reload the data, so the spinner is stopped at once
     * instead of being left running.
     */
    override fun onRefresh() {
        val act = activity as? PCTimeReportActivity
        if (act != null) {
            act.requestData()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        // Deletion needs the selected product id and platform from App. Without either one, the
        // method quietly does nothing.
        val activity = (activity as? Act) ?: return
        val selectedId = (activity.applicationContext as? App)?.selectedProductId
        val selectedPlatform = (activity.applicationContext as? App)?.selectedProductPlatform
        if (selectedId == null || selectedPlatform == null) return

        val products = (activity.applicationContext as? App)?.products
        if (products != null) {
            // Matches by id, and a Mobile or PC product counts only when the selected platform is
            // the same kind. Products of any other type pass on id alone.
            val selectedProduct = products.firstOrNull { (it !is MobileProduct || selectedPlatform == ProductPlatform.Mobile) &&
                    (it !is PCProduct || selectedPlatform == ProductPlatform.PC) && it.id == selectedId }
            if (selectedProduct != null) {
                showConfirm(R.string.Report_Delete_Info) {
                    if (it) {
                        showLoading()
                        ApiInstance.deletePCLogComputer(activity, selectedProduct.id, startDate, endDate).enqueue(Callback(activity))
                    }
                }
            }
        } else {
            // The branches are checked in order, so the specific exception cases run before the
            // general ApiException case. An expired token clears the cached products and restarts
            // at SplashActivity in a new, cleared task.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                when {
                    throwable is ApiException.UnknownHostException -> activity.showAlert(activity.getString(R.string.ErrorMessage_NetworkConnect))
                    throwable is ApiException.TokenExpiredException -> activity.showAlert(R.string.Message_Error_Data_Empty) {
                        (activity.applicationContext as? App)?.products = null
                        val splashIntent = Intent(activity, SplashActivity::class.java)
                        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(splashIntent)
                        activity.finish()
                    }
                    throwable is ApiException.LicenseExpiredException || throwable is ApiException -> activity.showAlert((throwable as? ApiException)?.errorMessage)
                    else -> activity.showAlert(throwable.message)
                }
            }

            activity.launch(exceptionHandler) {
                val response = ApiInstance.fetchProducts(activity, true)
                // A failed response is handed to throwRestApiFailure, and the launch body stops
                // here.
                if (!response.isSuccessful) {
                    (activity.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                val app = activity.applicationContext as? App
                var selectedProduct: Product? = null
                // The TreeSet merges the mobile and PC lists in sorted order. Products that
                // compare as equal are kept only once.
                val mergedProducts = TreeSet<Product>()
                val resp = response.body()!!
                // If several products match, the last match wins, and PC matches come after mobile
                // ones.
                resp.mobile?.forEach {
                    if (selectedPlatform == ProductPlatform.Mobile && it.id == selectedId)
                        selectedProduct = it

                    mergedProducts.add(it)
                }
                resp.pc?.forEach {
                    if (selectedPlatform == ProductPlatform.PC && it.id == selectedId)
                        selectedProduct = it

                    mergedProducts.add(it)
                }

                // Caches the merged list in App and saves it to the session, so the next delete
                // uses the faster cached branch.
                app?.products = ArrayList(mergedProducts)
                app?.setSession(app.lastId, app.products)
                if (selectedProduct != null) {
                    showConfirm(R.string.Report_Delete_Info) {
                        if (it) {
                            showLoading()
                            // The !! is needed because selectedProduct is a captured var that
                            // Kotlin cannot smart-cast inside the lambda.
                            ApiInstance.deletePCLogComputer(activity, selectedProduct!!.id, startDate, endDate).enqueue(Callback(activity))
                        }
                    }
                }
            }
        }
    }

    /**
     * On success, the rows are cleared before initData runs again with an empty Computer. This
     * leaves seven placeholder rows, one for each day missing from its dates, and a zero average.
     * Both outcomes dismiss the loading indicator that onClickDelete showed.
     */
    inner class Callback(context: Context): XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            obsItems.clear()
            (activity as? PCTimeReportActivity)?.onDeleteComputer()
            initData(TimeReport.Computer())
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }
}
