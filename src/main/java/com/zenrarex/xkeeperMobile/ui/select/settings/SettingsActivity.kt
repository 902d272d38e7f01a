/*
 * Backs a settings screen whose layout is bound to this activity, so the layout reads the
 * observable fields and calls the onClick methods. On creation it fills the version fields from
 * the installed package, then refills them when a remote config fetch finishes, and asks the
 * in-app update service whether an immediate update is available. Most clicks only open another
 * screen. Logout, password change and the product reload after a purchase go through the API and
 * show a loading state that is dismissed on both success and failure. Logout and an expired
 * session both send the user back to the splash screen with the task cleared.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivitySettingsBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.purchase.PurchaseActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The password dialog opened by onClickChangePassword reports its three fields back through
 * onSetPassword.
 */
class SettingsActivity : Act(), SetPasswordDialog.OnSetPasswordListener {
    companion object {
        /**
         * onActivityResult reloads products for any result with this code, and onClickUpdate
         * passes the same code to the update flow.
         */
        const val RC_PURCHASE = 10
    }

    /**
     * Assigned in onCreate before initLatestVersion first runs; the callbacks also read
     * binding.root.
     */
    lateinit var binding: ActivitySettingsBinding

    /**
     * Starts as the installed version name and is set to empty once an immediate update is
     * reported available.
     */
    val obsLatestVersion = ObservableField("")
    /**
     * True only when an update is available and the immediate update type is allowed.
     */
    val obsIsUpdatable = ObservableField(false)
    /**
     * Mirrors the App auto-login setting; onClickAutoLogin flips it and writes it back.
     */
    val obsAutoLogin = ObservableField(false)
    /**
     * False when the application context is not an App.
     */
    val obsCanPurchase = ObservableField(false)

    /**
     * Stays null until the update query succeeds, and onClickUpdate then falls back to
     * App.goToUpdate.
     */
    var appUpdateInfo: AppUpdateInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // Lets the layout's binding expressions reach this activity's fields and click methods.
        binding.act = this

        initLatestVersion()

