/*
 * Shows a two-tab geofence screen, with a settings list and a log, for the product currently
 * selected in the App object. onCreate works out productId and the toolbar title in one of three
 * ways: from no stored selection, from the cached product list, or from a product list fetched in
 * a coroutine. getTab builds both fragments from productId, so every path sets productId before
 * calling initTabLayout. Each path then selects the log tab when pushType equals "Mobile Geofence
 * Log". Errors show an alert and still build the tabs with productId -1, except token expiry,
 * which clears the cached products and restarts at SplashActivity.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.databinding.ActivityManageGeofenceBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class MobileGeofenceActivity : TabAct() {

    lateinit var binding : ActivityManageGeofenceBinding
    /**
     * -1 means no product was resolved, and it is passed to both fragments unchanged.
     */
    var productId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_manage_geofence
        )
        binding.act = this
        readySideMenu()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val app = applicationContext as? App
        val storedProductId = app?.selectedProductId
        val storedProductPlatform = app?.selectedProductPlatform

        // With no stored selection, the tabs are built at once with no title and productId -1.
        if (storedProductId == null || storedProductPlatform == null) {
            binding.title = null
            productId = -1
            initTabLayout(binding.tabLayout, binding.viewPager)
            // Index 1 is MobileGeofenceLogFragment in getTab.
            if(pushType == "Mobile Geofence Log") {
                binding.viewPager.currentItem = 1
            }
            return
        }

        // Use the cached product list when available, otherwise fetch it from the server
        val cachedProducts = (applicationContext as? App)?.getProducts()
        if (cachedProducts != null) {
            // A product matches only when both id and platform agree, so a MobileProduct and a
            // PCProduct that share id 5 are told apart by the stored platform. Product subclasses
            // other than these two never count as a mismatch, so only their id is compared.
            val storedProduct = cachedProducts.firstOrNull {
                val platformMismatch =
                    (it is MobileProduct && storedProductPlatform != ProductPlatform.Mobile) ||
                            (it is PCProduct && storedProductPlatform != ProductPlatform.PC)
                return@firstOrNull (!platformMismatch && it.id == storedProductId)
            }

            // If no cached product matches, the title stays null and productId becomes -1, and no
            // fetch is attempted.
            binding.title = storedProduct?.label
            productId = storedProduct?.id ?: -1
            initTabLayout(binding.tabLayout, binding.viewPager)
            if(pushType == "Mobile Geofence Log") {
                binding.viewPager.currentItem = 1
            }
            return
        }

        val act = this
        // Runs when the launch block throws, including a throw from throwRestApiFailure.
        // ApiException.UnknownHostException is tested before the general ApiException branch, so
        // it gets the network message.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            when (exception) {
                is ApiException.UnknownHostException -> {
                    act.showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                    binding.title = null
                }
                is ApiException.TokenExpiredException -> {
                    act.showAlert(R.string.Message_Error_Data_Empty) {
                        (act.applicationContext as? App)?.setProducts(null)
                        val intent = Intent(act, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        act.startActivity(intent)
                        act.finish()
                    }
                    // Returns early and skips the tab setup below, because this activity finishes
                    // and SplashActivity starts a new task.
                    return@CoroutineExceptionHandler
                }
                is ApiException.LicenseExpiredException, is ApiException -> {
                    act.showAlert((exception as? ApiException)?.errorMessage)
                    binding.title = null
                }
                else -> {
                    act.showAlert(exception.message)
                    binding.title = null
                }
            }

            // All error branches except token expiry fall through to here and build the tabs
            // without a product.
            productId = -1
            initTabLayout(binding.tabLayout, binding.viewPager)
            if(pushType == "Mobile Geofence Log") {
                binding.viewPager.currentItem = 1
            }
        }
        launch(exceptionHandler) {
            val response = ApiInstance.fetchProducts(act, true)
            // If throwRestApiFailure returns instead of throwing, the return still stops the code
            // from reading a body that failed.
            if (!response.isSuccessful) {
                (act.applicationContext as App).throwRestApiFailure(response)
                return@launch
            }

            // An empty body throws a NullPointerException here, which the handler's else branch
            // reports.
            val responses = response.body()!!
            // TreeSet orders products by Product's natural ordering and drops any that compare as
            // equal.
            val products = TreeSet<Product>()
            var selectedProduct: Product? = null

            // Mobile products are read before PC ones, and selectedProduct is set only when the
            // stored platform matches the list being read.
            responses.mobile?.asFlow()?.collect {
                if (storedProductPlatform == ProductPlatform.Mobile && it.id == storedProductId) {
                    selectedProduct = it
                }
                products.add(it)
            }

            responses.pc?.asFlow()?.collect {
                if (storedProductPlatform == ProductPlatform.PC && it.id == storedProductId) {
                    selectedProduct = it
                }
                products.add(it)
            }

            // Stores the merged list, so later visits take the cached path, and passes that list
            // to setSession.
            app?.setProducts(ArrayList(products))
            app?.setSession(app.getLastId(), app.getProducts())
            binding.title = selectedProduct?.label
            productId = selectedProduct?.id ?: -1
            initTabLayout(binding.tabLayout, binding.viewPager)
            if(pushType == "Mobile Geofence Log") {
                binding.viewPager.currentItem = 1
            }
        }
    }

    /**
     * Must agree with getTab, getTabTitle and getTabIcon, where position 0 is the settings list
     * and every other position is the log.
     */
    override fun getTabCount(): Int = 2

    override fun getTab(position: Int): Frag {
        return when (position) {
            0 -> MobileGeofenceListFragment.newInstance(productId)
            else -> MobileGeofenceLogFragment.newInstance(productId)
        }
    }

    override fun getTabTitle(position: Int): CharSequence {
        return when (position) {
            0 -> getString(R.string.GeofenceTabSettings)
            else -> getString(R.string.GeofenceTabLogs)
        }
    }

    override fun getTabIcon(position: Int, isSelected: Boolean): Int {
        // Chooses the on or off mipmap for each tab, based on whether that tab is selected.
        return if (isSelected) {
            when (position) {
                0 -> R.mipmap.p_geofence_icon_tab01_on
                else -> R.mipmap.p_geofence_icon_tab02_on
            }
        } else {
            when (position) {
                0 -> R.mipmap.p_geofence_icon_tab01_off
                else -> R.mipmap.p_geofence_icon_tab02_off
            }
        }
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        // ViewStubProxy's viewStub is null once inflated, so the safe calls make any repeat call
        // do nothing.
        binding.viewStubSidemenuMobile.viewStub?.inflate()?.apply {
            this.findViewById<LinearLayout>(R.id.sideMenu).run {
                val sideMenuBg = this@apply.findViewById<LinearLayout>(R.id.sideMenuBackground)
                initSideMenu(this, sideMenuBg)
            }
        }
    }
}
