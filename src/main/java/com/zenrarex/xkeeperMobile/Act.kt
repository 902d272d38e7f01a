/*
 * Provides an abstract base Activity whose coroutines run on the main thread under one
 * SupervisorJob that is cancelled in onDestroy. In onCreate it reads push extras, records the
 * product they name in App, sends the user to LoginActivity when the session is not usable, and
 * shows a push dialog on first creation only. It offers alert, confirm, snackbar and
 * loading-dialog helpers, plus a side menu: subclasses supply its views through initSideMenu, and
 * the toolbar menu button appears only after readySideMenu. The product helpers read the list
 * cached in App.products or fetch it, rebuild the cache and session, and pass the result to a
 * listener.
 */
package com.zenrarex.xkeeperMobile

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.ProductsResponse
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.dialog.PushDialog
import com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog
import com.zenrarex.xkeeperMobile.ui.loading.LoadingDlg
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext

open abstract class Act : AppCompatActivity(), CoroutineScope {
    /**
     * A SupervisorJob keeps one failed request from cancelling its sibling coroutines or the scope
     * itself; only cancel() in onDestroy stops them all.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Every launch in this class runs on the main thread, so result listeners and alerts can touch
     * views directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    companion object {
        const val EXTRA_LOGGED_IN = "EXTRA_LOGGED_IN"
        const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
        const val EXTRA_PLATFORM = "EXTRA_PLATFORM"
        const val EXTRA_USE_SIDE_MENU = "EXTRA_USE_SIDE_MENU"
    }

    /**
     * Push fields are filled only in onCreate from the "Type", "Product" and "Platform" extras;
     * pushProduct stays -1 when no product id came with the intent.
     */
    var pushType: String? = null
    var pushProduct: Int = -1
    var pushPlatform: ProductPlatform? = null

    /**
     * Stays true unless the intent explicitly carries EXTRA_USE_SIDE_MENU = false.
     */
    var useSideMenu: Boolean = true

    /**
     * Holds the one alert that showAlert tracks, so a new alert can dismiss the previous one;
     * confirm dialogs are not stored here.
     */
    var alert: Dialog? = null
    /**
     * Lock object for alert, so two showAlert calls cannot both see an old dialog and leave two
     * alerts on screen.
     */
    val alertSyncObject = Object()

    var sideMenuView: View? = null
    var sideMenuBackgroundView: View? = null

    /**
     * True only for a launch with a "Type" extra and a product id of 0 or more, which changes how
     * onBackPressed builds the back stack.
     */
    private val isFromCloudMessaging: Boolean get() = pushType != null && pushProduct >= 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested for every subclass before any layout is built.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        pushType = intent?.getStringExtra("Type")
        // A missing or non-numeric "Product" extra becomes -1, which skips the whole push branch
        // below; for example "abc" gives -1 and "7" gives 7.
        val productId: Int = intent?.getStringExtra("Product")?.toIntOrNull() ?: -1
        val productPlatform: String? = intent?.getStringExtra("Platform")
        val className = javaClass.name

