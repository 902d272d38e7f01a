/*
 * Shows a five-tab report of blocked apps, sites, videos, in-app purchases and keywords for the
 * selected product over the last seven days. onCreate sets up the binding, picks the first tab
 * from an intent extra, works out the date range, keeps currentTab in step with the pager and then
 * calls requestData. requestData finds the product in the App's cached list, or downloads that
 * list first when it is null, then selects a tab and queues the report request.
 * BlockReportCallback stores the five report sections in public fields, sets hasResponse and
 * reloads the tabs, so these fields and the two image loaders are the state shared with the tabs.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.block

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockReport
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.MobileBlockReportResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityReportBlockMobileBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.Calendar
import java.util.Date
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import retrofit2.Call

class MobileBlockReportActivity : TabAct() {

    companion object {
        /**
         * Intent extra key whose value is a Tab enum, read as a Serializable in onCreate to choose
         * the first page.
         */
        const val EXTRA_TAB = "EXTRA_TAB"
    }

    /**
     * Declaration order matches pager positions 0 to 4; UnKnown has no page of its own and is
     * mapped to position 0.
     */
    enum class Tab {
        App,
        Site,
        Video,
        InApp,
        Keyword,
        UnKnown
    }

    lateinit var binding: ActivityReportBlockMobileBinding

    /**
     * Both are assigned in onCreate before requestData reads them; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var start: Date
    lateinit var end: Date

    /**
     * Stays -1 until requestData resolves a product.
     */
    var productId = -1

    var currentTab = Tab.App

    /**
     * Report sections written by BlockReportCallback; they are null before a successful response
     * or after the matching onDelete call.
     */
    var app: BlockReport.App? = null
    var site: BlockReport.Site? = null
    var video: BlockReport.MobileVideo? = null
    var iap: BlockReport.InApp? = null
    var searchKeyword: BlockReport.Keyword? = null

    /**
     * Set on both success and failure, so it marks that the request finished, not that it
     * succeeded.
     */
    var hasResponse = false

    /**
     * Built on first use, with a memory cache and a disk cache under cacheDir/coil_app_icon, each
     * capped at 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizeBytes(10 * 1024 * 1024)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("coil_app_icon"))
                    .maxSizeBytes(10 * 1024 * 1024)
                    .build()
            }
            .build()
    }

    /**
     * Both caches are disabled, so every image load through this loader is fetched again.
     */
    val noCachedImageLoader: ImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_block_mobile)
        binding.act = this

        // With no extra, currentTab stays App; an extra that is not a Tab also falls back to App.
        intent?.getSerializableExtra(EXTRA_TAB)?.let {
            currentTab = it as? Tab ?: Tab.App
        }

        // Example: at 15:30 on a Wednesday, truncating gives Wednesday 00:00, so end is Thursday
        // 00:00 and start is the previous Thursday 00:00. The range therefore covers the last
        // seven whole days, today included.
        Calendar.getInstance().also { calendar ->
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            calendar.add(Calendar.DAY_OF_MONTH, 1)
            end = calendar.time

            // This runs after end has been read from the same calendar, so minus seven days is
            // counted back from end, not from today.
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            start = calendar.time
        }

        readySideMenu()

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Keeps currentTab matching the visible page, so requestData can return to the tab the
        // user last looked at.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        currentTab = Tab.App
                    }

                    1 -> {
                        currentTab = Tab.Site
                    }

                    2 -> {
                        currentTab = Tab.Video
                    }

                    3 -> {
                        currentTab = Tab.InApp
                    }

                    4 -> {
                        currentTab = Tab.Keyword
                    }

                    else -> {
                        currentTab = Tab.App
                    }
                }
            }
        })

        // The pager must have its tabs before requestData posts setCurrentItem.
        initTabLayout(binding.tabLayout, binding.viewPager)
        requestData()
    }

    /**
     * Does nothing when the App has no selected product id or no selected platform.
     */
    fun requestData() {
        val app = (applicationContext as? App)
        val productTuple = app?.selectedProductId?.let { id ->
            app.selectedProductPlatform?.let { id to it }
        }

        productTuple?.let { (selectedProductId, selectedProductPlatform) ->
            val products = (applicationContext as? App)?.products
            if (products != null) {
                // A MobileProduct matches only when Mobile is selected and a PCProduct only when
                // PC is selected; any other Product matches on id alone. With no match there is no
                // title, no tab change and no request.
                products.find {
                    (it !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile) &&
                            (it !is PCProduct || selectedProductPlatform == ProductPlatform.PC) &&
                            it.id == selectedProductId
                }?.let { selectedProduct ->
                    binding.title = selectedProduct.label
                    productId = selectedProduct.id

                    // A pushType equal to one of these strings picks its tab directly; any other
                    // value falls back to the tab stored in currentTab.
                    binding.viewPager.let { viewPager ->
                        val pushTabIndex = when (pushType) {
                            "Mobile Block App" -> 0
                            "Mobile Block Site" -> 1
                            "Mobile Block Movie" -> 2
                            "Mobile Block IAP" -> 3
                            "Mobile Block Keyword" -> 4
                            else -> when (currentTab) {
                                Tab.App -> 0
                                Tab.Site -> 1
                                Tab.Video -> 2
                                Tab.InApp -> 3
                                Tab.Keyword -> 4
                                Tab.UnKnown -> 0
                            }
                        }
                        // Posting delays the page change until the pager has handled its pending
                        // layout work.
                        viewPager.post {
                            viewPager.setCurrentItem(pushTabIndex)
                        }
                    }

                    ApiInstance.mobileBlockReports(
                        this,
                        selectedProduct.id,
                        start,
                        end
                    ).enqueue(BlockReportCallback())
                }
            } else {
                // Turns errors thrown inside the coroutine below into alerts; each branch shows
                // one message.
                val handler = CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            // After the alert, the cached products are cleared and SplashActivity
                            // starts in a new task that replaces the whole back stack.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null
                                val intent = Intent(this, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(intent)
                                finish()
                            }
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            showAlert((exception as? ApiException)?.errorMessage)
                        }
                        else -> {
                            showAlert(exception.message)
                        }
                    }
                }

                // Product list is not loaded yet: fetch it, store the session, then continue with the selected product
                launch(handler) {
                    val response = ApiInstance.fetchProducts(this@MobileBlockReportActivity, true)
                    // On an unsuccessful response the failure goes to the App and the coroutine
                    // stops, so no session or report is written.
                    if (!response.isSuccessful) {
                        (applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val fetchedApp = applicationContext as? App
                    // The TreeSet sorts products by their natural order and drops any that compare
                    // as equal before they are copied into the ArrayList.
                    val items = TreeSet<Product>()
                    var fetchedProduct: Product? = null
                    val body = response.body()!!

                    // A product is picked only from the list for the selected platform, so equal
                    // ids on different platforms cannot be confused.
                    body.mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile && it.id == selectedProductId) {
                            fetchedProduct = it
                        }
                        items.add(it)
                    }
                    body.pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC && it.id == selectedProductId) {
                            fetchedProduct = it
                        }
                        items.add(it)
                    }

                    fetchedApp?.products = ArrayList(items)
                    // Saves the new product list in the session with the App's lastId.
                    fetchedApp?.setSession(fetchedApp.lastId, fetchedApp.products)

                    // If the selected product is missing from the fetched lists, no tab is
                    // selected and no report is requested.
                    fetchedProduct?.let {
                        binding.title = it.label
                        this@MobileBlockReportActivity.productId = it.id

                        binding.viewPager.let { viewPager ->
                            val pushTabIndex = when (pushType) {
                                "Mobile Block App" -> 0
                                "Mobile Block Site" -> 1
                                "Mobile Block Movie" -> 2
                                "Mobile Block IAP" -> 3
                                "Mobile Block Keyword" -> 4
                                else -> when (currentTab) {
                                    Tab.App -> 0
                                    Tab.Site -> 1
                                    Tab.Video -> 2
                                    Tab.InApp -> 3
                                    Tab.Keyword -> 4
                                    Tab.UnKnown -> 0
                                }
                            }
                            viewPager.post {
                                viewPager.setCurrentItem(pushTabIndex)
                            }
                        }

                        ApiInstance.mobileBlockReports(
                            this@MobileBlockReportActivity,
                            it.id,
                            start,
                            end
                        ).enqueue(BlockReportCallback())
                    }
                }
            }
        }
    }

    override fun getTabCount(): Int = 5

    /**
     * Any position outside 0 to 4 falls back to the app tab, matching the UnKnown mapping in
     * requestData.
     */
    override fun getTab(position: Int): Frag = when (position) {
        0 -> MobileBlockReportAppTab.newInstance()
        1 -> MobileBlockReportSiteTab.newInstance()
        2 -> MobileBlockReportVideoTab.newInstance()
        3 -> MobileBlockReportIAPTab.newInstance()
        4 -> MobileBlockReportKeywordTab.newInstance()
        else -> MobileBlockReportAppTab.newInstance()
    }

    override fun getTabTitle(position: Int): CharSequence? = when (position) {
        0 -> getString(R.string.Report_Tab_Block_App)
        1 -> getString(R.string.Report_Tab_Block_Site)
        2 -> getString(R.string.Report_Tab_Block_Video)
        3 -> getString(R.string.Report_Tab_Block_Payment)
        4 -> getString(R.string.Report_Tab_Block_Keyword)
        else -> null
    }

    /**
     * Position 4 uses the p_block icon pair; unknown positions reuse the first tab's icons.
     */
    override fun getTabIcon(position: Int, isSelected: Boolean): Int = if (isSelected) {
        when (position) {
            0 -> R.mipmap.block_icon_tab01_on
            1 -> R.mipmap.block_icon_tab02_on
            2 -> R.mipmap.block_icon_tab03_on
            3 -> R.mipmap.block_icon_tab04_on
            4 -> R.mipmap.p_block_icon_tab04_on
            else -> R.mipmap.block_icon_tab01_on
        }
    } else {
        when (position) {
            0 -> R.mipmap.block_icon_tab01
            1 -> R.mipmap.block_icon_tab02
            2 -> R.mipmap.block_icon_tab03
            3 -> R.mipmap.block_icon_tab04
            4 -> R.mipmap.p_block_icon_tab04
            else -> R.mipmap.block_icon_tab01
        }
    }

    /**
     * Both loaders are lazy, so if one was never used, touching it here creates it just to shut it
     * down.
     */
    override fun onDestroy() {
        super.onDestroy()

        imageLoader.shutdown()
        noCachedImageLoader.shutdown()
    }

    /**
     * These handlers clear only the cached section and do not reload the tabs.
     */
    fun onDeleteApp() {
        app = null
    }

    fun onDeleteSite() {
        site = null
    }

    fun onDeleteVideo() {
        video = null
    }

    fun onDeleteIAP() {
        iap = null
    }

    fun onDeleteKeyword() {
        searchKeyword = null
    }

    /**
     * viewStub turns null once inflated, so the side menu is inflated and set up only on the first
     * call.
     */
    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        binding.viewStubSidemenuMobile.viewStub?.let { stub ->
            val view = stub.inflate()

            val sideMenuLayout = view.findViewById<LinearLayout>(R.id.sideMenu)
            val sideMenuBackgroundLayout = view.findViewById<LinearLayout>(R.id.sideMenuBackground)

            initSideMenu(sideMenuLayout, sideMenuBackgroundLayout)
        }
    }

    inner class BlockReportCallback : XKManagerApiCallback<MobileBlockReportResponse>(this@MobileBlockReportActivity) {

        /**
         * Replaces all five sections at once, so a section absent from the response body becomes
         * null.
         */
        override fun onSuccessful(call: Call<MobileBlockReportResponse>, body: MobileBlockReportResponse) {
            app = body.app
            site = body.site
            video = body.video
            iap = body.iap
            searchKeyword = body.searchKeyword
            hasResponse = true

            reloadTabLayout()
        }

        /**
         * On failure, the sections keep their earlier values; the tabs still reload with
         * hasResponse set.
         */
        override fun onFailure(call: Call<MobileBlockReportResponse>, t: ApiException) {
            showAlert(t.errorMessage)
            hasResponse = true
            reloadTabLayout()
        }
    }
}
