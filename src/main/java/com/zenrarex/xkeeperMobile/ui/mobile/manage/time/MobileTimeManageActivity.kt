/*
 * Shows three time-management tabs for the product chosen elsewhere in the app, with a switch that
 * turns the product's limit module on or off. Every entry point looks up the selected product in
 * the App's cached product list by id and platform. If the cache is null, it first fetches all
 * products, rebuilds and persists the cache, and then continues. The switch changes at once when
 * tapped. The server request runs afterwards, and SetModuleCallback either keeps the change and
 * writes it into the cached product or puts the switch back.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.MobileProductModule
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityManageMobileTimeBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.TreeSet

/**
 * Tab position 1 is the block-time table and position 2 is the temporary allowance; every other
 * position, including 0, is the total tab.
 */
class MobileTimeManageActivity : TabAct() {
    /**
     * Assigned in onCreate before anything else reads it, so every later method and the callback
     * rely on onCreate having run.
     */
    lateinit var binding: ActivityManageMobileTimeBinding

    override fun getTab(position: Int): Frag {
        return when (position) {
            1 -> MobileTimeTableTab.newInstance()
            2 -> MobileTimeTempTab.newInstance()
            else -> MobileTimeTotalTab.newInstance()
        }
    }

    /**
     * Uses the same position mapping as getTab, so each title stays on the tab it describes; any
     * change here must also be made in getTab and getTabIcon.
     */
    override fun getTabTitle(position: Int): CharSequence = when (position) {
        1 -> getString(R.string.Setting_Time_Tab_BlockTime)
        2 -> getString(R.string.Setting_Time_Tab_TempAllow)
        else -> getString(R.string.Setting_Time_Tab_Total)
    }

    /**
     * Each position has a highlighted icon and a plain icon, and the mapping matches getTab.
     */
    override fun getTabIcon(position: Int, isSelected: Boolean): Int {
        return if (isSelected) when (position) {
            1 -> R.mipmap.admintime_icon_tab02_on
            2 -> R.mipmap.admintime_icon_tab03_on
            else -> R.mipmap.admintime_icon_tab01_on
        } else when (position) {
            1 -> R.mipmap.admintime_icon_tab02
            2 -> R.mipmap.admintime_icon_tab03
            else -> R.mipmap.admintime_icon_tab01
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_mobile_time)
        // Gives the layout's binding expressions access to this activity.
        binding.act = this
        readySideMenu()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val act = this
        // If the application object is not an App, both values below are null and the else branch
        // clears the title.
        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = app?.products
            if (products != null) {
                // A MobileProduct matches only when the selected platform is Mobile and a
                // PCProduct only when it is PC; for example, with id 7 and platform PC, a
                // MobileProduct with id 7 is skipped.
                products.find { product ->
                    if (product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@find false
                    if (product is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@find false
                    product.id == selectedProductId
                }.let { product ->
                    binding.title = product?.label
                    initTabLayout(binding.tabLayout, binding.viewPager)
                    if (product is MobileProduct) {
                        // A missing modules object or a missing limit value counts as off, which
                        // shows layoutOff.
                        val isLimit = product.modules?.limit ?: false
                        setLimitOptionView(isLimit)
                    }
                }

            } else {

                // Runs when the product fetch below throws. Token expiry clears the cached
                // products, restarts at SplashActivity and returns early, so the tabs are not
                // built. Every other error shows an alert, clears the title and still builds the
                // tabs.
                val handler = CoroutineExceptionHandler { _, t ->
                    when (t) {
                        is ApiException.UnknownHostException -> {
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null
                                act.startActivity(
                                    Intent(
                                        act,
                                        SplashActivity::class.java
                                    ).apply {
                                        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                        // FLAG_ACTIVITY_NEW_TASK, so both flags are needed to
                                        // empty the back stack.
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    })
                                act.finish()
                            }
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            act.showAlert((t as? ApiException)?.errorMessage)
                        }
                        else -> {
                            act.showAlert(t.message)
                        }
                    }
                    binding.title = null
                    initTabLayout(binding.tabLayout, binding.viewPager)
                }
                // The fetch runs in a coroutine on this activity, and anything thrown inside it
                // reaches the handler above.
                act.launch(handler) {

                    val response = ApiInstance.fetchProducts(this@MobileTimeManageActivity, true)

                    // A non-successful response is passed to the App; returning stops the cache
                    // from being rebuilt from a failed response.
                    if (!response.isSuccessful) {
                        (applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = applicationContext as? App
                    // Mobile and PC products are merged into one set ordered by Product's own
                    // comparison, and products that compare equal are kept only once.
                    val items = TreeSet<Product>()
                    var selectedProduct: Product? = null
                    // A successful response with no body throws here, and the handler's last
                    // branch reports it.
                    response.body()!!.run {
                        mobile?.asFlow()?.collect {
                            // Only the list for the selected platform can supply the selection, so
                            // an id that appears in both lists resolves to the right platform.
                            if (selectedProductPlatform == ProductPlatform.Mobile) if (it.id == selectedProductId) {
                                selectedProduct = it
                            }
                            items.add(it)
                        }
                        pc?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.PC) if (it.id == selectedProductId) {
                                selectedProduct = it
                            }
                            items.add(it)
                        }
                    }
                    // Replaces the cache with the sorted copy and saves it with the current
                    // lastId, so later lookups skip the network.
                    app?.products = ArrayList(items)
                    app?.setSession(app.lastId, app.products)

                    // The title stays null if the selected id is not in the fetched lists.
                    binding.title = selectedProduct?.label
                    initTabLayout(binding.tabLayout, binding.viewPager)
                    selectedProduct?.let { product ->
                        if (product is MobileProduct) {
                            val isLimit = product.modules?.limit ?: false
                            setLimitOptionView(isLimit)
                        }
                    }

                }

            }

        } else {
            binding.title = null
            initTabLayout(binding.tabLayout, binding.viewPager)
        }

    }

