/*
 * Shows a product's redirect-URL setting in a tab and sends it to the server when the user
 * confirms. The product id and starting URL come in the fragment arguments. When the view is
 * created, the tab gets the activity-scoped MobileBlockSettingsVM, seeds it with that URL and
 * wires up the confirm button. Confirming launches a main-thread coroutine that calls
 * vm.requestSetCurrentRedirectUrl and then reports the stored URL to the host activity. Failures
 * go to an exception handler that either shows a snackbar or, when the token has expired, restarts
 * the app at the splash screen.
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
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.BindingAdapter
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockSettingsBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MobileBlockSettingsTab : Frag(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        private const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_LOADING = "EXTRA_LOADING"

        /**
         * Puts the inputs into the argument bundle so the fragment gets them back when it is
         * recreated.
         */
        fun newInstance(productId: Int, redirectUrl: String, isLoading: Boolean): MobileBlockSettingsTab {
            val fragment = MobileBlockSettingsTab()
            val args = Bundle()
            args.putInt(EXTRA_PRODUCT_ID, productId)
            args.putString(EXTRA_URL, redirectUrl)
            args.putBoolean(EXTRA_LOADING, isLoading)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A negative value means there is no product, and onClickConfirm ignores taps while it stays
     * negative.
     */
    private var productId = -1
    lateinit var binding: LayoutManageMobileBlockSettingsBinding
    lateinit var vm: MobileBlockSettingsVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutManageMobileBlockSettingsBinding.inflate(inflater, container, false)
        this.binding.lifecycleOwner = this // for auto binding viewmodel value

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BindingAdapter.initWith(binding.swipeRefreshLayout, this)

        activity?.let {
            // The view model is scoped to the activity, so every fragment of that activity shares
            // one instance and its LiveData.
            vm = ViewModelProvider(it, ViewModelProvider.AndroidViewModelFactory(it.application)).get(MobileBlockSettingsVM::class.java)
            binding.vm = vm
        }

        // getInt returns 0 when the key is absent, so the -1 fallback applies only when there are
        // no arguments at all.
        productId = arguments?.getInt(EXTRA_PRODUCT_ID) ?: -1
        // Setting the URL also sets the view model's on flag.
        vm.setRedirectUrl(arguments?.getString(EXTRA_URL) ?: "")

        binding.btnConfirm.setOnClickListener {
            onClickConfirm()
        }
    }

    /**
     * Reloading is handed to the host activity; with any other host the spinner is stopped at once
     * so it does not spin forever.
     */
    override fun onRefresh() {
        ((activity as? MobileBlockManageActivity)?.run {
            requestData()
        } ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    private fun onClickConfirm() {
        if (productId < 0) {
            return
        }

        // Shows request errors as a snackbar; an expired token sends the user back to the splash screen
        val act = activity as? Act
        // Without an Act host there is nowhere to show errors, so the fallback handler swallows
        // them.
        val handler = if (act != null) {
            CoroutineExceptionHandler { _, exception ->
                val message = when (exception) {
                    is ApiException.UnknownHostException -> act.getString(R.string.ErrorMessage_NetworkConnect)
                    is ApiException.TokenExpiredException -> {
                        // After the alert, cached products are cleared and the splash screen
                        // starts as a new task with the back stack cleared; the early return skips
                        // the snackbar.
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.products = null
                            val intent = Intent(act, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            act.startActivity(intent)
                            act.finish()
                        }
                        return@CoroutineExceptionHandler
                    }
                    is ApiException.LicenseExpiredException, is ApiException -> (exception as? ApiException)?.errorMessage
                    else -> exception.message
                }
                // The coroutine threw before it reached its own spinner reset, so the spinner is
                // stopped here.
                binding.swipeRefreshLayout.isRefreshing = false
                showSnack(binding.root, message, Snackbar.LENGTH_SHORT)
            }
        } else {
            CoroutineExceptionHandler { _, _ -> }
        }

        // The Main dispatcher keeps the LiveData writes and view updates on the UI thread.
        CoroutineScope(Dispatchers.Main + handler).launch {
            binding.swipeRefreshLayout.isRefreshing = true

            // Suspends until the server answers; a failure throws, which skips the success
            // snackbar below.
            vm.requestSetCurrentRedirectUrl(productId)
            (activity as? MobileBlockManageActivity)?.onChangedRedirectUrl(vm.redirectUrl.value)

            binding.swipeRefreshLayout.isRefreshing = false
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }
    }
}