        // from notification
        if (productId >= 0 && className != LoginActivity::class.java.name) {
            // Skipped for LoginActivity, so the login screen receiving the forwarded extras does
            // not run this block and start itself again.
            pushProduct = productId
            if (productPlatform != null) {
                when {
                    productPlatform.equals("pc", ignoreCase = true) -> {
                        pushPlatform = ProductPlatform.PC
                    }
                    productPlatform.equals("mobile", ignoreCase = true) -> {
                        pushPlatform = ProductPlatform.Mobile
                    }
                }
            } else {
                // With no "Platform" extra, the platform is taken from the intent action: the PC
                // report, log and newsfeed actions give PC, the geofence, location and mobile
                // report actions give Mobile, and any other action gives null.
                val activityName = intent?.action
                pushPlatform = when (activityName) {
                    "com.zenrarex.xkeeperMobile.android.PCBlockReportActivity", "com.zenrarex.xkeeperMobile.android.PCPolicyLogActivity", "com.zenrarex.xkeeperMobile.android.PCNewsfeedActivity" -> {
                        ProductPlatform.PC
                    }
                    "com.zenrarex.xkeeperMobile.android.MobileGeofenceActivity", "com.zenrarex.xkeeperMobile.android.LocationResponseActivity", "com.zenrarex.xkeeperMobile.android.MobilePolicyLogActivity", "com.zenrarex.xkeeperMobile.android.MobileBlockReportActivity", "com.zenrarex.xkeeperMobile.android.MobileNewsfeedActivity" -> {
                        ProductPlatform.Mobile
                    }
                    else -> {
                        null
                    }
                }
            }

            // The pushed product becomes the app-wide selection, which getSelectedProduct later
            // reads.
            val app = applicationContext as App
            app.selectedProductId = pushProduct
            app.selectedProductPlatform = pushPlatform
            val context = this
            // A missing token is checked as an empty string, so checkValidToken always receives a
            // non-null value.
            val accessToken: String = app.accessToken ?: ""
            val validToken: Boolean = ApiInstance.checkValidToken(context, accessToken)
            // Login is forced when any of three holds: auto-login was never checked, the token
            // fails validation, or hasLoggedIn() is false.
            if (!app.isAutoLoginChecked || !validToken || !app.hasLoggedIn()) {
                // EXTRA_LOGGED_IN set to true means the caller already came through login, which
                // prevents bouncing back to the login screen in a loop.
                if (intent?.getBooleanExtra(EXTRA_LOGGED_IN, false) != true) {
                    // CLEAR_TASK with NEW_TASK makes LoginActivity the only activity in the task,
                    // and NO_HISTORY keeps it off the stack once it is left.
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The original action and all extras are forwarded so the login screen can
                    // tell where the push was meant to lead.
                    intent.putExtra("EXTRA_ACTION", this.intent?.action)
                    val extras: Bundle? = this.intent?.extras
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    startActivity(intent)
                }
            }
        }
        // getBooleanExtra defaults to true, and a null intent gives null, which is also not false,
        // so only an explicit false turns the menu off.
        useSideMenu = intent?.getBooleanExtra(EXTRA_USE_SIDE_MENU, true) != false

        // After recreation the selection is restored from the bundle, replacing whatever the push
        // branch above may have written.
        if (savedInstanceState != null) {
            val app: App? = applicationContext as? App
            // getInt returns 0 when the key is missing, and onSaveInstanceState writes -1 when
            // nothing was selected.
            app?.selectedProductId = savedInstanceState.getInt(EXTRA_PRODUCT)
            val savedPlatform: String? = savedInstanceState.getString(EXTRA_PLATFORM)
            app?.selectedProductPlatform = when {
                savedPlatform == ProductPlatform.PC.raw -> {
                    ProductPlatform.PC
                }
                savedPlatform == ProductPlatform.Mobile.raw -> {
                    ProductPlatform.Mobile
                }
                else -> {
                    null
                }
            }
        }
        // Push dialogs appear only on a fresh creation, so rotation or process restore does not
        // show them again.
        if (savedInstanceState == null && pushType == "LinkDialog") {
            val msg: String? = intent?.getStringExtra("Message")
            val link: String? = intent?.getStringExtra("Link")
            val title: String = getString(R.string.app_name)
            val newFragment: PushLinkDialog = PushLinkDialog.newInstance(title, msg, link)
            // commitAllowingStateLoss lets the dialog be added even if state has already been
            // saved; the push type string doubles as the fragment tag.
            supportFragmentManager.beginTransaction().add(newFragment, pushType).commitAllowingStateLoss()
        } else if (savedInstanceState == null && pushType == "Dialog") {
            val msg: String? = intent?.getStringExtra("Message")
            val title: String = getString(R.string.app_name)
            val newFragment: PushDialog = PushDialog.newInstance(title, msg)
            supportFragmentManager.beginTransaction().add(newFragment, pushType).commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every pending launch from this activity; cancellation is not passed to the
        // exception handlers, so listeners of unfinished requests are never called.
        cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val app: App? = applicationContext as? App
        if (app != null) {
            // A null selection is saved as -1, and a null platform as a null string, which
            // onCreate maps back to a null platform.
            outState.putInt(EXTRA_PRODUCT, app.selectedProductId ?: -1)
            outState.putString(EXTRA_PLATFORM, app.selectedProductPlatform?.raw)
        }
    }

