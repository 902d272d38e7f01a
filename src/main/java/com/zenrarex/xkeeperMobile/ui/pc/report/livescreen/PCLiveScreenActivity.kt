package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.PCScreenshotResponse
import com.zenrarex.xk.rest.response.PCScreenshotSettingsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityLivescreenBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportLivescreenBinding
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The PC's periodic screenshots of the last seven days in a grid. A tap opens the viewer, a long
 * press enters delete mode for single screenshots, and the header button deletes them all.
 */
class PCLiveScreenActivity : Act(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivityLivescreenBinding

    val obsItems = ObservableArrayList<PCScreenshotResponse.Item>()

    lateinit var startDate: Date
    lateinit var endDate: Date

    var hasListResponse = false
    var hasSettingsResponse = false

    // Capture interval in minutes from the screenshot settings, null until they are loaded
    var term: Int? = null

    var isDeleteMode = false

    val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCache(MemoryCacheProvider(this))
            .diskCache(DiskCacheProvider(this))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_livescreen)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        readySideMenu()

        // Seven whole days ending with today: [today-6 00:00, tomorrow 00:00)
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DATE, 1)
        endDate = calendar.time
        calendar.add(Calendar.DATE, -7)
        startDate = calendar.time

        binding.strFromDate = getString(R.string.Report_Info_Format, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(startDate))
        updateCount()

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = ListAdapter()

        val app = applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform
        if (productId == null || productPlatform == null) {
            binding.setTitle(null)
            return
        }

        val products = app.products
        if (products != null) {
            binding.setTitle(findProduct(products, productPlatform, productId)?.label)
            requestLiveScreen()
        } else {
            // No cached product list: fetch it, then set the title and load the screenshots
            launch(OnCreateExceptionHandler(this, this, this)) {
                onCreateSelectedProduct(this@PCLiveScreenActivity, productPlatform, productId, this@PCLiveScreenActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        imageLoader.shutdown()
    }

    private fun findProduct(products: List<Product>, productPlatform: ProductPlatform, productId: Int): Product? {
        // Ids are matched only within the selected platform.
        return products.firstOrNull {
            (it !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                    (it !is PCProduct || productPlatform == ProductPlatform.PC) &&
                    it.id == productId
        }
    }

    /**
     * Loads the capture settings and the screenshot list of the selected product.
     */
    fun requestLiveScreen() {
        val app = applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform
        if (productId == null || productPlatform == null) {
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }

        binding.swipeRefreshLayout.isRefreshing = true
        val products = app.products
        if (products != null) {
            val product = findProduct(products, productPlatform, productId)
            if (product == null) {
                binding.swipeRefreshLayout.isRefreshing = false
                return
            }
            hasListResponse = false
            hasSettingsResponse = false
            ApiInstance.pcScreenshotSettings(this, product.id).enqueue(ScreenshotSettingsCallback())
            ApiInstance.pcScreenshotList(this, product.id, startDate, endDate).enqueue(ScreenshotCallback())
        } else {
            launch(RequestLiveScreenExceptionHandler(CoroutineExceptionHandler, this, this, this)) {
                loadSelectedProduct(this@PCLiveScreenActivity, productPlatform, productId, this@PCLiveScreenActivity)
            }
        }
    }

    override fun onRefresh() {
        // Cached thumbnails are dropped so the list shows what the server has now.
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
        requestLiveScreen()
    }

    /**
     * Deletes every screenshot of the shown seven days after a confirmation.
     */
    fun onClickDelete() {
        if (obsItems.isEmpty()) {
            Snackbar.make(binding.root, R.string.Report_Delete_Empty, Snackbar.LENGTH_LONG).show()
            return
        }

        showConfirm(R.string.Report_Delete_Info) { ok ->
            if (!ok) return@showConfirm

            val app = applicationContext as? App
            val productId = app?.selectedProductId
            val productPlatform = app?.selectedProductPlatform ?: return@showConfirm

            val products = app.products
            if (products != null) {
                findProduct(products, productPlatform, productId ?: return@showConfirm)?.let {
                    showLoading()
                    ApiInstance.deletePCScreenshotList(this, it.id, startDate, endDate).enqueue(DeleteCallback(null))
                }
            } else {
                launch(ProductExceptionHandler(CoroutineExceptionHandler, this, this, this)) {
                    ProductFetcher(this@PCLiveScreenActivity, productPlatform, productId, this@PCLiveScreenActivity).fetchAndDelete()
                }
            }
        }
    }

    /**
     * Deletes the screenshot at position after a confirmation.
     */
    fun onClickDeleteItem(position: Int) {
        showConfirm(R.string.Report_Delete_One_Info) { ok ->
            if (!ok) return@showConfirm

            val app = applicationContext as? App
            val productId = app?.selectedProductId
            val productPlatform = app?.selectedProductPlatform ?: return@showConfirm
            val item = obsItems.getOrNull(position) ?: return@showConfirm

            val products = app.products
            if (products != null) {
                findProduct(products, productPlatform, productId ?: return@showConfirm)?.let { product ->
                    item.createdAt?.let { baseDate ->
                        showLoading()
                        // The same time as start and end limits the deletion to this screenshot.
                        ApiInstance.deletePCScreenshotList(this, product.id, baseDate, baseDate).enqueue(DeleteCallback(item))
                    }
                }
            } else {
                launch(PositionProductExceptionHandler(CoroutineExceptionHandler, this, this, this, position)) {
                    onClickDeleteSelectedProduct(this@PCLiveScreenActivity, productPlatform, productId, position, this@PCLiveScreenActivity)
                }
            }
        }
    }

    fun onClickItem(position: Int) {
        // The viewer reads the shared list once and clears it.
        PCLiveScreenViewerActivity.screenshotResponseItems = ArrayList(obsItems)
        startActivity(Intent(this, PCLiveScreenViewerActivity::class.java).apply {
            putExtra(PCLiveScreenViewerActivity.EXTRA_POSITION, position)
        })
    }

    fun onLongClickItem() {
        isDeleteMode = true
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        if (isDeleteMode) {
            isDeleteMode = false
            binding.recyclerView.adapter?.notifyDataSetChanged()
        } else {
            super.onBackPressed()
        }
    }

    private fun updateCount() {
        binding.strCount = getString(R.string.PC_LiveScreen_Format_Info, term ?: 0, obsItems.size)
    }

    private fun onResponse() {
        // The spinner stops once both the settings and the list have answered.
        if (hasListResponse && hasSettingsResponse) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        updateCount()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    inner class ScreenshotSettingsCallback : XKManagerApiCallback<PCScreenshotSettingsResponse>(this@PCLiveScreenActivity) {
        override fun onSuccessful(call: Call<PCScreenshotSettingsResponse>, body: PCScreenshotSettingsResponse) {
            term = body.data?.term
            hasSettingsResponse = true
            onResponse()
        }

        override fun onFailure(call: Call<PCScreenshotSettingsResponse>, t: ApiException) {
            hasSettingsResponse = true
            onResponse()
            showAlert(t.errorMessage)
        }
    }

    inner class ScreenshotCallback : XKManagerApiCallback<PCScreenshotResponse>(this@PCLiveScreenActivity) {
        override fun onSuccessful(call: Call<PCScreenshotResponse>, body: PCScreenshotResponse) {
            obsItems.clear()
            // Newest first
            body.data?.sortedByDescending { it.createdAt }?.let { obsItems.addAll(it) }
            hasListResponse = true
            onResponse()
        }

        override fun onFailure(call: Call<PCScreenshotResponse>, t: ApiException) {
            hasListResponse = true
            onResponse()
            showAlert(t.errorMessage)
        }
    }

    /**
     * item is the deleted screenshot, or null when the whole range was deleted.
     */
    inner class DeleteCallback(val item: PCScreenshotResponse.Item?) : XKManagerApiCallback<ResponseBody>(this@PCLiveScreenActivity) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            if (item == null) {
                obsItems.clear()
            } else {
                obsItems.remove(item)
            }
            if (obsItems.isEmpty()) {
                isDeleteMode = false
            }
            updateCount()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemReportLivescreenBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int = obsItems.size

        override fun onViewRecycled(holder: Holder) {
            super.onViewRecycled(holder)
            holder.disposable?.dispose()
        }

        inner class Holder(val binding: ItemReportLivescreenBinding) : RecyclerView.ViewHolder(binding.root) {
            var disposable: Disposable? = null

            fun bind(item: PCScreenshotResponse.Item) {
                binding.date = item.createdAt?.let { SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(it) }
                // Cached by host and path, so a changing query string does not bypass the cache
                val key = URL(item.url).let { it.host + it.path }
                disposable = imageLoader.enqueue(
                    ImageRequest.Builder(binding.iv.context)
                        .data(item.url)
                        .crossfade(true)
                        .memoryCacheKey(key)
                        .diskCacheKey(key)
                        .target(binding.iv)
                        .build()
                )
                binding.btnDelete.isVisible = isDeleteMode
                binding.btnDelete.setOnClickListener { onClickDeleteItem(layoutPosition) }
                itemView.setOnClickListener { onClickItem(layoutPosition) }
                itemView.setOnLongClickListener {
                    onLongClickItem()
                    true
                }
            }
        }
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // viewStub is non-null only until the stub is inflated, so the side menu is inflated once.
        binding.viewStubSidemenuPc.viewStub?.let {
            val sideMenuLayout = it.inflate()
            initSideMenu(
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenu),
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenuBackground)
            )
        }
    }
}
