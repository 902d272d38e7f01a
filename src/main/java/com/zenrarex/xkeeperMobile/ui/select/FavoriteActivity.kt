/*
 * Shows the user's saved favorites, each a FavoriteItem read from the Realm store, and opens the
 * screen a favorite points to when it is tapped. initData fills obsItems from Realm and the
 * products field from the product list cached on App. When App has no list, initData first fetches
 * one through ApiInstance and caches it. The RecyclerView adapter reads obsItems for its rows and
 * reads products only to turn a productId into a label. A tap stores the item's product and
 * platform on App, then starts the matching Mobile or PC activity, with a tab index where the
 * target has tabs; deleting removes the row from Realm and reruns initData.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityFavoriteBinding
import com.zenrarex.xkeeperMobile.databinding.ItemFavoriteBinding
import com.zenrarex.xkeeperMobile.realm.FavoriteItem
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockManageActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.MobileGeofenceActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.MobileScreenCaptureActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeManageActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.MobileDailyReportActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.MobileLiveScreenActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportActivity
import com.zenrarex.xkeeperMobile.ui.newsfeed.MobileNewsfeedActivity
import com.zenrarex.xkeeperMobile.ui.newsfeed.PCNewsfeedActivity
import com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.PCDailyReportActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportActivity
import com.zenrarex.xkeeperMobile.ui.policylog.MobilePolicyLogActivity
import com.zenrarex.xkeeperMobile.ui.policylog.PCPolicyLogActivity
import com.zenrarex.xkeeperMobile.ui.select.support.MobileSupportActivity
import com.zenrarex.xkeeperMobile.ui.select.support.PCSupportActivity
import java.util.TreeSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

/**
 * Open, so a subclass can override initData and useSideMenu; the value of useSideMenu is passed to
 * every screen started from here.
 */
open class FavoriteActivity : Act() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFavoriteBinding
    /**
     * Used only by Holder.bind to find a label for item.productId. It stays null until initData
     * assigns it, and it can still be null after a failed fetch, in which case every label is
     * empty.
     */
    var products : List<Product>? = null

    /**
     * Backing list for the adapter. Nothing here listens to its change callbacks, so every refill
     * is followed by an explicit notifyDataSetChanged.
     */
    val obsItems = ObservableArrayList<FavoriteItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite)
        // Gives the layout's data-binding expressions access to this activity.
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // Home-as-up shows the back arrow in the toolbar.
            setDisplayHomeAsUpEnabled(true)
        }

        binding.recyclerView.apply {
            // The adapter must be attached before initData runs. initData refreshes through
            // adapter?.notifyDataSetChanged, and that call would be skipped silently if the
            // adapter were still null.
            adapter = Adapter()
            addItemDecoration(DividerItemDecoration(this@FavoriteActivity, DividerItemDecoration.VERTICAL))
        }

        // Loads the list on each creation; onClickDelete calls it again after every deletion.
        initData();
    }

