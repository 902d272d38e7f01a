/*
 * Shows a five-tab screen for viewing and editing the mobile block settings of the product the app
 * has selected. onCreate sets up the binding, side menu, toolbar and tabs. It then finds the
 * selected product in the App's cached product list, or fetches and caches that list first when it
 * is absent, sets the title and productId, and calls requestData. requestData looks up the product
 * again and enqueues the settings request. SettingsResponseCallback stores the result in response,
 * sets hasResponse and rebuilds the tabs through getTab. The onChanged methods write edits back
 * into that same response object, so tabs built later see them.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.MobileBlockSettingsResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityManageMobileBlockBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.TreeSet

class MobileBlockManageActivity: TabAct()
{
    /**
     * Assigned first thing in onCreate; every later member that reads it, including
     * shouldInitSideMenu, depends on that having happened.
     */
    lateinit var binding: ActivityManageMobileBlockBinding
    /**
     * False while a settings request is outstanding; getTab passes its negation to the tabs as a
     * pending flag. Both the success and the failure path of SettingsResponseCallback set it back
     * to true.
     */
    var hasResponse = false
    /**
     * Null until the first successful settings response, so tabs built earlier receive null
     * sections and default values.
     */
    var response: MobileBlockSettings? = null
    /**
     * Stays -1 when no product could be resolved; getTab hands it to the settings tab.
     */
    var productId: Int = -1

    /**
     * Lazy loader with a 10 * 1024 * 1024 = 10,485,760 byte memory cache and a disk cache of the
     * same size in cacheDir/coil_app_icon. Because it is lazy, the shutdown call in onDestroy
     * creates it if nothing used it before.
     */
    val imageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this).maxSizeBytes(10 * 1024 * 1024).build()
            }
            .diskCache {
                val dir = cacheDir.resolve("coil_app_icon")
                DiskCache.Builder()
                    .directory(dir)
                    .maxSizeBytes((10 * 1024 * 1024).toLong())
                    .build()
            }
            .build()
    }

    /**
     * Memory and disk caching are both disabled, so every image load through this loader goes back
     * to its source.
     */
    val noCachedImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Exposes the activity to the layout's binding expressions.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_mobile_block)
        binding.act = this

        readySideMenu()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initTabLayout(binding.tabLayout, binding.viewPager)

        // If applicationContext is not an App, both values are null and the else branch at the end
        // runs, leaving the title empty.
        val selectedProductId = (applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (applicationContext as? App)?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (applicationContext as? App)?.products
            if (products != null) {
                // Keeps a product whose id matches and whose class agrees with the platform.
                // Example: platform PC, a MobileProduct with id 5, selected id 5: the first clause
                // is true, the negation is false, so it is skipped. A Product that is neither
                // subclass matches on id alone.
                val product = products.firstOrNull {
                    !(
                            it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile
                            || it is PCProduct && selectedProductPlatform != ProductPlatform.PC
                            || it.id != selectedProductId
                    )
                }
                binding.title = product?.label
                productId = product?.id ?: -1
                // requestData repeats this lookup against the App's list instead of reusing
                // productId.
                requestData()
            }
            else {
                // Products are not loaded yet: fetch them, then pick the selected one
                val act = this
                // Inside launch, this is the coroutine scope, so the activity is reached through
                // act. The handler only runs when the fetch block throws.
                this.launch(CoroutineExceptionHandler { _, e ->
                    if (e is ApiException.UnknownHostException) {
                        val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                        act.showAlert(message)
                    }
                    else if (e is ApiException.TokenExpiredException) {
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val i = Intent(act, SplashActivity::class.java)
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(i)
                            act.finish()
                        }
                        // Token expiry returns here, skipping the reset and requestData below,
                        // because the activity is finishing and the splash screen is started on a
                        // cleared task.
                        return@CoroutineExceptionHandler
                    }
                    else if (e is ApiException.LicenseExpiredException || e is ApiException) {
                        val message = (e as? ApiException)?.errorMessage
                        act.showAlert(message)
                    }
                    else {
                        val message = e.message
                        act.showAlert(message)
                    }

                    // Every other failure clears the title and resets productId to -1 before
                    // requestData runs.
                    binding.title = null
                    productId = -1
                    requestData()
                }) {
                    val res = ApiInstance.fetchProducts(act, true)
                    if (res.isSuccessful) {
                        val app = act.applicationContext as? App
                        // A TreeSet orders products by Product's natural ordering. Products that
                        // compare equal are kept only once, and the list stored in App follows
                        // that order.
                        val tree = TreeSet<Product>()
                        var selectedProduct: Product? = null
                        res.body()!!.run {
                            mobile?.asFlow()?.apply {
                                // Collecting the list as a flow walks it in order. A product is
                                // chosen only when the selected platform is Mobile, so if an id
                                // repeats, the last match wins.
                                collect {  product ->
                                    if (selectedProductPlatform == ProductPlatform.Mobile) {
                                        if (selectedProductId != null && product.id == selectedProductId)
                                            selectedProduct = product
                                    }
                                    tree.add(product)
                                }
                            }
                            pc?.asFlow()?.apply {
                                // The same walk for the PC list. Only one of the two loops can set
                                // selectedProduct, because the platform checks exclude each other.
                                collect {  product ->
                                    if (selectedProductPlatform == ProductPlatform.PC) {
                                        if (selectedProductId != null && product.id == selectedProductId)
                                            selectedProduct = product
                                    }
                                    tree.add(product)
                                }
                            }
                        }
                        // The sorted list is stored in App before setSession, which is passed the
                        // list just stored.
                        app?.products = ArrayList(tree)
                        if (app != null) {
                            app.setSession(app.lastId, app.products)
                        }

                        // When nothing matched, the title stays empty and productId is -1.
                        // requestData then finds the cached list, matches nothing and enqueues no
                        // request.
                        binding.title = selectedProduct?.label
                        productId = selectedProduct?.id ?: -1
                        requestData()
                    }
                    else {
                        (act.applicationContext as App).throwRestApiFailure(res)
                    }
                }
            }
        }
        else {
            binding.title = null
            productId = -1
            requestData()
        }
    }

    /**
     * Looks up the selected product from App state, fetching the product list first if needed, and
     * enqueues a request for its block settings. Nothing happens when no product or platform is
     * selected.
     */
    fun requestData() {
        val selectedProductId = (applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (applicationContext as? App)?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (applicationContext as? App)?.products
            if (products != null) {
                val product = products.firstOrNull {
                    !(
                        it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile
                        || it is PCProduct && selectedProductPlatform != ProductPlatform.PC
                        || it.id != selectedProductId
                    )
                }
                // With no matching product, no request is made and hasResponse keeps its current
                // value.
                if (product != null) {
                    // Reset before each request so that tabs built while it is outstanding show
                    // the pending state.
                    hasResponse = false
                    ApiInstance.mobileBlockSettings(this, product.id)
                        .enqueue(SettingsResponseCallback())
                }
            }
            else {
                // Products are not loaded yet: fetch them, then request the selected one's settings
                val act = this
                // Same error handling as in onCreate, except that other failures do not reset
                // state or call requestData again; only the alert is shown.
                this.launch(CoroutineExceptionHandler { _, e ->
                    if (e is ApiException.UnknownHostException) {
                        val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                        act.showAlert(message)
                    }
                    else if (e is ApiException.TokenExpiredException) {
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val i = Intent(act, SplashActivity::class.java)
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(i)
                            act.finish()
                        }
                    }
                    else if (e is ApiException.LicenseExpiredException || e is ApiException) {
                        val message = (e as? ApiException)?.errorMessage
                        act.showAlert(message)
                    }
                    else {
                        val message = e.message
                        act.showAlert(message)
                    }
                }) {
                    val res = ApiInstance.fetchProducts(act, true)
                    if (res.isSuccessful) {
                        val app = act.applicationContext as? App
                        val tree = TreeSet<Product>()
                        var selectedProduct: Product? = null
                        res.body()!!.run {
                            mobile?.asFlow()?.apply {
                                collect {  product ->
                                    if (selectedProductPlatform == ProductPlatform.Mobile) {
                                        if (selectedProductId != null && product.id == selectedProductId)
                                            selectedProduct = product
                                    }
                                    tree.add(product)
                                }
                            }
                            pc?.asFlow()?.apply {
                                collect {  product ->
                                    if (selectedProductPlatform == ProductPlatform.PC) {
                                        if (selectedProductId != null && product.id == selectedProductId)
                                            selectedProduct = product
                                    }
                                    tree.add(product)
                                }
                            }
                        }
                        // As in onCreate, the merged, sorted list replaces App's cache before the
                        // session is saved.
                        app?.products = ArrayList(tree)
                        if (app != null) {
                            app.setSession(app.lastId, app.products)
                        }

                        // The settings are requested only if the selected id was found in the
                        // fetched list for its platform; id here is the product's.
                        selectedProduct?.run {
                            hasResponse = false
                            ApiInstance.mobileBlockSettings(act, id)
                                .enqueue(SettingsResponseCallback())
                        }
                    }
                    else {
                        (act.applicationContext as App).throwRestApiFailure(res)
                    }
                }
            }
        }
    }

    /**
     * Positions 0 to 4 must stay in step across getTab, getTabTitle and getTabIcon. Any other
     * position falls back to the app tab in all three.
     */
    override fun getTabCount(): Int = 5

    override fun getTab(position: Int): Frag
    {
        return when(position)
        {
            // The first three tabs each get their section of response, null before the first
            // success, plus a flag that is true while a request is pending.
            0 -> MobileBlockAppTab.newInstance(response?.app, !hasResponse)
            1 -> MobileBlockSiteTab.newInstance(response?.site, !hasResponse)
            2 -> MobileBlockVideoTab.newInstance(response?.video, !hasResponse)
            // The keyword tab receives only the module boolean, false when absent, and no pending
            // flag.
            3 -> MobileKeywordBlockSettingsTab.newInstance(response?.searchKeyword?.module ?: false)
            // The settings tab gets the product id and the site's redirect URL, or an empty string
            // when either the site or the URL is missing.
            4 -> MobileBlockSettingsTab.newInstance(productId, response?.site?.redirectUrl ?: "", !hasResponse)
            else -> MobileBlockAppTab.newInstance(response?.app, !hasResponse)
        }

    }

    override fun getTabTitle(position: Int): CharSequence
    {
        return when(position)
        {
            0 -> getString(R.string.Setting_Block_Tab_App)
            1 -> getString(R.string.Setting_Block_Tab_Site)
            2 -> getString(R.string.Setting_Block_Tab_Video)
            3 -> getString(R.string.Setting_Block_Tab_Keyword)
            4 -> getString(R.string.Setting_Block_Tab_Config)
            else -> getString(R.string.Setting_Block_Tab_App)
        }
    }

    /**
     * Chooses the highlighted icon set when the tab is selected and the plain set otherwise, with
     * the same position mapping as the titles.
     */
    override fun getTabIcon(position: Int, isSelected: Boolean): Int
    {
        return when {
            isSelected -> { when (position)
                {
                    0 -> R.mipmap.adminblock_icon_tab01_on
                    1 -> R.mipmap.adminblock_icon_tab02_on
                    2 -> R.mipmap.adminblock_icon_tab03_on
                    3 -> R.mipmap.p_block_icon_tab04_on
                    4 -> R.mipmap.p_block_icon_tab_config_on
                    else -> R.mipmap.adminblock_icon_tab01_on
                }
            }
            else -> { when (position)
                {
                    0 -> R.mipmap.adminblock_icon_tab01
                    1 -> R.mipmap.adminblock_icon_tab02
                    2 -> R.mipmap.adminblock_icon_tab03
                    3 -> R.mipmap.p_block_icon_tab04
                    4 -> R.mipmap.p_block_icon_tab_config
                    else -> R.mipmap.adminblock_icon_tab01
                }
            }
        }
    }

    /**
     * Writes an edited section into response so that tabs rebuilt by getTab see it. This does
     * nothing while response is null, as do the three methods below.
     */
    fun onChangedApp(settings: MobileBlockSettings.App?)
    {
        response?.app = settings
    }

    fun onChangedSite(settings: MobileBlockSettings.Site?)
    {
        response?.site = settings
    }

    fun onChangedVideo(settings: MobileBlockSettings.Video?)
    {
        response?.video = settings
    }

    fun onChangedRedirectUrl(url: String?)
    {
        // The existing Site object is kept and only its redirectUrl is changed. If site is null, a
        // default Site is created to hold the URL. If response itself is null, the right-hand side
        // is never evaluated.
        response?.site = (response?.site ?: MobileBlockSettings.Site()).apply {
            redirectUrl = url
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Both loaders are shut down once the activity ends.
        imageLoader.shutdown()
        noCachedImageLoader.shutdown()
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        
        // The binding's viewStub is null once the stub has been inflated, so a repeated call skips
        // inflation and initSideMenu.
        binding.viewStubSidemenuMobile.viewStub?.inflate()?.run {
            val menu = findViewById<LinearLayout>(R.id.sideMenu)
            val background = findViewById<LinearLayout>(R.id.sideMenuBackground)

            initSideMenu(menu, background)
        }
    }

    /**
     * An inner class, so it reads and writes the activity's response and hasResponse directly.
     */
    inner class SettingsResponseCallback: XKManagerApiCallback<MobileBlockSettingsResponse>(this@MobileBlockManageActivity)
    {
        override fun onSuccessful(call: Call<MobileBlockSettingsResponse>, body: MobileBlockSettingsResponse)
        {
            // Replaces response wholesale, which discards any edits earlier made through the
            // onChanged methods.
            response = body.data
            hasResponse = true
            // Rebuilding the tabs makes getTab run again with the new data and hasResponse now
            // true.
            reloadTabLayout()
        }

        override fun onFailure(call: Call<MobileBlockSettingsResponse>, t: ApiException)
        {
            // The API error message is shown to the user before the tabs are rebuilt.
            showAlert(t.errorMessage)
            // The tabs are reloaded to leave the pending state; response keeps whatever it held before.
            hasResponse = true
            reloadTabLayout()
        }
    }
}
