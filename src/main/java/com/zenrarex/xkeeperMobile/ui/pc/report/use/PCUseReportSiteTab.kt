/*
 * Shows the PC site-usage report for the product selected in App, over the start and end range
 * inherited from UseReportSiteTab, and binds each item's url, count and last time into a
 * RecyclerView row. requestData runs when the view is created and on every swipe refresh. If App
 * already holds a product list, it matches the selected id and platform and enqueues the report
 * request at once. Otherwise a coroutine downloads the product list, caches a deduplicated copy in
 * App and the session, then enqueues the same request. Failures from that download become alerts,
 * and an expired token restarts the app at SplashActivity.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.use

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcSiteBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcSiteBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog
import com.zenrarex.xkeeperMobile.ui.report.use.UseReportSiteTab

import java.util.Date
import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow

class PCUseReportSiteTab : UseReportSiteTab<LayoutReportUsePcSiteBinding, ItemReportUsePcSiteBinding>() {
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutReportUsePcSiteBinding {
        return LayoutReportUsePcSiteBinding.inflate(inflater, container, false).apply { frag = this@PCUseReportSiteTab }
    }

    override fun onCreateRecyclerView(): RecyclerView = binding.recyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestData()
    }

    fun requestData() {
        // Cleared first and set to true only when a report request is actually enqueued.
        binding.swipeRefreshLayout.isRefreshing = false
        val act = activity as? Act ?: return
        // Without a selected product or platform, nothing is requested and the spinner stays
        // off.
        val productId: Int = ((act.applicationContext as? App)?.selectedProductId) ?: return
        val platform = (act.applicationContext as? App)?.selectedProductPlatform ?: return
        val products = (act.applicationContext as? App)?.products

        if (products != null) {
            // A MobileProduct matches only under the Mobile platform and a PCProduct only under
            // PC, while other Product types match on id alone. For example, with platform PC and
            // id 7, a list holding both a MobileProduct 7 and a PCProduct 7 yields the PCProduct.
            val product = products.find { (it !is MobileProduct || platform == ProductPlatform.Mobile) && (it !is PCProduct || platform == ProductPlatform.PC) && it.id == productId }
            if (product != null) {
                binding.swipeRefreshLayout.isRefreshing = true
                ApiInstance.pcSiteMonitorReport(act, product.id, start, end)
                    .enqueue(Callback(act))
            }
        }
        else {
            // Product list not loaded yet: fetch it, cache it, then request the report
            val handler = CoroutineExceptionHandler { _, exception ->
                if (exception is ApiException.UnknownHostException) {
                    act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                }
                else if (exception is ApiException.TokenExpiredException) {
                    // Once the alert is dismissed, the cached products are cleared and
                    // SplashActivity starts with CLEAR_TASK and NEW_TASK, which empties the back
                    // stack; this activity then finishes.
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.products = null

                        Intent(act, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(this)
                        }
                        act.finish()
                    }
                }
                else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
                    // Covers LicenseExpiredException and every other ApiException by showing its
                    // errorMessage; non-API exceptions fall through to their plain message.
                    act.showAlert((exception as? ApiException)?.errorMessage)
                }
                else act.showAlert(exception.message)
            }
            act.launch(handler) {
                val response = ApiInstance.fetchProducts(act, true)
                // On an unsuccessful response, handling is passed to App and the report is not
                // requested.
                if (!response.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }

                val app = act.applicationContext as? App
                var product: Product? = null
                // The TreeSet drops products that compare equal under Product's ordering and keeps
                // the rest sorted, with mobile products added before pc ones.
                val uniqueProducts = TreeSet<Product>()
                response.body()!!.apply {
                    mobile?.asFlow()?.collect {
                        if (platform == ProductPlatform.Mobile && it.id == productId) {
                            // If several products match, the last one collected wins.
                            product = it
                        }
                        uniqueProducts.add(it)
                    }
                    pc?.asFlow()?.collect {
                        if (platform == ProductPlatform.PC && it.id == productId) {
                            product = it
                        }
                        uniqueProducts.add(it)
                    }
                }

                app?.apply {
                    // Replacing App.products means the next requestData call takes the cached path
                    // and skips this download.
                    this.products = ArrayList(uniqueProducts)
                    setSession(lastId, this.products)
                }

                // product is a var captured by the collect lambdas, so it has to be re-read with a
                // non-null assertion below.
                if (product != null) {
                    binding.swipeRefreshLayout.isRefreshing = true
                    ApiInstance.pcSiteMonitorReport(act, product!!.id, start, end)
                        .enqueue(Callback(act))
                }
            }
        }
    }

    override fun onRefresh() {
        requestData()
    }

    override fun dismissRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDeleteReport(act: Act, product: Product) {
        // Deletes the Site report for the same product and the same start and end range that is
        // currently shown.
        ApiInstance.deletePCMonitorReport(act, product.id, ApiInstance.PCReportType.Site, start, end)
            .enqueue(DeleteCallback(act))
    }

    override fun onDetermineHeader(fromDate: String, count: String) {
        binding.strFromDate = fromDate
        binding.strCount = count
    }

    override fun onCreateItemBinding(parent: ViewGroup): ItemReportUsePcSiteBinding = ItemReportUsePcSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindItemBinding(adapterPosition: Int, binding: ItemReportUsePcSiteBinding, item: Item) {
        binding.apply {
            url = item.url
            cnt = item.count.toString()
            lastTime = item.lastTime

            // The click handler uses the adapterPosition captured at bind time.
            root.setOnClickListener { onItemClick(adapterPosition) }
        }
    }

    override fun onDeterminePlatform(): DetailDialog.Platform = DetailDialog.Platform.PC

    companion object {
        /**
         * Either date may be null; both are stored as serializable arguments under fixed keys.
         */
        fun newInstance(startDate: Date?, endDate: Date?) = PCUseReportSiteTab().apply {
            val args = Bundle().apply {
                putSerializable("EXTRA_START_DATE", startDate)
                putSerializable("EXTRA_END_DATE", endDate)
            }
            arguments = args
        }
    }
}
