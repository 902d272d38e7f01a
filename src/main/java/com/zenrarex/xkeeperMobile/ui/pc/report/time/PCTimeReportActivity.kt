package com.zenrarex.xkeeperMobile.ui.pc.report.time

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityReportTimePcBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Seven-day computer and internet usage of the selected PC. The activity loads the report and
 * hands each tab its part as arguments; the tabs are rebuilt when a response arrives.
 */
class PCTimeReportActivity : TabAct() {

    lateinit var binding: ActivityReportTimePcBinding

    lateinit var start: Date
    lateinit var end: Date
    var hasResponse = false

    var computer: TimeReport.Computer? = null
    var internet: TimeReport.Internet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_time_pc)
        binding.act = this

        // Seven whole days ending with today: [today-6 00:00, tomorrow 00:00)
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DATE, 1)
        end = calendar.time
        calendar.add(Calendar.DATE, -7)
        start = calendar.time

        readySideMenu()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initTabLayout(binding.tabLayout, binding.viewPager)

        requestData()
    }

    override fun getTabCount(): Int {
        return 2
    }

    override fun getTab(position: Int): Frag {
        // Tabs show the loading spinner until the report has answered.
        return when (position) {
            1 -> PCTimeReportInternetTab.newInstance(internet, start, end, !hasResponse)
            else -> PCTimeReportComputerTab.newInstance(computer, start, end, !hasResponse)
        }
    }

    override fun getTabTitle(position: Int): CharSequence? {
        return when (position) {
            1 -> getString(R.string.PC_Report_UsedTime_Tab_Internet)
            else -> getString(R.string.PC_Report_UsedTime_Tab_PC)
        }
    }

    @DrawableRes
    override fun getTabIcon(position: Int, isSelected: Boolean): Int {
        return if (isSelected) {
            when (position) {
                1 -> R.mipmap.p_uset_icon_tab02_on
                else -> R.mipmap.p_uset_icon_tab01_on
            }
        } else {
            when (position) {
                1 -> R.mipmap.p_uset_icon_tab02
                else -> R.mipmap.p_uset_icon_tab01
            }
        }
    }

    fun requestData() {
        val app = applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform

        // Without a selected id and platform nothing is loaded.
        if (productId == null || productPlatform == null) {
            return
        }

        val cachedProducts = app.products
        if (cachedProducts != null) {
            cachedProducts.firstOrNull { product ->
                (product !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                        (product !is PCProduct || productPlatform == ProductPlatform.PC) &&
                        product.id == productId
            }?.let { requestReport(it) }
            return
        }

        // No cached products yet: fetch them, then pick the selected one
        launch(CoroutineExceptionHandler { _, t ->
            when (t) {
                is ApiException.UnknownHostException -> {
                    showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                }
                is ApiException.TokenExpiredException -> {
                    showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        startActivity(
                            Intent(this@PCTimeReportActivity, SplashActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        )
                        finish()
                    }
                }
                is ApiException.LicenseExpiredException,
                is ApiException -> {
                    showAlert((t as? ApiException)?.errorMessage)
                }
                else -> {
                    showAlert(t.message)
                }
            }
        }) {
            val response = ApiInstance.fetchProducts(this@PCTimeReportActivity, true)
            if (!response.isSuccessful) {
                (applicationContext as App).throwRestApiFailure(response)
                return@launch
            }

            val fetchedApp = applicationContext as? App
            val products = TreeSet<Product>()
            var selectedProduct: Product? = null
            response.body()!!.let { res ->
                res.mobile?.asFlow()?.collect {
                    if (productPlatform == ProductPlatform.Mobile && it.id == productId) {
                        selectedProduct = it
                    }
                    products.add(it)
                }
                res.pc?.asFlow()?.collect {
                    if (productPlatform == ProductPlatform.PC && it.id == productId) {
                        selectedProduct = it
                    }
                    products.add(it)
                }
            }

            fetchedApp?.products = ArrayList(products)
            fetchedApp?.setSession(fetchedApp.lastId, fetchedApp.products)

            selectedProduct?.let { requestReport(it) }
        }
    }

    private fun requestReport(product: Product) {
        binding.title = product.label

        hasResponse = false
        ApiInstance.pcTimeReport(this, product.id, start, end, TimeZone.getDefault())
            .enqueue(TimeReportCallback())
    }

    inner class TimeReportCallback : XKManagerApiCallback<TimeReport.PC>(this@PCTimeReportActivity) {
        override fun onSuccessful(call: Call<TimeReport.PC>, body: TimeReport.PC) {
            computer = body.computer
            internet = body.internet

            hasResponse = true
            reloadTabLayout()
        }

        override fun onFailure(call: Call<TimeReport.PC>, t: ApiException) {
            showAlert(t.errorMessage)
            // The tabs are rebuilt so that their spinners stop.
            hasResponse = true
            reloadTabLayout()
        }
    }

    fun onDeleteComputer() {
        computer = null
    }

    fun onDeleteInternet() {
        internet = null
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // viewStub is non-null only until the stub is inflated, so the side menu is inflated once.
        binding.viewStubSidemenuPc.viewStub?.let {
            val sideMenuLayout = it.inflate()

            initSideMenu(
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenu),
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenuBackground)
            )
        }
    }
}
