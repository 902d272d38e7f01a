/*
 * Shows a dialog that switches the in-app purchase block setting of the product currently selected
 * in the App, sending the opposite of the state it was opened with. onClickChange looks up that
 * product in the App's cached product list, or first reloads the list from the server when no
 * cache exists. It then posts a MobileProductModule and hands the reply to
 * RequestModuleSettingsCallback. On success the callback writes the new value into the cached
 * product, closes the dialog, notifies the listener or activity and shows a snackbar. The selected
 * id, platform and product list live in App and are shared with the rest of the program, while the
 * starting state lives in the fragment arguments.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.MobileProductModule
import com.zenrarex.xk.rest.param.MobileProductModuleState
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobilePurchaseBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

class MobileManagePurchaseDialog : DlgFrag() {
    companion object {
        /**
         * Key for the starting state in the arguments bundle, so the value survives fragment
         * recreation by the framework.
         */
        private const val ARG_IS_CURRENT_ENABLED = "isCurrentEnabled"

        /**
         * The current state is kept in the fragment arguments, and the change request always
         * sends its inverse.
         */
        fun newInstance(on: Boolean): MobileManagePurchaseDialog {
            // The setter below creates the arguments bundle if it is missing, so assigning here is
            // enough to store the state.
            val dialog = MobileManagePurchaseDialog()
            dialog.isCurrentEnabled = on
            return dialog
        }
    }

    lateinit var binding: LayoutManageMobilePurchaseBinding
    /**
     * Reads false when no arguments were ever set, for example when the dialog was built without
     * newInstance.
     */
    var isCurrentEnabled: Boolean
        get() = arguments?.getBoolean(ARG_IS_CURRENT_ENABLED) ?: false
        set(value) {
            (arguments ?: Bundle().also { arguments = it }).putBoolean(ARG_IS_CURRENT_ENABLED, value)
        }
    /**
     * Takes precedence when the result is reported; if it is null, the hosting activity is used
     * instead, but only when it implements the interface.
     */
    var onChangePurchaseSettingListener: OnChangePurchaseSettingListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutManageMobilePurchaseBinding.inflate(inflater, container, false)

        // Clears the window background so that only the inflated layout draws the dialog's visible
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.setFrag(this)
        binding.setIsOn(isCurrentEnabled)
        return binding.root
    }

    /**
     * Returns silently, with no message, when the fragment is not attached to an Act, the
     * application is not an App, or no product id or platform is selected.
     */
    fun onClickChange() {
        val act = activity as? Act
        if (act != null) {
            val app = act.applicationContext as? App
            val productId: Int? = app?.selectedProductId
            val productPlatform = app?.selectedProductPlatform
            if (productId != null && productPlatform != null) {
                var selected: Product? = null
                val products = (act.applicationContext as? App)?.products
                if (products != null) {
                    for (product in products) {
                        // The two platform checks keep ids from colliding across platforms: with
                        // PC id 7 selected, a MobileProduct with id 7 is skipped and only a
                        // PCProduct with id 7 can match.
                        if (product is MobileProduct && productPlatform != ProductPlatform.Mobile) continue
                        if (product is PCProduct && productPlatform != ProductPlatform.PC) continue
                        if (product?.id == productId) {
                            selected = product
                            break
                        }
                    }
                    // If the cached list holds no matching product, nothing is sent and the user
                    // gets no feedback.
                    if (selected != null) {
                        val module = MobileProductModule()
                        module.block = MobileProductModuleState()
                        // The request carries only the block state with the flipped flag: opened
                        // with true, it sends iap = false.
                        module.block?.iap = !isCurrentEnabled
                        // Loading stays visible until RequestModuleSettingsCallback calls
                        // dismissLoading in onSuccessful or onFailure.
                        act.showLoading()
                        ApiInstance.mobileModules(act, selected.id, module).enqueue(RequestModuleSettingsCallback(act))
                    }
                } else {
                    // Sorts failures from the reload: a network error shows the connection
                    // message, and an expired token drops the cached products and restarts at
                    // SplashActivity in a fresh task. Any other ApiException shows its
                    // errorMessage, and a non-API throwable shows its message.
                    val coroutineExceptionHandler = CoroutineExceptionHandler { ctx, throwable ->
                        when (throwable) {
                            is ApiException.UnknownHostException -> {
                                val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                                act.showAlert(msg)
                            }
                            is ApiException.TokenExpiredException -> {
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    val app = act.applicationContext as? App
                                    if (app != null) {
                                        app.products = null
                                    }
                                    Intent(act, SplashActivity::class.java).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }.also {
                                        act.startActivity(it)
                                        act.finish()
                                    }
                                }
                            }
                            is ApiException.LicenseExpiredException,
                            is ApiException -> {
                                act.showAlert((throwable as? ApiException)?.errorMessage)
                            }
                            else -> {
                                act.showAlert(throwable.message)
                            }
                        }
                    }
                    // No cached products: reload them from the server before sending the change
                    act.launch(coroutineExceptionHandler) {
                        // Runs in the activity's coroutine scope, so the reload is tied to that
                        // activity rather than to this dialog.
                        val response = ApiInstance.fetchProducts(act, true)
                        if (!response.isSuccessful) {
                            (act.applicationContext as App).throwRestApiFailure(response)
                        } else {
                            val app = act.applicationContext as? App
                            var selected: Product? = null
                            // The TreeSet orders the rebuilt cache by Product's ordering and keeps
                            // only one of any products that compare as equal.
                            val products = TreeSet<Product>()
                            // Assumes a successful response always has a body and fails with an
                            // exception otherwise.
                            response.body()!!.also { res ->
                                res.mobile?.asFlow()?.collect {
                                    // A match is recorded only for the selected platform; every
                                    // product is added to the cache either way, and a later match
                                    // with the same id replaces an earlier one.
                                    if (productPlatform == ProductPlatform.Mobile) {
                                        if (it.id == productId) {
                                            selected = it
                                        }
                                    }
                                    products.add(it)
                                }
                                res.pc?.asFlow()?.collect {
                                    if (productPlatform == ProductPlatform.PC) {
                                        if (it.id == productId) {
                                            selected = it
                                        }
                                    }
                                    products.add(it)
                                }
                            }
                            if (app != null) {
                                app.products = ArrayList(products)
                                // Stores the refreshed list in the session under the App's last
                                // id, as well as in memory.
                                app.setSession(app.lastId, app.products)
                            }
                            // Sends the same request as the cached path, but only after the reload
                            // has finished.
                            if (selected != null) {
                                val module = MobileProductModule()
                                module.block = MobileProductModuleState()
                                module.block?.iap = !isCurrentEnabled
                                act.showLoading()
                                ApiInstance.mobileModules(act, selected!!.id, module).enqueue(RequestModuleSettingsCallback(act))
                            }
                        }
                    }
                }
            }
        }
    }

    interface OnChangePurchaseSettingListener {
        fun onChangePurchaseSetting(on: Boolean)
    }

    /**
     * Inner class so that it can read isCurrentEnabled, the listener and the activity of the
     * dialog that created it.
     */
    inner class RequestModuleSettingsCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            val act = activity as? Act
            if (act != null) {
                act.dismissLoading()

                // This block updates the local copy of the setting so that later screens reading
                // App.products see the new value without another fetch.
                var selected: Product? = null
                run {
                    val app = act.applicationContext as? App
                    val productId: Int? = app?.selectedProductId
                    val productPlatform = app?.selectedProductPlatform

                    if (productId != null && productPlatform != null) {
                        val products = (act.applicationContext as? App)?.products
                        if (products != null) {
                            for (product in products) {
                                // Same platform-aware lookup as in onClickChange.
                                if (product is MobileProduct && productPlatform != ProductPlatform.Mobile) continue
                                if (product is PCProduct && productPlatform != ProductPlatform.PC) continue
                                if (product?.id == productId) {
                                    selected = product
                                    break
                                }
                            }
                            // Keep the cached product in sync with the new setting
                            if (selected is MobileProduct) {
                                (selected as MobileProduct).modules?.block?.iap = !isCurrentEnabled
                            }
                        } else {
                            // Same error mapping as in onClickChange, applied to a reload started
                            // after the change has already succeeded.
                            val coroutineExceptionHandler = CoroutineExceptionHandler { ctx, throwable ->
                                when (throwable) {
                                    is ApiException.UnknownHostException -> {
                                        val msg = act.getString(R.string.ErrorMessage_NetworkConnect)
                                        act.showAlert(msg)
                                    }
                                    is ApiException.TokenExpiredException -> {
                                        act.showAlert(R.string.Message_Error_Data_Empty) {
                                            val app = act.applicationContext as? App
                                            if (app != null) {
                                                app.products = null
                                            }
                                            Intent(act, SplashActivity::class.java).apply {
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }.also {
                                                act.startActivity(it)
                                                act.finish()
                                            }
                                        }
                                    }
                                    is ApiException.LicenseExpiredException,
                                    is ApiException -> {
                                        act.showAlert((throwable as? ApiException)?.errorMessage)
                                    }
                                    else -> {
                                        act.showAlert(throwable.message)
                                    }
                                }
                            }
                            // The reload runs asynchronously, so the dismiss, notification and
                            // snackbar below happen without waiting for it.
                            act.launch(coroutineExceptionHandler) {
                                val response = ApiInstance.fetchProducts(act, true)
                                if (!response.isSuccessful) {
                                    (act.applicationContext as App).throwRestApiFailure(response)
                                } else {
                                    val app = act.applicationContext as? App
                                    // This selected shadows the outer one, so only the freshly
                                    // loaded product gets the new value.
                                    var selected: Product? = null
                                    val products = TreeSet<Product>()
                                    response.body()!!.also { res ->
                                        res.mobile?.asFlow()?.collect {
                                            if (productPlatform == ProductPlatform.Mobile) {
                                                if (it.id == productId) {
                                                    selected = it
                                                }
                                            }
                                            products.add(it)
                                        }
                                        res.pc?.asFlow()?.collect {
                                            if (productPlatform == ProductPlatform.PC) {
                                                if (it.id == productId) {
                                                    selected = it
                                                }
                                            }
                                            products.add(it)
                                        }
                                    }
                                    if (app != null) {
                                        app.products = ArrayList(products)
                                        app.setSession(app.lastId, app.products)
                                    }
                                    // Only mobile products carry modules, so a PC selection is
                                    // left unchanged.
                                    if (selected is MobileProduct) {
                                        (selected as MobileProduct).modules?.block?.iap = !isCurrentEnabled
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Allows dismissal even after the activity has saved its state, since the reply can
            // arrive at any time.
            dismissAllowingStateLoss()

            (onChangePurchaseSettingListener ?: activity as? OnChangePurchaseSettingListener)?.onChangePurchaseSetting(!isCurrentEnabled)

            (activity as? Act)?.run {
                // The activity's content view anchors the snackbar; the non-null assertion assumes
                // the content view exists.
                val view = window.decorView.findViewById<View>(android.R.id.content)!!
                showSnack(view, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }
        }

        /**
         * The dialog stays open on failure, so the user can read the alert and press change again.
         */
        override fun onFailure(call: Call<ResponseBody>, exception: ApiException) {
            (activity as? Act)?.run {
                dismissLoading()
                showAlert(exception.errorMessage)
            }
        }
    }
}
