/*
 * Shows the user's PC and mobile products in a list and sends each tap to a product's main screen,
 * a purchase screen, an install guide link or another menu screen. onCreate binds the layout to
 * SelectVM. It observes the view model's product list into ProductItemAdapter and its banner info
 * into the bottom image. It then starts the first load through onRefresh, an in-app update check
 * and the notification permission prompt. Each row holder calls back to the activity through the
 * adapter's selectActivity reference, so row clicks do nothing until the adapter is attached. A
 * refresh, including one after a successful purchase result, clears the cached list and cancels
 * running view-model jobs before requesting again.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Preference
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivitySelectBinding
import com.zenrarex.xkeeperMobile.databinding.ItemProductMobileBinding
import com.zenrarex.xkeeperMobile.databinding.ItemProductPcBinding
import com.zenrarex.xkeeperMobile.databinding.ItemProductPurchaseBinding
import com.zenrarex.xkeeperMobile.ui.guide.ProductSelectGuideDlg
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity
import com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity
import com.zenrarex.xkeeperMobile.ui.purchase.PurchaseActivity
import com.zenrarex.xkeeperMobile.ui.select.settings.SettingsActivity
import com.zenrarex.xkeeperMobile.ui.select.settings.VoucherActivity
import com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity
import com.zenrarex.xkeeperMobile.ui.widget.adapter.HeaderFooterListAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectActivity : Act(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. The callback body is empty, so the outcome of the request
     * changes nothing on this screen.
     */
    val launcherForPostNotification =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    companion object {
        /**
         * Request code shared by every route into PurchaseActivity; onActivityResult reloads the
         * list only for this code together with RESULT_OK.
         */
        const val RC_PURCHASE = 10
        const val HD_BANNER_SHOW = 10001
        const val HD_BANNER_DISMISS = 10002
    }

    /**
     * Assigned in onCreate before anything else reads it. onRefresh and the row holders reach the
     * view model through binding.vm.
     */
    lateinit var binding: ActivitySelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw the status bar background, which the white status bar color set
        // next depends on.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.WHITE
        window?.decorView?.systemUiVisibility

        // xml layout
        binding = DataBindingUtil.setContentView<ActivitySelectBinding>(
            this, R.layout.activity_select
        ).apply {
            // The lifecycle owner lets LiveData values in the layout update the views, and act
            // exposes this activity to the layout's binding expressions.
            lifecycleOwner = this@SelectActivity
            act = this@SelectActivity
        }
        // AndroidViewModelFactory builds SelectVM with the Application, which onRefresh later
        // casts to App. initBanner's ViewModelProvider(this) lookup returns this same instance
        // from the activity's store.
        binding.vm = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(SelectVM::class.java)

        // recyclerView
        val app = applicationContext as? App
        binding.recyclerView.run {
            // See SpaceDecoration: 60 px below every row and above the first, plus 30 px on each
            // side.
            addItemDecoration(SpaceDecoration(60))
            // The purchase footer row appears when the App allows purchases, and also when the
            // application context is not an App, through the true fallback.
            adapter = ProductItemAdapter(
                hasFooter = app?.canProductPurchase() ?: true
            )
        }

        // commitAllowingStateLoss lets the guide dialog be added even after state has been saved,
        // accepting that it may not survive a restore.
        if (app?.isShowSelectProductGuide == true) {
            ProductSelectGuideDlg().run {
                supportFragmentManager
                    .beginTransaction()
                    .add(this, "guide")
                    .commitAllowingStateLoss()
            }
        }

        // Each emission replaces the whole list. A null emission, which onRefresh produces,
        // becomes an empty list and clears the rows.
        binding.vm?.let { vm ->
            vm.productItems?.observe(this, Observer {
                var products: List<Product> = ArrayList()
                it?.let { productList ->
                    products = productList.toList()
                }
                // submitList is deferred to the RecyclerView's message queue instead of running
                // inside the observer call.
                binding.recyclerView.post {
                    (binding.recyclerView.adapter as? ProductItemAdapter)?.submitList(products)
                }

                // Banner config is fetched only when there are products and the banner is not yet
                // visible. An empty list never fetches, and refreshes after the banner is shown
                // skip the fetch.
                if(products.isNotEmpty() && binding.ivBanner.visibility != View.VISIBLE ) {
                    // firebase remoteconfig
                    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener {
                        // The raw remote string is passed unparsed to the view model, whose
                        // bannerInfo is what initBanner observes.
                        val prefBanner = FirebaseRemoteConfig.getInstance().getString("banner_info_in_select_bottom")
                        vm.setBannerInfo(prefBanner)
                    }
                }
            })
        }
        // initBanner registers its observer before the first load, whose non-empty result triggers
        // the banner fetch above.
        initBanner()
        onRefresh()
        startAppUpdate()
        checkPermissionPostNotification()

        // Waits 300 ms, then shows a Korean explanation of the location and notification
        // permissions. The dialog cannot be cancelled, and the seen flag is saved only on OK, so
        // it appears on every launch until confirmed.
        lifecycleScope.launch {
            delay(300)
            if (!Preference.getSeenPermissionNotify(this@SelectActivity)) {
                AlertDialog.Builder(this@SelectActivity)
                    .setTitle("필수적 접근 권한")
                    .setMessage("위치 권한 \n앱 내에서 사용 중인 지도에서 현재 단말기의 위치를 표시할 때, 사용합니다.\n\n알림 권한 \n앱 또는 시스템에서 발생되는 이벤트 및 정책 등 사용자에게 알릴 필요가 있는 정보를 상태바에 표시할 때, 사용합니다.\n\n\n* 필수적 접근 권한을 허용하지 않을 시, \n  정상적인 서비스 이용이 불가합니다.")
                    .setPositiveButton(R.string.Message_OK) { _, _ ->
                        Preference.setSeenPermissionNotify(this@SelectActivity, true)
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }
    }

    private fun startAppUpdate() {
        // launchWhenCreated runs the block only while the lifecycle is at least CREATED. A failure
        // creating the manager or fetching update info quietly ends the check.
        lifecycleScope.launchWhenCreated {
            val manager = try {
                AppUpdateManagerFactory.create(this@SelectActivity)
            } catch (e: Exception) {
                return@launchWhenCreated
            }

            // Tasks.await blocks, so it runs on the IO dispatcher. Any failure turns into null,
            // and the elvis return then leaves the coroutine.
            val info = withContext(Dispatchers.IO) {
                try {
                    Tasks.await(manager.appUpdateInfo)
                } catch (e: Exception) {
                    null
                }
            } ?: return@launchWhenCreated

            // A prompt needs both an available update and store permission for the IMMEDIATE flow.
            val hasUpdate = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val allowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            if (hasUpdate && allowed) {
                // The stored version code marks the last update offered, so each version is
                // offered at most once. For example, stored 41 and available 42 prompts and stores
                // 42; a later check that still sees 42 stays silent.
                val lastPrompt = Preference.getLastAcknowledgeUpdateVersionCode(this@SelectActivity)
                val available = info.availableVersionCode()
                if (available > lastPrompt) {
                    // Saved before the dialog appears, so pressing Cancel still counts as
                    // acknowledged.
                    Preference.setLastAcknowledgeUpdateVersionCode(this@SelectActivity, available.toLong())
                    val appName = getAppName()
                    val message = getString(R.string.AppUpdateSuggestMessage, appName)
                    // The dialog is shown on the main thread. OK starts the immediate update flow
                    // with the same info object, and Cancel only closes the dialog.
                    withContext(Dispatchers.Main) {
                        AlertDialog.Builder(this@SelectActivity)
                            .setMessage(message)
                            .setPositiveButton(R.string.Message_OK) { _, _ ->
                                manager.startUpdateFlow(
                                    info,
                                    this@SelectActivity,
                                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                                )
                            }
                            .setNegativeButton(R.string.Message_Cancel, null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Returns an empty label when applicationInfo is null and a fixed text on any lookup error, so
     * the update message always has a value to format.
     */
    private fun getAppName(): CharSequence {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            val applicationInfo = packageInfo.applicationInfo
            applicationInfo?.loadLabel(packageManager) ?: ""
        } catch (e: Exception) {
            "unknown app"
        }
    }

    /**
     * Runs on binding so the views are in scope. The spinner is switched on here and switched off
     * only by the requestProducts callback.
     */
    override fun onRefresh(): Unit = binding.run {
        swipeRefreshLayout.isRefreshing = true

        vm?.let { vm ->
            val app = vm.getApplication() as App
            // Clearing the App cache and emitting null empties the list at once. Jobs still
            // running as children of supervisorJob are cancelled before the new request starts.
            app.products = null
            vm._productItems.value = null
            vm.supervisorJob.cancelChildren()
            vm.requestProducts {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Routes a row's extend button by concrete type; any other Product subtype is ignored.
     */
    fun onClickPurchase(productItem: Product) {
        when (productItem) {
            is MobileProduct -> {
                onClickPurchaseMobile(productItem)
            }
            is PCProduct -> {
                onClickPurchasePC(productItem)
            }
            else -> {}
        }
    }

    /**
     * Opens the purchase screen with no platform or product extras; the footer row uses this
     * route.
     */
    fun onClickPurchase() {
        val intent = Intent(this, PurchaseActivity::class.java)
        startActivityForResult(intent, RC_PURCHASE)
    }

    @JvmOverloads
    fun onClickPurchasePC(product: Product? = null) {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtra("EXTRA_PLATFORM", ProductPlatform.PC)
        intent.putExtra("EXTRA_PRODUCT", product)
        startActivityForResult(intent, RC_PURCHASE)
    }

    @JvmOverloads
    fun onClickPurchaseMobile(product: Product? = null) {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtra("EXTRA_PLATFORM", ProductPlatform.Mobile)
        intent.putExtra("EXTRA_PRODUCT", product)
        startActivityForResult(intent, RC_PURCHASE)
    }

    fun onClickVoucher() {
        val intent = Intent(this, VoucherActivity::class.java)
        startActivity(intent)
    }

    /**
     * A product with no installedAt has not been set up, so the user is offered the install guide
     * instead of the product screen. Remote config is fetched first so the guide link is current,
     * and a built-in default is used when the key is empty.
     */
    fun onClick(productItem: Product) {
        if (productItem.installedAt == null) {
            // The loading indicator stays up until the fetch completes, whether it succeeded or
            // failed.
            showLoading()
            val firebase = FirebaseRemoteConfig.getInstance()
            firebase.fetchAndActivate().addOnCompleteListener {
                dismissLoading()

                val prefGuideInstall =
                    FirebaseRemoteConfig.getInstance().getString("link_guide_install")
                        .ifEmpty { "https://m.product.example/Help/Guide" }

                showConfirm(
                    R.string.Product_Not_Serial,
                    R.string.GuideInstallManual,
                    R.string.Message_Cancel
                ) {
                    // Opens the guide link only when the user picks the confirm option.
                    if (it) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prefGuideInstall)))
                }
            }
            // Returning here keeps uninstalled products from reaching the main screens.
            return
        }

        // Incapacitated products still open, but only after the user dismisses an alert about
        // their state.
        if (productItem is PCProduct) {
            if (productItem.incapacitate) {
                showAlert(R.string.Select_Incapacitate_PC_Message) {
                    startPCMain(productItem)
                }
            } else {
                startPCMain(productItem)
            }
        } else if (productItem is MobileProduct) {
            if (productItem.incapacitate) {
                showAlert(R.string.Select_Incapacitate_Mobile_Message) {
                    startMobileMain(productItem)
                }
            } else {
                startMobileMain(productItem)
            }
        }
    }

    /**
     * The selection is passed through App fields, not intent extras; the intent itself carries no
     * data.
     */
    fun startPCMain(product: Product) {
        val app = applicationContext as? App
        app?.selectedProductId = product.id
        app?.selectedProductPlatform = ProductPlatform.PC

        val intent = Intent(this, PCMainActivity::class.java)
        startActivity(intent)

        // Applies the slide-in transition to the activity just started.
        overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out)
    }

    fun startMobileMain(product: Product) {
        val app = applicationContext as? App
        app?.selectedProductId = product.id
        app?.selectedProductPlatform = ProductPlatform.Mobile

        val intent = Intent(this, MobileMainActivity::class.java)
        startActivity(intent)

        overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out)
    }

    fun onClickFavorite() {
        val intent = Intent(this, FavoriteActivity::class.java)
        startActivity(intent)
    }

    fun onClickCustomer() {
        val intent = Intent(this, SupportActivity::class.java)
        startActivity(intent)
    }

    fun onClickNotice() {
        val intent = Intent(this, NoticeActivity::class.java)
        startActivity(intent)
    }

    fun onClickSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Only a successful result for RC_PURCHASE reloads the list; other codes and results change
     * nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PURCHASE) {
            if (resultCode == RESULT_OK) onRefresh()
        }
    }

    /**
     * Uses the same SelectVM instance as binding.vm. Non-null info with use set loads the image
     * into the banner, adds a click handler when there is a link, and shows the banner; an image
     * load error hides it again. Null or unused info leaves the banner's visibility and click
     * handler unchanged.
     */
    private fun initBanner() {
        val vm = ViewModelProvider(this).get(SelectVM::class.java)
        vm.bannerInfo.observe(this, Observer { info ->
            binding.ivBanner.apply {
                if (info != null && info.use) {
                    info.imgUrl?.let {
                        val imgLoader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context).data(it).target(this).apply {
                            listener(onError = { _, _ -> visibility = View.GONE })
                        }.build()
                        imgLoader.enqueue(request)
                    }

                    info.linkUrl?.let {
                        setOnClickListener { _ ->
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            startActivity(intent)
                        }
                    }

                    // lifecycleScope runs on the main thread, so the visibility change happens
                    // there.
                    lifecycleScope.launch {
                        visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Reads its link from a separate remote key without fetching, so it uses whatever values were
     * last activated.
     */
    fun onClickBanner(){
        val link = FirebaseRemoteConfig.getInstance().getString("event_banner_link_url")
        val link_intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(link_intent)
    }

    /**
     * Offsets are added to the existing rect. Every row gets size below it and 30 px on both
     * sides; only adapter position 0 also gets size above. With size 60, rows are 60 apart and the
     * list has 60 at both the top and the bottom.
     */
    class SpaceDecoration(val size: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom += size
            outRect.left += 30; outRect.right += 30

            if (parent.getChildAdapterPosition(view) == 0)
                outRect.top += size
        }
    }

    /**
     * The header is always off and the footer follows hasFooter. Item view types come from Type.
     */
    class ProductItemAdapter(
        hasFooter: Boolean,
    ) : HeaderFooterListAdapter<Product, ProductItemHolder>(false, hasFooter) {
        var selectActivity: SelectActivity? = null

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Keeps the activity only when the RecyclerView's context is a SelectActivity; holders
            // use it to forward clicks and to reach the view model.
            selectActivity = recyclerView.context as? SelectActivity
        }

        override fun onCreateItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ProductItemHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == Type.Mobile.raw) {
                val binding = ItemProductMobileBinding.inflate(inflater, parent, false)
                MobileProductItemHolder(binding)
            } else if (viewType == Type.PC.raw) {
                val binding = ItemProductPcBinding.inflate(inflater, parent, false)
                PCProductItemHolder(binding)
            } else {
                // View types other than Mobile and PC are delegated to the base class's
                // onCreateViewHolder.
                super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun onCreateFooterViewHolder(parent: ViewGroup): ProductItemHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemProductPurchaseBinding.inflate(inflater, parent, false)
            return PurchaseItemHolder(binding)
        }

        override fun onBindItemViewHolder(holder: ProductItemHolder, position: Int) {
            // Each holder checks the Product type itself, so a mismatched holder binds nothing.
            holder.onBind(getItem(position))
        }

        override fun onBindFooterViewHolder(holder: ProductItemHolder) {
            // The footer gets null; PurchaseItemHolder does not read the argument.
            holder.onBind(null)
        }

        override fun getItemType(position: Int): Int {
            return when (val product = getItem(position)) {
                is MobileProduct -> Type.Mobile.raw
                is PCProduct -> Type.PC.raw
                else -> -1
            }
        }

        /**
         * Cancelling a row's used-time request when it is recycled stops an old request from
         * running on for a product the row no longer shows. The field is cleared so the next bind
         * starts fresh.
         */
        override fun onViewRecycled(holder: ProductItemHolder) {
            super.onViewRecycled(holder)
            holder.requestUsedTimeJob?.run {
                cancel()
                holder.requestUsedTimeJob = null
            }
        }

        /**
         * raw is the value getItemType returns and onCreateItemViewHolder matches on.
         */
        enum class Type(val raw: Int) {
            Mobile(0), PC(1)
        }
    }

    /**
     * Base for all three row kinds. The click helpers find the activity through bindingAdapter, so
     * they do nothing while the holder is detached or the adapter has no activity.
     */
    abstract class ProductItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBind(productItem: Product?)

        /**
         * Set by the product holders during bind and cancelled by the adapter on recycle.
         */
        var requestUsedTimeJob: Job? = null

        fun onClickPurchase(productItem: Product) {
            val selectActivity =
                (bindingAdapter as? ProductItemAdapter)?.selectActivity

            selectActivity?.onClickPurchase(productItem)
        }

        fun onClickPurchase() {
            val selectActivity =
                (bindingAdapter as? ProductItemAdapter)?.selectActivity

            selectActivity?.onClickPurchase()
        }

        fun onClick(productItem: Product) {
            val selectActivity =
                (bindingAdapter as? ProductItemAdapter)?.selectActivity

            selectActivity?.onClick(productItem)
        }

        /**
         * Returns the view model's Job, or null when no activity or view model can be reached.
         * result gets only non-null time strings; the first callback argument is ignored.
         */
        fun requestUsedTime(
            productItem: Product,
            result: (String) -> Unit
        ): Job? {
            val vm = (bindingAdapter as? ProductItemAdapter)?.selectActivity?.binding?.vm
            return vm?.requestUsedTime(productItem) { _, time -> time?.let(result) }
        }
    }

    class PCProductItemHolder(val binding: ItemProductPcBinding) :
        ProductItemHolder(binding.root) {
        /**
         * Captured at construction so each bind can restore the original color after a previous
         * product's struck-through styling.
         */
        private val defaultUsedTimeColors = binding.tvUsedTime.textColors

        override fun onBind(productItem: Product?) {
            (productItem as? PCProduct)?.let { productItem ->
                val context = binding.root.context
                // Color and strike flag are reset first because holders are reused; without this,
                // a recycled row would keep the cancel styling.
                binding.tvUsedTime.setTextColor(defaultUsedTimeColors)
                binding.tvUsedTime.paintFlags =
                    binding.tvUsedTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

                // The used-time text has three states: not installed, incapacitated but not yet
                // expired, or the loaded time. An incapacitated product that has expired
                // (remainDay below 0) still fetches its time.
                if (productItem.installedAt == null) {
                    binding.tvUsedTime.text = context.getString(R.string.Select_Product_Empty)

                } else if (productItem.incapacitate && productItem.remainDay >= 0) {
                    binding.tvUsedTime.text =
                        context.getString(R.string.Select_Incapacitate)

                } else {
                    binding.tvUsedTime.text =
                        context.getString(R.string.SelectProductTimeLoading)

                    // The text is set through post, so the update runs on the UI thread whichever
                    // thread calls the callback.
                    requestUsedTimeJob = requestUsedTime(productItem) {
                        binding.tvUsedTime.post {
                            binding.tvUsedTime.text = it
                        }
                    }

                    // computer usage limit off: strike through the used time
                    if (productItem.modules?.limit?.computer == false) {
                        // The strike applies only when modules.limit.computer is exactly false; a
                        // null modules or limit leaves normal styling.
                        binding.tvUsedTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.Common_Cancel_Line
                            )
                        )
                        binding.tvUsedTime.paintFlags =
                            binding.tvUsedTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

                // A null or empty label falls back to a default name.
                if (productItem.label != null && productItem.label != "") {
                    binding.name = productItem.label
                } else {
                    binding.name = context.getString(R.string.Product_Empty_Label)
                }

                // String.format without a locale uses the default locale's digits.
                val strProductId = String.format("%d", productItem.id)
                binding.productId = strProductId

                // expireAt
                if (productItem.recurringBilling) {
                    binding.expireDate =
                        context.getString(R.string.Select_Product_ExpireDateRecurringBilling)
                } else {
                    // Non-recurring products pick their text by remainDay: positive shows the date
                    // and the day count (for example 5 gives the expiry date and 5), zero uses the
                    // today format, and negative uses the expired format. A null expireAt leaves
                    // expireDate null in every branch.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    binding.expireDate = when {
                        productItem.remainDay > 0 -> {
                            productItem.expireAt?.let {
                                context.getString(
                                    R.string.Select_Product_ExpireDateFormat,
                                    sdf.format(it),
                                    productItem.remainDay
                                )
                            }
                        }
                        productItem.remainDay == 0 -> {
                            productItem.expireAt?.let {
                                context.getString(
                                    R.string.Select_Product_ExpireDateFormat_Today,
                                    sdf.format(it)
                                )
                            }
                        }
                        else -> {
                            productItem.expireAt?.let {
                                context.getString(
                                    R.string.Select_Product_ExpireDateFormat_Expired,
                                    sdf.format(it)
                                )
                            }
                        }
                    }
                }

                // request extend(purchase)
                val shouldShowPurchase =
                    (context.applicationContext as App).canProductPurchase() &&
                            productItem.remainDay <= 7 && !productItem.recurringBilling
                // The extend button shows when purchases are allowed, remainDay is 7 or less
                // (negatives included), and billing is not recurring. For example, remainDay 8
                // hides it and -3 shows it.
                if (shouldShowPurchase) {
                    binding.btn.apply {
                        setOnClickListener { onClickPurchase(productItem) }
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.btn.apply {
                        // Visibility is set in both branches because the holder is reused across
                        // products.
                        visibility = View.GONE
                    }
                }

                // The whole row opens the product through the activity's onClick, which handles
                // the not-installed and incapacitated cases.
                binding.root.setOnClickListener { onClick(productItem) }
            }
        }
    }

    /**
     * Binds like the PC holder, except the strike check compares modules.limit itself with false.
     */
    class MobileProductItemHolder(val binding: ItemProductMobileBinding) :
        ProductItemHolder(binding.root) {
        private val defaultUsedTimeColors = binding.tvUsedTime.textColors

        override fun onBind(productItem: Product?) {
            (productItem as? MobileProduct)?.let { productItem ->
                val context = binding.root.context
                // Resets the styling for the same reuse reason as the PC row.
                binding.tvUsedTime.setTextColor(defaultUsedTimeColors)
                binding.tvUsedTime.paintFlags =
                    binding.tvUsedTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

                if (productItem.installedAt == null) {
                    binding.tvUsedTime.text = context.getString(R.string.Select_Product_Empty)

                } else if (productItem.incapacitate && productItem.remainDay >= 0) {
                    binding.tvUsedTime.text =
                        context.getString(R.string.Select_Incapacitate)

                } else {
                    binding.tvUsedTime.text =
                        context.getString(R.string.SelectProductTimeLoading)

                    // Posted to the text view like the PC row, so the text changes on the UI
                    // thread.
                    requestUsedTimeJob = requestUsedTime(productItem) {
                        binding.tvUsedTime.post {
                            binding.tvUsedTime.text = it
                        }
                    }

                    // usage limit off: strike through the used time
                    if (productItem.modules?.limit == false) {
                        // Only an explicit false limit strikes the text; null modules or a null
                        // limit keep the default color.
                        binding.tvUsedTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.Common_Cancel_Line
                            )
                        )
                        binding.tvUsedTime.paintFlags =
                            binding.tvUsedTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

                if (productItem.label != null && productItem.label != "") {
                    binding.name = productItem.label
                } else {
                    binding.name = context.getString(R.string.Product_Empty_Label)
                }

                val strProductId = String.format("%d", productItem.id)
                binding.productId = strProductId
                // expireAt
                if (productItem.recurringBilling) {
                    binding.expireDate =
                        context.getString(R.string.Select_Product_ExpireDateRecurringBilling)
                } else {
                    // Same remainDay cases as the PC row: positive shows date and days left, zero
                    // uses the today format, negative uses the expired format.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    binding.expireDate = when {
                        productItem.remainDay > 0 -> {
                            productItem.expireAt?.let {
                                context.getString(
                                    R.string.Select_Product_ExpireDateFormat,
                                    sdf.format(it),
                                    productItem.remainDay
                                )
                            }
                        }
                        productItem.remainDay == 0 -> {
                            productItem.expireAt?.let {
                                context.getString(
                                    R.string.Select_Product_ExpireDateFormat_Today,
                                    sdf.format(it)
                                )
                            }
                        }
                        else -> {
                            productItem.expireAt?.let {
                                context.getString(
                                    R.string.Select_Product_ExpireDateFormat_Expired,
                                    sdf.format(it)
                                )
                            }
                        }
                    }

                }

                // request extend(purchase)
                val shouldShowPurchase =
                    (context.applicationContext as App).canProductPurchase() &&
                            productItem.remainDay <= 7 && !productItem.recurringBilling
                // Same rule as the PC row: purchases allowed, at most 7 days left, and no
                // recurring billing.
                if (shouldShowPurchase) {
                    binding.btn.apply {
                        setOnClickListener { onClickPurchase(productItem) }
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.btn.apply {
                        visibility = View.GONE
                    }
                }

                binding.root.setOnClickListener { onClick(productItem) }
            }
        }
    }

    /**
     * The footer row only wires its button to the plain purchase screen, with no product.
     */
    class PurchaseItemHolder(val binding: ItemProductPurchaseBinding) :
        ProductItemHolder(binding.root) {
        override fun onBind(productItem: Product?) {
            binding.btn.setOnClickListener { onClickPurchase() }
        }
    }
    /**
     * withStarted runs the check once the activity is at least STARTED. On Android 13 and later,
     * when notifications are not granted, the user confirms an explanation before the system
     * request launches. Older versions have no runtime notification permission, so nothing is
     * asked.
     */
    private fun checkPermissionPostNotification() {
        lifecycleScope.launch {
            lifecycle.withStarted {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        showConfirm(R.string.PermissionDescPostNotification) {
                            launcherForPostNotification.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            }
        }
    }
}
