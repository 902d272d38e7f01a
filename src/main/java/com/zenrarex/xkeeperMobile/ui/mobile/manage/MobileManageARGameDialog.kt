/*
 * A dialog fragment that turns the AR game block setting of the currently selected mobile product
 * on or off. onClickChange looks up the selected product in the App's cached product list by id
 * and platform. If that cache is empty, it first fetches the products in a coroutine, rebuilds and
 * saves the cache, and then sends the request. The request is a mobileModules call that carries
 * the opposite of isCurrentEnabled. RequestModuleSettingsCallback handles the reply: it hides the
 * loading indicator, writes the new value into the cached product, dismisses the dialog, notifies
 * a listener and shows a snackbar.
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
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileArgameBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import java.util.TreeSet
import okhttp3.ResponseBody
import retrofit2.Call

class MobileManageARGameDialog : DlgFrag() {

    /**
     * Implemented by whoever needs the result; it receives the new state, which is the opposite of
     * the value the dialog opened with.
     */
    interface OnChangeARGameSettingListener {
        fun onChangeARGameSetting(isEnabled: Boolean)
    }

    lateinit var binding: LayoutManageMobileArgameBinding
    /**
     * Set through newInstance and kept in the arguments; the layout shows it and onClickChange
     * sends its inverse.
     */
    var isCurrentEnabled: Boolean
        get() = arguments?.getBoolean(ARG_IS_CURRENT_ENABLED) ?: false
        set(value) {
            (arguments ?: Bundle().also { arguments = it }).putBoolean(ARG_IS_CURRENT_ENABLED, value)
        }
    /**
     * Explicit receiver for the result. When it is null, the success callback falls back to the
     * host activity if that activity implements the interface.
     */
    var onChangeARGameSettingListener: OnChangeARGameSettingListener? = null

    companion object {
        private const val ARG_IS_CURRENT_ENABLED = "isCurrentEnabled"

        /**
         * Puts the flag into the arguments bundle rather than a plain field, so every later read
         * goes through the getter.
         */
        fun newInstance(isCurrentEnabled: Boolean): MobileManageARGameDialog {
            return MobileManageARGameDialog().apply {
                this.isCurrentEnabled = isCurrentEnabled
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned view itself.
        binding = LayoutManageMobileArgameBinding.inflate(inflater, container, false)

        // DialogFragment 스타일 설정
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Gives the layout's binding expressions access to this fragment, so they can call its
        // members.
        binding.frag = this
        // Set once when the view is created and not updated afterwards.
        binding.isOn = isCurrentEnabled
        return binding.root
    }

    fun onClickChange() {
        // Does nothing if the host is not an Act.
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App
        val id = app?.selectedProductId
        val selectedProductPlatform = app?.selectedProductPlatform
        // Both the selected id and the selected platform are required; if either is null, the
        // click does nothing and shows nothing.
        if (id != null && selectedProductPlatform != null) {
            val products = app?.products
            if (products != null) {
                // A product is rejected when its class contradicts the selected platform. For
                // example, with platform Mobile, a PCProduct with the same id is skipped, but a
                // MobileProduct with that id matches. Products of any other class match on id
                // alone.
                val product = products.find {
                    !(it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile ||
                            it is PCProduct && selectedProductPlatform != ProductPlatform.PC) && it.id == id
                }
                // If no product matches, no request is sent and no loading indicator appears.
                if (product != null) {
                    val data = MobileProductModule()
                    data.block = MobileProductModuleState()
                    // Only the arGame flag is filled in, with the opposite of the current value.
                    // For example, current true sends false.
                    data.block?.arGame = !isCurrentEnabled
                    // The loading indicator is shown before the call is queued; both callback
                    // paths dismiss it.
                    act.showLoading()
                    ApiInstance.mobileModules(act, product.id, data).enqueue(RequestModuleSettingsCallback(act))
                }
            } else {
                // 캐시된 제품 목록이 없으면 서버에서 다시 받아온 뒤 설정을 요청
                act.launch(CoroutineExceptionHandler { _, throwable ->
                    when (throwable) {
                        is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        is ApiException.TokenExpiredException -> {
                            // On token expiry, after the alert, the cached products are cleared.
                            // SplashActivity then starts as a new task that clears the back stack,
                            // and this activity finishes.
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                app?.products = null
                                Intent(act, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(this)
                                    act.finish()
                                }
                            }
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            // Every other ApiException, including license expiry, shows its own
                            // errorMessage.
                            act.showAlert((throwable as? ApiException)?.errorMessage)
                        }
                        else -> {
                            act.showAlert(throwable.message)
                        }
                    }
                }) {
                    // A suspending fetch whose response is checked here. An unsuccessful response
                    // is passed to throwRestApiFailure.
                    val result = ApiInstance.fetchProducts(act, true)
                    if (result.isSuccessful) {
                        // The TreeSet orders products by Product's own comparison and keeps only
                        // one of any products that compare equal.
                        val set = TreeSet<Product>()
                        var selectedProduct: Product? = null
                        // A successful response without a body throws here, and the handler's last
                        // branch shows that exception's message.
                        val response = result.body()!!

                        // The selected product is taken only from the list that matches the
                        // selected platform. The mobile list is read first, then the PC list.
                        response.mobile?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.Mobile) {
                                id?.let { id ->
                                    if (it.id == id) selectedProduct = it
                                }
                            }
                            set.add(it)
                        }
                        response.pc?.asFlow()?.collect {
                            if (selectedProductPlatform == ProductPlatform.PC) {
                                id?.let { id ->
                                    if (it.id == id) selectedProduct = it
                                }
                            }
                            set.add(it)
                        }

                        // Replaces the cached list with the sorted set and saves it together with
                        // lastId.
                        app?.products = ArrayList(set)
                        app?.setSession(app.lastId, app.products)

                        // If the selected id is not in the fetched lists, no request is sent and
                        // no loading indicator appears.
                        selectedProduct?.let {
                            val data = MobileProductModule()
                            data.block = MobileProductModuleState()
                            data.block?.arGame = !isCurrentEnabled
                            act.showLoading()
                            ApiInstance.mobileModules(act, it.id, data).enqueue(RequestModuleSettingsCallback(act))
                        }
                    } else {
                        (act.applicationContext as App).throwRestApiFailure(result)
                    }
                }
            }
        }
    }

    /**
     * An inner class, so it can reach the fragment's activity, isCurrentEnabled and listener, and
     * can dismiss the dialog.
     */
    inner class RequestModuleSettingsCallback(context: Context) :
        XKManagerApiCallback<ResponseBody>(context) {

        /**
         * On failure the dialog stays open, so the user can try again.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            (activity as? Act)?.let { act ->
                act.dismissLoading()
                act.showAlert(t.errorMessage)
            }
        }

        /**
         * The cache update below is optional, but dismissal, the listener call and the snackbar
         * run on every success.
         */
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            (activity as? Act)?.let { act ->
                act.dismissLoading()
                val app = act.applicationContext as? App
                val id = app?.selectedProductId
                val selectedProductPlatform = app?.selectedProductPlatform
                if (id != null && selectedProductPlatform != null) {
                    val products = app?.products
                    if (products != null) {
                        val data = products.find {
                            !(it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile ||
                                    it is PCProduct && selectedProductPlatform != ProductPlatform.PC) && it.id == id
                        }
                        (data as? MobileProduct)?.let {
                            // Only a MobileProduct is updated. If modules or block is null,
                            // nothing is written.
                            it.modules?.block?.arGame = !isCurrentEnabled
                        }
                    } else {
                        // This coroutine runs asynchronously, so the dismissal and listener call
                        // that follow do not wait for the fetch.
                        act.launch(
                            CoroutineExceptionHandler { _, throwable ->
                                when (throwable) {
                                    is ApiException.UnknownHostException -> act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                                    is ApiException.TokenExpiredException -> {
                                        act.showAlert(R.string.Message_Error_Data_Empty) {
                                            app?.products = null
                                            Intent(act, SplashActivity::class.java).apply {
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                act.startActivity(this)
                                                act.finish()
                                            }
                                        }
                                    }
                                    is ApiException.LicenseExpiredException, is ApiException -> {
                                        act.showAlert((throwable as? ApiException)?.errorMessage)
                                    }
                                    else -> {
                                        act.showAlert(throwable.message)
                                    }
                                }
                            }) {
                            val result = ApiInstance.fetchProducts(act, true)
                            if (result.isSuccessful) {
                                val set = TreeSet<Product>()
                                var selectedProduct: Product? = null
                                // Same sequence as in onClickChange: fetch, merge into a sorted
                                // set, pick the selected product, then save the cache.
                                val response = result.body()!!

                                response.mobile?.asFlow()?.collect {
                                    if (selectedProductPlatform == ProductPlatform.Mobile) {
                                        id?.let { id ->
                                            if (it.id == id) selectedProduct = it
                                        }
                                    }
                                    set.add(it)
                                }
                                response.pc?.asFlow()?.collect {
                                    if (selectedProductPlatform == ProductPlatform.PC) {
                                        id?.let { id ->
                                            if (it.id == id) selectedProduct = it
                                        }
                                    }
                                    set.add(it)
                                }

                                app?.products = ArrayList(set)
                                app?.setSession(app.lastId, app.products)

                                (selectedProduct as? MobileProduct)?.let {
                                    // Writes the same value that was sent to the server into the
                                    // freshly fetched product.
                                    it.modules?.block?.arGame = !isCurrentEnabled
                                }
                            } else {
                                (act.applicationContext as App).throwRestApiFailure(result)
                            }
                        }
                    }
                }
            }
            // Allows state loss because the reply can arrive after the activity has saved its
            // state.
            dismissAllowingStateLoss()
            (onChangeARGameSettingListener ?: activity as? OnChangeARGameSettingListener)?.onChangeARGameSetting(!isCurrentEnabled)
            (activity as? Act)?.let {
                // The activity's content view serves as the snackbar anchor. The not-null
                // assertion throws if that view is missing.
                val rootView = it.window.decorView.findViewById<View>(android.R.id.content)!!
                it.showSnack(rootView, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }
        }
    }
}
