/*
 * Shows one week of PC internet usage, one row per day with a weekly average, and lets the user
 * delete that period's internet log. newInstance packs the report, date range and loading flag
 * into arguments, and onViewCreated reads them back and passes the report to initData. initData
 * fills obsItems, which ListAdapter reads directly. Pull-to-refresh and the post-delete callback
 * both go through the hosting PCTimeReportActivity. Deleting first resolves the selected product
 * from App's cached list, or from a fresh server fetch when none is cached.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.time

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
import com.zenrarex.xkeeperMobile.databinding.LayoutReportTimePcInternetBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class PCTimeReportInternetTab: Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_DATA: String = "EXTRA_DATA"
        const val EXTRA_START_DATE: String = "EXTRA_START_DATE"
        const val EXTRA_END_DATE: String = "EXTRA_END_DATE"
        const val EXTRA_LOADING: String = "EXTRA_LOADING"

        /**
         * Dates go in as Serializable and the report as Parcelable, matching the getSerializable
         * and getParcelable reads in onViewCreated; all of them may be null.
         */
        fun newInstance(internet: TimeReport.Internet?, startDate: Date?, endDate: Date?, isLoading: Boolean): PCTimeReportInternetTab {
            val fragment = PCTimeReportInternetTab()
            val args = Bundle()
            args.putParcelable(EXTRA_DATA, internet)
            args.putSerializable(EXTRA_START_DATE, startDate)
            args.putSerializable(EXTRA_END_DATE, endDate)
            args.putBoolean(EXTRA_LOADING, isLoading)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var          binding  : LayoutReportTimePcInternetBinding
    /**
     * Holds the rows shown by ListAdapter, which reads this list on every count and bind; initData
     * appends to it and Callback.onSuccessful empties it.
     */
    val                   obsItems = ObservableArrayList<Item>()
    var                   startDate: Date? = null
    var                   endDate  : Date? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutReportTimePcInternetBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getParcelable<TimeReport.Internet>(EXTRA_DATA)
        startDate = arguments?.getSerializable(EXTRA_START_DATE) as Date?
        endDate = arguments?.getSerializable(EXTRA_END_DATE) as? Date
        // The refreshing flag is set inside post, so it runs after the view is attached rather
        // than during onViewCreated.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = arguments?.getBoolean(EXTRA_LOADING) ?: false
        }
        initData(data)
    }

    /**
     * Nothing is shown unless startDate is set, and no rows or average appear when data is null;
     * only the "from" label is filled in that case.
     */
    fun initData(data: TimeReport.Internet?) {
        startDate?.let { date ->
            val fromDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            binding.strFromDate = getString(R.string.Report_Info_Format, fromDateFormat.format(date))

            data?.let {
                val dayKeyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val adapter = ListAdapter()
                var totalTime = 0.0
                // Builds seven rows from startDate+6 down to startDate+0, so the newest day is
                // first; for startDate Jan 1, i=0 gives Jan 7 and i=6 gives Jan 1.
                for (i in 0..6) {
                    val cal = Calendar.getInstance()
                    cal.time = date
                    cal.add(Calendar.DAY_OF_MONTH, (6 - i))
                    val date = dayKeyFormat.format(cal.time)
                    // Each day is looked up by its "yyyy-MM-dd" key; a missing day gets the fixed
                    // placeholder text and adds nothing to totalTime.
                    val usedTime = it.dates?.get(date)?.let { group ->
                        val seconds = group.runningSeconds ?: 0.0
                        totalTime += seconds
                        // Example: 5430 seconds gives hour 1, min 90 % 60 = 30, and 90 total
                        // minutes as the last format argument.
                        val sec = seconds.toInt()
                        val hour = sec / 3600
                        val min = (sec / 60 % 60)
                        getString(R.string.PC_Report_UsedTime_AvgTime_Format, hour, min, (seconds/60).toInt())
                    } ?: "00시간 00분(00분)"
                    obsItems.add(Item(date, usedTime))
                }
                binding.recyclerView.adapter = adapter
                // The sum is always divided by 7, including days with no data; for example, 25200
                // seconds over the week averages 3600, shown as 1 hour 0 minutes (60).
                totalTime /= 7
                val sec = totalTime.toInt()
                val hour = sec / 3600
                val min = (sec / 60 % 60)
                binding.strUsedTime = getString(R.string.PC_Report_UsedTime_AvgTime_Format, hour, min, (totalTime/60).toInt())
            }
        }
    }

    /**
     * When the host is not a PCTimeReportActivity, nothing reloads, so the spinner is turned off
     * here.
     */
    override fun onRefresh() {
        (activity as? PCTimeReportActivity)?.requestData() ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Deletion needs at least one row, plus a selected product id and platform from App; otherwise
     * the method returns with no request.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        (activity as? Act)?.let { act ->
            val app = (act.applicationContext as? App)
            val deviceId = app?.selectedProductId
            val platform = app?.selectedProductPlatform

            if (deviceId != null && platform != null) {
                // Products are fetched from the server only when none are cached
                (act.applicationContext as? App)?.products?.let { products ->
                    products.find {
                        (it !is MobileProduct || platform == ProductPlatform.Mobile) &&
                        (it !is PCProduct || platform == ProductPlatform.PC) &&
                        it.id == deviceId
                    }?.let { product ->
                        showConfirm(R.string.Report_Delete_Info) {
                            if (it) {
                                showLoading()
                                ApiInstance.deletePCLogInternet(act, product.id, startDate, endDate)
                                    .enqueue(Callback(act))
                            }
                        }
                    }
                    // Returning Unit keeps the elvis branch from running when a cached list exists
                    // but has no match, so no fetch happens in that case.
                    Unit
                } ?: run {
                    act.launch(
                        CoroutineExceptionHandler { coroutineContext, throwable ->
                            when(throwable) {
                                is ApiException.UnknownHostException -> {
                                    // This handler only reports failures thrown inside the
                                    // launched block; no delete request is sent in these cases.
                                    act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                                }
                                is ApiException.TokenExpiredException -> {
                                    // On an expired token, the cached products are dropped and the
                                    // app restarts at SplashActivity as a new task that clears the
                                    // back stack.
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
                                    act.showAlert((throwable as? ApiException)?.errorMessage)
                                }
                                else -> {
                                    act.showAlert(throwable.message)
                                }
                            }
                        }
                    ) {
                        val foundProduct = ApiInstance.fetchProducts(act, true).let {
                            // A failed response is passed to App.throwRestApiFailure and the block
                            // ends without asking for confirmation.
                            if (!it.isSuccessful) {
                                (act.applicationContext as App).throwRestApiFailure(it)
                                return@launch
                            } else {
                                // The mobile and PC lists are merged into a TreeSet, so the cached
                                // list is kept in that set's order, and each is scanned for the
                                // product whose id and platform match the selection.
                                val productList = TreeSet<Product>()
                                var selectedProduct: Product? = null
                                it.body()!!.let {
                                    it.mobile?.asFlow()?.collect { product ->
                                        if (platform == ProductPlatform.Mobile && deviceId == product.id) {
                                            // If several entries match, the last one collected
                                            // wins.
                                            selectedProduct = product
                                        }
                                        productList.add(product)
                                    }
                                    it.pc?.asFlow()?.collect { product ->
                                        if (platform == ProductPlatform.PC && deviceId == product.id) {
                                            selectedProduct = product
                                        }
                                        productList.add(product)
                                    }
                                    (act.applicationContext as? App)?.products = ArrayList(productList)
                                    (act.applicationContext as? App)?.let { app ->
                                        app.setSession(app.lastId, app.products)
                                    }
                                }
                                selectedProduct
                            }
                        }

                        // If the fetched lists had no matching product, the user is given no
                        // prompt and no request is sent.
                        foundProduct?.let { product ->
                            showConfirm(R.string.Report_Delete_Info) {
                                if (it) {
                                    showLoading()
                                    ApiInstance.deletePCLogInternet(act, product.id, startDate, endDate)
                                        .enqueue(Callback(act))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the delete request and dismisses the loading indicator that showLoading started
     * before enqueue, on both success and failure.
     */
    inner class Callback(context: Context): XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            // Clearing before initData keeps the new placeholder rows from being appended to the
            // old ones.
            obsItems.clear()
            (activity as? PCTimeReportActivity)?.onDeleteInternet()
            // An empty Internet report makes every day show the placeholder text and the average
            // show zero.
            initData(TimeReport.Internet())
        }
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    class Item(val date: String, val usedTime: String)
    /**
     * Reads obsItems at each count and bind, so rows change only when the list changes and the
     * adapter is redrawn.
     */
    inner class ListAdapter: RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemReportTimePcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun getItemCount() = obsItems.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }

        inner class Holder(val binding: ItemReportTimePcBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Item) {
                binding.date = item.date
                binding.time = item.usedTime
            }
        }
    }
}
