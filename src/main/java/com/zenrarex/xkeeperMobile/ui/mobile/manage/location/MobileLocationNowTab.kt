/*
 * Sends a location request, with a message the user types, to the product currently selected in
 * the App. requestSend reads the selected id and platform from the App. If the App already holds a
 * product list, it finds the product there. Otherwise it fetches the products in a coroutine,
 * stores the rebuilt list in the App and then sends. Each send calls showLoading and enqueues a
 * SendCallback, which calls dismissLoading and reports the outcome in a snackbar.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Context
import android.content.Intent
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
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileNowBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.ArrayList
import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

class MobileLocationNowTab : Frag() {
    companion object {
        fun newInstance() = MobileLocationNowTab()
    }

    lateinit var binding: LayoutLocationMobileNowBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutLocationMobileNowBinding.inflate(inflater, container, false)
        // Gives the layout binding a reference to this fragment, so the layout can reach its
        // public methods such as onClickSend.
        binding.frag = this
        return binding.root
    }

    /**
     * Reads the text when the click happens; an empty field is replaced by the default message
     * inside requestSend.
     */
    fun onClickSend() = requestSend(binding.editMessage.text.toString())

    fun requestSend(message: String) {
        // Returns without doing anything if the fragment is not attached to an Act.
        val act = activity as? Act ?: return
        val app = act.applicationContext as? App
        val selectedId = app?.selectedProductId
        val selectedPlatform = app?.selectedProductPlatform
        // Without both a selected id and a platform, no request is made and no message is shown.
        if (selectedId != null && selectedPlatform != null) {
            val cachedProducts = (act.applicationContext as? App)?.products
            if (cachedProducts != null) {
                // A MobileProduct matches only when the platform is Mobile and a PCProduct only
                // when it is PC; any other Product matches on id alone. So if id 5 exists in both
                // lists and PC is selected, the mobile entry is skipped.
                val selected =
                    cachedProducts.firstOrNull { (it !is MobileProduct || selectedPlatform == ProductPlatform.Mobile)
                        && (it !is PCProduct || selectedPlatform == ProductPlatform.PC) && it.id == selectedId }
                // If no product matches, the request is dropped without any message.
                if (selected != null) {
                    showLoading()
                    val requestMessage = message.ifEmpty { getString(R.string.Location_Request_DefaultMessage) }
                    ApiInstance.mobileLocationRequest(act, selected.id, requestMessage).enqueue(SendCallback(act))
                }
            } else {
                // Products are not loaded yet: fetch them first, then send the request
                act.launch(CoroutineExceptionHandler { _, ex ->
                    when (ex) {
                        is ApiException.UnknownHostException -> {
                            act.getString(R.string.ErrorMessage_NetworkConnect).let {
                                act.showAlert(it)
                            }
                        }
                        is ApiException.TokenExpiredException -> {
                            // The lambda clears the cached products and restarts the app at
                            // SplashActivity as a new task, clearing the back stack.
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.products = null
                                val intent = Intent(act, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                act.startActivity(intent)
                                act.finish()
                            }
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            act.showAlert((ex as? ApiException)?.errorMessage)
                        }
                        else -> {
                            act.showAlert(ex.message)
                        }
                    }
                }) {
                    val fetch = ApiInstance.fetchProducts(act, true)
                    if (fetch.isSuccessful) {
                        val application = act.applicationContext as? App
                        // The TreeSet orders products by Product's natural ordering, and entries
                        // that compare equal are kept only once.
                        val products = TreeSet<Product>()
                        var selected: Product? = null
                        fetch.body()!!.apply {
                            mobile?.asFlow()?.collect {
                                // The selection is made in the same pass that fills the set. An id
                                // present in both lists matches only in the list for the selected
                                // platform.
                                if (selectedPlatform == ProductPlatform.Mobile && it.id == selectedId) {
                                    selected = it
                                }
                                products.add(it)
                            }
                            pc?.asFlow()?.collect {
                                if (selectedPlatform == ProductPlatform.PC && it.id == selectedId) {
                                    selected = it
                                }
                                products.add(it)
                            }
                        }
                        // Storing the list means the next send takes the cached path and skips
                        // this fetch.
                        application?.products = ArrayList(products)
                        application?.setSession(application.lastId, application.products)
                        if (selected != null) {
                            showLoading()
                            val requestMessage = message.ifEmpty { getString(R.string.Location_Request_DefaultMessage) }
                            // The !! is needed because selected is a local var assigned inside a
                            // lambda, so Kotlin cannot smart-cast it.
                            ApiInstance.mobileLocationRequest(act, selected!!.id, requestMessage).enqueue(SendCallback(act))
                        }
                    } else {
                        (act.applicationContext as App).throwRestApiFailure(fetch)
                    }
                }
            }
        }
    }

    /**
     * An inner class, so it can use this fragment's binding and helper methods.
     */
    inner class SendCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            // The message is cleared only on success, so after a failure the user can send the
            // same text again.
            binding.editMessage.setText(null)
            showSnack(binding.root, getString(R.string.Location_Request_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, ex: ApiException) {
            dismissLoading()
            showSnack(binding.root, ex.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }
}
