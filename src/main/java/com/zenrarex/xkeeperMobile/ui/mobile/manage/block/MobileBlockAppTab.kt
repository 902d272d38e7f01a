/*
 * Shows and edits the block settings for one product's apps: whether blocking is used, the two
 * category switches, and the list of apps whose action is Adult. After the view is created, the
 * selected product is resolved and its app list is fetched. ListResponseCallback then fills a
 * snapshot (originItems) and a working list (allItems), and initAppList filters that into appItems
 * for the adapter. Deletes and dialog selections change only allItems until the user saves. Saving
 * first sends the settings; RequestCallback then compares originItems with allItems and sends only
 * the changed app actions, after which ListModCallback reloads the list.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.response.MobileAppListResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemListAppBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockAppBinding
import com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Acts as the SelectAppDialog listener, so the dialog's result replaces allItems, and as the
 * pull-to-refresh listener, which hands the refresh to the host activity.
 */
class MobileBlockAppTab : Frag(),
    SelectAppDialog.OnSelectedAppListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_LOADING = "EXTRA_LOADING"

        /**
         * Only the loading flag goes into the arguments Bundle; settings is assigned straight to
         * the field.
         */
        fun newInstance(settings: MobileBlockSettings.App?, isLoading: Boolean): MobileBlockAppTab {
            val instance = MobileBlockAppTab()
            instance.settings = settings
            instance.arguments = Bundle().apply {
                putBoolean(EXTRA_LOADING, isLoading)
            }
            return instance
        }
    }

    lateinit var binding: LayoutManageMobileBlockAppBinding

    /**
     * Field-by-field copies of the last loaded list, used only to detect which app actions
     * changed. While it is null, saving sends no list changes.
     */
    var originItems: Array<MobileApp>? = null
    var settings: MobileBlockSettings.App? = null
    /**
     * Switch states read by the layout. The adult and registered switches can only be toggled
     * while obsUseBlock is true.
     */
    val obsUseBlock = ObservableField<Boolean>(false)
    val obsIsBlockAdult = ObservableField<Boolean>(false)
    val obsIsBlockRegist = ObservableField<Boolean>(false)

    /**
     * Every app of the product, not just the Adult ones. Deletes change these objects' appAction
     * in place.
     */
    var allItems = ArrayList<MobileApp>()
    /**
     * The displayed subset of allItems. initAppList reuses the same list instance and reassigns it
     * to notify observers.
     */
    val appItems = MutableLiveData<ArrayList<MobileApp>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutManageMobileBlockAppBinding.inflate(inflater, container, false).also {
            // Gives the layout access to the onClick* handlers and observables; the lifecycle
            // owner lets bound LiveData update.
            it.frag = this
            it.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "zenrarex" category drives the adult switch and "user" drives the registered-app
        // switch. A null category leaves both switches off.
        settings?.let {
            obsUseBlock.set(it.module)
            obsIsBlockAdult.set(it.category?.contains("zenrarex") == true)
            obsIsBlockRegist.set(it.category?.contains("user") == true)
        }

        val appListAdapter = AppListAdapter()

        binding.recyclerView.adapter = appListAdapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        (activity as? Act)?.let { act ->
            if (act.applicationContext is App) {
                // Both the selected id and the platform must be non-null, otherwise no list is
                // requested.
                val productId = (act.applicationContext as App).selectedProductId
                val platform = (act.applicationContext as App).selectedProductPlatform
                if (productId != null && platform != null) {
                    (act.applicationContext as? App)?.products?.apply {
                        // A MobileProduct matches only when the platform is Mobile, and a
                        // PCProduct only when it is PC; other product types match by id alone.
                        // Example: with platform PC and id 5, a MobileProduct with id 5 is
                        // skipped.
                        find { (it !is MobileProduct || platform == ProductPlatform.Mobile) &&
                                (it !is PCProduct || platform == ProductPlatform.PC) &&
                                it.id == productId }?.apply {
                            // id is the matched product's id, the receiver of apply, which equals
                            // productId.
                            requestAppList(act, id)
                        }
                    } ?: act.launch(CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                    }) {
                        // Product list not loaded yet: use the selected id directly
                        requestAppList(act, productId)
                    }
                }
            }
        }

        // A tab created with the loading flag shows the spinner until a list response arrives.
        if (arguments?.getBoolean(EXTRA_LOADING) == true)
            binding.swipeRefreshLayout.isRefreshing = true

        appItems.observe(viewLifecycleOwner, Observer {
            // A fresh copy is submitted because initAppList keeps reusing one list instance.
            // ListAdapter ignores a resubmitted identical list, so passing that instance would
            // skip the diff.
            appListAdapter.submitList(it?.let { list -> ArrayList(list) })
        })
    }

    /**
     * If the host is not a MobileBlockManageActivity, the spinner is stopped here because nothing
     * else would end it.
     */
    override fun onRefresh() {
        (activity as? MobileBlockManageActivity)?.requestData() ?: let {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun requestAppList(ctx: Context, productId: Int) {
        // The response is handled by ListResponseCallback, which replaces allItems and
        // originItems.
        ApiInstance.mobileAppList(ctx, productId).enqueue(ListResponseCallback(ctx))
    }

    /**
     * Keeps only apps whose action is Adult, in allItems order. Example: A(Adult), B(Time),
     * C(Adult) gives [A, C].
     */
    fun initAppList() {
        appItems.value = (appItems.value ?: ArrayList()).apply {
            clear()
            allItems.forEach {
                if (it.appAction == MobileApp.Action.Adult) {
                    add(it)
                }
            }
        }
    }

    fun onClickBlock(check: Boolean) {
        obsUseBlock.set(check)
    }

    fun onClickBlockAdult() {
        // A null state counts as off, so the first tap while blocking is on sets the switch to
        // true.
        if (obsUseBlock.get() == true) {
            obsIsBlockAdult.set(obsIsBlockAdult.get() != true)
        }
    }

    fun onClickBlockRegist() {
        if (obsUseBlock.get() == true) {
            obsIsBlockRegist.set(obsIsBlockRegist.get() != true)
        }
    }

    /**
     * Every app is set to Time, so none pass the Adult filter. The server sees the change only
     * after a save.
     */
    fun onClickDeleteAppAll() {
        showConfirm(R.string.Setting_Block_Delete_All_Message) {
            if (it) {
                (appItems.value ?: ArrayList()).clear()
                allItems.forEach { it.appAction = MobileApp.Action.Time }
                initAppList()
            }
        }
    }

    fun onClickRegistApp() {
        // The dialog receives the full list, and its result returns through onSelectedPackageName.
        SelectAppDialog.newInstance(getString(R.string.Setting_BlockApp_Dialog_Title), allItems, SelectAppDialog.Type.Harmful, this)
            .also {
                // commitAllowingStateLoss lets the dialog be added even after the fragment's state
                // has been saved.
                childFragmentManager.beginTransaction().add(it, "selectApp").commitAllowingStateLoss()
            }
    }

    fun onClickDelete(item: MobileApp) {
        showConfirm(R.string.Setting_Block_Delete_Message) {
            if (it) {
                // The app is matched by equality in allItems, and its action becomes Time, which
                // drops it from the displayed list.
                allItems.filter { it == item }[0].apply {
                    appAction = MobileApp.Action.Time
                }
                initAppList()
            }
        }
    }

    /**
     * The dialog's list replaces allItems entirely, and initAppList then shows its Adult entries.
     */
    override fun onSelectedPackageName(list: List<MobileApp>) {
        allItems.clear()
        allItems.addAll(list)
        initAppList()
    }

    /**
     * Builds the settings from the switches and sends them for the resolved product, using the
     * same product lookup and fallback as onViewCreated.
     */
    fun onClickSave() {
        (activity as? Act)?.let { act ->
            if (act.applicationContext is App) {
                val productId = (act.applicationContext as App).selectedProductId
                val platform = (act.applicationContext as App).selectedProductPlatform
                if (productId != null && platform != null) {
                    (act.applicationContext as? App)?.products?.apply {
                        find { (it !is MobileProduct || platform == ProductPlatform.Mobile) &&
                                (it !is PCProduct || platform == ProductPlatform.PC) &&
                                it.id == productId }?.apply {
                            // Example: blocking on, adult on, registered off gives module true and
                            // category ["zenrarex"].
                            val setting = MobileBlockSettings().apply {
                                app = MobileBlockSettings.App().apply {
                                    module = obsUseBlock.get()
                                }
                                // The category is never null: with neither switch on it is an
                                // empty array. "zenrarex" always comes before "user".
                                val category = ArrayList<String>()
                                if (obsIsBlockAdult.get() == true) {
                                    category.add("zenrarex")
                                }
                                if (obsIsBlockRegist.get() == true) {
                                    category.add("user")
                                }
                                app?.category = category.toTypedArray()
                            }
                            showLoading()
                            // setting.app is passed along so the fragment's settings can be
                            // updated once the server accepts the request.
                            ApiInstance.mobileBlockSettings(act, id, setting).enqueue(RequestCallback(act, setting.app))
                        }
                    } ?: act.launch(CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                    }) {
                        // Product list not loaded yet: use the selected id directly
                        val setting = MobileBlockSettings().apply {
                            app = MobileBlockSettings.App().apply {
                                module = obsUseBlock.get()
                            }
                            val category = ArrayList<String>()
                            if (obsIsBlockAdult.get() == true) {
                                category.add("zenrarex")
                            }
                            if (obsIsBlockRegist.get() == true) {
                                category.add("user")
                            }
                            app?.category = category.toTypedArray()
                        }
                        showLoading()
                        ApiInstance.mobileBlockSettings(act, productId, setting).enqueue(RequestCallback(act, setting.app))
                    }
                }
            }
        }
    }

    /**
     * Sends only the changed apps; ListModCallback then reloads the list, which also refreshes
     * originItems.
     */
    fun saveAppList(requestItems: ArrayList<MobileApp>) {
        (activity as? Act)?.let { act ->
            if (act.applicationContext is App) {
                val productId = (act.applicationContext as App).selectedProductId
                val platform = (act.applicationContext as App).selectedProductPlatform
                if (productId != null && platform != null) {
                    (act.applicationContext as? App)?.products?.apply {
                        find { (it !is MobileProduct || platform == ProductPlatform.Mobile) &&
                                (it !is PCProduct || platform == ProductPlatform.PC) &&
                                it.id == productId }?.apply {
                            showLoading()
                            ApiInstance.modifyMobileAppList(act, id, requestItems.toTypedArray()).enqueue(ListModCallback(act, id))
                        }
                    } ?: act.launch(CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                    }) {
                        // Product list not loaded yet: use the selected id directly
                        showLoading()
                        ApiInstance.modifyMobileAppList(act, productId, requestItems.toTypedArray()).enqueue(ListModCallback(act, productId))
                    }
                }
            }
        }
    }

    inner class RequestCallback(context: Context, val req: MobileBlockSettings.App?) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            // settings is updated only after the server accepts the request. When settings is
            // null, nothing is copied and the activity gets null.
            req?.let {
                settings?.module = it.module
                settings?.category = it.category
            }

            (activity as? MobileBlockManageActivity)?.onChangedApp(settings)

            val modifiedAppList = ArrayList<MobileApp>()

            // Each original app is paired with the current app that has the same package name, and
            // only differing actions are collected, with just packageName and appAction. Example:
            // A was Adult and is now Time, so {A, Time} is sent.
            originItems?.forEach {
                val matchItem = allItems.filter { app ->  app.packageName == it.packageName }

                if (it.appAction != matchItem[0].appAction) {
                    modifiedAppList.add(MobileApp().apply {
                        packageName = matchItem[0].packageName
                        appAction = matchItem[0].appAction
                    })
                }
            }

            // With no list changes the success message is shown here; otherwise ListModCallback
            // shows it after the second request.
            if (modifiedAppList.size > 0) {
                saveAppList(modifiedAppList)
            } else {
                showSnack(binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Holds the product id so the list can be reloaded for the same product after a successful
     * change.
     */
    inner class ListModCallback(val ctx: Context, val productId: Int) : XKManagerApiCallback<ResponseBody>(ctx) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            requestAppList(ctx, productId)
            showSnack(binding.root, ctx.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    inner class AppListAdapter: ListAdapter<MobileApp, AppItemVH>(AppItemDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemVH {
            val binding = ItemListAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppItemVH(binding)
        }

        override fun onBindViewHolder(holder: AppItemVH, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onViewRecycled(holder: AppItemVH) {
            super.onViewRecycled(holder)
            // Cancels any pending icon load so a reused holder doesn't receive the previous row's
            // image.
            holder.iconRequestDisposable?.dispose()
        }
    }

    inner class AppItemVH(val binding: ItemListAppBinding): RecyclerView.ViewHolder(binding.root) {

        var iconRequestDisposable: Disposable? = null

        /**
         * Prefers the installed app's own icon and falls back to a remote image whose address
         * contains the MD5 of the package name.
         */
        fun bind(item: MobileApp?) {
            val context = binding.root.context

            val iconUrl = item?.packageName?.let { String.format("https://icons.example/MobileApp/%s.png",
                ApiInstance.md5(it)
            ) }

            binding.label = item?.labelName
            // The listener captures this row's item, so a delete always targets the app that was
            // bound here.
            binding.btnDelete.setOnClickListener { item?.run {
                onClickDelete(this)
            } }

            item?.packageName?.run {
                getApplicationIconOrNull(context, this)?.let {
                    load(binding.ivIcon, it)
                } ?: iconUrl?.let {
                    load(binding.ivIcon, it, this)
                }
            }
        }

        private fun getApplicationIconOrNull(context: Context, packageName: String): Drawable? {
            // Any lookup failure, such as a package that isn't installed, yields null and triggers
            // the remote fallback.
            return try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (ex: Exception) {
                null
            }
        }

        private fun load(imageView: ImageView, drawable: Drawable) {
            // A local drawable uses the activity's noCachedImageLoader when the activity provides
            // one, otherwise Coil's shared loader.
            val imageLoader = (activity as? MobileBlockManageActivity)?.run { noCachedImageLoader }
                ?:Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(drawable)
                .target(imageView)
                .apply {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
                .build()

            iconRequestDisposable = imageLoader.enqueue(request)
        }

        private fun load(imageView: ImageView, url: String, packageName: String) {
            val imageLoader = (activity as? MobileBlockManageActivity)?.run { imageLoader }
                ?:Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .apply {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                    // The memory and disk caches are keyed by package name rather than by URL, so
                    // each app maps to one cached icon.
                    memoryCacheKey(packageName)
                    diskCacheKey(packageName)
                }
                .build()

            iconRequestDisposable = imageLoader.enqueue(request)
        }
    }

    inner class ListResponseCallback(context: Context) : XKManagerApiCallback<MobileAppListResponse>(context) {

        override fun onSuccessful(call: Call<MobileAppListResponse>, body: MobileAppListResponse) {
            // Responses that arrive after the fragment is detached are dropped before the binding
            // or state is touched.
            if (!isAdded)
                return

            dismissLoading()

            body.run {
                // Keep independent copies so later edits can be compared against the loaded state
                data?.let {
                    originItems = Array(it.size) { index ->
                        MobileApp().apply {
                            appAction = it[index].appAction
                            packageName = it[index].packageName
                            hash = it[index].hash
                            isSystem = it[index].isSystem
                            labelName = it[index].labelName
                            packageVersion = it[index].packageVersion
                        }
                    }
                }
                // allItems keeps the response objects themselves; null data leaves it empty.
                allItems.clear()
                data?.let { allItems.addAll(it) }
                initAppList()
            }
            // Posted to the view's queue. The spinner ends up matching the EXTRA_LOADING argument,
            // so a tab created with true keeps showing it.
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = arguments?.getBoolean(EXTRA_LOADING) ?: false
            }
        }

        override fun onFailure(call: Call<MobileAppListResponse>, t: ApiException) {
            dismissLoading()
            // Errors appear as an alert here, while save errors appear as a snackbar.
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = arguments?.getBoolean(EXTRA_LOADING) ?: false
            }
        }
    }

    class AppItemDiffCallback: DiffUtil.ItemCallback<MobileApp>() {
        override fun areItemsTheSame(oldItem: MobileApp, newItem: MobileApp): Boolean {
            // Item identity is decided by hashCode, and content is decided by equals.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: MobileApp, newItem: MobileApp): Boolean {
            return oldItem == newItem
        }
    }
}