    open fun shouldInitSideMenu() {
        // no-op
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        // The Up arrow shows only when the manifest declares a parent activity, matching the
        // branch onBackPressed takes.
        val supportParent: Boolean = NavUtils.getParentActivityIntent(this) != null
        supportActionBar?.setDisplayHomeAsUpEnabled(supportParent)
    }

    private var readySideMenu: Boolean = false

    fun showAlert(message: String?, confirmListener: (() -> Unit)?) {
        // No dialog is created for a finishing activity, so the confirm listener is never called
        // in that case.
        if (isFinishing) {
            return
        }

        synchronized(alertSyncObject) {
            val w: Dialog? = alert
            if (w != null && w.isShowing) {
                w.dismiss()
            }
            // Not cancelable, so the dialog can only be closed with OK, and that button is the
            // only path that runs confirmListener.
            alert = AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.Message_OK) { _, _ ->
                        confirmListener?.invoke()
                    }
                    .setCancelable(false)
                    .create()

            alert?.show()
        }
    }

    fun showAlert(@StringRes msgRes: Int, confirmListener: (() -> Unit)?) {
        showAlert(getString(msgRes), confirmListener)
    }

    fun showAlert(message: String?) {
        showAlert(message, null)
    }

    fun showAlert(@StringRes resId: Int) {
        showAlert(resId, null)
    }

    /**
     * The dialog is shown directly and not stored in alert, so showAlert neither dismisses nor
     * replaces it; since it is not cancelable, the listener always gets true or false once a
     * button is pressed.
     */
    fun showConfirm(message: String?, positive: String?, negative: String?, confirmListener: ((isPositive: Boolean) -> Unit)?) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(positive) { _, _ ->
                    confirmListener?.invoke(true)
                }
                .setNegativeButton(negative) { _, _ ->
                    confirmListener?.invoke(false)
                }
                .setCancelable(false)
                .show()
    }

    fun showConfirm(message: String?, confirmListener: ((isPositive: Boolean) -> Unit)?) {
        showConfirm(message, getString(R.string.Message_OK), getString(R.string.Message_Cancel), confirmListener)
    }

    fun showConfirm(@StringRes msgId: Int, @StringRes positive: Int, @StringRes negative: Int, confirmListener: ((isPositive: Boolean) -> Unit)?) {
        showConfirm(getString(msgId), getString(positive), getString(negative), confirmListener)
    }

    fun showConfirm(@StringRes msgId: Int, confirmListener: ((isPositive: Boolean) -> Unit)?) {
        showConfirm(msgId, R.string.Message_OK, R.string.Message_Cancel, confirmListener)
    }

    fun showSnack(v: View,
                  msg: String?,
                  duration: Int) {
        // A null message is dropped without showing anything, which lets callers pass
        // throwable.message directly.
        if (msg != null) {
            Snackbar.make(v, msg, duration).show()
        }
    }

    fun showLoading() {
        // The fragment tagged "loading" is looked up as DlgFrag here but dismissed as a
        // DialogFragment in dismissLoading.
        val frag: DlgFrag? = supportFragmentManager.findFragmentByTag("loading") as? DlgFrag
        if (frag != null && frag.isVisible) {
            return
        }
        // A tagged dialog that exists but is not visible is dismissed before a fresh one is added,
        // so at most one visible loading dialog carries the tag.
        frag?.dismissAllowingStateLoss()
        supportFragmentManager.beginTransaction().add(LoadingDlg.newInstance(), "loading").commitAllowingStateLoss()
    }

    fun dismissLoading() {
        (supportFragmentManager.findFragmentByTag("loading") as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun initSideMenu(menu: View?, menuBackground: View?) {
        this.sideMenuView = menu
        this.sideMenuBackgroundView = menuBackground
        // Rebuilds the options menu so onCreateOptionsMenu runs again with the new views in place.
        invalidateOptionsMenu()
    }

    fun readySideMenu() {
        // Only sets the flag: the menu is not rebuilt here, so this must run before the menu is
        // first created or before initSideMenu, which invalidates it.
        readySideMenu = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu icon is inflated only when both flags are true, since R.id.menu toggles the
        // side menu and needs its views.
        if (useSideMenu && readySideMenu) {
            menuInflater.inflate(R.menu.main, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        val upIntent: Intent? = NavUtils.getParentActivityIntent(this)
        if (upIntent != null) {
            // A push launch may have no parents on the stack, so the parent chain is rebuilt with
            // TaskStackBuilder; otherwise CLEAR_TOP returns to the existing parent instance.
            if (isFromCloudMessaging) {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities()
            } else {
                upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                NavUtils.navigateUpTo(this, upIntent)
            }
        } else {
            super.onBackPressed()
        }
        // The right-slide transition is applied only on screens that have enabled the side menu.
        if (readySideMenu) {
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            android.R.id.home -> {
                // Home closes an open side menu first, and only when it is already closed does it
                // act as back.
                if (isSideMenuOpen) {
                    dismissSideMenu()
                } else {
                    onBackPressed()
                }
            }
            R.id.menu -> toggleSideMenu()
            else -> {
                handled = super.onOptionsItemSelected(item)
            }
        }
        return handled
    }

    /**
     * Openness is judged by the background view alone; with no background view the menu always
     * counts as closed.
     */
    val isSideMenuOpen: Boolean get() = sideMenuBackgroundView != null && sideMenuBackgroundView?.visibility == View.VISIBLE

    fun toggleSideMenu() {
        if (isSideMenuOpen) {
            dismissSideMenu()
        } else {
            showSideMenu()
        }
    }

    fun showSideMenu() {
        // Views not yet supplied trigger the shouldInitSideMenu hook, which subclasses override to
        // call initSideMenu; if they stay null, nothing is shown.
        if (sideMenuView == null || sideMenuBackgroundView == null) {
            shouldInitSideMenu()
        }
        sideMenuView?.let { sideMenu: View ->
            sideMenuBackgroundView?.let { background: View ->
                val fadeAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in)
                val slideAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_left_in)
                // Assigning the animations before setting VISIBLE lets the slide and fade play as
                // the views appear.
                sideMenu.animation = slideAnimation
                background.animation = fadeAnimation
                sideMenu.visibility = View.VISIBLE
                background.visibility = View.VISIBLE
                // The fragment with id sideMenuFragment has its own view made visible too, since
                // dismissSideMenu hides that view separately.
                val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.sideMenuFragment)
                fragment?.view?.visibility = View.VISIBLE
            }
        }
    }

    fun dismissSideMenu(handler: (() -> Unit)? = null) {
        sideMenuView?.let { sideMenu: View ->
            sideMenuBackgroundView?.let { background: View ->
                val fadeAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out)
                val slideAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_right_out)
                // The handler and the hiding of sideMenu run only from this animation's end
                // callback, which is attached to the side-menu fragment's view.
                slideAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // no-op
                    }

                    // The handler runs before the menu view is set to GONE, for example to start
                    // navigation as the menu finishes closing.
                    override fun onAnimationEnd(animation: Animation) {
                        handler?.invoke()
                        sideMenu.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        // no-op
                    }
                })
                // The background is hidden at once, so isSideMenuOpen reports false even while the
                // slide-out is still playing.
                background.animation = fadeAnimation
                background.visibility = View.GONE
                val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.sideMenuFragment)
                fragment?.view?.animation = slideAnimation
                fragment?.view?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the cached App.products without a request when it is present; otherwise fetches,
     * rebuilds the cache, and passes the new list to the listener on the main thread.
     */
    fun getProducts(resultListener: ((ArrayList<Product>?) -> Unit)) {
        val app: App? = applicationContext as? App
        if (app != null) {
            val products: ArrayList<Product>? = app.products
            if (products != null) {
                resultListener.invoke(products)
                return
            }
        }
        // On failure the listener receives whatever list is cached, usually null here since a
        // cached list would have returned early; a token expiry never calls the listener.
        val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            when {
                throwable is ApiException.UnknownHostException -> {
                    getString(R.string.ErrorMessage_NetworkConnect).also {
                        showAlert(it)
                    }
                    resultListener.invoke(app?.products)
                }
                throwable is ApiException.TokenExpiredException -> {
                    // After OK the cache is cleared and SplashActivity is started as the only
                    // task, and this activity finishes.
                    showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        val intent = Intent(this@Act, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
                throwable is ApiException.LicenseExpiredException || throwable is ApiException -> {
                    showAlert((throwable as? ApiException)?.errorMessage)
                    resultListener.invoke(app?.products)
                }
                else -> {
                    showAlert(throwable.message)
                    resultListener.invoke(app?.products)
                }
            }
        }
        // The handler is attached to this launch; a failure ends it without touching the cache.
        launch(exceptionHandler) {
            val response: Response<ProductsResponse> = ApiInstance.fetchProducts(this@Act, true)
            // A failed response is handed to App.throwRestApiFailure, and return@launch stops the
            // work should that call return normally.
            if (!response.isSuccessful) {
                (applicationContext as App).throwRestApiFailure(response)
                return@launch
            }
            // A TreeSet without a comparator orders products by their own compareTo and drops any
            // two that compare as equal, so Product must be Comparable.
            val products: MutableSet<Product> = TreeSet()
            // A successful response with no body throws here, and that exception goes to the else
            // branch of the handler.
            val body: ProductsResponse = response.body()!!
            // Mobile products are added before PC ones, but the final order comes from the
            // TreeSet, not from this order.
            body.mobile?.asFlow()?.collect { mobileProduct: MobileProduct ->
                    products.add(mobileProduct)
            }
           body.pc?.asFlow()?.collect { pcProduct: PCProduct ->
                    products.add(pcProduct)
            }
            if (app != null) {
                // The cache becomes a new ArrayList copy of the sorted set.
                app.products =  ArrayList(products)
            }
            if (app != null) {
                // The session is saved with the fresh list and the current lastId, so it matches
                // the cache.
                app.setSession(
                    clientId = app.lastId,
                    products = app.products
                )
            }
            resultListener.invoke(app?.products)
        }
    }

    /**
     * Searches the cached list when there is one and never fetches in that case, so an id missing
     * from the cache gives null.
     */
    fun getProduct(productId: Int, productPlatform: ProductPlatform, resultListener: ((Product?) -> Unit)) {
        val app: App? = applicationContext as? App
        if (app != null) {
            val products: ArrayList<Product>? = app.products
            if (products != null) {
                var foundProduct: Product? = null
                for (product: Product in products) {
                    // A MobileProduct matches only a Mobile request and a PCProduct only a PC
                    // request, while any other Product matches either; for example, asking for PC
                    // id 5 skips a MobileProduct with id 5.
                    if ((product !is MobileProduct || productPlatform == ProductPlatform.Mobile)
                        && (product !is PCProduct || productPlatform == ProductPlatform.PC)) {
                        if (product.id == productId) {
                            foundProduct = product
                            break
                        }
                    }
                }
                // The first match in cache order wins; no match gives null.
                resultListener.invoke(foundProduct)
                return
            }
        }
        // Every failure path except token expiry calls the listener with null.
        val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            when {
                throwable is ApiException.UnknownHostException -> {
                    getString(R.string.ErrorMessage_NetworkConnect).also {
                        showAlert(it)
                    }
                    resultListener.invoke(null)
                }
                throwable is ApiException.TokenExpiredException -> {
                    showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        val intent = Intent(this@Act, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
                throwable is ApiException.LicenseExpiredException || throwable is ApiException -> {
                    showAlert((throwable as? ApiException)?.errorMessage)
                    resultListener.invoke(null)
                }
                else -> {
                    showAlert(throwable.message)
                    resultListener.invoke(null)
                }
            }
        }
        // The fetch refreshes the whole cache and also picks out the requested product in a single
        // pass.
        launch(exceptionHandler) {
            val response: Response<ProductsResponse> = ApiInstance.fetchProducts(this@Act, true)
            if (!response.isSuccessful) {
                (applicationContext as App).throwRestApiFailure(response)
                return@launch
            }
            val products: MutableSet<Product> = TreeSet()
            var selectedProduct: Product? = null
            val body: ProductsResponse = response.body()!!
            body.mobile?.asFlow()?.collect { mobileProduct: MobileProduct ->
                if (productPlatform == ProductPlatform.Mobile) {
                    // productId is a non-null Int here, so only the id comparison decides; a later
                    // match overwrites an earlier one.
                    if (productId != null && mobileProduct.id == productId) {
                        selectedProduct = mobileProduct
                    }
                }
                products.add(mobileProduct)
            }
            body.pc?.asFlow()?.collect { pcProduct: PCProduct ->
                if (productPlatform == ProductPlatform.PC) {
                    if (productId != null && pcProduct.id == productId) {
                        selectedProduct = pcProduct
                    }
                }
                products.add(pcProduct)
            }
            // The cache is replaced even when the product was not found.
            if (app != null) {
                app.products =  ArrayList(products)
            }
            if (app != null) {
                app.setSession(
                    clientId = app.lastId,
                    products = app.products
                )
            }
            resultListener.invoke(selectedProduct)
        }
    }

    /**
     * Looks up the product recorded in App's selection, from the cache when loaded and from a
     * fetch otherwise.
     */
    fun getSelectedProduct(resultListener: ((Product?) -> Unit)) {
        val app: App? = applicationContext as? App
        val productId: Int? = app?.selectedProductId
        val productPlatform: ProductPlatform? = app?.selectedProductPlatform
        // A missing id or platform ends at once with null, without a request.
        if (productId != null && productPlatform != null) {
            if (app != null) {
                val products: ArrayList<Product>? = app.products
                if (products != null) {
                    var foundProduct: Product? = null
                    for (product: Product in products) {
                        if ((product !is MobileProduct || productPlatform == ProductPlatform.Mobile)
                            && (product !is PCProduct || productPlatform == ProductPlatform.PC)) {
                            if (product.id == productId) {
                                foundProduct = product
                                break
                            }
                        }
                    }
                    resultListener.invoke(foundProduct)
                    return
                }
            }
            val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
                when {
                    throwable is ApiException.UnknownHostException -> {
                        getString(R.string.ErrorMessage_NetworkConnect).also {
                            showAlert(it)
                        }
                        resultListener.invoke(null)
                    }
                    throwable is ApiException.TokenExpiredException -> {
                        showAlert(R.string.Message_Error_Data_Empty) {
                            (applicationContext as? App)?.products = null
                            val intent = Intent(this@Act, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }
                    }
                    throwable is ApiException.LicenseExpiredException || throwable is ApiException -> {
                        showAlert((throwable as? ApiException)?.errorMessage)
                        resultListener.invoke(null)
                    }
                    else -> {
                        showAlert(throwable.message)
                        resultListener.invoke(null)
                    }
                }
            }
            launch(exceptionHandler) {
                val response: Response<ProductsResponse> = ApiInstance.fetchProducts(this@Act, true)
                if (!response.isSuccessful) {
                    (applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }
                val products: MutableSet<Product> = TreeSet()
                var selectedProduct: Product? = null
                val body: ProductsResponse = response.body()!!
                body.mobile?.asFlow()?.collect { mobileProduct: MobileProduct ->
                    if (productPlatform == ProductPlatform.Mobile) {
                        if (productId != null && mobileProduct.id == productId) {
                            selectedProduct = mobileProduct
                        }
                    }
                    products.add(mobileProduct)
                }
                body.pc?.asFlow()?.collect { pcProduct: PCProduct ->
                    if (productPlatform == ProductPlatform.PC) {
                        if (productId != null && pcProduct.id == productId) {
                            selectedProduct = pcProduct
                        }
                    }
                    products.add(pcProduct)
                }
                if (app != null) {
                    app.products =  ArrayList(products)
                }
                if (app != null) {
                    app.setSession(
                        clientId = app.lastId,
                        products = app.products
                    )
                }
                resultListener.invoke(selectedProduct)
            }
        } else resultListener.invoke(null)
    }

    /**
     * Changes the cached list in place using equals; the session saved by setSession is not
     * updated here.
     */
    fun removeProduct(product: Product): Boolean {
        val app: App? = applicationContext as? App
        if (app != null) {
            val products: ArrayList<Product>? = app.products
            if (products != null) {
                // Returns true only if the cache held an equal product.
                return products.remove(product)
            }
        }
        return false
    }

    /**
     * Always fetches and ignores the cache; with no id or platform the cache is still refreshed
     * and the listener gets null.
     */
    fun requestProducts(productId: Int? = null, productPlatform: ProductPlatform? = null, resultListener: ((Product?) -> Unit)) {
        val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            when {
                throwable is ApiException.UnknownHostException -> {
                    getString(R.string.ErrorMessage_NetworkConnect).also {
                        showAlert(it)
                    }
                    resultListener.invoke(null)
                }
                throwable is ApiException.TokenExpiredException -> {
                    showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        val intent = Intent(this@Act, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
                throwable is ApiException.LicenseExpiredException || throwable is ApiException -> {
                    showAlert((throwable as? ApiException)?.errorMessage)
                    resultListener.invoke(null)
                }
                else -> {
                    showAlert(throwable.message)
                    resultListener.invoke(null)
                }
            }
        }
        // The same merge and cache steps as getProduct, but with no cache check first.
        launch(exceptionHandler) {
            val response: Response<ProductsResponse> = ApiInstance.fetchProducts(this@Act, true)
            if (!response.isSuccessful) {
                (applicationContext as App).throwRestApiFailure(response)
                return@launch
            }
            // App is read inside the coroutine, after the response has arrived.
            val app: App? = applicationContext as? App
            val products: MutableSet<Product> = TreeSet()
            var selectedProduct: Product? = null
            val body: ProductsResponse = response.body()!!
            body.mobile?.asFlow()?.collect { mobileProduct: MobileProduct ->
                if (productPlatform == ProductPlatform.Mobile) {
                    if (productId != null && mobileProduct.id == productId) {
                        selectedProduct = mobileProduct
                    }
                }
                products.add(mobileProduct)
            }
            body.pc?.asFlow()?.collect { pcProduct: PCProduct ->
                if (productPlatform == ProductPlatform.PC) {
                    if (productId != null && pcProduct.id == productId) {
                        selectedProduct = pcProduct
                    }
                }
                products.add(pcProduct)
            }
            if (app != null) {
                app.products = ArrayList(products)
            }
            if (app != null) {
                app.setSession(
                    clientId = app.lastId,
                    products = app.products
                )
            }
            resultListener.invoke(selectedProduct)
        }
    }

    /**
     * A callback-style path for the same response: it keeps every product, with no TreeSet dedupe,
     * and sorts them itself.
     */
    private inner class ProductsCallback(
        val productId: Int? = null,
        val productPlatform: ProductPlatform? = null,
        val resultListener: ((Product?) -> Unit)? = null
    ) : XKManagerApiCallback<ProductsResponse>(this@Act) {
        /**
         * Runs only for a successful body; the match search and the list build work the same way
         * as the coroutine paths.
         */
        override fun onSuccessful(call: Call<ProductsResponse>, body: ProductsResponse) {
            val app: App? = applicationContext as? App
            var selectedProduct: Product? = null
            val products: ArrayList<Product> = ArrayList()
            val mobileProducts: Array<MobileProduct>? = body.mobile
            if (mobileProducts != null) {
                for (product: Product in mobileProducts) {
                    if (productPlatform == ProductPlatform.Mobile) {
                        if (productId != null && product.id == productId) {
                            selectedProduct = product
                        }
                    }
                }
                products.addAll(mobileProducts)
            }
            val pcProducts: Array<PCProduct>? = body.pc
            if (pcProducts != null) {
                for (product: Product in pcProducts) {
                    if (productPlatform == ProductPlatform.PC) {
                        if (productId != null && product.id == productId) {
                            selectedProduct = product
                        }
                    }
                }
                products.addAll(pcProducts)
            }
            // Non-expired products (remainDay of 0 or more) come first, then installed before
            // uninstalled, then newer installedAt first; for example, remainDay -1 sorts after
            // remainDay 3 whatever the install times.
            products.sortWith(Comparator { product1: Product?, product2: Product? ->
                when {
                    product1!!.remainDay < 0 && product2!!.remainDay >= 0 -> return@Comparator 1
                    product1.remainDay >= 0 && product2!!.remainDay < 0 -> return@Comparator -1
                    product1.installedAt != null && product2!!.installedAt == null -> return@Comparator -1
                    product1.installedAt == null && product2!!.installedAt != null -> return@Comparator 1
                    product1.installedAt != null && product2!!.installedAt != null -> return@Comparator when {
                        // An older install time returns 1, which puts it later, so the order is
                        // newest first.
                        product1.installedAt!!.time < product2.installedAt!!.time -> 1
                        product1.installedAt!!.time > product2.installedAt!!.time -> -1
                        else -> 0
                    }
                    else -> return@Comparator 0
                }
            })
            if (app != null) {
                // The cache takes this very list instance, not a copy.
                app.products = products
            }
            if (app != null) {
                app.setSession(
                    clientId = app.lastId,
                    products = products
                )
            }
            resultListener?.invoke(selectedProduct)
        }

        /**
         * Any failure shows the error's message and calls the listener with null.
         */
        override fun onFailure(call: Call<ProductsResponse>, t: ApiException) {
            showAlert(t.errorMessage)
            resultListener?.invoke(null)
        }
    }

    /**
     * Builds a handler that passes the error text to the caller instead of showing an alert;
     * crossinline is required because the lambda is called inside the handler's own lambda.
     */
    inline fun getCoroutineExceptionMessageHandler(crossinline exceptionMessage: (msg: String?) -> Unit): CoroutineExceptionHandler {
        // Network errors map to the connection message string, and ApiException gives its
        // errorMessage; token expiry still shows the alert and restarts at SplashActivity, with no
        // message passed on.
        return CoroutineExceptionHandler { _, throwable ->
            when {
                throwable is ApiException.UnknownHostException -> {
                    getString(R.string.ErrorMessage_NetworkConnect).also {
                        exceptionMessage(it)
                    }
                }
                throwable is ApiException.TokenExpiredException -> {
                    showAlert(R.string.Message_Error_Data_Empty) {
                        (applicationContext as? App)?.products = null
                        val intent = Intent(this@Act, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
                throwable is ApiException.LicenseExpiredException || throwable is ApiException -> {
                    exceptionMessage((throwable as? ApiException)?.errorMessage)
                }
                else -> {
                    exceptionMessage(throwable.message)
                }
            }
        }
    }

    /**
     * Applies the same mapping as the handler above to a throwable the caller already holds,
     * running at once on the calling thread.
     */
    inline fun throwHandle(throwable: Throwable?, crossinline errorMessage: (msg: String?) -> Unit){
        when{
            throwable is ApiException.UnknownHostException -> {
                getString(R.string.ErrorMessage_NetworkConnect).also {
                    errorMessage(it)
                }
            }
            throwable is ApiException.TokenExpiredException -> {
                showAlert(R.string.Message_Error_Data_Empty) {
                    (applicationContext as? App)?.products = null
                    val intent = Intent(this@Act, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }
            }
            throwable is ApiException.LicenseExpiredException || throwable is ApiException -> {
                errorMessage((throwable as? ApiException)?.errorMessage)
            }
            else -> {
                // A null throwable reaches this branch and passes a null message on.
                errorMessage(throwable?.message)
            }
        }
    }

    /**
     * As a member extension it can only be called inside Act or its subclasses; the snackbar
     * always uses the long duration.
     */
    fun String.showSnackbar(root: View){
        Snackbar.make(root, this, Snackbar.LENGTH_LONG).show()
    }
}
