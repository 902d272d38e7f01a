/*
 * Hosts a four-tab screen for managing computer-use time on the product the app has selected, plus
 * an on/off switch for the PC time limit. Every entry point resolves the selected product from the
 * product list cached on App; when that cache is null, it fetches the list, stores it sorted, and
 * then carries on. Turning the switch flips it at once and sends a module update.
 * SetModuleCallback then either keeps the new state and writes it into the cached product, or puts
 * the switch back. The settings tab gets the time zone from strTimeZone, which onChangedTimeZone
 * sets.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.time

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
import com.zenrarex.xk.rest.param.TimeSettings
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityManageComputerTimeBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.TreeSet

/**
 * Tab pages and their titles and icons come from the TabAct overrides at the bottom; the switch
 * state is kept in step through setLimitOptionView.
 */
class PCTimeManageActivity : TabAct() {

    /**
     * Set once in onCreate. Every method below, and the callback, reads views through it, so none
     * may run before onCreate.
     */
    lateinit var binding: ActivityManageComputerTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_computer_time)
        // Makes this activity available to the layout's binding expressions.
        binding.act = this


        readySideMenu()


        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Fills the pager and tab strip using getTabCount, getTab, getTabTitle and getTabIcon,
        // declared further down.
        initTabLayout(binding.tabLayout, binding.viewPager)


        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        // A product can only be looked up when both the id and the platform are known. Otherwise
        // the screen just shows no title.
        if (selectedProductId != null && selectedProductPlatform != null) {
            (applicationContext as? App)?.products?.also {
                // Type and platform must agree as well as the id. With id 7 and platform PC, a
                // MobileProduct with id 7 is skipped and a PCProduct with id 7 matches. A product
                // of neither type is matched on id alone.
                val selectedProduct: Product? =
                    it.firstOrNull { (it !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile)
                            && (it !is PCProduct || selectedProductPlatform == ProductPlatform.PC)
                            && it.id == selectedProductId }
                // If no cached product matches, the title is null.
                binding.title = selectedProduct?.label



                // Only a PC product drives the switch. A match of any other type sets the title
                // and leaves the switch as it is.
                val product = selectedProduct as? PCProduct ?: return@also

                // A missing modules or limit object counts as off, which shows layoutOff.
                setLimitOptionView(product.modules?.limit?.computer ?: false)
            } ?: run {
                // Product list is not cached yet: fetch it, then continue with the selected product
                launch(CoroutineExceptionHandler { _, e ->
                    when (e) {
                        is ApiException.UnknownHostException -> {
                            // The same alert-per-exception mapping appears in all three fallback
                            // fetches, so a change here should be made in each.
                            showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            // When the token has expired, the alert's action drops the cached list
                            // and restarts SplashActivity in a cleared new task, then finishes
                            // this screen.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null

                                Intent(this@PCTimeManageActivity, SplashActivity::class.java)
                                    .apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    .let {
                                        startActivity(it)
                                        finish()
                                    }
                            }
                            // This return skips the title reset below, since the screen is already
                            // being left.
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException -> {
                            showAlert((e as? ApiException)?.errorMessage)
                        }
                        is ApiException -> {
                            showAlert((e as? ApiException)?.errorMessage)
                        }
                        else -> {
                            showAlert(e.message)
                        }
                    }
                    // Any other failure blanks the title, because no product could be resolved.
                    binding.title = null
                }) {
                    val response = ApiInstance.fetchProducts(this@PCTimeManageActivity, true)
                    // On a failed response, throwRestApiFailure handles it and the return makes
                    // sure nothing below runs with a failed response.
                    if (!response.isSuccessful) {
                        (this@PCTimeManageActivity.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }


                    val appContext = this@PCTimeManageActivity.applicationContext as? App
                    // The TreeSet orders products by Product's own comparison, and products that
                    // compare equal are kept only once.
                    val orderedProducts = TreeSet<Product>()
                    var found: Product? = null
                    response.body()!!.run {
                        // Mobile products are visited first and PC products second. found is set
                        // only when the entry's platform equals the selected one, so a PC product
                        // sharing a mobile id is never chosen for a mobile selection.
                        mobile?.asFlow()?.collect(FlowCollector<Product> { product ->
                            if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId) {
                                found = product
                            }
                            orderedProducts += product
                        })
                        pc?.asFlow()?.collect(FlowCollector<Product> { product ->
                            if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId) {
                                found = product
                            }
                            orderedProducts += product
                        })
                    }
                    // The sorted copy replaces the cache, so later lookups in onClickOnOff and
                    // SetModuleCallback find it without fetching again.
                    appContext?.products = ArrayList(orderedProducts)
                    appContext?.apply {
                        setSession(lastId, products)
                    }

                    val selected = found

                    binding.title = selected?.label


                    // As in the cached path, only a PC product updates the switch.
                    val product = selected as? PCProduct ?: return@launch

                    setLimitOptionView(product.modules?.limit?.computer ?: false)
                }
            }
        } else {
            binding.title = null
        }

    }


    fun onClickOnOff() {

        // The requested state is the opposite of what the switch shows now. A checked switch asks
        // for off.
        val setOn = !binding.switchOnOff.isChecked


        // The switch is flipped before the server answers. SetModuleCallback later confirms the
        // new state, or restores the old one on failure.
        if (setOn) {
            binding.switchOnOff.checked(true)
        } else {
            binding.switchOnOff.unChecked(true)
        }

        val app = applicationContext as? App
        val selectedProductId = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        // With no selected id or platform, no request is sent, even though the switch has already
        // flipped.
        if (selectedProductId != null && selectedProductPlatform != null) {
            (applicationContext as? App)?.products?.also {
                val selectedProduct: Product? =
                    it.firstOrNull { (it !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile)
                            && (it !is PCProduct || selectedProductPlatform == ProductPlatform.PC)
                            && it.id == selectedProductId }

                // No matching cached product means no request and no loading indicator.
                selectedProduct ?: return@also


                // The indicator is dismissed in SetModuleCallback on both success and failure, so
                // every path that shows it must enqueue that callback.
                showLoading()

                // The body carries only limit.computer, set to the requested state, for the
                // selected product's id.
                ApiInstance.pcModules(
                    this@PCTimeManageActivity,
                    selectedProduct.id,
                    PCProductModule()
                        .apply {
                            limit = PCProductLimit()
                                .apply {
                                    computer = setOn
                                }
                        }
                )
                    .enqueue(SetModuleCallback(setOn))
            } ?: run {
                // Product list is not cached yet: fetch it, then continue with the selected product
                launch(CoroutineExceptionHandler { _, e ->
                    when (e) {
                        is ApiException.UnknownHostException -> {
                            showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            // Same token-expiry handling as in onCreate. There is no title reset
                            // in this handler.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null

                                Intent(this@PCTimeManageActivity, SplashActivity::class.java)
                                    .apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    .let {
                                        startActivity(it)
                                        finish()
                                    }
                            }
                        }
                        is ApiException.LicenseExpiredException -> {
                            showAlert((e as? ApiException)?.errorMessage)
                        }
                        is ApiException -> {
                            showAlert((e as? ApiException)?.errorMessage)
                        }
                        else -> {
                            showAlert(e.message)
                        }
                    }
                }) {
                    // The fallback repeats onCreate's fetch, sort and cache steps, and then sends
                    // the update.
                    val response = ApiInstance.fetchProducts(this@PCTimeManageActivity, true)
                    if (!response.isSuccessful) {
                        (this@PCTimeManageActivity.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }


                    val appContext = this@PCTimeManageActivity.applicationContext as? App
                    val orderedProducts = TreeSet<Product>()
                    var found: Product? = null
                    response.body()!!.run {
                        mobile?.asFlow()?.collect(FlowCollector<Product> { product ->
                            if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId) {
                                found = product
                            }
                            orderedProducts += product
                        })
                        pc?.asFlow()?.collect(FlowCollector<Product> { product ->
                            if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId) {
                                found = product
                            }
                            orderedProducts += product
                        })
                    }
                    appContext?.products = ArrayList(orderedProducts)
                    appContext?.apply {
                        setSession(lastId, products)
                    }

                    // Unlike the cached path, any platform's match is accepted here. Without a
                    // match, nothing is sent and no loading is shown.
                    val selectedProduct = found ?: return@launch


                    // Shown only once a product is known, which matches the single dismiss in the
                    // callback.
                    showLoading()

                    ApiInstance.pcModules(
                        this@PCTimeManageActivity,
                        selectedProduct.id,
                        PCProductModule()
                            .apply {
                                limit = PCProductLimit()
                                    .apply {
                                        computer = setOn
                                    }
                            }
                    )
                        .enqueue(SetModuleCallback(setOn))
                }
            }
        }
    }


    /**
     * Carries the state that was requested, so both outcomes know what to apply or undo.
     */
    inner class SetModuleCallback(val isOn: Boolean): XKManagerApiCallback<ResponseBody>(this@PCTimeManageActivity) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // Re-applies the requested state and also sets layoutOff's visibility, which
            // onClickOnOff's early flip did not do.
            setLimitOptionView(isOn)



            // The cached product is updated too, so a later lookup reflects the change without a
            // refetch.
            val app = this@PCTimeManageActivity.applicationContext as? App
            val selectedProductId = app?.selectedProductId
            val selectedProductPlatform = app?.selectedProductPlatform
            if (selectedProductId != null && selectedProductPlatform != null) {
                (this@PCTimeManageActivity.applicationContext as? App)?.products?.also {
                    val selectedProduct: Product? =
                        it.firstOrNull { (it !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile)
                                && (it !is PCProduct || selectedProductPlatform == ProductPlatform.PC)
                                && it.id == selectedProductId }



                    val product = selectedProduct as? PCProduct ?: return@also


                    // If modules or limit is null, this assignment does nothing and the cache
                    // keeps its old value.
                    product.modules?.limit?.computer = isOn
                } ?: run {
                    // Product list is not cached yet: fetch it, then update the cached module state
                    launch(CoroutineExceptionHandler { _, e ->
                        when (e) {
                            is ApiException.UnknownHostException -> {
                                showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                            }
                            is ApiException.TokenExpiredException -> {
                                showAlert(R.string.Message_Error_Data_Empty) {
                                    (this@PCTimeManageActivity.applicationContext as? App)?.products = null

                                    Intent(this@PCTimeManageActivity, SplashActivity::class.java)
                                        .apply {
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        .let {
                                            startActivity(it)
                                            finish()
                                        }
                                }
                            }
                            is ApiException.LicenseExpiredException -> {
                                showAlert((e as? ApiException)?.errorMessage)
                            }
                            is ApiException -> {
                                showAlert((e as? ApiException)?.errorMessage)
                            }
                            else -> {
                                showAlert(e.message)
                            }
                        }
                    }) {
                        // With no cache, the list is fetched fresh and the flag is written into
                        // that new copy. The server has already accepted the change at this point.
                        val response = ApiInstance.fetchProducts(this@PCTimeManageActivity, true)
                        if (!response.isSuccessful) {
                            (this@PCTimeManageActivity.applicationContext as App).throwRestApiFailure(response)
                            return@launch
                        }


                        val appContext = this@PCTimeManageActivity.applicationContext as? App
                        val orderedProducts = TreeSet<Product>()
                        var found: Product? = null
                        response.body()!!.run {
                            mobile?.asFlow()?.collect(FlowCollector<Product> { product ->
                                if (selectedProductPlatform == ProductPlatform.Mobile && product.id == selectedProductId) {
                                    found = product
                                }
                                orderedProducts += product
                            })
                            pc?.asFlow()?.collect(FlowCollector<Product> { product ->
                                if (selectedProductPlatform == ProductPlatform.PC && product.id == selectedProductId) {
                                    found = product
                                }
                                orderedProducts += product
                            })
                        }
                        appContext?.products = ArrayList(orderedProducts)
                        appContext?.apply {
                            setSession(lastId, products)
                        }


                        // Only a PC product has the flag to update, so any other match stops here.
                        val product = found as? PCProduct ?: return@launch


                        product.modules?.limit?.computer = isOn
                    }
                }
            }




            // The success message is shown at once and does not wait for a fallback fetch to
            // finish.
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            // Restores the switch to the state it had before the click, for example back to on if
            // off was requested.
            setLimitOptionView(!isOn)
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }


    /**
     * Must agree with the positions handled in getTab, getTabTitle and getTabIcon.
     */
    override fun getTabCount(): Int = 4

    /**
     * Position 0, and any position not listed, gives the total-time tab. 1 gives the block
     * schedule, 2 the temporary allowance, and 3 the settings tab.
     */
    override fun getTab(position: Int): Frag {
        return when (position) {
            1 -> {
                PCTimeTableTab.newInstance()
            }
            2 -> {
                PCTimeTempTab.newInstance()
            }
            3 -> {
                // Takes strTimeZone as it is when the tab is built. A zone reported later through
                // onChangedTimeZone does not reach a tab that already exists.
                PCTimeSettingsTab.newInstance(strTimeZone)
            }

            else -> {
                PCTimeTotalTab.newInstance()
            }
        }
    }

    /**
     * Titles follow the same position mapping as getTab, with 0 as the fallback.
     */
    override fun getTabTitle(position: Int): CharSequence {
        return when (position) {
            1 -> {
                getString(R.string.PC_Setting_PCTime_Tab_BlockTimeSchedule)
            }
            2 -> {
                getString(R.string.PC_Setting_PCTime_Tab_TempAllow)
            }
            3 -> {
                getString(R.string.PC_Setting_PCTime_Tab_Setting_Time)
            }
            else -> {
                getString(R.string.PC_Setting_PCTime_Tab_TotalTime)
            }
        }
    }

    /**
     * Returns an on or off icon for the tab at that position, using the same position mapping.
     */
    override fun getTabIcon(position: Int, isSelected: Boolean): Int {


        return if (isSelected) { // 선택되면
            when (position) {
                1 -> R.mipmap.p_admint_icon_tab02_on
                2 -> R.mipmap.p_admint_icon_tab03_on
                3 -> R.mipmap.p_admint_icon_tab04_on
                else -> R.mipmap.p_admint_icon_tab01_on
            }
        } else {
            when (position) {
                1 -> R.mipmap.p_admint_icon_tab02
                2 -> R.mipmap.p_admint_icon_tab03
                3 -> R.mipmap.p_admint_icon_tab04
                else -> R.mipmap.p_admint_icon_tab01
            }
        }


    }

    /**
     * The single place that ties the switch to layoutOff. On hides the panel and off shows it.
     * Called from onCreate and from both callback outcomes.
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
     * Null until onChangedTimeZone is called. getTab passes it to the settings tab.
     */
    var strTimeZone: String? = null

    /**
     * Only stores the value. Tabs that are already built are not told about it.
     */
    fun onChangedTimeZone(timezone: String?) {
        strTimeZone = timezone
    }

    fun onChangedTimeSettings(timeSettings: TimeSettings?) {

    }


    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        // Inflates the PC side menu stub and hands its menu and background views to initSideMenu.
        // Once inflated, the binding proxy's viewStub is null, so a repeated call inflates
        // nothing.
        binding.viewStubSidemenuPc.viewStub?.inflate()?.apply {
            val sideMenu = findViewById<LinearLayout>(R.id.sideMenu)
            val sideMenuBg = findViewById<LinearLayout>(R.id.sideMenuBackground)
            initSideMenu(sideMenu, sideMenuBg)
        }
    }


}