    override fun getTabCount(): Int {
        return 3
    }

    /**
     * Reads the switch, inverts it and shows the new state before the server answers. Each path
     * that fails or finds no product calls setLimitOptionView(!isOn) to put the previous state
     * back.
     */
    fun onClickOnOff() {

        var isOn = !binding.switchOnOff.isChecked

        if (isOn) binding.switchOnOff.checked(true) else {
            binding.switchOnOff.unChecked(true)
        }

        val act = this
        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        if (app != null && selectedProductId != null && selectedProductPlatform != null) {
            val products = app.products
            if (products != null) {
                // When nothing matches, the elvis branch reverts the switch; when a product does
                // match, whatever its type, the module request is sent with its id.
                products.find { product ->
                    if (product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@find false
                    if (product is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@find false
                    product.id == selectedProductId
                }?.let { product ->
                    showLoading()
                    // Only limit is set on the module sent to the server.
                    val module = MobileProductModule()
                    module.limit = isOn
                    // The request is asynchronous; the callback receives the requested state so it
                    // can either keep it or revert it.
                    ApiInstance.mobileModules(this, product.id, module).enqueue(SetModuleCallback(isOn))
                } ?: setLimitOptionView(!isOn)

            } else {

                // Reverts the switch first, then reports the error the same way onCreate does.
                val handler = CoroutineExceptionHandler { _, t ->
                    setLimitOptionView(!isOn)
                    when (t) {
                        is ApiException.UnknownHostException -> {
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null
                                act.startActivity(
                                    Intent(
                                        act,
                                        SplashActivity::class.java
                                    ).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    })
                                act.finish()
                            }
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            act.showAlert((t as? ApiException)?.errorMessage)
                        }
                        else -> {
                            act.showAlert(t.message)
                        }
                    }
                }
                // Fetches and rebuilds the cache the same way onCreate does, then sends the module
                // request for the product it found.
                act.launch(handler) {

                    val response = ApiInstance.fetchProducts(this@MobileTimeManageActivity, true)

                    if (!response.isSuccessful) {
                        (applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = applicationContext as? App
                    val items = TreeSet<Product>()
                    var selectedProduct: Product? = null
                    response.body()!!.run {
                        mobile?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.Mobile) if (it.id == selectedProductId) {
                                selectedProduct = it
                            }
                            items.add(it)
                        }
                        pc?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.PC) if (it.id == selectedProductId) {
                                selectedProduct = it
                            }
                            items.add(it)
                        }
                    }
                    app?.products = ArrayList(items)
                    app?.setSession(app.lastId, app.products)

                    // The request is sent only if the fetched lists contain the selection;
                    // otherwise the switch reverts.
                    selectedProduct?.let { product ->
                        showLoading()
                        val module = MobileProductModule()
                        module.limit = isOn
                        ApiInstance.mobileModules(this@MobileTimeManageActivity, product.id, module).enqueue(SetModuleCallback(isOn))
                    } ?: setLimitOptionView(!isOn)

                }

            }

        }

    }

    /**
     * On checks the switch and hides layoutOff; off unchecks it and shows layoutOff. This is the
     * single place where the two views are kept in step.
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

    /**
     * Holds the requested limit state. On success it keeps the switch as it is and copies the
     * state into the cached product; on failure it reverts the switch.
     */
    inner class SetModuleCallback(val isOn: Boolean) : XKManagerApiCallback<ResponseBody>(this@MobileTimeManageActivity) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            setLimitOptionView(isOn)

            // The label lets return@loop skip the cache update when nothing is selected while
            // still showing the success message below.
            run loop@ {
                val act = this@MobileTimeManageActivity
                val app = act.applicationContext as? App
                val selectedProductId = app?.selectedProductId
                val selectedProductPlatform = app?.selectedProductPlatform
                if (selectedProductId == null || selectedProductPlatform == null) return@loop
                val products = app?.products
                if (products != null) {
                    products.find { product ->
                        if (product is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@find false
                        if (product is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@find false
                        product.id == selectedProductId
                    }?.let { product ->
                        (product as? MobileProduct)?.apply {
                            // Changes the cached product in place, so the next lookup in onCreate
                            // reads the new limit; if modules is null, nothing is stored.
                            modules?.limit = isOn
                        }
                    }

                } else {

                    // Used only when the cache is null; errors are reported but the switch is left
                    // alone, because the server has already accepted the change.
                    val handler = CoroutineExceptionHandler { _, t ->
                        when (t) {
                            is ApiException.UnknownHostException -> {
                                act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                            }
                            is ApiException.TokenExpiredException -> {
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    (applicationContext as? App)?.products = null
                                    act.startActivity(
                                        Intent(
                                            act,
                                            SplashActivity::class.java
                                        ).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        })
                                    act.finish()
                                }
                            }
                            is ApiException.LicenseExpiredException, is ApiException -> {
                                act.showAlert((t as? ApiException)?.errorMessage)
                            }
                            else -> {
                                act.showAlert(t.message)
                            }
                        }
                    }
                    // After refetching, the requested state is written into the freshly fetched
                    // product so the rebuilt cache reflects it.
                    act.launch(handler) {

                        val response = ApiInstance.fetchProducts(this@MobileTimeManageActivity, true)

                        if (!response.isSuccessful) {
                            (applicationContext as App).throwRestApiFailure(response)
                            return@launch
                        }

                        val app = applicationContext as? App
                        val items = TreeSet<Product>()
                        var selectedProduct: Product? = null
                        response.body()!!.run {
                            mobile?.asFlow()?.collect {
                                if (selectedProductPlatform == ProductPlatform.Mobile) if (it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                                items.add(it)
                            }
                            pc?.asFlow()?.collect {
                                if (selectedProductPlatform == ProductPlatform.PC) if (it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                                items.add(it)
                            }
                        }
                        app?.products = ArrayList(items)
                        app?.setSession(app.lastId, app.products)

                        (selectedProduct as? MobileProduct)?.apply { modules?.limit = isOn }
                    }

                }
            }
            // Shown as soon as the request succeeds; the launch above does not block, so this can
            // appear before any refetch finishes.
            with(this@MobileTimeManageActivity) {
                showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }

        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            // On failure the loading indicator is dismissed and the error shown. The switch
            // is returned to its previous state.
            dismissLoading()
            setLimitOptionView(!isOn)
            with(this@MobileTimeManageActivity) {
                showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * Inflates the side-menu stub and hands its two layouts to initSideMenu.
     */
    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // After inflation the binding's viewStub becomes null, so a repeated call skips this block
        // instead of inflating twice.
        binding.viewStubSidemenuMobile.viewStub?.inflate()?.apply {
            // The non-null assertions throw if the inflated layout lacks these ids.
            val menu: LinearLayout = findViewById(R.id.sideMenu)!!
            val sideMenuBG: LinearLayout = findViewById(R.id.sideMenuBackground)!!
            initSideMenu(menu, sideMenuBG)
        }
    }


}
