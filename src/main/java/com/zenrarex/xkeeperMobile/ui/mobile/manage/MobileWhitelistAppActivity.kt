/*
 * Shows the selected product's apps whose action is None, and lets the user remove them, pick apps
 * in a dialog and save the changes. The product is found from the App's selected id, platform and
 * product list. When that list is missing, getSelectedProduct resolves it in a coroutine instead.
 * requestList fetches the apps, and ListResponseCallback keeps a copy in originItems and the live
 * objects in allItems. initData filters allItems into items, which feeds the adapter. onClickSave
 * sends only the apps whose action differs from originItems, and ListModCallback then reloads the
 * list.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.response.MobileAppListResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityWhitelistAppMobileBinding
import com.zenrarex.xkeeperMobile.databinding.ItemListAppBinding
import com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Implements the app-selection and swipe-refresh callbacks so the dialog result and refresh
 * gestures come straight back into this activity's state.
 */
class MobileWhitelistAppActivity : Act(), SelectAppDialog.OnSelectedAppListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Full app list of the product, as server objects. initData puts the same instances into
     * items, so changing appAction on a displayed row also changes the entry here.
     */
    var allItems: ArrayList<MobileApp> =
        arrayListOf<MobileApp>()
    /**
     * Copies made on each successful load and not touched afterwards. onClickSave uses them as the
     * baseline when comparing against allItems.
     */
    val originItems = MutableLiveData<ArrayList<MobileApp>>()
    /**
     * The subset of allItems whose action is None. Only this list is shown, through the observer
     * set up at the end of onCreate.
     */
    val items = MutableLiveData<ArrayList<MobileApp>>()

    lateinit var binding : ActivityWhitelistAppMobileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_whitelist_app_mobile)
        // Exposes this activity to the layout as its act variable. The lifecycle owner lets bound
        // LiveData update the views.
        binding.act = this
        binding.lifecycleOwner = this

        readySideMenu()

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = Adapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Both the selected id and platform must be non-null. Otherwise the title is cleared and
        // no list is requested.
        val selectedProductId = (applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (applicationContext as? App)?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (applicationContext as? App)?.products
            if (products != null) {
                // MobileProduct matches only when the platform is Mobile, and PCProduct only when
                // it is PC. Any other type is checked on id alone. Example: id 5 with platform PC
                // skips a MobileProduct with id 5 and matches a PCProduct with id 5.
                val product = products.firstOrNull {
                    when (it) {
                        is MobileProduct -> selectedProductPlatform == ProductPlatform.Mobile
                        is PCProduct     -> selectedProductPlatform == ProductPlatform.PC
                        else             -> true
                    } and (it.id == selectedProductId)
                }
                binding.title = product?.label
                if (product != null) {
                    // When no product matches, the title becomes null and nothing is loaded, so
                    // the list stays empty.
                    requestList(product.id)
                }
            } else {
                // Product list not loaded yet: resolve the selected product asynchronously
                launch(getSelectedProductExceptionHandler(CoroutineExceptionHandler.Key, this@MobileWhitelistAppActivity, this@MobileWhitelistAppActivity)) {
                    // Resolution is handed to getSelectedProduct with this activity as context and
                    // receiver. Its failures go to the handler built by
                    // getSelectedProductExceptionHandler.
                    getSelectedProduct(this@MobileWhitelistAppActivity, selectedProductId, selectedProductPlatform, this@MobileWhitelistAppActivity)
                }
            }
        } else {
            binding.title = null
        }

        // Each assignment to items.value submits the list to the adapter. initData reassigns the
        // same ArrayList instance, which ListAdapter ignores as unchanged, so callers also call
        // notifyDataSetChanged.
        items.observe(this) { adapter.submitList(it) }
    }

    /**
     * Runs the same product resolution as onCreate without rebuilding the adapter. On a match it
     * reloads through requestList, which drives the refresh spinner.
     */
    override fun onRefresh() {
        val selectedProductId = (applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (applicationContext as? App)?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (applicationContext as? App)?.products
            if (products != null) {
                val product = products.firstOrNull {
                    when (it) {
                        is MobileProduct -> selectedProductPlatform == ProductPlatform.Mobile
                        is PCProduct     -> selectedProductPlatform == ProductPlatform.PC
                        else             -> true
                    } and (it.id == selectedProductId)
                }
                binding.title = product?.label
                if (product != null) {
                    requestList(product.id)
                }
            } else {
                launch(getSelectedProductExceptionHandler(CoroutineExceptionHandler.Key, this@MobileWhitelistAppActivity, this@MobileWhitelistAppActivity)) {
                    getSelectedProduct(this@MobileWhitelistAppActivity, selectedProductId, selectedProductPlatform, this@MobileWhitelistAppActivity)
                }
            }
        } else {
            binding.title = null
        }
    }

    fun requestList(productId: Int) {
        // The spinner is switched off by ListResponseCallback on both success and failure.
        binding.swipeRefreshLayout.isRefreshing = true
        ApiInstance.mobileAppList(this, productId).enqueue(ListResponseCallback())
    }

    /**
     * After confirmation, every app in allItems gets the Time action, including any not currently
     * shown. initData then finds no None apps and the list ends up empty. Nothing is sent until
     * onClickSave.
     */
    fun onClickDeleteAppAll() {
        showConfirm(R.string.Setting_Block_Delete_All_Message) {
            if (it) {
                (items.value ?: arrayListOf()).apply {
                    clear()
                    items.value = this
                }
                allItems.forEach {
                    it.appAction = MobileApp.Action.Time
                }
                initData()
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun onClickRegistApp() {
        // Passes allItems itself to the dialog. The dialog's answer returns through
        // onSelectedPackageName, which replaces allItems.
        SelectAppDialog.newInstance(getString(R.string.UnlimitApp_Dialog_Title), allItems, SelectAppDialog.Type.Whitelist, this).also {
            supportFragmentManager.beginTransaction().add(it, "selectApp").commitAllowingStateLoss()
        }
    }

    /**
     * The item is the same object held in allItems, so the action change persists there. initData
     * then drops it from the displayed list.
     */
    fun onClickDelete(item: MobileApp) {
        item.appAction = MobileApp.Action.Time
        initData()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the whole list with the dialog's selection, then refilters, so the shown rows
     * follow each app's action in that list.
     */
    override fun onSelectedPackageName(list: List<MobileApp>) {
        with(allItems) {
            clear()
            addAll(list)
        }
        initData()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Pairs each original app with the current one by packageName and collects those whose action
     * changed. Each entry carries only packageName and the new action. Example: original A None
     * and current A Time yields one entry, A with Time.
     */
    fun onClickSave() {
        val arr = ArrayList<MobileApp>()
        originItems.value?.forEach {
            val origin = it
            val old = allItems.filter { origin.packageName == it.packageName }
            if (it.appAction != old[0].appAction) {
                arr.add(MobileApp().apply {
                    packageName = old[0].packageName
                    appAction = old[0].appAction
                })
            }
        }

        // No differences means no request, and the success message is shown at once.
        if (arr.size == 0) {
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        } else {
            val selectedProductId = (applicationContext as? App)?.selectedProductId
            val selectedProductPlatform = (applicationContext as? App)?.selectedProductPlatform
            if (selectedProductId != null && selectedProductPlatform != null) {
                val products = (applicationContext as? App)?.products
                if (products != null) {
                    products.firstOrNull {
                        when (it) {
                            is MobileProduct -> selectedProductPlatform == ProductPlatform.Mobile
                            is PCProduct     -> selectedProductPlatform == ProductPlatform.PC
                            else             -> true
                        } and (it.id == selectedProductId)
                    }?.let {
                        // The loading indicator is closed by ListModCallback on either outcome.
                        showLoading()
                        ApiInstance.modifyMobileAppList(this, it.id, arr.toTypedArray()).enqueue(ListModCallback())
                    }
                } else {
                    // The pending changes are also passed to the handler and to getSelectedProduct
                    // when the product list is not loaded yet.
                    launch(getSelectedProductExceptionHandler(CoroutineExceptionHandler.Key, this@MobileWhitelistAppActivity, this@MobileWhitelistAppActivity, arr)) {
                        getSelectedProduct(this@MobileWhitelistAppActivity, selectedProductId, selectedProductPlatform, this@MobileWhitelistAppActivity, arr)
                    }
                }
            }
        }
    }

    /**
     * Reuses the list instance already in items: it clears and refills it with apps whose action
     * is None, then reassigns it so observers fire.
     */
    fun initData() {
        val newList = items.value ?: arrayListOf()
        with(newList) {
            clear()
            for (app in allItems) {
                if (app.appAction == MobileApp.Action.None) {
                    add(app)
                }
            }
        }
        items.value = newList
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // The stub is inflated only while it is still pending, and the side menu is wired to views
        // in the inflated layout.
        if (binding.viewStubSidemenuMobile.viewStub != null) {
            binding.viewStubSidemenuMobile.viewStub!!.inflate().let { layout ->
                initSideMenu(layout.findViewById(R.id.sideMenu) , layout.findViewById(R.id.sideMenuBackground))
            }
        }
    }

    /**
     * Rows count as the same item when their hashCodes match, and as unchanged when equals holds.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<MobileApp>() {
        override fun areItemsTheSame(oldItem: MobileApp, newItem: MobileApp): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: MobileApp, newItem: MobileApp): Boolean {
            return oldItem == newItem
        }
    }

    inner class Adapter : ListAdapter<MobileApp, Holder>(ItemDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemListAppBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }

        /**
         * Cancels any icon load still in flight, so a late result does not land in a reused row.
         */
        override fun onViewRecycled(holder: Holder) {
            super.onViewRecycled(holder)
            holder.iconRequestDisposable?.dispose()
        }
    }

    inner class Holder(val binding: ItemListAppBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The most recent icon request for this row, kept so onViewRecycled can cancel it.
         */
        var iconRequestDisposable: Disposable? = null

        fun bind(item: MobileApp?) {
            val context = binding.root.context
            // Remote icon address built from the MD5 of the package name. It is null when the item
            // or its package name is null.
            val imageUrl = item?.packageName?.let { String.format("https://icons.example/MobileApp/%s.png", ApiInstance.md5(it)) }

            binding.label = item?.labelName

            // The listener is replaced on every bind, so it always acts on the item currently
            // bound.
            binding.btnDelete.setOnClickListener {
                if (item != null) {
                    onClickDelete(item)
                }
            }

            // Uses the installed app's icon first. Only when the package is not installed does it
            // fall back to the remote image.
            item?.packageName?.let {
                val icon = getApplicationIconOrNull(context, it)
                if (icon != null) {
                    load(binding.ivIcon, icon)
                } else {
                    if (imageUrl != null) {
                        load(binding.ivIcon, imageUrl, it)
                    }
                }
            }
        }

        /**
         * getApplicationIcon throws when the package is not installed. Any exception is turned
         * into null, which triggers the remote fallback.
         */
        private fun getApplicationIconOrNull(context: Context, packageName: String): Drawable? {
            return try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Loads a local drawable through the loader with caching disabled, since the drawable is
         * already in memory.
         */
        private fun load(imageView: ImageView, drawable: Drawable) {
            iconRequestDisposable = noCachedImageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(drawable)
                    .target(imageView)
                    .apply {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                    .build()
            )
        }

        /**
         * Caches under the package name rather than the URL, so one package maps to a single
         * memory and disk entry.
         */
        private fun load(imageView: ImageView, url: String, packageName: String) {
            iconRequestDisposable = imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .apply {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                        memoryCacheKey(packageName)
                        diskCacheKey(packageName)
                    }
                    .build()
            )
        }
    }

    /**
     * Stops both loaders with the activity so their pending work and caches are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        imageLoader.shutdown()
        noCachedImageLoader.shutdown()
    }

    /**
     * Loader with a memory cache and a disk cache in the image_cache folder under cacheDir, used
     * for remote icons.
     */
    val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCache { MemoryCache.Builder(this@MobileWhitelistAppActivity).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache")).build() }
            .build()
    }

    /**
     * Loader with memory and disk caching turned off, used for installed-app drawables.
     */
    val noCachedImageLoader: ImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()
    }

    /**
     * Handles the list response. It resets the baseline, the full list and the displayed subset
     * together.
     */
    inner class ListResponseCallback : XKManagerApiCallback<MobileAppListResponse>(this@MobileWhitelistAppActivity) {

        override fun onSuccessful(call: Call<MobileAppListResponse>, body: MobileAppListResponse) {
            // Keep an independent copy of the server state to detect changes on save
            body.data?.let { data ->
                originItems.value = ArrayList<MobileApp>().apply {
                    // Builds new objects copying action, package, hash, system flag, label and
                    // version. Later edits to allItems therefore leave this baseline unchanged.
                    addAll(data.map {
                        MobileApp().also { app ->
                            app.appAction = it.appAction
                            app.packageName = it.packageName
                            app.hash = it.hash
                            app.isSystem = it.isSystem
                            app.labelName = it.labelName
                            app.packageVersion = it.packageVersion
                        }
                    })
                }
            }

            // allItems receives the server objects themselves. If data is null, allItems is
            // emptied while originItems keeps its previous value.
            with (allItems) {
                clear()
                body.data?.let { addAll(it) }
            }

            // Refilters and redraws, because the same-instance submit alone does not refresh the
            // rows.
            initData()
            binding.recyclerView.adapter?.notifyDataSetChanged()

            binding.swipeRefreshLayout.isRefreshing = false
        }
        /**
         * On failure the lists are left as they were; only the spinner is stopped and the error
         * message is shown.
         */
        override fun onFailure(call: Call<MobileAppListResponse>, t: ApiException) {
            binding.swipeRefreshLayout.isRefreshing = false

            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * After a successful save, it re-resolves the product and reloads the list, so originItems
     * reflects the saved state.
     */
    inner class ListModCallback : XKManagerApiCallback<ResponseBody>(this@MobileWhitelistAppActivity) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()

            (applicationContext as? App)?.selectedProductId?.let { selectedProductId ->
                ((applicationContext as? App)?.selectedProductPlatform)?.let { selectedProductPlatform ->
                    val products = (applicationContext as? App)?.products
                    if (products != null) {
                        products.firstOrNull {
                            when (it) {
                                is MobileProduct -> selectedProductPlatform == ProductPlatform.Mobile
                                is PCProduct     -> selectedProductPlatform == ProductPlatform.PC
                                else             -> true
                            } and (it.id == selectedProductId)
                        }?.let {
                            requestList(it.id)
                        }
                    } else {
                        launch(getSelectedProductExceptionHandler(CoroutineExceptionHandler.Key, this@MobileWhitelistAppActivity, this@MobileWhitelistAppActivity)) {
                            getSelectedProduct(this@MobileWhitelistAppActivity, selectedProductId, selectedProductPlatform, this@MobileWhitelistAppActivity)
                        }
                    }
                }
            }

            // The message is shown as soon as the reload is started, without waiting for it to
            // finish.
            showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        /**
         * On failure the local edits stay in allItems, so a later save can send them again.
         */
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()

            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }
}
