/*
 * Holds the video-blocking tab of the mobile block-management screen, where the user picks one of
 * three choices and saves it to the server. Initial settings and a loading flag come in through
 * newInstance and fill two observable fields that the bound layout reads; the click handlers then
 * rewrite those fields. Saving finds the selected product in the App's cached list, or fetches and
 * caches the list first, then sends the fields as a MobileBlockSettings request. RequestCallback
 * ends the loading state, updates the settings, tells MobileBlockManageActivity and shows a
 * snackbar.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockVideoBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class MobileBlockVideoTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_LOADING = "EXTRA_LOADING"

        const val METHOD_VIDEO_NONE = "none"
        const val METHOD_VIDEO_DELETE = "delete"

        /**
         * The settings object is assigned straight to a field, while only the loading flag goes
         * into the arguments bundle.
         */
        fun newInstance(settings: MobileBlockSettings.Video?, isLoading: Boolean): MobileBlockVideoTab {
            return MobileBlockVideoTab().apply {
                this.settings = settings
                this.arguments = Bundle().apply {
                    this.putBoolean(EXTRA_LOADING, isLoading)
                }
            }
        }
    }

    lateinit var binding: LayoutManageMobileBlockVideoBinding
    /**
     * Read once in onViewCreated to seed the observable fields; RequestCallback later writes the
     * saved module back into it.
     */
    var settings: MobileBlockSettings.Video? = null

    /**
     * Together with obsVideoBlockMethod this encodes the choice: (false, none) is not blocked,
     * (true, none) is blocked, and (true, delete) is blocked with deletion.
     */
    val obsVideoBlock: ObservableField<Boolean> = ObservableField(false)
    val obsVideoBlockMethod: ObservableField<String> = ObservableField("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = LayoutManageMobileBlockVideoBinding.inflate(inflater, container, false).also {
            // Gives the layout's data binding access to this fragment, so its views can call the
            // click handlers and read the observable fields.
            it.frag = this
        }
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.settings?.let {
            this.obsVideoBlock.set(it.module)
            this.obsVideoBlockMethod.set(it.method)
        }
        // Posting defers setting the spinner until the SwipeRefreshLayout is laid out; with no
        // arguments the spinner stays off.
        this.binding.swipeRefreshLayout.post { this.binding.swipeRefreshLayout.isRefreshing = this.arguments?.getBoolean(EXTRA_LOADING) ?: false }

    }

    override fun onRefresh() {
        val act = this.activity
        // Only MobileBlockManageActivity can reload the data; under any other host the spinner is
        // switched off so it does not keep spinning.
        if (act is MobileBlockManageActivity) {
            act.requestData()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun onClickNotBlock() {
        this.obsVideoBlock.set(false)
        this.obsVideoBlockMethod.set(METHOD_VIDEO_NONE)
    }

    fun onClickBlock() {
        this.obsVideoBlock.set(true)
        this.obsVideoBlockMethod.set(METHOD_VIDEO_NONE)
    }

    fun onClickBlockWithDelete() {
        this.obsVideoBlock.set(true)
        this.obsVideoBlockMethod.set(METHOD_VIDEO_DELETE)
    }

    /**
     * Sends the current choice for the selected product; it returns silently when the host is not
     * an Act, the App has no selected id or platform, or the product cannot be found.
     */
    fun onClickSave() {
        val context = this.activity as? Act
        if (context == null) return

        val selectedProductId = (context.applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (context.applicationContext as? App)?.selectedProductPlatform

        if (selectedProductId == null || selectedProductPlatform == null) return

        val productList = (context.applicationContext as? App)?.products
        var product = productList?.let {
            // Drops products whose kind does not match the selected platform, because ids are only
            // unique per platform. Example: with platform PC and the list [MobileProduct id 5,
            // PCProduct id 5], only the PC entry remains, so find returns it.
            var filterdProductList = it.filter { product ->
                !(
                        ((product is MobileProduct) && (selectedProductPlatform != ProductPlatform.Mobile))
                                || ((product is PCProduct) && (selectedProductPlatform != ProductPlatform.PC))
                        )
            }
            filterdProductList.find {
                it.id == selectedProductId
            }

        }
        var req = MobileBlockSettings()

        req.video = MobileBlockSettings.Video().also {
            it.module = obsVideoBlock.get()
            it.method = obsVideoBlockMethod.get()
        }

        if (productList == null) {
            // Product list not loaded yet: fetch it, pick the selected product, then save
            context.launch(
                CoroutineExceptionHandler() { _, throwable ->
                    if (throwable is ApiException.UnknownHostException) {
                        context.showAlert(context.getString(R.string.ErrorMessage_NetworkConnect))
                    } else if (throwable is ApiException.TokenExpiredException) {
                        // For an expired token, the alert's callback clears the cached products
                        // and restarts at SplashActivity in a new, cleared task, then closes this
                        // activity.
                        context.showAlert(com.zenrarex.xkeeperMobile.R.string.Message_Error_Data_Empty) {
                            (context.applicationContext as? App)?.products = null
                            context.startActivity(Intent(context, SplashActivity::class.java).also { intent ->
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            })
                            context.finish()
                        }
                    } else if (throwable is ApiException.LicenseExpiredException) {
                        context.showAlert((throwable as? ApiException)?.errorMessage)
                    } else if (throwable is ApiException) {
                        context.showAlert((throwable as? ApiException)?.errorMessage)
                    } else {
                        context.showAlert(throwable.message)
                    }
                }
            ) {
                val respProducts = ApiInstance.fetchProducts(context, true)
                if (!respProducts.isSuccessful) {
                    (context.applicationContext as App).throwRestApiFailure(respProducts)
                    return@launch
                }
                val app = context.applicationContext as? App
                // A sorted set, so products are ordered and de-duplicated by Product's comparison
                // before being cached.
                val products = sortedSetOf<Product>()

                val bodyResponse = respProducts.body()!!
                bodyResponse.mobile?.asFlow()?.collect { modileProduct ->
                    if (selectedProductPlatform == ProductPlatform.Mobile && modileProduct?.id ?: 0 == selectedProductId) product = modileProduct
                    products.add(modileProduct)
                }

                bodyResponse.pc?.asFlow()?.collect { pcProduct ->
                    if (selectedProductPlatform == ProductPlatform.PC && pcProduct?.id ?: 0 == selectedProductId) product = pcProduct
                    products.add(pcProduct)
                }

                // Stores the fetched list on the App and in its session, so the next save takes
                // the cached branch below.
                app?.products = ArrayList(products)
                app?.setSession(app.lastId, app.products)

                // If the selected id is absent from the fresh list, nothing is sent.
                if (product == null) return@launch

                // Rebuilds the request from the observable fields as they stand when the fetch
                // finishes.
                req = MobileBlockSettings().also {
                    it.video = MobileBlockSettings.Video().also { blockVideo ->
                        blockVideo.module = obsVideoBlock.get()
                        blockVideo.method = obsVideoBlockMethod.get()
                    }
                }

                // The loading state shown here is ended by RequestCallback on both success and
                // failure.
                showLoading()

                ApiInstance.mobileBlockSettings(
                    context,
                    product!!.id,
                    req
                ).enqueue(RequestCallback(context, req.video))
            }
        } else if (product != null) {
            showLoading()

            ApiInstance.mobileBlockSettings(
                context,
                product!!.id,
                req
            ).enqueue(RequestCallback(context, req.video))
        }
    }

    /**
     * Inner class, so it can reach the fragment's settings, binding and loading helpers after the
     * call returns.
     */
    inner class RequestCallback(context: Context, val req: MobileBlockSettings.Video?) : XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            this@MobileBlockVideoTab.dismissLoading()
            // Only module is copied into settings, and only when a request body was given; if
            // settings is null nothing is updated.
            if (req != null) this@MobileBlockVideoTab?.settings?.module = req.module
            (this@MobileBlockVideoTab.activity as? MobileBlockManageActivity)?.onChangedVideo(this@MobileBlockVideoTab.settings)
            this@MobileBlockVideoTab.showSnack(this@MobileBlockVideoTab.binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            this@MobileBlockVideoTab.dismissLoading()
            // Shows the ApiException's server message in a short snackbar on this tab's root view.
            this@MobileBlockVideoTab.showSnack(this@MobileBlockVideoTab.binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }
}
