/*
 * Shows a dialog that, when confirmed, asks the server to take the selected PC product out of
 * parent mode, then refetches that product and notifies a listener. The mode passed to newInstance
 * is bound to the layout together with the fragment itself. On confirm, the selected product is
 * looked up in the app's cached product list. If that cache is null, the list is first fetched in
 * a coroutine launched on the activity, cached, and then the same request is sent.
 * RequestExitParentCallback chains the exit request to a refetch of the product, so the loading
 * indicator stays up until the second call ends or either call fails.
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
import com.zenrarex.xk.rest.response.PCProductResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcModeBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class PCModeDialog : DlgFrag() {
    companion object {
        const val MODE_BLOCK = "block"
        const val MODE_PARENT = "parent"
        const val MODE_OFF = "off"
        const val MODE_USE = "use"
        const val MODE_STANDBY = "standby"

        /**
         * Stores the mode on the new instance only; onCreateView later hands it to the binding.
         */
        fun newInstance(mode: String?): PCModeDialog {
            return PCModeDialog().apply {
                currentMode = mode
            }
        }
    }

    /**
     * Called only after the exit request and the product refetch both succeed, and after the
     * dialog has been asked to dismiss.
     */
    interface OnModeChangeListener {
        fun onChangeChildMode()
    }

    var currentMode: String? = null

    lateinit var binding: LayoutManagePcModeBinding

    var onModeChangeListener: OnModeChangeListener? = null

    /**
     * Holds the product whose status gets updated; on success of the exit request it starts a
     * second request for that product's id.
     */
    inner class RequestExitParentCallback(val ctx: Context, val product: PCProduct) :
        XKManagerApiCallback<ResponseBody>(ctx) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            val result = ApiInstance.pcProduct(ctx, product.id, true)
            result.enqueue(object : XKManagerApiCallback<PCProductResponse>(ctx) {
                override fun onSuccessful(call: Call<PCProductResponse>, body: PCProductResponse) {
                    // The activity is read again in each callback; if the fragment is detached,
                    // the cast yields null and the loading and alert calls are skipped.
                    val act = activity as? Act
                    act?.dismissLoading()

                    // Writes the new status into the same product object that was passed in, so
                    // anything holding that reference sees the change.
                    product.strPCStatus = body.data?.strPCStatus
                    dismissAllowingStateLoss()

                    onModeChangeListener?.onChangeChildMode()

                    // If the fragment is detached by now, act2 is null and no snackbar is shown.
                    val act2 = activity as? Act
                    act2?.showSnack(act2.window.decorView.findViewById<View>(android.R.id.content)!!, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
                }

                override fun onFailure(call: Call<PCProductResponse>, t: ApiException) {
                    val act = activity as? Act
                    act?.dismissLoading()
                    act?.showAlert(t.errorMessage)
                }
            })
        }

        /**
         * When the exit request fails, the product is not refetched and the dialog stays open
         * showing the server's message.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            val act = activity as? Act
            act?.dismissLoading()
            act?.showAlert(t.errorMessage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutManagePcModeBinding.inflate(inflater, container, false)

        // A transparent window background lets only the layout's own shapes show around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(binding) {
            // Gives layout expressions access to this fragment and to the mode chosen in
            // newInstance.
            frag = this@PCModeDialog
            mode = currentMode
        }
        return binding.root
    }

    fun onClickCancel() {
        dismissAllowingStateLoss()
    }

    fun onClickConfirm() {
        // Each early return leaves the dialog open without feedback when the activity, app,
        // selected id or platform is missing.
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App ?: return
        val selectedProductId = app.selectedProductId ?: return
        val selectedProductPlatform = app.selectedProductPlatform ?: return

        app.products?.let { products ->
            val product = products.firstOrNull {
                // A product matches only if its class fits the selected platform and its id equals
                // the selected id. For example, a MobileProduct sharing an id with the selected PC
                // product is rejected.
                when {
                    it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile -> false
                    it is PCProduct && selectedProductPlatform != ProductPlatform.PC -> false
                    it.id != selectedProductId -> false
                    else -> true
                }
            }
            // Only a PCProduct match sends the exit request; a mobile match or no match does
            // nothing.
            when (product) {
                is PCProduct -> {
                    act.showLoading()
                    ApiInstance.pcExitParentMode(act, product.id)
                        .enqueue(RequestExitParentCallback(act, product))
                }
                else -> {

                }
            }
        } ?: run {
            // No cached product list: fetch it, then look up the selected product
            with (act) {
                // Failures in the fetch become alerts. On token expiry, the product cache is
                // cleared and the app restarts at SplashActivity in a fresh task.
                launch(CoroutineExceptionHandler { _, t ->
                    when (t) {
                        is ApiException.UnknownHostException -> {
                            val msg = getString(R.string.ErrorMessage_NetworkConnect)
                            showAlert(msg)
                        }
                        is ApiException.TokenExpiredException -> {
                            showAlert(R.string.Message_Error_Data_Empty) {
                                val app = applicationContext as? App
                                app?.products = null

                                val intent = Intent(act, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            }
                        }
                        is ApiException.LicenseExpiredException,
                        is ApiException -> {
                            val msg = (t as? ApiException)?.errorMessage
                            showAlert(msg)
                        }
                        else -> {
                            showAlert(t.message)
                        }
                    }
                }) {
                    // A non-successful response is passed to throwRestApiFailure, and the block
                    // then stops before touching the cache.
                    val response = ApiInstance.fetchProducts(act, true)
                    if (!response.isSuccessful) {
                        val app = applicationContext as App
                        app.throwRestApiFailure(response)
                        return@launch
                    }
                    val app = applicationContext as? App
                    // The sorted set orders products by Product's comparison and keeps only one of
                    // any products that compare equal. Mobile products are added before PC
                    // products.
                    val products = sortedSetOf<Product>()
                    var selectedProduct: Product? = null
                    with(response.body()!!) {
                        // The id check runs only on the list for the selected platform; if several
                        // items share the id, the last one wins.
                        mobile?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.Mobile) {
                                if (it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                            }
                            products.add(it)
                        }
                        pc?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.PC) {
                                if (it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                            }
                            products.add(it)
                        }
                    }
                    // Replacing the cache means the next confirm takes the cached path without
                    // fetching.
                    app?.products = ArrayList(products)
                    app?.setSession(app.lastId, app.products)

                    // A selection that is not a PCProduct, or is missing from the response, ends
                    // here without a request.
                    val product = selectedProduct as? PCProduct
                    if (product != null) {
                        act.showLoading()
                        ApiInstance.pcExitParentMode(act, product.id)
                            .enqueue(RequestExitParentCallback(act, product))
                    }
                }
            }
        }
    }
}
