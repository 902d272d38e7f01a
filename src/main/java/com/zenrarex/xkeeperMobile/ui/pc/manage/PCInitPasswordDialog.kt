/*
 * Asks the backend to reset the password of the currently selected PC product from a confirm
 * dialog. On confirm, the selected id and platform stored on App are matched against App's cached
 * product list. If that cache is null, the product list is fetched in a coroutine first, and the
 * cache and session are rebuilt before the same match runs. The reset request is enqueued with
 * RequestInitPasswordCallback, which either notifies the listener, dismisses the dialog and shows
 * a snackbar, or shows an alert.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage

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
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcPasswordInitBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

class PCInitPasswordDialog : DlgFrag() {
    companion object {
        fun newInstance(): PCInitPasswordDialog = PCInitPasswordDialog()
    }

    interface OnComputerPasswordInitListener {
        fun onComputerPasswordInit()
    }

    lateinit var binding: LayoutManagePcPasswordInitBinding

    /**
     * Optional; when unset, a successful reset still dismisses the dialog and shows the snackbar.
     */
    var onComputerPasswordInitListener: OnComputerPasswordInitListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutManagePcPasswordInitBinding.inflate(inflater, container, false)
        // Clears the window background so only the inflated layout is drawn; the safe call covers
        // the case where the fragment has no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Gives the layout's binding expressions access to this fragment and its click handlers.
        binding.frag = this
        return binding.root
    }

    /**
     * Does nothing unless the host is an Act and App holds both a selected id and a selected
     * platform.
     */
    fun onClickConfirm() {
        (activity as? Act)?.let { activity ->
            val selectedId = (activity.applicationContext as? App)?.selectedProductId
            val selectedPlatform = (activity.applicationContext as? App)?.selectedProductPlatform
            // A product matches only if its id equals the selected id and its type fits the
            // platform, so a MobileProduct with id 5 is skipped when the platform is PC and the id
            // is 5.
            if ((selectedId != null) && (selectedPlatform != null)) {
                (activity.applicationContext as? App)?.products?.let { products ->
                    products.firstOrNull { product ->
                        if ((product is MobileProduct) && (selectedPlatform != ProductPlatform.Mobile)) { false }
                        else if ((product is PCProduct) && (selectedPlatform != ProductPlatform.PC)) { false }
                        else { product.id == selectedId }
                    }?.let { selectedProduct ->
                        activity.showLoading()
                        // When no cached product matches, no loading indicator is shown and no
                        // request is sent.
                        ApiInstance.pcInitPassword(activity, selectedProduct.id).enqueue(RequestInitPasswordCallback(activity))
                    }
                    // Makes this lambda non-null even when no product matched, so the refetch
                    // below runs only when the cache itself is null.
                    Unit
                } ?: run {
                    // Product list not loaded yet: fetch it, then look up the selected product
                    activity.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                        // Receives anything thrown inside the launch block below, including
                        // failures from the fetch.
                        override fun handleException(context: CoroutineContext, exception: Throwable): Unit {
                            when (exception) {
                                is ApiException.UnknownHostException -> {
                                    val message = activity.getString(R.string.ErrorMessage_NetworkConnect)
                                    activity.showAlert(message)
                                }
                                is ApiException.TokenExpiredException -> {
                                    // On token expiry, clears the cached products and restarts at
                                    // SplashActivity in a fresh task, dropping the current back
                                    // stack.
                                    activity.showAlert(R.string.Message_Error_Data_Empty) {
                                        (activity.applicationContext as? App)?.products = null
                                        Intent(activity, SplashActivity::class.java).let { i ->
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            activity.startActivity(i)
                                            activity.finish()
                                        }
                                    }
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> {
                                    // LicenseExpiredException is also an ApiException, so this
                                    // branch takes every remaining ApiException, and the cast
                                    // cannot fail here.
                                    val message = (exception as? ApiException)?.errorMessage
                                    activity.showAlert(message)
                                }
                                else -> {
                                    val message = exception.message
                                    activity.showAlert(message)
                                }
                            }
                        }
                    }) {
                        val response = ApiInstance.fetchProducts(activity, true)
                        // An unsuccessful response is handed to App's throwRestApiFailure, and no
                        // reset is requested on that path.
                        if (response.isSuccessful == false) {
                            (activity.applicationContext as App).throwRestApiFailure(response)
                        } else {
                            val application = activity.applicationContext as? App
                            // Mobile and PC products are merged into one set ordered by Product's
                            // comparison; products that compare equal are kept once.
                            val list = TreeSet<Product>()
                            var selected: Product? = null
                            response.body()!!.let { products ->
                                products.mobile?.let { mobile ->
                                    mobile.asFlow().collect { product ->
                                        if ((selectedPlatform == ProductPlatform.Mobile) && (product.id == selectedId)) {
                                            // Selection uses both platform and id, mirroring the
                                            // cached lookup above.
                                            selected = product
                                        }
                                        list.add(product)
                                    }
                                }
                                products.pc?.let { pc ->
                                    pc.asFlow().collect { product ->
                                        if ((selectedPlatform == ProductPlatform.PC) && (product.id == selectedId)) {
                                            selected = product
                                        }
                                        list.add(product)
                                    }
                                }
                                // The cache becomes an ArrayList in the set's sorted order and is
                                // saved to the session together with lastId.
                                application?.products = list.toCollection(ArrayList())
                                application?.setSession(application.lastId, application.products)
                            }
                            // If no fetched product matched the selection, nothing more happens.
                            selected?.let { selectedProduct ->
                                activity.showLoading()
                                ApiInstance.pcInitPassword(activity, selectedProduct.id).enqueue(RequestInitPasswordCallback(activity))
                            }
                        }
                    }
                }
            }
        }
    }

    fun onClickCancel() {
        // The state-loss variant avoids an exception when the host has already saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * Inner so it can reach the fragment's activity and listener. The activity may be null by the
     * time the response arrives, hence the safe casts.
     */
    inner class RequestInitPasswordCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            (activity as? Act)?.dismissLoading()
            onComputerPasswordInitListener?.onComputerPasswordInit()
            // The listener is told before the dialog is dismissed.
            dismissAllowingStateLoss()
            (activity as? Act)?.let { activity ->
                val root = activity.window.decorView.findViewById<View>(android.R.id.content)!!
                activity.showSnack(root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }
        }

        /**
         * Hides the loading indicator started before the request and shows the error message
         * carried by the ApiException.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            (activity as? Act)?.let { activity ->
                activity.dismissLoading()
                activity.showAlert(t.errorMessage)
            }
        }
    }
}
