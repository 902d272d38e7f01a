/*
 * Shows a dialog that switches the walking block of the selected product on or off by sending the
 * opposite of the current state to the server. onClickChange looks up the selected product in the
 * App's cached product list. If that cache is null, it first refetches products in a coroutine,
 * rebuilds the cache and session, and then sends the request. RequestModuleSettingsCallback
 * finishes the change: it updates the cached module state, closes the dialog, tells the listener
 * the new state and shows a snackbar. The current state lives in the fragment arguments, set
 * through newInstance.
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
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileWalkingBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Expects to be hosted by an Act whose applicationContext is an App; otherwise clicks and
 * callbacks return without doing anything.
 */
class MobileManageWalkingDialog : DlgFrag() {
    companion object {
        /**
         * Argument key under which isCurrentEnabled is stored in the fragment's Bundle.
         */
        private const val ARG_IS_CURRENT_ENABLED = "isCurrentEnabled"

        /**
         * The state is kept in the fragment arguments, so a recreated dialog still has it.
         */
        fun newInstance(on: Boolean): MobileManageWalkingDialog {
            val dlg = MobileManageWalkingDialog()
            dlg.isCurrentEnabled = on
            return dlg
        }
    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutManageMobileWalkingBinding

    /**
     * Receives the state the setting was switched to, not the state it had before.
     */
    interface OnChangeWalkingSettingListener {
        fun onChangeWalkingSetting(on: Boolean)
    }

    /**
     * The getter returns false when there are no arguments. The setter creates and attaches a
     * Bundle on first use, so it works on a fresh instance before it is shown.
     */
    var isCurrentEnabled: Boolean
        get() = arguments?.getBoolean(ARG_IS_CURRENT_ENABLED) ?: false
        set(value) {
            (arguments ?: Bundle().also { arguments = it }).putBoolean(ARG_IS_CURRENT_ENABLED, value)
        }
    /**
     * Takes precedence over the activity: the activity is only notified when this is null and it
     * implements the interface.
     */
    var onChangeWalkingSettingListener: OnChangeWalkingSettingListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutManageMobileWalkingBinding.inflate(inflater, container, false)
        // The window background is made transparent so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Gives the layout's data binding expressions access to this fragment; isOn gives them the
        // state to display.
        binding.frag = this
        binding.isOn = isCurrentEnabled
        return binding.root
    }

