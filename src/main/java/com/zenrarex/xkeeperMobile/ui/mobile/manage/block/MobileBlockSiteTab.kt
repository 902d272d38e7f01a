/*
 * Edits a mobile product's site-blocking settings: a master switch, two category switches, and a
 * list of user-registered sites. Settings passed to newInstance seed the switches. requestSiteList
 * loads the server's site list into obsSiteItems through SiteListCallback, which also keeps the
 * received array in originItems. Adding, deleting and clearing sites only change obsSiteItems.
 * onClickSave first posts the switch state, then RequestCallback copies it into settings, tells
 * the host activity, and runs doSaveSiteList to push list differences and reload. Both request
 * paths find the selected product in App's cached product list, or fetch that list first when the
 * cache is null.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.UserSite
import com.zenrarex.xk.rest.response.UserSiteListResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemListSiteBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockSiteBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog
import java.util.TreeSet
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Implements the dialog listener so EditSiteDialog hands new sites to onRegist, and the refresh
 * listener so the swipe gesture reaches onRefresh.
 */
class MobileBlockSiteTab : Frag(), EditSiteDialog.OnEditSiteDialogConfirmListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_LOADING = "EXTRA_LOADING"

        /**
         * settings is set as a plain field rather than put in the Bundle, so only EXTRA_LOADING
         * travels in arguments. That flag later decides the refresh spinner state after every list
         * response.
         */
        fun newInstance(settings: MobileBlockSettings.Site?, isLoading: Boolean) =
            MobileBlockSiteTab().also {
                it.settings = settings
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_LOADING, isLoading)
                }
            }
    }

    /**
     * Assigned in onCreateView; callbacks that reach binding before then would throw for an
     * uninitialized lateinit.
     */
    lateinit var binding: LayoutManageMobileBlockSiteBinding
    /**
     * Block settings that seed the switches; RequestCallback writes the saved module and category
     * back into this same object.
     */
    var settings: MobileBlockSettings.Site? = null
    /**
     * Server list from the last successful fetch, null until then; doSaveSiteList diffs
     * obsSiteItems against it to find added and removed sites.
     */
    var originItems: Array<UserSite>? = null

    /**
     * Runs on the main thread and is cancelled in onDestroy; only doSaveSiteList launches work in
     * it.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Switch states exposed to the layout through binding.frag; onClickSave reads them to build
     * the request.
     */
    val obsUseBlock = ObservableField(false)
    val obsIsBlockAdult = ObservableField(false)
    val obsIsBlockRegist = ObservableField(false)

    /**
     * Working copy the adapter reads directly; changes stay local until doSaveSiteList sends them.
     */
    val obsSiteItems = ObservableArrayList<UserSite>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = LayoutManageMobileBlockSiteBinding.inflate(inflater, container, false).also {
            // Gives the layout's binding expressions access to this fragment's fields and methods.
            it.frag = this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With null settings the switches keep their false defaults.
        settings?.let { settings ->
            obsUseBlock.set(settings.module)
            settings.category.let { category ->
                obsIsBlockAdult.set(category?.contains("zenrarex") ?: false)
                obsIsBlockRegist.set(category?.contains("user") ?: false)
            }
        }

        // The adapter reads obsSiteItems directly, so every change to that list is followed by
        // notifyDataSetChanged.
        binding.recyclerView.apply {
            adapter = Adapter()
            addItemDecoration(
                DividerItemDecoration(this@MobileBlockSiteTab.context, DividerItemDecoration.VERTICAL)
            )
        }

        requestSiteList()
    }

    override fun onDestroy() {
        // Cancelling before super stops any running doSaveSiteList job from continuing into its
        // main-thread step after destroy.
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Refresh is handed to the host activity; with any other host the spinner is stopped at once
     * so it does not spin forever.
     */
    override fun onRefresh() {
        (activity as? MobileBlockManageActivity)?.requestData() ?: run {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Needs both a selected product id and platform in App; if either is null the method does
     * nothing.
     */
    fun requestSiteList() {
        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App

            val productId = app?.selectedProductId
            val productPlatform = app?.selectedProductPlatform
            if (productId != null && productPlatform != null) {
                (act.applicationContext as? App)?.products?.also { products ->
                    products.find {
                        // A product matches only if its subclass fits the selected platform and
                        // its id equals productId. For example, with Mobile and id 5, a PCProduct
                        // with id 5 is skipped and a MobileProduct with id 5 is taken. Other
                        // Product types match on id alone.
                        when (it) {
                            is MobileProduct -> {
                                productPlatform == ProductPlatform.Mobile
                            }
                            is PCProduct -> {
                                productPlatform == ProductPlatform.PC
                            }
                            else -> {
                                true
                            }
                        } && it.id == productId
                    }?.let { product ->
                        ApiInstance.mobileBlockSettingsUserSite(act, product.id).apply {
                            // Asynchronous; SiteListCallback fills the list. If no product
                            // matches, no request is made.
                            enqueue(SiteListCallback(act))
                        }
                    }
                } ?: act.launch(
                    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                        CoroutineExceptionHandler {
                        // Runs for any exception thrown in the launched block below, including a
                        // null body and failures raised from the product fetch.
                        override fun handleException(context: CoroutineContext, e: Throwable) {
                            when (e) {
                                is ApiException.UnknownHostException -> act.showAlert(
                                    act.getString(R.string.ErrorMessage_NetworkConnect)
                                )
                                is ApiException.TokenExpiredException -> {
                                    // After the alert, the cached products are dropped and the app
                                    // restarts at SplashActivity as the only task.
                                    act.showAlert(R.string.Message_Error_Data_Empty) {
                                        (act.applicationContext as? App)?.products = null
                                        act.startActivity(
                                            Intent(act, SplashActivity::class.java).apply {
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect
                                                // together with FLAG_ACTIVITY_NEW_TASK.
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }
                                        )
                                        act.finish()
                                    }
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> {
                                    // Every ApiException other than the two above lands here and
                                    // shows its own errorMessage.
                                    act.showAlert((e as? ApiException)?.errorMessage)
                                }
                                else -> {
                                    act.showAlert(e.message)
                                }
                            }
                        }
                    }
                ) {
                    // Product list not loaded yet: fetch it, then continue with the selected product
                    val response = ApiInstance.fetchProducts(act, true)
                    // The failed response goes to App.throwRestApiFailure; return@launch ends the
                    // block in case that call returns normally.
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = act.applicationContext as? App

                    // TreeSet keeps products in their natural order and drops ones that compare
                    // equal, so Product must be Comparable or add throws.
                    val products = TreeSet<Product>()
                    var targetProduct: Product? = null
                    // A null body throws NullPointerException here, which is caught by the handler
                    // above.
                    response.body()!!.apply {
                        // Mobile entries are collected before PC entries; targetProduct is set
                        // only when both the platform and the id match.
                        mobile?.asFlow()?.collect { mobile ->
                            if (productPlatform == ProductPlatform.Mobile && mobile.id == productId) {
                                targetProduct = mobile
                            }
                            products.add(mobile)
                        }
                        pc?.asFlow()?.collect { pc ->
                            if (productPlatform == ProductPlatform.PC && pc.id == productId) {
                                targetProduct = pc
                            }
                            products.add(pc)
                        }
                    }

                    // The sorted set replaces the cached list, and setSession then receives that
                    // new list.
                    app?.apply {
                        this.products = ArrayList(products)
                    }
                    app?.apply {
                        setSession(app.lastId, app.products)
                    }

                    // If the selected product is not among the fetched products, no site list is
                    // requested.
                    targetProduct?.let { product ->
                        ApiInstance.mobileBlockSettingsUserSite(act, product.id).enqueue(SiteListCallback(act))
                    }
                }
            }
        }
    }

    fun onClickBlock(check: Boolean) {
        // Takes the switch's new value as given, unlike the two category handlers, which toggle.
        obsUseBlock.set(check)
    }

    fun onClickBlockAdult() {
        // Treats a null value as false, so null becomes true.
        obsIsBlockAdult.set(obsIsBlockAdult.get() != true)
    }

    fun onClickBlockRegist() {
        obsIsBlockRegist.set(obsIsBlockRegist.get() != true)
    }

    fun onClickDeleteAppAll() {
        // After confirmation it only empties the local list; the server deletions happen in
        // doSaveSiteList after a save.
        showConfirm(R.string.Setting_Block_Delete_All_Message) { confirm ->
            if (confirm) {
                obsSiteItems.clear()
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun onClickRegistApp() {
        EditSiteDialog.newInstance(
            this@MobileBlockSiteTab
        ).let { dialog ->
            childFragmentManager.beginTransaction().also { transaction ->
                transaction.add(dialog, "edit")
                // Allows the commit even after the fragment's state is saved, at the cost of the
                // dialog not being restored with that state.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns true when the site was added, and false after showing an alert for a duplicate or
     * any other exception.
     */
    override fun onRegist(label: String, url: String): Boolean {
        try {
            // URLs are compared ignoring case, so two URLs that differ only in letter case count
            // as the same and the new one is rejected.
            obsSiteItems.filter { it.url.equals(url, true) }.also { findForUrl ->
                if (findForUrl.isNotEmpty()) {
                    throw Exception(getString(R.string.Setting_BlockSite_Error_Exist_URL))
                }
            }
            // id is left unset, and doSaveSiteList registers only sites with a null id that are
            // not in originItems.
            UserSite().also {
                it.url = url
                it.description = label
                it.siteStatus = UserSite.Status.Enable
                it.siteAction = UserSite.Action.Block
                obsSiteItems.add(it)
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            return true
        } catch (e: Exception) {
            showAlert(e.message)
            return false
        }
    }

    /**
     * Resolves the product the same way as requestSiteList, then sends the switch state. The site
     * list follows in RequestCallback.
     */
    fun onClickSave() {
        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App

            val productId = app?.selectedProductId
            val productPlatform = app?.selectedProductPlatform
            if (productId != null && productPlatform != null) {
                (act.applicationContext as? App)?.products?.also { products ->
                    products.find {
                        when (it) {
                            is MobileProduct -> {
                                productPlatform == ProductPlatform.Mobile
                            }
                            is PCProduct -> {
                                productPlatform == ProductPlatform.PC
                            }
                            else -> {
                                true
                            }
                        } && it.id == productId
                    }?.let { product ->
                        MobileBlockSettings().also {
                            it.site = MobileBlockSettings.Site().also { site ->
                                site.module = obsUseBlock.get()

                                // "zenrarex" stands for the adult switch and "user" for the
                                // registered-list switch. If both are off, an empty array is sent.
                                mutableListOf<String>().also { categories ->
                                    if (obsIsBlockAdult.get() == true) {
                                        categories.add("zenrarex")
                                    }
                                    if (obsIsBlockRegist.get() == true) {
                                        categories.add("user")
                                    }

                                    // For example, adult on and registered-list off sends
                                    // ["zenrarex"].
                                    site.category = categories.toTypedArray()
                                }
                            }
                        }.also { param ->
                            showLoading()
                            ApiInstance.mobileBlockSettings(act, product.id, param).apply {
                                // param.site is passed along so the callback can copy exactly what
                                // was sent into settings after success.
                                enqueue(RequestCallback(act, product.id, param.site))
                            }
                        }
                    }
                } ?: act.launch(
                    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                        CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, e: Throwable) {
                            when (e) {
                                is ApiException.UnknownHostException -> act.showAlert(
                                    act.getString(R.string.ErrorMessage_NetworkConnect)
                                )
                                is ApiException.TokenExpiredException -> {
                                    act.showAlert(R.string.Message_Error_Data_Empty) {
                                        (act.applicationContext as? App)?.products = null
                                        act.startActivity(
                                            Intent(act, SplashActivity::class.java).apply {
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }
                                        )
                                        act.finish()
                                    }
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> {
                                    act.showAlert((e as? ApiException)?.errorMessage)
                                }
                                else -> {
                                    act.showAlert(e.message)
                                }
                            }
                        }
                    }
                ) {
                    // Product list not loaded yet: fetch it, then continue with the selected product
                    val response = ApiInstance.fetchProducts(act, true)
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = act.applicationContext as? App

                    val products = TreeSet<Product>()
                    var targetProduct: Product? = null
                    response.body()!!.apply {
                        mobile?.asFlow()?.collect { mobile ->
                            if (productPlatform == ProductPlatform.Mobile && mobile.id == productId) {
                                targetProduct = mobile
                            }
                            products.add(mobile)
                        }
                        pc?.asFlow()?.collect { pc ->
                            if (productPlatform == ProductPlatform.PC && pc.id == productId) {
                                targetProduct = pc
                            }
                            products.add(pc)
                        }
                    }

                    app?.apply {
                        this.products = ArrayList(products)
                    }
                    app?.apply {
                        setSession(app.lastId, app.products)
                    }

                    // Same request as the cached-list branch, built from the product found in the
                    // freshly fetched list.
                    targetProduct?.let { product ->
                        MobileBlockSettings().also {
                            it.site = MobileBlockSettings.Site().also { site ->
                                site.module = obsUseBlock.get()

                                mutableListOf<String>().also { categories ->
                                    if (obsIsBlockAdult.get() == true) {
                                        categories.add("zenrarex")
                                    }
                                    if (obsIsBlockRegist.get() == true) {
                                        categories.add("user")
                                    }

                                    site.category = categories.toTypedArray()
                                }
                            }
                        }.also { param ->
                            showLoading()
                            ApiInstance.mobileBlockSettings(act, product.id, param).apply {
                                enqueue(RequestCallback(act, product.id, param.site))
                            }
                        }
                    }
                }
            }
        }
    }

    fun onClickDelete(item: UserSite) {
        showConfirm(R.string.Setting_Block_Delete_Message) { confirm ->
            if (confirm) {
                obsSiteItems.remove(item)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    inner class SiteListCallback(context: Context) :
        XKManagerApiCallback<UserSiteListResponse>(context) {
        override fun onSuccessful(call: Call<UserSiteListResponse>, body: UserSiteListResponse) {
            // A response that arrives after the fragment is detached is dropped without touching
            // the UI.
            if (!isAdded) {
                return
            }

            dismissLoading()

            // obsSiteItems receives these same UserSite references, so unchanged entries are found
            // again by contains in doSaveSiteList.
            originItems = body.data

            obsSiteItems.clear()
            originItems?.let { originItems ->
                obsSiteItems.addAll(originItems)
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()

            binding.swipeRefreshLayout.apply {
                // Posted so the spinner is set after pending view work; it is set to the isLoading
                // flag from newInstance, or false when arguments are absent.
                post {
                    binding.swipeRefreshLayout.isRefreshing =
                        arguments?.getBoolean(EXTRA_LOADING) ?: false
                }
            }
        }

        override fun onFailure(call: Call<UserSiteListResponse>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.apply {
                post {
                    binding.swipeRefreshLayout.isRefreshing =
                        arguments?.getBoolean(EXTRA_LOADING) ?: false
                }
            }
        }
    }

    /**
     * Success handler for saving the switch state. The list sync runs only after that request
     * succeeds.
     */
    inner class RequestCallback(
        val ctx: Context,
        val productId: Int,
        val req: MobileBlockSettings.Site?
    ) : XKManagerApiCallback<ResponseBody>(ctx) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // With null settings the copy is skipped, and the activity receives null.
            req?.run {
                settings?.module = req.module
                settings?.category = req.category
            }

            (activity as? MobileBlockManageActivity)?.onChangedSite(settings)

            // Loading is not dismissed here; doSaveSiteList dismisses it when it finishes.
            doSaveSiteList(ctx, productId)
        }

        /**
         * The list changes are not sent when the switch save fails.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Handler choice: with an Act host, exceptions are mapped to messages; otherwise the handler
     * only dismisses loading.
     */
    fun doSaveSiteList(ctx: Context, productId: Int): Job {
        return coroutineScope.launch(
            (
                    (activity as? Act)?.let { act ->
                        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                            CoroutineExceptionHandler {
                            override fun handleException(
                                context: CoroutineContext,
                                e: Throwable
                            ) {
                                dismissLoading()
                                // An expired token shows its alert and returns early, so no
                                // snackbar follows.
                                val errorMessage: String? = when (e) {
                                    is ApiException.UnknownHostException -> act.getString(R.string.ErrorMessage_NetworkConnect)
                                    is ApiException.TokenExpiredException -> {
                                        act.showAlert(R.string.Message_Error_Data_Empty) {
                                            (act.applicationContext as? App)?.products = null
                                            act.startActivity(
                                                Intent(
                                                    act,
                                                    SplashActivity::class.java
                                                ).apply {
                                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                }
                                            )
                                            act.finish()
                                        }
                                        return
                                    }
                                    is ApiException.LicenseExpiredException, is ApiException -> (e as? ApiException)?.errorMessage
                                    else -> e.message
                                }
                                onCoroutineException(errorMessage)
                            }
                        }
                    } ?: CoroutineExceptionHandler { _, _ -> dismissLoading() }
                )
        ) {
            // Register sites added locally, then delete the ones removed from the list
            val sites = ArrayList(obsSiteItems)
            withContext(Dispatchers.IO) {
                sites.forEach { site ->
                    if (originItems?.contains(site) == true || site.id != null) {
                        return@forEach
                    }
                    val response =
                        ApiInstance.mobileBlockSettingsUserSite(ctx, productId, site).execute()
                    if (!response.isSuccessful) {
                        (ctx.applicationContext as App).throwRestApiFailure(response)
                    }
                }

                // For example, with originItems [A(id 1), B(id 2)] and sites [A, C(no id)], C is
                // registered above and id 2 is deleted here. Removed entries with no id are
                // skipped.
                originItems?.forEach { item ->
                    if (!sites.contains(item)) {
                        item.id?.let { id ->
                            val response =
                                ApiInstance.deleteMobileBlockSettingsUserSite(ctx, productId, id)
                                    .execute()
                            if (!response.isSuccessful) {
                                (ctx.applicationContext as App).throwRestApiFailure(response)
                            }
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                dismissLoading()
                // Reloading refreshes originItems, so newly registered sites come back with their
                // ids before the next save.
                requestSiteList()
                showSnack(
                    binding.root,
                    getString(R.string.Message_Setting_Success),
                    Snackbar.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Shows the mapped error from doSaveSiteList's handler as a short snackbar.
     */
    fun onCoroutineException(msg: String?) {
        showSnack(
            binding.root,
            msg,
            Snackbar.LENGTH_SHORT
        )
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {

        inner class Holder(val binding: ItemListSiteBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: UserSite?) {
                // String.format prints a null description or url as "null".
                binding.url =
                    String.format("%s - %s", item?.description, item?.url)
                // The listener is replaced on every bind, so a recycled row deletes its current
                // item.
                binding.btnDelete.setOnClickListener {
                    item?.let {
                        onClickDelete(it)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemListSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Reads obsSiteItems live; its size must match getItemCount at the last notify.
            holder.bind(obsSiteItems[position])
        }

        override fun getItemCount(): Int = obsSiteItems.size
    }
}
