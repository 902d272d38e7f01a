package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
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
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockSettingsBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

import okhttp3.ResponseBody

import retrofit2.Call

class PCBlockSettingsTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val DEFAULT_BLOCK_URL = "http://block.vendor.example/pc/site.html"

        const val EXTRA_LOADING = "EXTRA_LOADING"

        fun newInstance(
            program: PCBlockSettings.Program?,
            site: PCBlockSettings.Site?,
            isLoading: Boolean
        ): PCBlockSettingsTab {
            val frag = PCBlockSettingsTab()

            // Only the loading flag goes into the arguments. Program and site live on this
            // instance, so a fragment rebuilt from its arguments starts with both null.
            frag.program = program
            frag.site = site

            val bundle = Bundle()
            bundle.putBoolean(EXTRA_LOADING, isLoading)
            frag.arguments = bundle

            return frag
        }
    }

    lateinit var binding: LayoutManagePcBlockSettingsBinding

    var program: PCBlockSettings.Program? = null
    var site: PCBlockSettings.Site? = null
    val obsUseBlockScreen = ObservableField<Boolean>(false)
    val obsUseIncapacitate = ObservableField<Boolean>(false)
    val onPropertyCallback = OnObservablePropertyCallback()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutManagePcBlockSettingsBinding.inflate(inflater, container, false)
        binding.frag = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        obsUseBlockScreen.addOnPropertyChangedCallback(onPropertyCallback)
        obsUseIncapacitate.addOnPropertyChangedCallback(onPropertyCallback)

        program?.apply {
            // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0. A null or
            // empty category list leaves the option off.
            obsUseIncapacitate.set(this.category?.size ?: 0 > 0)
        }

        site?.apply {
            // The custom screen counts as on whenever the stored URL differs from
            // DEFAULT_BLOCK_URL, so an empty or null URL also turns it on.
            obsUseBlockScreen.set(this.redirectUrl != DEFAULT_BLOCK_URL)

            // This must follow the set() above. Turning the switch on fires the callback, which
            // clears the field, and this line then writes the stored URL back.
            binding.editRedirectUrl.setText(this.redirectUrl)
        }

        // Posted so the indicator is set after the layout has run. A missing flag counts as not
        // loading.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = arguments?.getBoolean(EXTRA_LOADING) ?: false
        }
    }

    override fun onRefresh() {
        (activity as? PCBlockManageActivity)?.apply {
            requestData()
            return
        }

        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun onClickUseCustomBlockScreen(check: Boolean) {
        obsUseBlockScreen.set(check)
    }

    fun onClickIncapacitate(check: Boolean) {
        obsUseIncapacitate.set(check)
    }

    /** Determine redirect url for url address value */
    private fun getUserInputRedirectURL(): String {
        var url = binding.editRedirectUrl.text.toString()

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://$url"

            //for gui updatting, update editRedirUrl with user URL
            binding.editRedirectUrl.setText(url)
        }

        return url
    }

    fun onClickSave() {
        try {
            val act = (activity as? Act) ?: return
            val app = (act.applicationContext as? App)

            // Check product id
            val selectedProductId = app?.selectedProductId
            val selectedProductPlatform = app?.selectedProductPlatform
            if (null == selectedProductId || null == selectedProductPlatform) {
                return
            }

            // return@run falls through to fetching products only when no list is cached. A cached
            // list with no matching product ends the save.
            run {
                // Check product instance
                val products = app?.products ?: return@run
                // The id must match, and a Mobile or PC product must also match the selected
                // platform. Products of any other type match by id alone.
                val product = products.find { p ->
                    ((p !is MobileProduct || selectedProductPlatform == ProductPlatform.Mobile)
                            && (p !is PCProduct || selectedProductPlatform == ProductPlatform.PC)
                            && p.id == selectedProductId)
                } ?: return

                val req = PCBlockSettings()
                req.site = PCBlockSettings.Site()
                if (obsUseBlockScreen.get() == true) {
                    val url = getUserInputRedirectURL()
                    if (url.isEmpty() || url == "http://") {
                        // Caught below and shown as a snackbar.
                        throw Exception(getString(R.string.PC_Setting_Block_Config_BlockURL_Empty))
                    }
                    req.site!!.redirectUrl = url
                } else {
                    req.site!!.redirectUrl = DEFAULT_BLOCK_URL
                }

                req.program = PCBlockSettings.Program()
                if (obsUseIncapacitate.get() == true) {
                    // An empty array switches the option off, which matches how onViewCreated
                    // reads it.
                    req.program!!.category = arrayOf(
                        "keylog", "rootkit", "kaspersky", "avast", "etc"
                    )
                } else {
                    req.program!!.category = arrayOf()
                }

                showLoading()
                ApiInstance.pcBlockSettings(act, product.id, req)
                    .enqueue(RequestCallback(act, req))

                return
            }

            //If there is no product list, fetch products from server
            act.launch(object : CoroutineExceptionHandler,
                AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            act.apply { showAlert(getString(R.string.ErrorMessage_NetworkConnect)) }
                        }

                        is ApiException.TokenExpiredException -> {
                            // The cached products are dropped and the splash screen starts in a
                            // fresh task, which clears the whole back stack.
                            act.apply {
                                showAlert(R.string.Message_Error_Data_Empty) {
                                    (applicationContext as? App)?.also { app -> app.products = null }

                                    val intent = Intent(act, SplashActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }

                        is ApiException.LicenseExpiredException,
                        is ApiException -> {
                            // This branch only takes ApiException, so the cast always succeeds.
                            // The suppression silences the redundant-cast warning.
                            @Suppress("USELESS_CAST")
                            val ex = (exception as? ApiException)
                            act.apply {
                                showAlert(ex?.errorMessage)
                            }
                        }

                        else -> {
                            act.apply {
                                showAlert(exception.message)
                            }
                        }
                    }
                }
            }) {
                val response = ApiInstance.fetchProducts(act, true)
                if (!response.isSuccessful) {
                    (act.applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }
                val app = (act.applicationContext as? App)

                // Parsing products
                val productSet = TreeSet<Product>()
                // Only the list for the selected platform can match, so at most one of the two
                // loops sets this.
                var selected: Product? = null
                response.body()!!.also { r ->
                    r.mobile?.asFlow()?.collect { product ->
                        if (selectedProductPlatform == ProductPlatform.Mobile
                            && product.id == selectedProductId
                        ) {
                            selected = product
                        }

                        productSet.add(product)
                    }

                    r.pc?.asFlow()?.collect { product ->
                        if (selectedProductPlatform == ProductPlatform.PC
                            && product.id == selectedProductId
                        ) {
                            selected = product
                        }

                        productSet.add(product)
                    }
                }

                // Save products in ready state
                app?.apply {
                    // The fresh list is cached even when the selected product is not found in it.
                    products = ArrayList(productSet)
                    setSession(lastId, products)
                }

                // Check product instance
                val product = selected ?: return@launch

                // Same request as the cached path above; the two copies must be kept in step.
                val req = PCBlockSettings()
                req.site = PCBlockSettings.Site()
                if (obsUseBlockScreen.get() == true) {
                    val url = getUserInputRedirectURL()
                    if (url.isEmpty() || url == "http://") {
                        // Inside the coroutine this does not reach the outer catch. It goes to the
                        // handler's else branch and shows as an alert.
                        throw Exception(getString(R.string.PC_Setting_Block_Config_BlockURL_Empty))
                    }
                    req.site!!.redirectUrl = url
                } else {
                    req.site!!.redirectUrl = DEFAULT_BLOCK_URL
                }

                req.program = PCBlockSettings.Program()
                if (obsUseIncapacitate.get() == true) {
                    req.program!!.category = arrayOf(
                        "keylog", "rootkit", "kaspersky", "avast", "etc"
                    )
                } else {
                    req.program!!.category = arrayOf()
                }

                showLoading()
                ApiInstance.pcBlockSettings(act, product.id, req)
                    .enqueue(RequestCallback(act, req))
            }
        } catch (e: Exception) {
            showSnack(binding.root, e.message, Snackbar.LENGTH_SHORT)
        }
    }

    inner class OnObservablePropertyCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Only changes notify. Switching off shows the default URL, and switching on clears
            // the field for input.
            if (sender == obsUseBlockScreen) {
                if (!(obsUseBlockScreen.get() ?: false)) {
                    binding.editRedirectUrl.setText(DEFAULT_BLOCK_URL)
                } else {
                    binding.editRedirectUrl.setText(null)
                }
            }
        }
    }

    inner class RequestCallback(context: Context, val req: PCBlockSettings?) :
        XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // The sent values are copied into this tab's own site and program. If those are null,
            // nothing is updated and the activity receives nulls.
            req?.also { req ->
                req.site?.apply {
                    site?.redirectUrl = this.redirectUrl
                }

                req.program?.apply {
                    program?.category = this.category
                }
            }

            (activity as? PCBlockManageActivity)?.apply {
                onChangedSettings(this@PCBlockSettingsTab.program, this@PCBlockSettingsTab.site)
            }
            showSnack(binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }
}