    /**
     * Sends the toggle request, either right away from the cache or after refetching products. It
     * returns silently when there is no Act, no App, or no selected id or platform.
     */
    fun onClickChange() {
        val act = activity as? Act ?: return
        val selectedProductId = (act.applicationContext as? App)?.selectedProductId ?: return
        val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return

        val products = (act.applicationContext as? App)?.getProducts()
        // A product matches on id, and a MobileProduct or PCProduct must also match the selected
        // platform. For example, with id 7 and platform PC, MobileProduct 7 is skipped and
        // PCProduct 7 matches. Other Product types match on id alone.
        val savedProduct = products
            ?.firstOrNull { it.id == selectedProductId
                && (it !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile)
                && (it !is PCProduct || selectedProductPlatform == ProductPlatform.PC)
            }

        when {
            // The branches are checked in order. If the cache exists but holds no match, neither
            // branch runs and no request is sent.
            products == null -> {
                // Errors from the coroutine are mapped to alerts. For TokenExpiredException,
                // confirming the alert clears the cached products and restarts at SplashActivity
                // in a new, cleared task. Any other ApiException, including
                // LicenseExpiredException, shows its errorMessage; anything else shows its
                // message.
                act.launch(CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        is ApiException.TokenExpiredException -> act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.setProducts(null)
                            val intent = Intent(act, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(intent)
                            act.finish()
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> act.showAlert((exception as? ApiException)?.errorMessage)
                        else -> act.showAlert(exception.message)
                    }
                }) {
                    // 저장된 앱이 없을 경우 재요청
                    val response = ApiInstance.fetchProducts(act, true)

                    // A failed response is passed to the App's throwRestApiFailure, and
                    // return@launch ends the coroutine so the body below is never read.
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = act.applicationContext as? App
                    var selectedProduct: Product? = null
                    // The TreeSet keeps products in their natural order and drops any that compare
                    // equal, so Product must be Comparable.
                    val updatedProducts: Set<Product> = TreeSet<Product>().apply {
                        // The body is assumed present on success; a null body throws
                        // NullPointerException, which reaches the handler's last branch.
                        val body = response.body()!!

                        // Mobile products are collected before PC products. A product is recorded
                        // as selected only when its list matches the selected platform, so an id
                        // shared by both lists resolves correctly.
                        body.mobile
                            ?.asFlow()
                            ?.collect {
                                if (selectedProductPlatform == ProductPlatform.Mobile && it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                                add(it)
                            }

                        body.pc
                            ?.asFlow()
                            ?.collect {
                                if (selectedProductPlatform == ProductPlatform.PC && it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                                add(it)
                            }
                    }

                    // setProducts must run first, because setSession then reads the refreshed list
                    // back through getProducts.
                    app?.setProducts(ArrayList(updatedProducts))
                    app?.setSession(app.lastId, app.getProducts())

                    // If the refreshed lists do not contain the selected product, no request is
                    // sent and no loading indicator is shown.
                    selectedProduct?.let { product ->
                        MobileProductModule().apply {
                            // The request carries only the block state with walking inverted. For
                            // example, isCurrentEnabled true sends walking false.
                            block = MobileProductModuleState()
                            block?.walking = !isCurrentEnabled
                        }.let { req ->
                            act.showLoading()

                            // The loading indicator shown here is dismissed by
                            // RequestModuleSettingsCallback in both onSuccessful and onFailure.
                            ApiInstance
                                .mobileModules(act, product.id, req)
                                .enqueue(RequestModuleSettingsCallback(act))
                        }
                    }
                }
            }
            // The cached product is used directly, with the same single-field request as the
            // refetch path.
            savedProduct != null -> {
                MobileProductModule().apply {
                    block = MobileProductModuleState()
                    block?.walking = !isCurrentEnabled
                }.let { req ->
                    act.showLoading()

                    ApiInstance
                        .mobileModules(act, savedProduct.id, req)
                        .enqueue(RequestModuleSettingsCallback(act))
                }
            }
        }
    }

    /**
     * Declared as an inner class so it can read the fragment's activity, isCurrentEnabled and
     * listener when the response arrives.
     */
    inner class RequestModuleSettingsCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {

        /**
         * Mirrors the cached module state to what the server accepted, then closes the dialog and
         * reports the result.
         */
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            (activity as? Act)?.let { act ->
                act.dismissLoading()

                // return@let only leaves the cache update; the dialog is still dismissed and the
                // listener still notified below.
                val selectedProductId = (act.applicationContext as? App)?.selectedProductId ?: return@let
                val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return@let

                val products = (act.applicationContext as? App)?.getProducts()
                val savedProduct = products
                    ?.firstOrNull { it.id == selectedProductId
                        && (it !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile)
                        && (it !is PCProduct || selectedProductPlatform == ProductPlatform.PC)
                    }

                when {
                    // This refetch runs asynchronously, so the dismissal and listener call below
                    // happen before it finishes.
                    products == null -> {
                        act.launch(CoroutineExceptionHandler { _, exception ->
                            when (exception) {
                                is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                                is ApiException.TokenExpiredException -> act.showAlert(R.string.Message_Error_Data_Empty) {
                                    (act.applicationContext as? App)?.setProducts(null)
                                    val intent = Intent(act, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(intent)
                                    act.finish()
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> act.showAlert((exception as? ApiException)?.errorMessage)
                                else -> act.showAlert(exception.message)
                            }
                        }) {
                            // 저장된 앱이 없을 경우 재요청
                            val response = ApiInstance.fetchProducts(act, true)

                            if (!response.isSuccessful) {
                                (act.applicationContext as App).throwRestApiFailure(response)
                                return@launch
                            }

                            val app = act.applicationContext as? App
                            var selectedProduct: Product? = null
                            val updatedProducts: Set<Product> = TreeSet<Product>().apply {
                                val body = response.body()!!

                                body.mobile
                                    ?.asFlow()
                                    ?.collect {
                                        if (selectedProductPlatform == ProductPlatform.Mobile && it.id == selectedProductId) {
                                            selectedProduct = it
                                        }
                                        add(it)
                                    }

                                body.pc
                                    ?.asFlow()
                                    ?.collect {
                                        if (selectedProductPlatform == ProductPlatform.PC && it.id == selectedProductId) {
                                            selectedProduct = it
                                        }
                                        add(it)
                                    }
                            }

                            app?.setProducts(ArrayList(updatedProducts))
                            app?.setSession(app.lastId, app.getProducts())

                            (selectedProduct as? MobileProduct)?.modules
                                ?.apply {
                                    block?.walking = !isCurrentEnabled
                                }
                        }
                    }
                    // A matching product that is not a MobileProduct is left unchanged in the
                    // cache.
                    savedProduct is MobileProduct -> {
                        savedProduct.modules
                            ?.apply {
                                block?.walking = !isCurrentEnabled
                            }
                    }
                }
            }

            // dismissAllowingStateLoss avoids an exception when the response arrives after the
            // activity has saved its state. The listener gets !isCurrentEnabled, the new state,
            // while the stored argument itself is never changed.
            dismissAllowingStateLoss()
            (onChangeWalkingSettingListener ?: activity as? OnChangeWalkingSettingListener)?.onChangeWalkingSetting(!isCurrentEnabled)

            (activity as? Act)?.let { act ->
                act.showSnack(act.window.decorView.findViewById(android.R.id.content)!!, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }
        }

        /**
         * The dialog stays open with its state unchanged, so the user can retry after the alert.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            (activity as? Act)?.let { act ->
                act.dismissLoading()

                act.showAlert(t.errorMessage)
            }
        }

    }
}