        // addOnCompleteListener runs on both success and failure, so the version fields are
        // refreshed either way.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener {
                initLatestVersion()
            }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val app = applicationContext as? App
        // When the context is not an App this stores null, which onClickAutoLogin treats as off.
        obsAutoLogin.set(app?.isAutoLoginChecked)
        obsCanPurchase.set(app?.canProductPurchase() ?: false)
    }

    /**
     * Resets the fields to the installed version and not updatable before each asynchronous query,
     * so a repeated call starts from the same state.
     */
    fun initLatestVersion() {
        val pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        binding.currentVersion = pInfo.versionName
        obsLatestVersion.set(pInfo.versionName)
        obsIsUpdatable.set(false)

        // If creating the manager or reading its info throws, the task is null and the
        // installed-version values set above remain.
        val task: Task<AppUpdateInfo>? = try { AppUpdateManagerFactory.create(this).appUpdateInfo } catch (ignored: Exception) { null }
        task?.addOnSuccessListener { appUpdateInfo ->
            this.appUpdateInfo = appUpdateInfo
            // Example: UPDATE_AVAILABLE with only flexible updates allowed gives false, so the
            // latest version keeps the installed name.
            val updatable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo != null && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            obsIsUpdatable.set(updatable)
            if (updatable) {
                obsLatestVersion.set("")
            }
        }
    }

    fun onClickMyInfo() { startActivity(Intent(this, MyInfoActivity::class.java)) }
    fun onClickManageChild() { startActivity(Intent(this, ManageChildActivity::class.java)) }
    fun onClickSwipeCache() { showConfirm(R.string.Config_Delete_Cache_Info) {} }
    fun onClickAutoLogin() {
        // null or false becomes true, and true becomes false, before the new value is saved to
        // App.
        obsAutoLogin.set(obsAutoLogin.get() != true)
        val app = applicationContext as? App
        app?.setAutoLogin(obsAutoLogin.get() == true)
    }
    /**
     * The loading state is dismissed by LogoutCallback on both success and failure.
     */
    fun onClickLogout() { showLoading(); ApiInstance.logout(this).enqueue(LogoutCallback()) }

    /**
     * The system uninstall request for this package is started only when the user confirms.
     */
    fun onClickDelete() { showConfirm(R.string.Config_Delete_App_Info) { value -> if (value) {
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = Uri.parse("package:$packageName")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } } }

    fun onClickChangePassword() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val dialog = SetPasswordDialog.newInstance(this)
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // though the transaction may then be lost on restore.
        fragmentTransaction.add(dialog, "SetPasswordDialog").commitAllowingStateLoss()
    }

    fun onClickTerms() {
        val intent = Intent(this, TermsActivity::class.java)
        // The three terms screens differ only in this EXTRA_TYPE value.
        intent.putExtra("EXTRA_TYPE", "service")
        startActivity(intent)
    }

    fun onClickPrivacyPolicy() {
        val intent = Intent(this, TermsActivity::class.java)
        intent.putExtra("EXTRA_TYPE", "privacy")
        startActivity(intent)
    }

    fun onClickLocationTerms() {
        val intent = Intent(this, TermsActivity::class.java)
        intent.putExtra("EXTRA_TYPE", "location")
        startActivity(intent)
    }

    fun onClickPurchase() {
        val intent = Intent(this, PurchaseActivity::class.java)
        // Started for a result so that onActivityResult can reload products once the purchase
        // screen closes, whatever its result code.
        startActivityForResult(intent, RC_PURCHASE)
    }

    fun onClickRegist() {
        startActivity(Intent(this, VoucherActivity::class.java))
    }

    fun onClickCoupon() {
        startActivity(Intent(this, CouponActivity::class.java))
    }

    fun onClickUpdate() { showConfirm(R.string.AppUpdateConfirmMessage) { value -> if (value) {
        // Copying the property into a local value lets the null check smart-cast it.
        val appUpdateInfo = appUpdateInfo
        if (appUpdateInfo != null) {
            try {
                // Any exception from starting the immediate flow is swallowed, and nothing is
                // shown.
                AppUpdateManagerFactory.create(this).startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, RC_PURCHASE)
            } catch (ignored: Exception) {
            }
        } else {
            // Without update info, App.goToUpdate is used, and a missing handler activity produces
            // an alert.
            try {
                (applicationContext as App).goToUpdate()
            } catch (_: ActivityNotFoundException) {
                showAlert(R.string.ErrorActionView)
            }
        }
    } } }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Clears the cached products, then fetches them again when the App is missing or has no
        // products; otherwise it only hides the loading state.
        if (requestCode == RC_PURCHASE) {
            val app = applicationContext as? App
            app?.products = null

            showLoading()
            // Maps failures to alerts: a network failure gets the connection message, other
            // ApiExceptions get their errorMessage and anything else gets its message. The
            // expired-token branch returns before dismissLoading and, once its alert closes,
            // restarts at the splash screen.
            val handler = CoroutineExceptionHandler { _, ex ->
                if (ex is ApiException.UnknownHostException) {
                    showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                    app?.products
                } else if (ex is ApiException.TokenExpiredException) {
                    // Session expired: clear products and restart from the splash screen
                    showAlert(R.string.Message_Error_Data_Empty) {
                        val app = applicationContext as? App
                        app?.products = null
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                    return@CoroutineExceptionHandler
                } else if (ex is ApiException.LicenseExpiredException || ex is ApiException) {
                    val errorMessage = (ex as? ApiException)?.errorMessage
                    showAlert(errorMessage)
                    app?.products
                } else {
                    showAlert(ex.message)
                    app?.products
                }
                dismissLoading()
            }
            if (app == null || app.products == null) {
                // Any exception thrown in this block, including from the null body check, goes to
                // the handler above.
                launch(handler) {
                    val response = ApiInstance.fetchProducts(this@SettingsActivity, true)
                    if (response.isSuccessful) {
                        val app = applicationContext as? App
                        // TreeSet keeps the products in their comparison order and keeps only one
                        // of any that compare equal.
                        val products = TreeSet<Product>()
                        var lastProduct: Product? = null
                        val lastPlatform: ProductPlatform? = null
                        val lastProductId: Int? = null
                        val body = response.body()!!
                        // Mobile entries are collected before PC entries, and a null list is
                        // skipped.
                        body.mobile?.asFlow()?.collect {
                            if (lastPlatform == ProductPlatform.Mobile && it.id == lastProductId) {
                                lastProduct = it
                            }
                            products.add(it)
                        }
                        body.pc?.asFlow()?.collect {
                            if (lastPlatform == ProductPlatform.PC && it.id == lastProductId) {
                                lastProduct = it
                            }
                            products.add(it)
                        }
                        // The sorted set is stored as a list and saved to the session under
                        // app.lastId.
                        app?.products = ArrayList(products)
                        app?.setSession(app.lastId, app.products)
                        app?.products
                    } else {
                        (applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }
                    dismissLoading()
                }
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * The new password travels to the callback so it can be stored only after the server accepts
     * it.
     */
    override fun onSetPassword(password: String, newPassword: String, newPasswordConfirm: String) {
        showLoading()
        ApiInstance.profile(this, password, newPassword, newPasswordConfirm).enqueue(SetPasswordCallback(newPassword))
    }

    /**
     * On success it marks the App logged out, clears products and restarts at the splash screen
     * with the task cleared. On failure it shows the error and stays on this screen.
     */
    inner class LogoutCallback : XKManagerApiCallback<ResponseBody>(this@SettingsActivity) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            val app = applicationContext as? App
            app?.loggedOut()
            app?.products = null

            val intent = Intent(this@SettingsActivity, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }
    /**
     * On success it records the new password as App.lastPassword and confirms with a snackbar; the
     * cast to App is unconditional here.
     */
    inner class SetPasswordCallback(val password: String) : XKManagerApiCallback<ResponseBody>(this@SettingsActivity) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            val app = applicationContext as App
            app.lastPassword = password
            showSnack(binding.root, getString(R.string.AlertSuccessChangePassword), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }
}
