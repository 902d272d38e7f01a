/*
 * A settings tab where the user sets the PC video-blocking mode and the UCC-blocking switch for
 * the selected product, then saves them to the server. newInstance stores the current server
 * values in video and ucc, and onViewCreated copies them into observable fields that the bound
 * layout reads and the click handlers change. onClickSave finds the selected product, either in
 * App's cached product list or by fetching and caching the list again. It builds a PCBlockSettings
 * request from the observables and enqueues it. RequestCallback then writes the sent values back
 * into video and ucc and reports them to PCBlockManageActivity; pull-to-refresh also goes to that
 * activity.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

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
import com.zenrarex.xk.rest.param.BlockSettingsItem
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCBlockSettings
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockVideoBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

class PCBlockVideoTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: LayoutManagePcBlockVideoBinding

    /**
     * Last values known to match the server. They are set by newInstance before the view exists
     * and are only changed after a successful save.
     */
    var video: PCBlockSettings.Video? = null
    var ucc: BlockSettingsItem? = null

    /**
     * Pending edits shown in the layout. They differ from video and ucc until a save succeeds.
     */
    val obsVideoBlock: ObservableField<Boolean> = ObservableField(false)
    /**
     * Starts as an empty string and stays so unless video supplies a method or one of the video
     * click handlers runs.
     */
    val obsVideoBlockMethod: ObservableField<String> = ObservableField("")

    val obsUCCBlock: ObservableField<Boolean> = ObservableField(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to container here; the fragment manager attaches the returned
        // root.
        binding = LayoutManagePcBlockVideoBinding.inflate(inflater, container, false)
        // Gives the layout access to this fragment's observables and click handlers.
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no video or ucc given, the switches keep their defaults of false and an empty
        // method.
        video?.let {
            obsVideoBlock.set(it.module)
            obsVideoBlockMethod.set(it.method)
        }
        ucc?.let { obsUCCBlock.set(it.module) }

        // Posted so the refresh spinner is set once the layout is attached; missing arguments
        // count as not loading.
        binding.swipeRefreshLayout.post {
            val loading = arguments?.getBoolean(EXTRA_LOADING) ?: false
            binding.swipeRefreshLayout.isRefreshing = loading
        }
    }

    /**
     * Only PCBlockManageActivity can reload the data; under any other host the spinner is stopped
     * at once so it does not keep spinning.
     */
    override fun onRefresh() {
        (activity as? PCBlockManageActivity)?.let {
            it.requestData()
        } ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
    /**
     * The three video choices map to (block, method) pairs: no block is (false, "none"), block is
     * (true, "none"), block with delete is (true, "delete").
     */
    fun onClickVideoNoBlock() {
        obsVideoBlock.set(false)
        obsVideoBlockMethod.set(METHOD_VIDEO_NONE)
    }

    fun onClickVideoBlock() {
        obsVideoBlock.set(true)
        obsVideoBlockMethod.set(METHOD_VIDEO_NONE)
    }

    fun onClickVideoBlockWithDelete() {
        obsVideoBlock.set(true)
        obsVideoBlockMethod.set(METHOD_VIDEO_DELETE)
    }

    fun onClickUCCBlock(block: Boolean) {
        obsUCCBlock.set(block)
    }

    /**
     * Returns silently when the host is not an Act or no product id or platform is selected. A
     * missing product match also sends nothing.
     */
    fun onClickSave() {
        (activity as? Act)?.run {
            val appContext = applicationContext as? App
            val productId = appContext?.selectedProductId
            val productPlatform = appContext?.selectedProductPlatform

            if (productId == null || productPlatform == null) {
                return
            }

            val products = (applicationContext as? App)?.products
            if (products == null) {
                // No cached product list: reload it, then save for the selected product
                // A token expiry clears the cached products and restarts from the splash screen in
                // a fresh task. Other API errors show their errorMessage, and anything else shows
                // the throwable's message.
                val handler = CoroutineExceptionHandler { _, error ->
                    when (error) {
                        is ApiException.UnknownHostException -> {
                            val message = getString(R.string.ErrorMessage_NetworkConnect)
                            this.showAlert(message)
                        }
                        is ApiException.TokenExpiredException -> {
                            this.showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.run {
                                    this.products = null
                                }
                                val intent = Intent(this, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(intent)
                                finish()
                            }
                        }
                        is ApiException.LicenseExpiredException,
                        is ApiException -> {
                            this.showAlert((error as? ApiException)?.errorMessage)
                        }
                        else -> {
                            this.showAlert(error.message)
                        }
                    }
                }
                // The fetch runs in the activity's coroutine scope, and any throw, including a
                // null body on success, goes to handler.
                launch(handler) {
                    val response = ApiInstance.fetchProducts(this@run, true)
                    if (response.isSuccessful) {
                        val app = applicationContext as? App
                        // TreeSet orders the merged list by Product's natural ordering and drops
                        // entries that compare equal.
                        val set = TreeSet<Product>()

                        var selectProduct: Product? = null
                        with(response.body()!!) {
                            // Both lists are merged in full, but the selected product can only
                            // come from the list of the selected platform. If several items there
                            // share the id, the last one wins.
                            mobile?.asFlow()?.collect { p ->
                                if (productPlatform == ProductPlatform.Mobile) {
                                    if (productId == p.id) {
                                        selectProduct = p
                                    }
                                }
                                set.add(p)
                            }
                            pc?.asFlow()?.collect { p ->
                                if (productPlatform == ProductPlatform.PC) {
                                    if (productId == p.id) {
                                        selectProduct = p
                                    }
                                }
                                set.add(p)
                            }
                        }

                        // The refreshed list replaces the cache and is stored in the session under
                        // the app's lastId.
                        if (app != null) {
                            app.products = ArrayList(set)
                            app.setSession(app.lastId, app.products)
                        }

                        // With no matching product, no loading indicator is shown and no request
                        // is sent.
                        selectProduct?.let { p ->
                            val req = PCBlockSettings().apply {
                                video = PCBlockSettings.Video().apply {
                                    module = obsVideoBlock.get()
                                    method = obsVideoBlockMethod.get()
                                }
                                ucc = BlockSettingsItem().apply {
                                    module = obsUCCBlock.get()
                                }
                            }

                            showLoading()

                            ApiInstance.pcBlockSettings(this@run, p.id, req)
                                .enqueue(RequestCallback(this@run, req))
                        }
                    } else {
                        (applicationContext as App).throwRestApiFailure(response)
                    }
                }
            } else {
                // The cache is trusted as is, with no refetch.
                var selectProduct: Product? = null
                for (p in products) {
                    // A MobileProduct matches only on the Mobile platform, a PCProduct only on PC,
                    // and any other Product on its id alone. Example: platform PC, id 7, list
                    // [MobileProduct 7, PCProduct 7]: the first fails the Mobile check, so the
                    // second is chosen.
                    if ((p !is MobileProduct || productPlatform == ProductPlatform.Mobile)
                        && (p !is PCProduct || productPlatform == ProductPlatform.PC)
                        && productId == p.id
                    ) {
                        selectProduct = p
                        break
                    }
                }

                selectProduct?.let { p ->
                    val req = PCBlockSettings().apply {
                        video = PCBlockSettings.Video().apply {
                            module = obsVideoBlock.get()
                            method = obsVideoBlockMethod.get()
                        }
                        ucc = BlockSettingsItem().apply {
                            module = obsUCCBlock.get()
                        }
                    }

                    showLoading()

                    ApiInstance.pcBlockSettings(this@run, p.id, req)
                        .enqueue(RequestCallback(this@run, req))
                }
            }
        }
    }

    /**
     * Holds the request it sent, so a success can apply exactly those values to the tab's state.
     */
    inner class RequestCallback(context: Context, val req: PCBlockSettings?) :
        XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            // Values are copied into the existing objects. If video or ucc was null, it stays null
            // and the activity is told null.
            req?.video?.let {
                video?.module = it.module
                video?.method = it.method
            }
            req?.ucc?.let {
                ucc?.module = it.module
            }

            (activity as? PCBlockManageActivity)?.onChangedVideo(video)
            (activity as? PCBlockManageActivity)?.onChangedUCC(ucc)

            showSnack(binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        /**
         * On failure video and ucc are left unchanged, while the observables keep the user's
         * unsaved choice.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    companion object {
        const val EXTRA_LOADING = "EXTRA_LOADING"

        /**
         * Values sent as the video method: "none" blocks without deleting, "delete" blocks and
         * deletes.
         */
        const val METHOD_VIDEO_NONE = "none"
        const val METHOD_VIDEO_DELETE = "delete"

        /**
         * Only the loading flag goes into the arguments Bundle; video and ucc are kept as plain
         * fields on the new instance.
         */
        fun newInstance(
            video: PCBlockSettings.Video?,
            ucc: BlockSettingsItem?,
            isLoading: Boolean
        ) = PCBlockVideoTab().apply {
            this.video = video
            this.ucc = ucc

            arguments = Bundle().apply {
                putBoolean(EXTRA_LOADING, isLoading)
            }
        }
    }
}
