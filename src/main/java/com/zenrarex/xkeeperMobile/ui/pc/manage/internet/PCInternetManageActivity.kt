/*
 * Shows one product's internet-time settings as three tabs, with an on/off switch for that
 * product's internet limit. The App object supplies the shared state: the selected product id, its
 * platform and a cached product list. When that list is null, it is fetched in a coroutine,
 * sorted, cached and stored with setSession. onCreate then sets the title, tabs and switch from
 * the matching product. onClickOnOff flips the switch at once and sends the new flag with
 * pcModules, and SetModuleCallback either writes the flag into the cached product or restores the
 * switch.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.internet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.PCProductLimit
import com.zenrarex.xk.rest.param.PCProductModule
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityManageInternetTimeBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.TreeSet

/**
 * Supplies TabAct with a fixed set of three pages through the getTab* overrides; every position
 * from 0 to 2 maps to one fragment, one title and two icons.
 */
class PCInternetManageActivity : TabAct() {

    /**
     * Assigned first thing in onCreate; any use before that throws
     * UninitializedPropertyAccessException, and the callbacks and handlers below depend on it
     * being set.
     */
    lateinit var binding: ActivityManageInternetTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_internet_time)
        // Hands this activity to the layout's act variable so its binding expressions can reach
        // the activity's methods.
        binding.act = this

        readySideMenu()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A safe cast, so if the application is not an App, or no product or platform was chosen,
        // the code falls to the last branch and still builds the tabs, with no title.
        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        if (app != null && selectedProductId != null && selectedProductPlatform != null) {
            val products = app.products
            if (products == null) {
                // The product list isn't cached, so fetch it from the server first.
                launch(CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.UnknownHostException -> showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                        is ApiException.TokenExpiredException -> {
                            // An expired token leads to an alert whose action clears the cached
                            // products and restarts at SplashActivity. CLEAR_TASK together with
                            // NEW_TASK drops this activity's task, so back cannot return here.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null
                                Intent(this@PCInternetManageActivity, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(this)
                                }
                                finish()
                            }
                            // Skips the title and tab setup below, because the alert's action
                            // finishes this activity.
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> showAlert((exception as? ApiException)?.errorMessage)
                        else -> showAlert(exception.message)
                    }

                    // Any other error still builds the tabs with an empty title, so the screen is
                    // not left without pages.
                    binding.title = null
                    initTabLayout(binding.tabLayout, binding.viewPager)
                }) {
                    // Awaited inside the coroutine; a thrown ApiException lands in the handler
                    // above, and a non-successful response goes to throwRestApiFailure.
                    val getProductsResponse = ApiInstance.fetchProducts(this@PCInternetManageActivity, true)
                    if (getProductsResponse.isSuccessful) {
                        val fetchedApp = applicationContext as? App
                        // TreeSet keeps the merged mobile and PC lists in Product's natural order
                        // and drops any element that compares equal to one already added.
                        val treeSet = TreeSet<Product>()
                        // The platform check and the id must both match, so a mobile and a PC
                        // product that share an id are told apart; if several match, the last one
                        // in the loop wins.
                        var searchedProduct: Product? = null
                        // A successful response with no body throws here, and the handler's else
                        // branch reports it with the exception's message.
                        getProductsResponse.body()!!.also {
                            it.mobile?.forEach { product ->
                                if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId) {
                                    searchedProduct = product
                                }
                                treeSet.add(product)
                            }
                            it.pc?.forEach { product ->
                                if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId) {
                                    searchedProduct = product
                                }
                                treeSet.add(product)
                            }
                        }
                        fetchedApp?.also {
                            // The cache holds the same Product instances as searchedProduct, so
                            // later changes to that object also show in app.products.
                            it.products = ArrayList<Product>(treeSet)
                            it.setSession(it.lastId, it.products)
                        }
                        // Stays null when no product matched; only a PCProduct sets the switch, so
                        // for a mobile product the switch keeps its layout state.
                        binding.title = searchedProduct?.label
                        initTabLayout(binding.tabLayout, binding.viewPager)
                        (searchedProduct as? PCProduct)?.also {
                            setLimitOptionView(it.modules?.limit?.internet ?: false)
                        }
                    } else {
                        (applicationContext as App).throwRestApiFailure(getProductsResponse)
                    }
                }
            } else {
                // Objects whose type belongs to the other platform are skipped before ids are
                // compared. For example, with platform PC and id 7, a MobileProduct with id 7 is
                // passed over and the first PCProduct with id 7 is returned.
                val selectedProduct = products.find { product ->
                    if (product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) {
                        return@find false
                    }
                    if (product is PCProduct && selectedProductPlatform != ProductPlatform.PC) {
                        return@find false
                    }
                    product.id == selectedProductId
                }
                binding.title = selectedProduct?.label
                initTabLayout(binding.tabLayout, binding.viewPager)
                (selectedProduct as? PCProduct)?.also {
                    setLimitOptionView(it.modules?.limit?.internet ?: false)
                }
            }
        } else {
            binding.title = null
            initTabLayout(binding.tabLayout, binding.viewPager)
        }
    }

    /**
     * Must stay in step with getTab, getTabTitle and getTabIcon, which all handle positions 1 and
     * 2 and send everything else to the total-time page.
     */
    override fun getTabCount(): Int {
        return 3
    }

    /**
     * Position 0, and any position other than 1 or 2, gives the total-time tab.
     */
    override fun getTab(position: Int): Frag {
        return when (position) {
            1 -> {
                PCInternetTableTab.newInstance()
            }
            2 -> {
                PCInternetTempTab.newInstance()
            }
            else -> {
                PCInternetTotalTab.newInstance()
            }
        }
    }

    /**
     * Uses the same mapping as getTab: 1 is the block schedule, 2 is temporary allow, and
     * everything else is total time.
     */
    override fun getTabTitle(position: Int): CharSequence? {
        return when (position) {
            1 -> getString(R.string.PC_Setting_InternetTime_Tab_BlockTimeSchedule)
            2 -> getString(R.string.PC_Setting_InternetTime_Tab_TempAllow)
            else -> getString(R.string.PC_Setting_InternetTime_Tab_TotalTime)
        }
    }

    /**
     * Same mapping again: each position has an "_on" icon for the selected state and a plain icon
     * otherwise.
     */
    override fun getTabIcon(position: Int, isSelected: Boolean): Int {
        return if (isSelected) {
            when (position) {
                1 -> R.mipmap.p_admine_icon_tab02_on
                2 -> R.mipmap.p_admine_icon_tab03_on
                else -> R.mipmap.p_admine_icon_tab01_on
            }
        } else {
            when (position) {
                1 -> R.mipmap.p_admine_icon_tab02
                2 -> R.mipmap.p_admine_icon_tab03
                else -> R.mipmap.p_admine_icon_tab01
            }
        }
    }

    /**
     * The layoutOff view is shown only while the limit is off: true hides it and false shows it,
     * while the switch is set to match.
     */
    fun setLimitOptionView(isOn: Boolean) {
        if (isOn) {
            binding.switchOnOff.checked(true)
            binding.layoutOff.visibility = View.GONE
        } else {
            binding.switchOnOff.unChecked(true)
            binding.layoutOff.visibility = View.VISIBLE
        }
    }

    fun onClickOnOff() {
        // The new state is the opposite of the switch's current one, e.g. an unchecked switch
        // gives checked = true. Only the switch moves now; the overlay changes in
        // SetModuleCallback once the server answers.
        val checked = !binding.switchOnOff.isChecked
        if (checked) {
            binding.switchOnOff.checked(true)
        } else {
            binding.switchOnOff.unChecked(true)
        }

        // Without an App, a selected id or a platform, no request is sent and the switch keeps its
        // flipped state.
        val app = applicationContext
        if (app is App) {
            val selectedProductId = app.selectedProductId
            val selectedProductPlatform = app.selectedProductPlatform
            if (selectedProductId != null && selectedProductPlatform != null) {
                val products = app.products
                if (products == null) {
                    // Uses the same error handling as in onCreate; here nothing follows the when,
                    // so the expired-token branch needs no early return.
                    launch(CoroutineExceptionHandler { _, exception ->
                        when (exception) {
                            is ApiException.UnknownHostException -> showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                            is ApiException.TokenExpiredException -> showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null
                                Intent(this@PCInternetManageActivity, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(this)
                                }
                                finish()
                            }
                            is ApiException.LicenseExpiredException, is ApiException -> showAlert((exception as? ApiException)?.errorMessage)
                            else -> showAlert(exception.message)
                        }
                    }) {
                        val getProductsResponse = ApiInstance.fetchProducts(this@PCInternetManageActivity, true)
                        if (getProductsResponse.isSuccessful) {
                            val fetchedApp = applicationContext as? App
                            val treeSet = TreeSet<Product>()
                            var searchedProduct: Product? = null
                            getProductsResponse.body()!!.also {
                                it.mobile?.forEach { product ->
                                    if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId) {
                                        searchedProduct = product
                                    }
                                    treeSet.add(product)
                                }
                                it.pc?.forEach { product ->
                                    if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId) {
                                        searchedProduct = product
                                    }
                                    treeSet.add(product)
                                }
                            }
                            fetchedApp?.also {
                                it.products = ArrayList<Product>(treeSet)
                                it.setSession(it.lastId, it.products)
                            }
                            // Whatever product matched, of either platform, is sent; with no
                            // match, no loading indicator is shown and no request is made.
                            searchedProduct?.also { product ->
                                showLoading()

                                // The request body sets only limit.internet, and every other
                                // module field keeps PCProductModule's default.
                                val pcProductModule = PCProductModule()
                                pcProductModule.limit = PCProductLimit()
                                pcProductModule.limit?.internet = checked
                                // Sent asynchronously; the callback receives checked so it knows
                                // which state was asked for.
                                ApiInstance.pcModules(
                                    this@PCInternetManageActivity,
                                    product.id,
                                    pcProductModule
                                ).enqueue(SetModuleCallback(checked))
                            }
                        } else {
                            (applicationContext as App).throwRestApiFailure(getProductsResponse)
                        }
                    }
                } else {
                    val selectedProduct = products.find { product ->
                        if (product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) {
                            return@find false
                        }
                        if (product is PCProduct && selectedProductPlatform != ProductPlatform.PC) {
                            return@find false
                        }
                        product.id == selectedProductId
                    }
                    // The loading indicator is shown only when a request will follow, so each
                    // showLoading here is paired with the dismissLoading in SetModuleCallback.
                    if (selectedProduct != null) {
                        showLoading()

                        val pcProductModule = PCProductModule()
                        pcProductModule.limit = PCProductLimit()
                        pcProductModule.limit?.internet = checked
                        ApiInstance.pcModules(this@PCInternetManageActivity, selectedProduct.id, pcProductModule)
                            .enqueue(SetModuleCallback(checked))
                    }
                }
            }
        }
    }

    /**
     * An inner class so it can reach the activity's binding, launch, alerts and loading indicator.
     * isOn is the state that was requested.
     */
    inner class SetModuleCallback(val isOn: Boolean) : XKManagerApiCallback<ResponseBody>(this@PCInternetManageActivity) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // The switch was already flipped; this call brings the overlay in line with the
            // confirmed state.
            setLimitOptionView(isOn)

            val app = applicationContext
            if (app is App) {
                val selectedProductId = app.selectedProductId
                val selectedProductPlatform = app.selectedProductPlatform
                if (selectedProductId != null && selectedProductPlatform != null) {
                    val products = app.products
                    // If the cache was cleared while the request was running, the list is fetched
                    // again and the flag is written into the fresh copy.
                    if (products == null) {
                        launch(CoroutineExceptionHandler { _, exception ->
                            when (exception) {
                                is ApiException.UnknownHostException -> showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                                is ApiException.TokenExpiredException -> showAlert(R.string.Message_Error_Data_Empty) {
                                    (applicationContext as? App)?.products = null
                                    Intent(this@PCInternetManageActivity, SplashActivity::class.java).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(this)
                                    }
                                    finish()
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> showAlert((exception as? ApiException)?.errorMessage)
                                else -> showAlert(exception.message)
                            }
                        }) {
                            val getProductsResponse = ApiInstance.fetchProducts(this@PCInternetManageActivity, true)
                            if (getProductsResponse.isSuccessful) {
                                val fetchedApp = applicationContext as? App
                                val treeSet = TreeSet<Product>()
                                var searchedProduct: Product? = null
                                getProductsResponse.body()!!.also {
                                    it.mobile?.forEach { product ->
                                        if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId) {
                                            searchedProduct = product
                                        }
                                        treeSet.add(product)
                                    }
                                    it.pc?.forEach { product ->
                                        if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId) {
                                            searchedProduct = product
                                        }
                                        treeSet.add(product)
                                    }
                                }
                                fetchedApp?.also {
                                    it.products = ArrayList<Product>(treeSet)
                                    it.setSession(it.lastId, it.products)
                                }
                                (searchedProduct as? PCProduct)?.also {
                                    // This object is also held in the newly cached list, so
                                    // setting it here updates app.products. For example, a
                                    // confirmed isOn = false leaves modules.limit.internet false
                                    // for the next onCreate.
                                    it.modules?.limit?.internet = isOn
                                }
                            } else {
                                (applicationContext as App).throwRestApiFailure(getProductsResponse)
                            }
                        }
                    } else {
                        val selectedProduct = products.find { product ->
                            if (product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) {
                                return@find false
                            }
                            if (product is PCProduct && selectedProductPlatform != ProductPlatform.PC) {
                                return@find false
                            }
                            product.id == selectedProductId
                        }
                        if (selectedProduct is PCProduct) {
                            // Updates the cached object in place, so reopening the screen shows
                            // the new state without a refetch; a null modules or limit leaves the
                            // cache unchanged.
                            selectedProduct.modules?.limit?.internet = isOn
                        }
                    }
                }
            }

            // Shown straight away, without waiting for any refetch launched above to finish.
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        /**
         * The switch and the overlay go back to the state from before onClickOnOff flipped the
         * switch.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            // Closes the loading indicator opened in onClickOnOff before the switch is restored.
            dismissLoading()

            setLimitOptionView(!isOn)

            // The message comes from the ApiException passed in by the callback.
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * ViewStubProxy.viewStub becomes null once inflated, so the PC side menu is inflated and wired
     * to initSideMenu only on the first call.
     */
    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        binding.viewStubSidemenuPc.viewStub?.inflate()?.also {
            val sideView = it.findViewById<LinearLayout>(R.id.sideMenu)
            val bgView = it.findViewById<LinearLayout>(R.id.sideMenuBackground)
            initSideMenu(sideView, bgView)
        }
    }

}