//-------------------------------------------------------------------------------------------------
// Data
//-------------------------------------------------------------------------------------------------

    open fun initData() {
        // Captured so that the anonymous exception handler below can reach the activity, since
        // this inside that object refers to the handler.
        val act = this
        // app is null if the application object is not an App, and that sends control to the fetch
        // branch below.
        val app = applicationContext as? App
        (app?.products?.let {
            // Cached path: no network call is made, and App's list is reused as is.
            products = it
            (applicationContext as App).realm().where(FavoriteItem::class.java).findAll().also {
                // Clearing before addAll makes a rerun, such as the one after a delete, replace
                // the rows instead of appending duplicates. The query has no filter or sort, so
                // the rows keep the order Realm returns them in.
                obsItems.clear()
                obsItems.addAll(it)
            }
            // The adapter does not observe obsItems, so this call is what redraws the rows.
            binding.recyclerView.adapter?.notifyDataSetChanged()
            // Makes the let block yield a non-null Unit, so the ?: run fallback fires only when
            // App has no cached products or app itself is null.
            Unit
        } ?: run {
            // Products are not cached yet: fetch them from the server first
            launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                // Picks a message by exception type. Every branch except the token-expired one
                // still fills the list from Realm, so saved favorites show even when the fetch
                // fails.
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.run {
                        // No network: products is read back from App, which had no list when this
                        // fetch began, so the favorites can appear with empty labels.
                        if (this is ApiException.UnknownHostException) {
                            val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                            act.showAlert(msg)
                            products = app?.products
                            (act.applicationContext as App).realm().where(FavoriteItem::class.java).findAll().also {
                                obsItems.clear()
                                obsItems.addAll(it)
                            }
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        } else if (this is ApiException.TokenExpiredException) {
                            // This branch loads no favorites. Inside the block passed to
                            // showAlert, it clears App's cached products so that the next initData
                            // fetches again, and it restarts at SplashActivity.
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                app?.products = null
                                val intent = Intent(act, SplashActivity::class.java).apply {
                                    // CLEAR_TASK together with NEW_TASK empties the current task,
                                    // so Back on the splash screen cannot return to earlier
                                    // screens; finish() also closes this one.
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                act.startActivity(intent)
                                act.finish()
                            }
                        } else if (this is ApiException.LicenseExpiredException) {
                            // errorMessage belongs to the ApiException being handled, because this
                            // is the exception inside run. The subclass checks must stay ahead of
                            // the plain ApiException check below, or they would never match.
                            act.showAlert(errorMessage)
                            products = app?.products
                            (act.applicationContext as App).realm().where(FavoriteItem::class.java).findAll().also {
                                obsItems.clear()
                                obsItems.addAll(it)
                            }
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        } else if (this is ApiException) {
                            // Any other ApiException gets the same fallback as the license case:
                            // the message, then the Realm favorites with App's current products.
                            act.showAlert(errorMessage)
                            products = app?.products
                            (act.applicationContext as App).realm().where(FavoriteItem::class.java).findAll().also {
                                obsItems.clear()
                                obsItems.addAll(it)
                            }
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        } else {
                            // Reached by anything that is not an ApiException, for example the
                            // NullPointerException from body()!! below. message is
                            // Throwable.message and may be null.
                            act.showAlert(message)
                            products = app?.products
                            (act.applicationContext as App).realm().where(FavoriteItem::class.java).findAll().also {
                                obsItems.clear()
                                obsItems.addAll(it)
                            }
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }) {
                var productPlatform: ProductPlatform? = null
                var productId: Int? = null
                var selectedProduct: Product? = null
                // Mobile and PC products are merged into this TreeSet. The cached list therefore
                // follows Product's natural ordering, and a product that compares equal to one
                // already added is kept only once.
                val set = TreeSet<Product>()
                val response = ApiInstance.fetchProducts(act, true)
                if (response.isSuccessful) {
                    // The !! operator throws a NullPointerException if a successful response
                    // carries no body; that exception is not an ApiException.
                    val body = response.body()!!
                    // asFlow().collect visits the mobile list in order, and a null list adds
                    // nothing. set.add runs for every item, whatever the platform check above it
                    // decides.
                    body.mobile?.asFlow()?.collect {
                        if (productPlatform == ProductPlatform.Mobile) {
                            if (productId != null && it.id == productId) {
                                selectedProduct = it
                            }
                        }
                        set.add(it)
                    }
                    // PC products go into the same set after the mobile ones, so a PC product
                    // equal to a mobile one is dropped.
                    body.pc?.asFlow()?.collect {
                        if (productPlatform == ProductPlatform.PC) {
                            if (productId != null && it.id == productId) {
                                selectedProduct = it
                            }
                        }
                        set.add(it)
                    }
                    // Copies the ordered set into a new ArrayList. Later initData calls take the
                    // cached path with this list and make no network call.
                    app?.products = ArrayList(set)
                    // Saves the new list with the session under App.lastId.
                    app?.setSession(app.lastId, app.products)

                    // From here on this matches the cached path: products from App, favorites from
                    // Realm, then a full refresh.
                    products = app?.products
                    (applicationContext as App).realm().where(FavoriteItem::class.java).findAll().also {
                        obsItems.clear()
                        obsItems.addAll(it)
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()

                } else {
                    (applicationContext as App).throwRestApiFailure(response)
                }
            }
        })
    }

//-------------------------------------------------------------------------------------------------
// RecyclerView Holder
//-------------------------------------------------------------------------------------------------

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        /**
         * One row per FavoriteItem. RecyclerView calls bind again each time it reuses a holder, so
         * bind resets both texts and both click listeners every time.
         */
        inner class Holder(val binding: ItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: FavoriteItem) {
                // Linear search of products by id. If products is null or no product matches, the
                // label is an empty string; for example, productId 7 with no product 7 in the list
                // gives "".
                binding.label = products?.firstOrNull { it.id == item.productId }?.label ?: ""
                // Maps the stored type string to a localized screen name. Some resources are
                // shared: MobileNewsfeed and PCNewsfeed both give Favorite_News, and the same goes
                // for Policy, PsyTest and Support. Any unlisted value gives an empty string.
                binding.depth = when (item.type) {
                    FavoriteItem.Type.MobileMain.raw -> getString(R.string.Favorite_Main)
                    FavoriteItem.Type.MobileReportDaily.raw -> getString(R.string.Favorite_Report_Today)
                    FavoriteItem.Type.MobileLiveScreen.raw -> getString(R.string.Favorite_Live_Screen)
                    FavoriteItem.Type.MobileReportUseTime.raw -> getString(R.string.Favorite_Report_Monitor_Time)
                    FavoriteItem.Type.MobileReportUseApp.raw -> getString(R.string.Favorite_Report_Monitor_App)
                    FavoriteItem.Type.MobileReportUseSite.raw -> getString(R.string.Favorite_Report_Monitor_Site)
                    FavoriteItem.Type.MobileReportUseVideo.raw -> getString(R.string.Favorite_Report_Monitor_Video)
                    FavoriteItem.Type.MobileReportBlockApp.raw -> getString(R.string.Favorite_Report_Block_App)
                    FavoriteItem.Type.MobileReportBlockSite.raw -> getString(R.string.Favorite_Report_Block_Site)
                    FavoriteItem.Type.MobileReportBlockVideo.raw -> getString(R.string.Favorite_Report_Block_Video)
                    FavoriteItem.Type.MobileReportBlockInApp.raw -> getString(R.string.Favorite_Report_Block_Payment)
                    FavoriteItem.Type.MobileManageTimeTotal.raw -> getString(R.string.Favorite_Setting_Time_TotalTime)
                    FavoriteItem.Type.MobileManageTimeSchedule.raw -> getString(R.string.Favorite_Setting_Time_BlockSchedule)
                    FavoriteItem.Type.MobileManageTimeAllow.raw -> getString(R.string.Favorite_Setting_Time_TempAllow)
                    FavoriteItem.Type.MobileManageHarmfulApp.raw -> getString(R.string.Favorite_Setting_Block_App)
                    FavoriteItem.Type.MobileManageHarmfulSite.raw -> getString(R.string.Favorite_Setting_Block_Site)
                    FavoriteItem.Type.MobileManageHarmfulVideo.raw -> getString(R.string.Favorite_Setting_Block_Video)
                    FavoriteItem.Type.MobileManageLocationHistory.raw -> getString(R.string.Favorite_Location_Immediate)
                    FavoriteItem.Type.MobileManageLocationSchedule.raw -> getString(R.string.Favorite_Location_LocationSchedule)
                    FavoriteItem.Type.MobileManageLocationRequest.raw -> getString(R.string.Favorite_Location_Request)
                    FavoriteItem.Type.MobileManageLocationStatistics.raw -> getString(R.string.Favorite_Location_Statistics)
                    FavoriteItem.Type.MobileManageWhitelistApp.raw -> getString(R.string.Favorite_Setting_UnlimitApp)
                    FavoriteItem.Type.MobileManageGeofence.raw -> getString(R.string.Favorite_Manage_Geofence)
                    FavoriteItem.Type.MobileReportGeofence.raw -> getString(R.string.Favorite_Report_Geofence)
                    FavoriteItem.Type.MobileScreenCapture.raw -> getString(R.string.Favorite_Screen_Capture)
                    FavoriteItem.Type.MobileNewsfeed.raw -> getString(R.string.Favorite_News)
                    FavoriteItem.Type.MobilePolicy.raw -> getString(R.string.Favorite_Policy)
                    FavoriteItem.Type.MobilePsyTest.raw -> getString(R.string.Favorite_PsyTest)
                    FavoriteItem.Type.MobileSupport.raw -> getString(R.string.Favorite_Support)
                    FavoriteItem.Type.PCMain.raw -> getString(R.string.Favorite_PC_Main)
                    FavoriteItem.Type.PCReportDaily.raw -> getString(R.string.Favorite_PC_Report_Today)
                    FavoriteItem.Type.PCLiveScreen.raw -> getString(R.string.Favorite_PC_Report_LiveScreen)
                    FavoriteItem.Type.PCReportTimeComputer.raw -> getString(R.string.Favorite_PC_Report_UsedTime_PCTime)
                    FavoriteItem.Type.PCReportTimeInternet.raw -> getString(R.string.Favorite_PC_Report_UsedTime_InternetTime)
                    FavoriteItem.Type.PCReportUseProgram.raw -> getString(R.string.Favorite_PC_Report_Monitor_Program)
                    FavoriteItem.Type.PCReportUseSite.raw -> getString(R.string.Favorite_PC_Report_Monitor_Site)
                    FavoriteItem.Type.PCReportUseVideo.raw -> getString(R.string.Favorite_PC_Report_Monitor_Video)
                    FavoriteItem.Type.PCReportUseUCC.raw -> getString(R.string.Favorite_PC_Report_Monitor_UCC)
                    FavoriteItem.Type.PCReportUseKeyword.raw -> getString(R.string.Favorite_PC_Report_Monitor_Keyword)
                    FavoriteItem.Type.PCReportBlockProgram.raw -> getString(R.string.Favorite_PC_Report_Blocked_Program)
                    FavoriteItem.Type.PCReportBlockSite.raw -> getString(R.string.Favorite_PC_Report_Blocked_Site)
                    FavoriteItem.Type.PCReportBlockVideo.raw -> getString(R.string.Favorite_PC_Report_Blocked_Video)
                    FavoriteItem.Type.PCReportBlockUCC.raw -> getString(R.string.Favorite_PC_Report_Blocked_UCC)
                    FavoriteItem.Type.PCReportBlockKeyword.raw -> getString(R.string.Favorite_PC_Report_Blocked_Keyword)
                    FavoriteItem.Type.PCManageComputerTimeTotal.raw -> getString(R.string.Favorite_PC_Setting_PCTime_Total)
                    FavoriteItem.Type.PCManageComputerTimeSchedule.raw -> getString(R.string.Favorite_PC_Setting_PCTime_BlockTimeSchedule)
                    FavoriteItem.Type.PCManageComputerTimeAllow.raw -> getString(R.string.Favorite_PC_Setting_PCTime_TempAllow)
                    FavoriteItem.Type.PCManageComputerTimeConfig.raw -> getString(R.string.Favorite_PC_Setting_PCTime_Config)
                    FavoriteItem.Type.PCManageInternetTimeTotal.raw -> getString(R.string.Favorite_PC_Setting_InternetTime_Total)
                    FavoriteItem.Type.PCManageInternetTimeSchedule.raw -> getString(R.string.Favorite_PC_Setting_InternetTime_BlockTimeSchedule)
                    FavoriteItem.Type.PCManageInternetTimeAllow.raw -> getString(R.string.Favorite_PC_Setting_InternetTime_TempAllow)
                    FavoriteItem.Type.PCManageHarmfulProgram.raw -> getString(R.string.Favorite_PC_Setting_Block_Program)
                    FavoriteItem.Type.PCManageHarmfulSite.raw -> getString(R.string.Favorite_PC_Setting_Block_Site)
                    FavoriteItem.Type.PCManageHarmfulVideo.raw -> getString(R.string.Favorite_PC_Setting_Block_VideoUCC)
                    FavoriteItem.Type.PCManageHarmfulKeyword.raw -> getString(R.string.Favorite_PC_Setting_Block_Keyword)
                    FavoriteItem.Type.PCManageHarmfulConfig.raw -> getString(R.string.Favorite_PC_Setting_Block_Config)
                    FavoriteItem.Type.PCScreenCapture.raw -> getString(R.string.Favorite_PC_LiveScreen)
                    FavoriteItem.Type.PCNewsfeed.raw -> getString(R.string.Favorite_News)
                    FavoriteItem.Type.PCPolicy.raw -> getString(R.string.Favorite_Policy)
                    FavoriteItem.Type.PCPsyTest.raw -> getString(R.string.Favorite_PsyTest)
                    // MobilePsyTest and PCPsyTest get a name here but have no branch in
                    // onItemClick, so a tap on them reaches its else branch.
                    FavoriteItem.Type.PCSupport.raw -> getString(R.string.Favorite_Support)
                    else -> ""
                }
                // The listeners capture this item. Setting them in bind means a recycled row never
                // acts on the item it showed before.
                binding.root.setOnClickListener {
                    onItemClick(item)
                }
                // The delete button asks for confirmation before anything is removed; see
                // onClickDelete.
                binding.btnDelete.setOnClickListener {
                    onClickDelete(item)
                }
            }
        }

        /**
         * Counts obsItems, not products, so a favorite whose product is missing still gets a row.
         */
        override fun getItemCount(): Int {
            return obsItems.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding = ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // position indexes obsItems directly, so obsItems must not change without a matching
            // notify before the next bind.
            holder.bind(obsItems[position])
        }
    }

    /**
     * App's selectedProductId and selectedProductPlatform are set first, so they already hold the
     * tapped favorite's product when the target screen is started.
     */
    fun onItemClick(item: FavoriteItem) {
        // Stays null when the type is null or matches no branch, and in that case no screen
        // starts.
        var intent: Intent? = null

        val app = applicationContext as? App
        app?.selectedProductId = item.productId
        // platform is stored as a raw string. Each raw value is mapped back to its enum, and null
        // or an unknown value leaves the platform null.
        app?.selectedProductPlatform = item.platform?.let {
            when (it) {
                ProductPlatform.PC.raw -> ProductPlatform.PC
                ProductPlatform.Mobile.raw -> ProductPlatform.Mobile
                else -> null
            }
        }

        // A null type skips the when entirely: the selection stays set to this item's product, but
        // no screen opens.
        item.type?.also {
            when (it) {
                FavoriteItem.Type.MobileMain.raw             -> { intent = getMobileMain() }
                FavoriteItem.Type.MobileReportDaily.raw      -> { intent = getMobileDailyReport() }
                FavoriteItem.Type.MobileLiveScreen.raw       -> { intent = getMobileLiveScreen() }
                // The numbers are tab indices counted from 0 within each screen. For example,
                // MobileReportUseSite calls getMobileUseReport(2), which puts EXTRA_TAB_INDEX 2 on
                // a MobileUseReportActivity intent.
                FavoriteItem.Type.MobileReportUseTime.raw    -> { intent = getMobileUseReport(0) }
                FavoriteItem.Type.MobileReportUseApp.raw     -> { intent = getMobileUseReport(1) }
                FavoriteItem.Type.MobileReportUseSite.raw    -> { intent = getMobileUseReport(2) }
                FavoriteItem.Type.MobileReportUseVideo.raw   -> { intent = getMobileUseReport(3) }
                FavoriteItem.Type.MobileReportBlockApp.raw   -> { intent = getMobileBlockReport(0) }
                FavoriteItem.Type.MobileReportBlockSite.raw  -> { intent = getMobileBlockReport(1) }
                FavoriteItem.Type.MobileReportBlockVideo.raw -> { intent = getMobileBlockReport(2) }
                FavoriteItem.Type.MobileReportBlockInApp.raw -> { intent = getMobileBlockReport(3) }
                FavoriteItem.Type.MobileManageTimeTotal.raw       -> { intent = getMobileTimeManage(0) }
                FavoriteItem.Type.MobileManageTimeSchedule.raw    -> { intent = getMobileTimeManage(1) }
                FavoriteItem.Type.MobileManageTimeAllow.raw       -> { intent = getMobileTimeManage(2) }
                FavoriteItem.Type.MobileManageHarmfulApp.raw      -> { intent = getMobileHarmfulManage(0) }
                FavoriteItem.Type.MobileManageHarmfulSite.raw     -> { intent = getMobileHarmfulManage(1) }
                FavoriteItem.Type.MobileManageHarmfulVideo.raw    -> { intent = getMobileHarmfulManage(2) }
                // Location favorites share one screen and differ only in tab: 0 is history, 1
                // schedule, 2 request, 3 statistics.
                FavoriteItem.Type.MobileManageLocationHistory.raw    -> { intent = getMobileLocation(0) }
                FavoriteItem.Type.MobileManageLocationSchedule.raw   -> { intent = getMobileLocation(1) }
                FavoriteItem.Type.MobileManageLocationRequest.raw    -> { intent = getMobileLocation(2) }
                FavoriteItem.Type.MobileManageLocationStatistics.raw -> { intent = getMobileLocation(3) }
                FavoriteItem.Type.MobileManageWhitelistApp.raw    -> { intent = getMobileManageWhitelist() }
                // The manage and report geofence favorites open the same activity, on tab 0 and
                // tab 1.
                FavoriteItem.Type.MobileManageGeofence.raw  -> { intent = getMobileGeofence(0) }
                FavoriteItem.Type.MobileReportGeofence.raw  -> { intent = getMobileGeofence(1) }
                FavoriteItem.Type.MobileScreenCapture.raw -> { intent = getMobileScreenCapture() }
                FavoriteItem.Type.MobileNewsfeed.raw ->         { intent = getMobileNewsfeed() }
                FavoriteItem.Type.MobilePolicy.raw ->           { intent = getMobilePolicy() }
                FavoriteItem.Type.MobileSupport.raw ->          { intent = getMobileSupport() }
                FavoriteItem.Type.PCMain.raw                      -> { intent = getPCMain() }
                FavoriteItem.Type.PCReportDaily.raw               -> { intent = getPCDailyReport() }
                FavoriteItem.Type.PCLiveScreen.raw                -> { intent = getPCLiveScreen() }
                // PC report screens use tabs 0 to 4. For example, PCReportUseKeyword calls
                // getPCUseReport(4).
                FavoriteItem.Type.PCReportTimeComputer.raw        -> { intent = getPCTimeReport(0) }
                FavoriteItem.Type.PCReportTimeInternet.raw        -> { intent = getPCTimeReport(1) }
                FavoriteItem.Type.PCReportUseProgram.raw          -> { intent = getPCUseReport(0) }
                FavoriteItem.Type.PCReportUseSite.raw             -> { intent = getPCUseReport(1) }
                FavoriteItem.Type.PCReportUseVideo.raw            -> { intent = getPCUseReport(2) }
                FavoriteItem.Type.PCReportUseUCC.raw              -> { intent = getPCUseReport(3) }
                FavoriteItem.Type.PCReportUseKeyword.raw          -> { intent = getPCUseReport(4) }
                FavoriteItem.Type.PCReportBlockProgram.raw        -> { intent = getPCBlockReport(0) }
                FavoriteItem.Type.PCReportBlockSite.raw           -> { intent = getPCBlockReport(1) }
                FavoriteItem.Type.PCReportBlockVideo.raw          -> { intent = getPCBlockReport(2) }
                FavoriteItem.Type.PCReportBlockUCC.raw            -> { intent = getPCBlockReport(3) }
                FavoriteItem.Type.PCReportBlockKeyword.raw        -> { intent = getPCBlockReport(4) }
                // Computer time uses tabs 0 to 3 and internet time uses tabs 0 to 2, each on its
                // own activity.
                FavoriteItem.Type.PCManageComputerTimeTotal.raw    -> { intent = getPCTimeManage(0) }
                FavoriteItem.Type.PCManageComputerTimeSchedule.raw -> { intent = getPCTimeManage(1) }
                FavoriteItem.Type.PCManageComputerTimeAllow.raw    -> { intent = getPCTimeManage(2) }
                FavoriteItem.Type.PCManageComputerTimeConfig.raw   -> { intent = getPCTimeManage(3) }
                FavoriteItem.Type.PCManageInternetTimeTotal.raw    -> { intent = getPCInternetManage(0) }
                FavoriteItem.Type.PCManageInternetTimeSchedule.raw -> { intent = getPCInternetManage(1) }
                FavoriteItem.Type.PCManageInternetTimeAllow.raw    -> { intent = getPCInternetManage(2) }
                FavoriteItem.Type.PCManageHarmfulProgram.raw       -> { intent = getPCHarmfulManage(0) }
                FavoriteItem.Type.PCManageHarmfulSite.raw          -> { intent = getPCHarmfulManage(1) }
                FavoriteItem.Type.PCManageHarmfulVideo.raw         -> { intent = getPCHarmfulManage(2) }
                FavoriteItem.Type.PCManageHarmfulKeyword.raw       -> { intent = getPCHarmfulManage(3) }
                FavoriteItem.Type.PCManageHarmfulConfig.raw        -> { intent = getPCHarmfulManage(4) }
                FavoriteItem.Type.PCScreenCapture.raw -> { intent = getPCScreenCapture() }
                FavoriteItem.Type.PCNewsfeed.raw ->         { intent = getPCNewsfeed() }
                FavoriteItem.Type.PCPolicy.raw ->           { intent = getPCPolicy() }
                FavoriteItem.Type.PCSupport.raw ->          { intent = getPCSupport() }
                else -> {
                    // An unmatched type undoes the selection set above, back to -1 and null, and
                    // intent stays null, so nothing starts.
                    app?.selectedProductId = -1
                    app?.selectedProductPlatform = null
                }
            }
        }

        intent?.apply {
            // Every started screen receives the side-menu flag. It is false here unless a subclass
            // overrides useSideMenu.
            putExtra("EXTRA_USE_SIDE_MENU", useSideMenu())
            startActivity(this)
        }
    }

    fun onClickDelete(item: FavoriteItem) {
        // Nothing is deleted until the user confirms; the boolean passed to this callback is that
        // answer.
        showConfirm(R.string.Favorite_Item_Delete_Message) {
            if (it) {
                val realm = (applicationContext as App).realm()
                // Realm writes need an open transaction. The begin, commit and cancel-on-failure
                // sequence leaves the store unchanged if the delete throws.
                realm.beginTransaction()
                try {
                    // Matches on the "id" field, and deleteAllFromRealm removes every matching
                    // row, so all rows that share that id are removed together.
                    realm.where(FavoriteItem::class.java).equalTo("id", item.id).findAll().deleteAllFromRealm()
                    realm.commitTransaction()
                } catch (e: Exception) {
                    // Any exception rolls the transaction back. No message is shown, and the list
                    // is reloaded anyway.
                    realm.cancelTransaction()
                }
                // Rebuilds obsItems from Realm rather than removing a single row. It also fetches
                // products again if App's cache is empty.
                initData()
            }
        }
    }

