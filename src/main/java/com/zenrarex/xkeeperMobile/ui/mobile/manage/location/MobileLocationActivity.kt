/*
 * Shows a chosen product's location report over four tabs: history, alarm, request and statistics.
 * onCreate finds the selected product in the App's cached product list, or fetches and caches that
 * list first, then sets the title, builds the tabs and calls requestLocation. requestLocation asks
 * for the report covering the last seven days up to the end of today, and LocationCallback stores
 * the result in response and isDomestic. It then calls reloadTabLayout so that getTab builds the
 * tabs again from that data. Tabs built before the callback arrives get the empty response list.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.MobileLocationReportResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityLocationMobileBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.Calendar
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Supplies its tabs to TabAct through the getTabCount, getTab, getTabTitle and getTabIcon
 * overrides.
 */
class MobileLocationActivity : TabAct() {
    /**
     * Report items from the latest successful request; passed to the history and statistics tabs,
     * and cleared before each refill.
     */
    var response = ArrayList<LocationReportItem>()
    /**
     * Set from the report metadata and false when it is missing; picks the Kor variants of the
     * history and statistics tabs.
     */
    var isDomestic = false

    lateinit var binding: ActivityLocationMobileBinding

    /**
     * Passed to the history tab along with the report items.
     */
    var lastRequestLocationItem: LocationReportItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_mobile)

        readySideMenu()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both the id and the platform must be set; otherwise the tabs are built untitled, and
        // requestLocation makes the same check and sends nothing.
        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {
            (applicationContext as? App)?.products?.let { productList ->
                val product = productList.firstOrNull {
                    // Rejects a product whose subclass disagrees with the selected platform. For
                    // example, with PC selected and id 5, a MobileProduct with id 5 is skipped and
                    // the PCProduct with id 5 is chosen.
                    !(
                        it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile ||
                            it is PCProduct && selectedProductPlatform != ProductPlatform.PC
                        ) &&
                        it.id == selectedProductId
                }
                // No matching product gives a null title.
                binding.title = product?.label
                initTabLayout(binding.tabLayout, binding.viewPager)
                // The cached list is non-null here, so requestLocation takes its cached branch.
                requestLocation()
            } ?: run {
                // Product list is not cached yet, fetch it from the server
                launch(CoroutineExceptionHandler { _, throwable ->
                    when (throwable) {
                        is ApiException.UnknownHostException -> {
                            // Apart from the token case, every error is shown and then the code
                            // falls through to build the tabs anyway, so the screen still opens.
                            val errorMessage = getString(R.string.ErrorMessage_NetworkConnect)
                            showAlert(errorMessage)
                        }
                        is ApiException.TokenExpiredException -> {
                            // After the alert's action, clears the cached products and restarts at
                            // SplashActivity in a new, cleared task.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                val appContext = applicationContext as? App
                                appContext?.products = null
                                val intent = Intent(this@MobileLocationActivity, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            }
                            // Skips building the tabs, because the activity is being replaced.
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            // Any ApiException not matched above shows its own errorMessage.
                            showAlert((throwable as? ApiException)?.errorMessage)
                        }
                        else -> {
                            showAlert(throwable.message)
                        }
                    }
                    binding.title = null
                    initTabLayout(binding.tabLayout, binding.viewPager)
                    requestLocation()
                }) {
                    // Fetches the full product list because none is cached yet.
                    val resp = ApiInstance.fetchProducts(this@MobileLocationActivity, true)
                    // A failed response goes to App.throwRestApiFailure; the return stops the
                    // coroutine if that call comes back.
                    if (!resp.isSuccessful) {
                        (applicationContext as App).throwRestApiFailure(resp)
                        return@launch
                    }

                    val appContext = applicationContext as? App

                    // The TreeSet sorts the merged mobile and PC products by their natural
                    // ordering and drops any that compare equal.
                    val productSet = TreeSet<Product>()
                    var curProduct: Product? = null
                    resp.body()!!.let {
                        // asFlow only walks the list in order. If several products match, the last
                        // one becomes curProduct.
                        it.mobile?.asFlow()?.collect { product ->
                            if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId)
                                curProduct = product
                            productSet.add(product)
                        }

                        it.pc?.asFlow()?.collect { product ->
                            if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId)
                                curProduct = product
                            productSet.add(product)
                        }
                    }
                    // Caches the list and saves it with the session, so requestLocation can find
                    // the product without fetching again.
                    appContext?.products = ArrayList(productSet)
                    appContext?.setSession(appContext.lastId, appContext.products)
                    binding.title = curProduct?.label
                    initTabLayout(binding.tabLayout, binding.viewPager)
                    // Runs after the cache is filled, so requestLocation looks up the product
                    // there.
                    requestLocation()
                }
            }
        } else {
            binding.title = null
            initTabLayout(binding.tabLayout, binding.viewPager)
            requestLocation()
        }

        // Swiping between pages is turned on only for positions 1 and 2 and turned off on
        // positions 0 and 3.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position != 0 && position != 3) {
                    binding.viewPager.isUserInputEnabled = true
                } else {
                    binding.viewPager.isUserInputEnabled = false
                }
            }
        })
    }

    /**
     * Finds the selected product, fetching the product list if none is cached, and sends the
     * report request. Nothing is sent when there is no selection or no matching product.
     */
    fun requestLocation() {
        (applicationContext as? App)?.let { app ->
            val selectedProductId = app.selectedProductId
            val selectedProductPlatform = app.selectedProductPlatform
            if (selectedProductId != null && selectedProductPlatform != null) {
                app.products?.let { productList ->
                    val product = productList.firstOrNull {
                        !(
                            it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile ||
                                it is PCProduct && selectedProductPlatform != ProductPlatform.PC
                            ) &&
                            it.id == selectedProductId
                    }

                    if (product != null) {
                        // Range: the last 7 days up to the end of today
                        val now = Calendar.getInstance()
                        now[Calendar.HOUR_OF_DAY] = 0
                        now[Calendar.MINUTE] = 0
                        now[Calendar.SECOND] = 0
                        now[Calendar.MILLISECOND] = 0
                        now.add(Calendar.DATE, 1)
                        val end = now.time
                        now.add(Calendar.DATE, -7)
                        val start = now.time
                        // LocationCallback dismisses this loading indicator on both success and
                        // failure.
                        showLoading()
                        ApiInstance.mobileLocationReports(
                            this@MobileLocationActivity,
                            product.id,
                            start,
                            end
                        )
                            .enqueue(LocationCallback())
                    }
                } ?: run {
                    // Unlike the handler in onCreate, errors here build no tabs, because they
                    // already exist.
                    launch(CoroutineExceptionHandler { _, throwable ->
                        when (throwable) {
                            is ApiException.UnknownHostException -> {
                                val errorMessage = getString(R.string.ErrorMessage_NetworkConnect)
                                showAlert(errorMessage)
                            }
                            is ApiException.TokenExpiredException -> {
                                // Same restart path as in onCreate: the cache is dropped and the
                                // app starts again at SplashActivity.
                                showAlert(R.string.Message_Error_Data_Empty) {
                                    val appContext = applicationContext as? App
                                    appContext?.products = null
                                    val intent = Intent(this@MobileLocationActivity, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                            is ApiException.LicenseExpiredException, is ApiException -> {
                                showAlert((throwable as? ApiException)?.errorMessage)
                            }
                            else -> {
                                showAlert(throwable.message)
                            }
                        }
                    }) {
                        // Same fetch and caching as in onCreate, used when the cache was cleared
                        // after the screen opened.
                        val resp = ApiInstance.fetchProducts(this@MobileLocationActivity, true)
                        if (!resp.isSuccessful) {
                            (applicationContext as App).throwRestApiFailure(resp)
                            return@launch
                        }

                        val appContext = applicationContext as? App

                        // Merged and sorted the same way as in onCreate.
                        val productSet = TreeSet<Product>()
                        var curProduct: Product? = null
                        resp.body()!!.let {
                            it.mobile?.asFlow()?.collect { product ->
                                if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId)
                                    curProduct = product
                                productSet.add(product)
                            }

                            it.pc?.asFlow()?.collect { product ->
                                if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId)
                                    curProduct = product
                                productSet.add(product)
                            }
                        }
                        // Refreshes the cache and the session before the request is sent.
                        appContext?.products = ArrayList(productSet)
                        appContext?.setSession(appContext.lastId, appContext.products)

                        // Sends the request only if the selected product is in the fresh list.
                        curProduct?.let { product ->
                            val now = Calendar.getInstance()
                            now[Calendar.HOUR_OF_DAY] = 0
                            now[Calendar.MINUTE] = 0
                            now[Calendar.SECOND] = 0
                            now[Calendar.MILLISECOND] = 0
                            now.add(Calendar.DATE, 1)
                            val end = now.time
                            now.add(Calendar.DATE, -7)
                            val start = now.time
                            showLoading()
                            ApiInstance.mobileLocationReports(
                                this@MobileLocationActivity,
                                product.id,
                                start,
                                end
                            )
                                .enqueue(LocationCallback())
                        }
                    }
                }
            }
        }
    }

    /**
     * An inner class, so it can write the activity's response and isDomestic and reload its tabs.
     */
    inner class LocationCallback : XKManagerApiCallback<MobileLocationReportResponse>(this@MobileLocationActivity) {
        override fun onSuccessful(call: Call<MobileLocationReportResponse>, body: MobileLocationReportResponse) {
            dismissLoading()
            isDomestic = body.metadata?.isDomestic ?: false
            // Clearing first keeps items from an earlier request from mixing with the new ones. A
            // null data field leaves the list empty.
            this@MobileLocationActivity.response.clear()
            body.data?.let { data ->
                this@MobileLocationActivity.response.addAll(data)
            }
            // Builds the tabs again, so getTab passes the new data and picks the domestic or
            // non-domestic variants.
            reloadTabLayout()
        }

        override fun onFailure(call: Call<MobileLocationReportResponse>, t: ApiException) {
            dismissLoading()
            // On failure the previous response and tabs are kept, and only a short snackbar is
            // shown.
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    override fun getTabCount(): Int {
        // Must match the positions 0 to 3 handled in getTab, getTabTitle and getTabIcon.
        return 4
    }

    /**
     * Positions 0 and 3 depend on isDomestic and response, so their content changes after each
     * successful report.
     */
    override fun getTab(position: Int): Frag {
        return when (position) {
            0 -> {
                if (isDomestic)
                    MobileLocationHistoryKorTab.newInstance(response, lastRequestLocationItem)
                else
                    MobileLocationHistoryTab.newInstance(response, lastRequestLocationItem)
            }
            1 -> {
                MobileLocationAlarmTab.newInstance()
            }
            2 -> {
                MobileLocationNowTab.newInstance()
            }
            3 -> {
                if (isDomestic)
                    MobileLocationStatKorTab.newInstance(response)
                else
                    MobileLocationStatTab.newInstance(response)
            }
            else -> {
                // Reached only for a position outside 0 to 3, which the count of 4 rules out; it
                // passes no lastRequestLocationItem.
                MobileLocationHistoryKorTab.newInstance(response)
            }
        }
    }

    override fun getTabTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                // Position 0, the history tab, takes the current-location title.
                getString(R.string.Location_Tab_Current)
            }
            1 -> {
                getString(R.string.Location_Tab_Alarm)
            }
            2 -> {
                getString(R.string.Location_Tab_Request)
            }
            3 -> {
                getString(R.string.Location_Tab_Statistics)
            }
            else -> getString(R.string.Location_Tab_Current)
        }
    }

    override fun getTabIcon(position: Int, isSelected: Boolean): Int {
        // Positions 0 and 1 share the tab01 icons, in both the selected and unselected sets.
        return if (isSelected) {
            when (position) {
                0 -> R.mipmap.location_icon_tab01_on
                1 -> R.mipmap.location_icon_tab01_on
                2 -> R.mipmap.location_icon_tab03_on
                3 -> R.mipmap.location_icon_tab04_on
                else -> R.mipmap.location_icon_tab01_on
            }
        } else {
            when (position) {
                0 -> R.mipmap.location_icon_tab01
                1 -> R.mipmap.location_icon_tab01
                2 -> R.mipmap.location_icon_tab03
                3 -> R.mipmap.location_icon_tab04
                else -> R.mipmap.location_icon_tab01
            }
        }
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        // The stub becomes null once it has been inflated, so the null check keeps a second call
        // from inflating the side menu again.
        with(binding.viewStubSidemenuMobile.viewStub) {
            this?.let {
                val inflated = this.inflate()
                // Both views are looked up inside the inflated layout and given to initSideMenu.
                val sideMenu = inflated.findViewById<LinearLayout>(R.id.sideMenu)
                val sideMenuBackground = inflated.findViewById<LinearLayout>(R.id.sideMenuBackground)
                initSideMenu(sideMenu, sideMenuBackground)
            }
        }
    }
}
