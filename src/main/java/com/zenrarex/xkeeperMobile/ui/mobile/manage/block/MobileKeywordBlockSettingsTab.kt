/*
 * Fragment tab that shows and saves keyword-block settings for the product the user has selected.
 * When the view is created it binds an activity-scoped KeywordBlockSettingsVM and seeds it with
 * the on/off flag from the arguments. It then resolves productId from the App's cached product
 * list, and fetches and caches that list first if none is cached. Confirm and swipe-to-refresh
 * each start a main-thread coroutine that calls the view model with productId. Their exception
 * handlers turn API errors into messages, and an expired token clears the cached products and
 * restarts at SplashActivity.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.BindingAdapter
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileKeywordBlockSettingsBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.TreeSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class MobileKeywordBlockSettingsTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding : LayoutManageMobileKeywordBlockSettingsBinding
    var vm : KeywordBlockSettingsVM? = null

    /**
     * Stays -1 until a product matching the selected id and platform is found; confirm does
     * nothing while it is negative, but refresh still passes it on.
     */
    internal var productId : Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutManageMobileKeywordBlockSettingsBinding.inflate(inflater, container, false)
        // Lets the layout's bindings observe the view model's observable data under this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BindingAdapter.initWith(binding.swipeRefreshLayout, this)

        activity?.run {
            // Scoped to the activity, so other fragments of the same activity get the same
            // instance, and it outlives re-creation of this view.
            vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
                KeywordBlockSettingsVM::class.java
            )
            binding.vm = vm
            // Missing arguments or a missing key both give false.
            vm?.set(arguments?.getBoolean(EXTRA_IS_ON, false) ?: false)
        }

        (activity as? Act)?.run product@{
            val productId = (applicationContext as? App)?.selectedProductId
            val productPlatform = (applicationContext as? App)?.selectedProductPlatform

            // If either the selected id or platform is missing on the App, productId falls back to
            // -1.
            if (productId != null && productPlatform != null) {
                val cachedProducts = (applicationContext as? App)?.products
                if (cachedProducts != null) {
                    // A MobileProduct matches only when Mobile is selected and a PCProduct only
                    // when PC is selected; any other Product subtype matches on id alone. Example:
                    // with PC id 7 selected, a cache holding MobileProduct 7 and PCProduct 7
                    // yields the PC one.
                    val fetchedProduct = cachedProducts.firstOrNull { product ->
                        if (product is MobileProduct && productPlatform != ProductPlatform.Mobile) return@firstOrNull false
                        if (product is PCProduct && productPlatform != ProductPlatform.PC) return@firstOrNull false

                        product.id == productId
                    }

                    // No match leaves productId at -1.
                    this@MobileKeywordBlockSettingsTab.productId = fetchedProduct?.id ?: -1
                } else {
                    // No cached product list yet: fetch it and pick the selected product from the response.
                    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                        CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            when (exception) {
                                is ApiException.UnknownHostException -> showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                                is ApiException.TokenExpiredException -> {
                                    // The alert's callback drops the cached products so the splash
                                    // screen starts from an empty cache.
                                    showAlert(R.string.Message_Error_Data_Empty) {
                                        (applicationContext as? App)?.products = null

                                        val intent = Intent(this@product, SplashActivity::class.java).apply {
                                            // CLEAR_TASK with NEW_TASK empties the task, so
                                            // SplashActivity becomes its only activity.
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        startActivity(intent)
                                        finish()
                                    }
                                    // Returning here skips the productId reset below, because the
                                    // activity is being replaced anyway.
                                    return
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> showAlert((exception as? ApiException)?.errorMessage)
                                else -> showAlert(exception.message)
                            }

                            // Every other failure leaves productId at -1, so confirm stays inert.
                            this@MobileKeywordBlockSettingsTab.productId = -1
                        }
                    }

                    // The handler is passed in, so exceptions thrown by the fetch, including the
                    // NullPointerException from a null body below, end in handleException.
                    launch(handler) {
                        val productResponse = ApiInstance.fetchProducts(this@product, true)

                        if (!productResponse.isSuccessful) {
                            (applicationContext as App).throwRestApiFailure(productResponse)
                            // If throwRestApiFailure returns normally, the coroutine stops here
                            // and leaves productId unchanged.
                            return@launch
                        }

                        val app = applicationContext as? App
                        // TreeSet sorts products by their natural ordering and drops any that
                        // compare as equal, so Product's ordering decides both the cached order
                        // and which duplicates survive.
                        val products = TreeSet<Product>()
                        var selectedProduct : Product? = null

                        val body = productResponse.body()!!
                        // Both lists are optional, and every product in them goes into the set.
                        // Only entries from the list of the selected platform can become
                        // selectedProduct, and if ids repeat the last match wins.
                        body.mobile?.asFlow()?.collect { product ->
                            if (productPlatform == ProductPlatform.Mobile) {
                                if (product.id == productId) selectedProduct = product
                            }
                            products.add(product)
                        }
                        body.pc?.asFlow()?.collect { product ->
                            if (productPlatform == ProductPlatform.PC) {
                                if (product.id == productId) selectedProduct = product
                            }
                            products.add(product)
                        }

                        // Replaces the cache with the sorted list, then stores the session with
                        // the App's lastId and that new list.
                        app?.products = ArrayList(products)
                        app?.let { it.setSession(it.lastId, it.products) }

                        // If the response holds no matching product, productId becomes -1.
                        this@MobileKeywordBlockSettingsTab.productId = selectedProduct?.id ?: -1
                    }
                }
            } else {
                this@MobileKeywordBlockSettingsTab.productId = -1
            }
        }

        binding.btnConfirm.setOnClickListener {
            onClickConfirm()
        }
    }

    private fun onClickConfirm() {
        // Nothing is sent until a product has been resolved.
        if (productId < 0) return

        // Inside an Act the handler reports errors; anywhere else a no-op handler swallows every
        // exception silently.
        val handler : CoroutineExceptionHandler = (activity as? Act)?.run {
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    val message = when (exception) {
                        is ApiException.UnknownHostException -> getString(R.string.ErrorMessage_NetworkConnect)
                        is ApiException.TokenExpiredException -> {
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null

                                val intent = Intent(this@run, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(intent)
                                finish()
                            }
                            // Returns before any snackbar is shown, because the alert drives the
                            // restart.
                            return
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> (exception as? ApiException)?.errorMessage
                        else -> exception.message
                    }

                    // Errors appear as a short snackbar on the fragment's root view, and the
                    // message may be null.
                    this@MobileKeywordBlockSettingsTab.showSnack(this@MobileKeywordBlockSettingsTab.binding.root, message, Snackbar.LENGTH_SHORT)
                }
            }
        } ?: CoroutineExceptionHandler { _, _ -> }

        // Runs on the main dispatcher so the loading UI and snackbars can be touched directly.
        CoroutineScope(Dispatchers.Main + handler).launch {
            showLoading()
            try {
                vm?.requestSetSettings(productId)
            } finally {
                // The loading indicator is dismissed even when the request throws.
                dismissLoading()
            }

            // Reached only if requestSetSettings returned without throwing, so success is never
            // shown after an error.
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }
    }

    override fun onRefresh() {
        val handler : CoroutineExceptionHandler = (activity as? Act)?.run {
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // Maps exceptions exactly as confirm does, but shows the result in an alert
                    // rather than a snackbar.
                    val message = when (exception) {
                        is ApiException.UnknownHostException -> getString(R.string.ErrorMessage_NetworkConnect)
                        is ApiException.TokenExpiredException -> {
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null

                                val intent = Intent(this@run, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(intent)
                                finish()
                            }
                            return
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> (exception as? ApiException)?.errorMessage
                        else -> exception.message
                    }

                    this@MobileKeywordBlockSettingsTab.showAlert(message)
                }
            }
        } ?: CoroutineExceptionHandler { _, _ -> }

        CoroutineScope(Dispatchers.Main + handler).launch {
            try {
                vm?.requestSettings(productId)
            } finally {
                // Stops the refresh spinner whether the request succeeds or fails.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    companion object {
        /**
         * Argument key for the initial on/off state.
         */
        private const val EXTRA_IS_ON = "EXTRA_IS_ON"

        /**
         * [isOn] is handed to [KeywordBlockSettingsVM.set] when the view is created.
         */
        fun newInstance(isOn : Boolean) : MobileKeywordBlockSettingsTab {
            return MobileKeywordBlockSettingsTab().apply {
                arguments = Bundle().apply {
                    // Kept in the fragment's arguments, so the flag survives when the system
                    // re-creates the fragment.
                    putBoolean(EXTRA_IS_ON, isOn)
                }
            }
        }
    }
}
