/*
 * A fragment tab that lets the user turn a PC search-keyword block on or off and save that choice
 * to the server. newInstance stores the settings item on a plain field and puts a loading flag in
 * the arguments. onViewCreated copies settings.module into obsBlock, which the bound layout reads
 * and onClickBlock writes. onClickSave finds the selected product in the App's cached list,
 * refetching and re-caching that list first when it is absent, then sends the choice.
 * RequestCallback copies the saved value back into settings and reports it to the host activity.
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
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockKeywordBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class PCBlockKeywordTab : Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Argument key for whether the refresh spinner shows when the view first appears.
         */
        const val EXTRA_LOADING = "EXTRA_LOADING"
        /**
         * settings is kept on a field, not in the arguments, so a fragment the system recreates
         * starts with null settings and obsBlock false.
         */
        fun newInstance(settings: BlockSettingsItem?, isLoading: Boolean) =
            PCBlockKeywordTab().apply {
                this.settings = settings
                arguments = Bundle().apply { putBoolean(EXTRA_LOADING, isLoading) }
            }
    }

    lateinit var binding: LayoutManagePcBlockKeywordBinding
    var settings: BlockSettingsItem? = null
    /**
     * The on/off choice shown by the layout. It starts false until settings is copied in.
     */
    val obsBlock = ObservableField<Boolean>(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutManagePcBlockKeywordBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settings?.let {
            obsBlock.set(it.module)
        }
        // post defers the spinner state until the view has been laid out. A missing argument means
        // no spinner.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing =
                arguments?.getBoolean(EXTRA_LOADING) ?: false
        }
    }

    override fun onRefresh() {
        val activity = activity
        // Only PCBlockManageActivity can reload the data. Any other host just stops the spinner so
        // it does not spin forever.
        if (activity is PCBlockManageActivity) {
            activity.requestData()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Changes only local state. Nothing is sent until onClickSave.
     */
    fun onClickBlock(block: Boolean) {
        obsBlock.set(block)
    }

    /**
     * Does nothing if the host is not an Act or if no product id or platform is selected.
     */
    fun onClickSave() {
        (activity as? Act)?.run act@{
            val app = applicationContext as? App
            val productId = (app)?.selectedProductId
            val platform = (app)?.selectedProductPlatform
            if (productId != null && platform != null) {
                val products = (applicationContext as? App)?.products
                if (products != null) {
                    // A MobileProduct matches only on the Mobile platform and a PCProduct only on
                    // PC. Other Product types match by id alone. For example, with productId 7 and
                    // platform PC, a MobileProduct with id 7 is skipped.
                    val product = products.firstOrNull {
                        (it !is MobileProduct || platform == ProductPlatform.Mobile) &&
                                (it !is PCProduct || platform == ProductPlatform.PC) &&
                                it.id == productId
                    }
                    // If no cached product matches, nothing is sent and no message is shown.
                    if (product != null) {
                        // Only searchKeyword is filled in, and the other settings fields keep
                        // their defaults.
                        PCBlockSettings().apply {
                            searchKeyword = BlockSettingsItem().apply {
                                module = obsBlock.get()
                            }
                        }.run {
                            this@PCBlockKeywordTab.showLoading()
                            // The callback gets the same searchKeyword item, so on success the
                            // sent module can be copied back.
                            ApiInstance.pcBlockSettings(this@act, product.id, this)
                                .enqueue(RequestCallback(this@act, this.searchKeyword))
                        }
                    }
                } else {
                    // Maps failures of the refetch coroutine to alerts. On token expiry it clears
                    // the cached products and restarts at SplashActivity in a new, cleared task.
                    val handler = CoroutineExceptionHandler { _, error ->
                        when (error) {
                            is ApiException.UnknownHostException -> {
                                showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                            }
                            is ApiException.TokenExpiredException -> {
                                showAlert(R.string.Message_Error_Data_Empty) {
                                    (applicationContext as? App)?.products = null
                                    Intent(
                                        this@act,
                                        SplashActivity::class.java
                                    ).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(this)
                                    }
                                    finish()
                                }
                            }
                            is ApiException.LicenseExpiredException,
                            is ApiException -> {
                                showAlert((error as? ApiException)?.errorMessage)
                            }
                            else -> {
                                showAlert(error.message)
                            }
                        }
                    }
                    // 상품 목록을 다시 받아 선택된 상품으로 저장
                    launch(handler) {
                        val res = ApiInstance.fetchProducts(this@act, true)
                        // A non-success response goes to throwRestApiFailure, and the save is not
                        // attempted.
                        if (!res.isSuccessful) {
                            (applicationContext as App).throwRestApiFailure(res)
                            return@launch
                        }
                        val app = applicationContext as? App
                        // sortedSetOf needs Product to be Comparable. It orders the products that
                        // way and keeps just one of any that compare equal.
                        val products = sortedSetOf<Product>()
                        var selectedProduct: Product? = null
                        res.body()!!.run {
                            // The mobile list is scanned before the pc list. Only products on the
                            // selected platform with the selected id can become selectedProduct.
                            mobile?.asFlow()?.collect { product ->
                                if (platform == ProductPlatform.Mobile && product.id == productId) {
                                    selectedProduct = product
                                }
                                products.add(product)
                            }
                            pc?.asFlow()?.collect { product ->
                                if (platform == ProductPlatform.PC && product.id == productId) {
                                    selectedProduct = product
                                }
                                products.add(product)
                            }
                        }
                        // The cache is replaced and stored in the session before saving, so later
                        // saves take the direct path above.
                        app?.products = ArrayList(products)
                        (app)?.setSession(app.lastId, app.products)
                        // If the fresh list has no matching product, nothing is sent.
                        selectedProduct?.let { product ->
                            PCBlockSettings().apply {
                                searchKeyword = BlockSettingsItem().apply {
                                    module = obsBlock.get()
                                }
                            }.run {
                                this@PCBlockKeywordTab.showLoading()
                                ApiInstance.pcBlockSettings(
                                    this@act,
                                    product.id,
                                    this
                                )
                                    .enqueue(RequestCallback(this@act, this.searchKeyword))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner so it can reach the fragment's settings, binding and activity.
     */
    inner class RequestCallback(
        context: Context,
        val req: BlockSettingsItem?
    ) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            req?.let {
                // settings changes only after the server accepts the save. On failure it keeps the
                // old value while obsBlock keeps the user's choice.
                settings?.module = it.module
            }
            ((activity) as? PCBlockManageActivity)?.onChangedKeyword(settings)
            showSnack(binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }
}
