/*
 * Shows a paged newsfeed, titles the toolbar with the selected product, and lets the user send a
 * message or answer permission requests from feed items. On create, the title comes from the App's
 * cached product list, or from a product fetch when there is no cache. A NewsfeedPagingAdapter
 * with a progress footer is then bound to NewsfeedViewModel. Load-state listeners drive the
 * swipe-refresh spinner and route paging errors to alerts. Send and accept/refuse calls go through
 * Retrofit callbacks that refresh the pager on success, so the adapter must be installed before
 * those callbacks, refresh or retry run.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.Newsfeed
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityNewsfeedBinding
import com.zenrarex.xkeeperMobile.ui.LocationResponseActivity
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.io.Serializable
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Subclasses supply only the side menu; everything else about the feed screen lives here.
 */
abstract class NewsfeedActivity: Act(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned first thing in onCreate; every other member reads it, so nothing may touch it
     * before that.
     */
    lateinit var binding: ActivityNewsfeedBinding
    val items = ObservableArrayList<Newsfeed>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsfeed)
        binding.lifecycleOwner = this
        // Exposes this activity to the layout's binding expressions.
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initSideMenu()

        val act = this

        val app = applicationContext as? App
        val id = app?.selectedProductId
        val platform = app?.selectedProductPlatform
        // The title is looked up only when both a product id and a platform are selected;
        // otherwise it is cleared at the else branch.
        if (id != null && platform != null)
        {
            val products = (applicationContext as? App)?.products
            if (products != null)
            {
                // Ids are compared only within the selected platform: with platform PC, a
                // MobileProduct with id 5 is rejected before its id is checked, while a PCProduct
                // with id 5 matches. Products of neither subtype skip the platform check.
                val product = products.firstOrNull { product ->
                    when (product)
                    {
                        is MobileProduct ->
                        {
                            if (platform != ProductPlatform.Mobile)
                                return@firstOrNull false
                        }
                        is PCProduct ->
                        {
                            if (platform != ProductPlatform.PC)
                                return@firstOrNull false
                        }
                    }
                    product.id == id
                }
                // Stays null when no cached product matches.
                binding.title = product?.label
            }
            else
            {
                // Handles failures of the product fetch below. Token expiry clears the cached
                // products and, once confirmed, restarts at SplashActivity. All other errors show
                // an alert and then clear the title.
                val handlerException = CoroutineExceptionHandler { context, ex ->
                    when (ex)
                    {
                        is ApiException.UnknownHostException ->
                        {
                            val message = getString(R.string.ErrorMessage_NetworkConnect)
                            showAlert(message)
                        }
                        is ApiException.TokenExpiredException ->
                        {
                            showAlert(
                                msgRes = R.string.Message_Error_Data_Empty,
                                confirmListener = {
                                    val mApp = applicationContext as? App
                                    mApp?.products = null
                                    val intent = Intent(act, SplashActivity::class.java).apply {
                                        // CLEAR_TASK together with NEW_TASK drops the existing
                                        // back stack, so the user cannot navigate back into this
                                        // screen.
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    act.startActivity(intent)
                                    act.finish()
                                }
                            )
                            // Leaves the handler early, so the title is not cleared in the
                            // token-expired case.
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException,
                        is ApiException ->
                        {
                            // LicenseExpiredException is caught together with any other
                            // ApiException, and both show the server's errorMessage.
                            val message = (ex as? ApiException)?.errorMessage
                            showAlert(message)
                        }
                        else ->
                        {
                            showAlert(ex.message)
                        }
                    }

                    binding.title = null
                }
                // Exceptions thrown inside this block, including the unsuccessful-response branch,
                // reach handlerException.
                act.launch(handlerException) {
                    val response = ApiInstance.fetchProducts(act, true)

                    if (response.isSuccessful) {
                        val mApp = applicationContext as? App
                        // TreeSet removes duplicates and keeps Product's natural order, so Product
                        // has to be Comparable or the add calls fail.
                        val products: TreeSet<Product> = TreeSet()
                        var product: Product? = null

                        // An empty body throws here, and the handler's else branch shows that
                        // exception's message.
                        val result = response.body()!!

                        // Every product is cached whatever the platform, but only one from the
                        // selected platform with the selected id becomes the title source; the
                        // last match wins.
                        result.mobile?.asFlow()?.collect { mobileProduct ->
                            if (platform == ProductPlatform.Mobile)
                            {
                                if(mobileProduct.id == id)
                                    product = mobileProduct
                            }
                            products.add(mobileProduct)
                        }

                        result.pc?.asFlow()?.collect { pcProduct ->
                            if (platform == ProductPlatform.PC)
                            {
                                if(pcProduct.id == id)
                                    product = pcProduct
                            }
                            products.add(pcProduct)
                        }

                        // Replaces the cache with the sorted list and stores it in the session
                        // under the last used id.
                        mApp?.products = ArrayList(products)
                        mApp?.setSession(mApp.lastId, mApp.products)

                        binding.title = product?.label
                    } else {
                        (applicationContext as App).throwRestApiFailure(response)
                    }
                }
            }
        }
        else
        {
            binding.title = null
        }

        // The AndroidViewModelFactory lets the view model outlive configuration changes.
        val viewModel: NewsfeedViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            NewsfeedViewModel::class.java)

        val adapter = NewsfeedPagingAdapter(this)
        // Fires on every paging state change, for both the initial load and later pages.
        adapter.addLoadStateListener { loadState ->
            checkAppendState(loadState)
            checkRefreshState(loadState)
        }
        // Returns the list to the top after each refresh finishes, so reloaded data is shown from
        // its first item.
        adapter.onInvalidateCallback {
            binding.recyclerView.scrollToPosition(0)
        }
        // withLoadStateFooter wraps the pager in a ConcatAdapter, and getPagingDataAdapter depends
        // on that shape.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(NewsfeedProgressAdapter())
        viewModel.bindNewsfeedFlow(this, adapter)
        // The view model's running flag also toggles the spinner, alongside checkRefreshState.
        viewModel.isRunning.observe(this) { isRunning ->
            binding.swipeRefreshLayout.isRefreshing = isRunning
        }
    }

    abstract fun initSideMenu()

    /**
     * Reads the PagingSource's refresh state and posts each spinner change to the view's queue, so
     * it is applied after the current listener callback returns.
     */
    private fun checkRefreshState(loadState: CombinedLoadStates) {
        val currentLoadState = loadState.source.refresh
        when (currentLoadState) {
            is LoadState.Loading -> {
                binding.swipeRefreshLayout.apply {
                    post {
                        isRefreshing = true
                    }
                }
            }
            is LoadState.NotLoading -> {
                binding.swipeRefreshLayout.apply {
                    post {
                        isRefreshing = false
                    }
                }
            }
            is LoadState.Error -> {
                binding.swipeRefreshLayout.apply {
                    post {
                        isRefreshing = false
                    }
                }
                // A failed first load stops the spinner and is reported like any API error.
                throwHandle(currentLoadState.error)
            }
        }
    }

    /**
     * Loading more pages needs no UI beyond the footer, so only an append error is acted on here.
     */
    private fun checkAppendState(loadState: CombinedLoadStates) {
        val currentLoadState = loadState.source.append
        when (currentLoadState) {
            is LoadState.Loading -> {
            }
            is LoadState.NotLoading -> {
            }
            is LoadState.Error -> {
                throwHandle(currentLoadState.error)
            }
        }
    }

    private fun throwHandle(t: Throwable) {
        // An empty feed surfaces as this exception and is not treated as an error, so no alert
        // appears.
        if (t is NewsfeedPagingSource.EmptyNewsfeedException)
            return

        when (t) {
            is ApiException.UnknownHostException ->
            {
                val message = getString(R.string.ErrorMessage_NetworkConnect)
                showAlert(message)
            }
            is ApiException.TokenExpiredException ->
            {
                // Same recovery as the product fetch: clear the cached products and restart at
                // SplashActivity on a new task.
                showAlert(
                    msgRes = R.string.Message_Error_Data_Empty,
                    confirmListener = {
                        val mApp = applicationContext as? App
                        mApp?.products = null
                        val intent = Intent(this, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                        finish()
                    })
            }
            is ApiException.LicenseExpiredException,
            is ApiException ->
            {
                val message = (t as? ApiException)?.errorMessage
                showAlert(message)
            }
            else ->
            {
                showAlert(t.message)
            }
        }
    }

    // Invokes the callback each time a refresh has finished loading
    inline fun PagingDataAdapter<*, *>.onInvalidateCallback(crossinline callback: () -> Unit) {
        // Runs for the lifetime of the activity's lifecycleScope. distinctUntilChangedBy keeps
        // repeated emissions with an unchanged refresh state from firing again. The filter lets
        // through only the transition into NotLoading.
        lifecycleScope.launch {
            loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { callback() }
        }
    }

    fun onClickSend() {
        val intent = Intent(this, NewsfeedSendActivity::class.java)
        // The composed text comes back through onActivityResult under RC_MESSAGE.
        startActivityForResult(intent, RC_MESSAGE)
    }

    fun requestSend(message: String?)
    {
        // With no message, nothing is sent and no loading indicator is shown.
        if (message == null) return

        // The loading indicator is dismissed by NewsfeedSendCallback on both success and failure.
        showLoading()
        val call = ApiInstance.newsfeed(this, message)
        call.enqueue(NewsfeedSendCallback())
    }

    fun startLocationView(item: Newsfeed) {
        val intent = Intent(this, LocationResponseActivity::class.java)
        // All extras are passed as strings for LocationResponseActivity.
        intent.putExtra("Latitude", item.latitude.toString())
        intent.putExtra("Longitude", item.longitude.toString())
        intent.putExtra("Accuracy", item.accuracy.toString())
        // The cast selects the Serializable overload of putExtra, so a null product can still be
        // passed.
        intent.putExtra("EXTRA_PRODUCT", item.product as Serializable?)
        // Milliseconds are turned into whole seconds: a createdAt of 1234567 ms gives "1234". A
        // missing createdAt gives "0".
        intent.putExtra("Time", ((item.createdAt?.time ?: 0L)/1000).toString())
        val domestic = item.domestic
        // Domestic is added only when present, so the receiver can tell "absent" from a value.
        if (domestic != null)
            intent.putExtra("Domestic", domestic.toString())
        startActivity(intent)
    }

    fun requestAccept(newsfeed: Newsfeed) {
        // Nothing is sent if the user declines the confirmation.
        showConfirm(R.string.News_Request_Accept_Alert) { isAccept ->
            if (!isAccept) return@showConfirm

            requestResponse(newsfeed, "accept")
        }
    }

    fun requestRefuse(newsfeed: Newsfeed) {
        showConfirm(R.string.News_Request_Refuse_Alert) { isRefuse ->
            if (!isRefuse) return@showConfirm

            requestResponse(newsfeed, "refuse")
        }
    }

    /**
     * The feed item's type picks the endpoint, and pk carries the app or time entry being
     * answered. A missing product or pk becomes -1 and aborts before the loading indicator
     * appears. An unknown type does nothing. For example, type "temp permit internet time" with
     * product 3 and pk 12 calls pcPermitTimeResponse(this, 3, "internet", result, 12).
     */
    fun requestResponse(newsfeed: Newsfeed, result: String)
    {
        when (newsfeed.type)
        {
            "temp permit app" ->
            {
                val product = newsfeed.product ?: -1
                val app = newsfeed.pk ?: -1
                if (product < 0 || app < 0) return

                showLoading()
                val call = ApiInstance.mobilePermitAppResponse(this, product, result, app)
                call.enqueue(NewsfeedRequestResponseCallback())
            }
            "temp permit time" ->
            {
                val product = newsfeed.product ?: -1
                val time = newsfeed.pk ?: -1
                if (product < 0 || time < 0) return

                showLoading()
                val call = ApiInstance.mobilePermitTimeResponse(this, product, result, time)
                call.enqueue(NewsfeedRequestResponseCallback())
            }
            "temp permit internet time" ->
            {
                val product = newsfeed.product ?: -1
                // The two PC time types differ only in this setting string passed to the same
                // endpoint.
                val setting = "internet"
                val time = newsfeed.pk ?: -1
                if (product < 0 || time < 0) return

                showLoading()
                val call = ApiInstance.pcPermitTimeResponse(this, product, setting, result, time)
                call.enqueue(NewsfeedRequestResponseCallback())
            }
            "temp permit computer time" ->
            {
                val product = newsfeed.product ?: -1
                val setting = "computer"
                val time = newsfeed.pk ?: -1
                if (product < 0 || time < 0) return

                showLoading()
                val call = ApiInstance.pcPermitTimeResponse(this, product, setting, result, time)
                call.enqueue(NewsfeedRequestResponseCallback())
            }
        }

    }

    /**
     * Closes the loading indicator opened by requestSend. On success it reloads the feed so the
     * sent message appears.
     */
    inner class NewsfeedSendCallback : XKManagerApiCallback<ResponseBody>(this@NewsfeedActivity)
    {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            requestNewsfeedWithClear()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    /**
     * Shared by all four permission endpoints. A successful answer reloads the feed so the
     * request's new state shows.
     */
    inner class NewsfeedRequestResponseCallback : XKManagerApiCallback<ResponseBody>(this@NewsfeedActivity)
    {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            requestNewsfeedWithClear()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    /**
     * Opening the update target can fail when no activity handles the intent, and that is reported
     * as an alert instead of a crash.
     */
    fun goToUpdate()
    {
        try {
            (applicationContext as App).goToUpdate()
        } catch (ex: ActivityNotFoundException) {
            showAlert(R.string.ErrorActionView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RC_MESSAGE -> {
                // A cancelled compose screen sends nothing.
                if (resultCode != Activity.RESULT_OK) return

                val str = data?.getStringExtra("EXTRA_MESSAGE")
                // The elvis binds before the comparison, so a null or empty string is skipped and
                // only non-empty text is sent.
                if (str?.count() ?: 0 > 0)
                    requestSend(str)
            }
        }
    }

    /**
     * Reloads from the first page, and onInvalidateCallback then scrolls back to the top.
     */
    fun requestNewsfeedWithClear()
    {
        getPagingDataAdapter().refresh()
    }

    override fun onRefresh() {
        // Called by the swipe gesture. The spinner is then driven by the load state and the view
        // model.
        getPagingDataAdapter().refresh()
    }

    private fun getPagingDataAdapter(): NewsfeedPagingAdapter
    {
        // The casts assume the adapter set in onCreate. findLast picks the paging adapter, not the
        // progress footer.
        val concat = binding.recyclerView.adapter as ConcatAdapter
        val pageAdapter = concat.adapters.findLast { it is NewsfeedPagingAdapter }
        return pageAdapter as NewsfeedPagingAdapter
    }

    fun retry()
    {
        // Re-attempts the loads that failed, such as a page append that raised an error.
        getPagingDataAdapter().retry()
    }

    companion object
    {
        // Request code that links onClickSend to its result in onActivityResult.
        const val RC_MESSAGE = 10
    }
}