//-------------------------------------------------------------------------------------------------
// Mobile Intent
//-------------------------------------------------------------------------------------------------
    private fun getMobileMain()         = Intent(this, MobileMainActivity::class.java)
    private fun getMobileDailyReport()  = Intent(this, MobileDailyReportActivity::class.java)
    private fun getMobileLiveScreen()   = Intent(this, MobileLiveScreenActivity::class.java)
    /**
     * Tabbed targets receive their tab under EXTRA_TAB_INDEX; every tabbed helper in this class
     * uses that same key.
     */
    private fun getMobileUseReport(tab: Int): Intent {
        return Intent(this, MobileUseReportActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getMobileBlockReport(tab: Int): Intent {
        return Intent(this, MobileBlockReportActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getMobileTimeManage(tab: Int): Intent {
        return Intent(this, MobileTimeManageActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getMobileHarmfulManage(tab: Int): Intent {
        // Harmful-content favorites open MobileBlockManageActivity, on tabs 0 to 2 for app, site
        // and video.
        return Intent(this, MobileBlockManageActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getMobileLocation(tab: Int): Intent {
        return Intent(this, MobileLocationActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    /**
     * The whitelist screen takes no tab index.
     */
    private fun getMobileManageWhitelist()  = Intent(this, MobileWhitelistAppActivity::class.java)
    private fun getMobileGeofence(tab: Int): Intent {
        return Intent(this, MobileGeofenceActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getMobileScreenCapture()  = Intent(this, MobileScreenCaptureActivity::class.java)
    private fun getMobileNewsfeed()       = Intent(this, MobileNewsfeedActivity::class.java)
    private fun getMobilePolicy()         = Intent(this, MobilePolicyLogActivity::class.java)
    private fun getMobileSupport()        = Intent(this, MobileSupportActivity::class.java)

//-------------------------------------------------------------------------------------------------
// PC Intent
//-------------------------------------------------------------------------------------------------
    private  fun getPCSupport()             = Intent(this, PCSupportActivity::class.java)

    /**
     * The PC helpers mirror the mobile ones; the main, daily report and live screen targets take
     * no tab.
     */
    private fun getPCMain()                 = Intent(this, PCMainActivity::class.java)
    private fun getPCDailyReport()          = Intent(this, PCDailyReportActivity::class.java)
    private fun getPCLiveScreen()           = Intent(this, PCLiveScreenActivity::class.java)
    private fun getPCTimeReport(tab: Int): Intent {
        return Intent(this, PCTimeReportActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getPCUseReport(tab: Int): Intent {
        return Intent(this, PCUseReportActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getPCBlockReport(tab: Int): Intent {
        return Intent(this, PCBlockReportActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getPCTimeManage(tab: Int): Intent {
        return Intent(this, PCTimeManageActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getPCInternetManage(tab: Int): Intent {
        return Intent(this, PCInternetManageActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    /**
     * Harmful-content favorites open PCBlockManageActivity, with the config tab at index 4.
     */
    private fun getPCHarmfulManage(tab: Int): Intent {
        return Intent(this, PCBlockManageActivity::class.java).apply {
            putExtra("EXTRA_TAB_INDEX", tab)
        }
    }
    private fun getPCScreenCapture()  = Intent(this, PCScreenCaptureActivity::class.java)
    private fun getPCNewsfeed()       = Intent(this, PCNewsfeedActivity::class.java)
    private fun getPCPolicy()         = Intent(this, PCPolicyLogActivity::class.java)

    /**
     * Returns false by default. A subclass can override it to set the side-menu flag on every
     * screen opened from a favorite.
     */
    open fun useSideMenu() = false
}
