/*
 * Shows a swipeable full-screen viewer over either remote screenshot items or local image file
 * paths, with the toolbar titled by the selected product's label. onCreate resolves that label
 * from the App's cached product list, or fetches the list and caches it when none is held, and
 * then fills a Pager that holds items or files but never both. Items arrive through the companion
 * field screenshotResponseItems, which a caller sets before starting the activity; on recreation
 * they come back from the saved state instead. Only the visible page is resumed, and each page
 * then writes a formatted timestamp into obsCurrentImageTitle for the layout to show.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.load
import coil.request.CachePolicy

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.PCScreenshotResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityLivescreenViewerBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenViewerBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PCLiveScreenViewerActivity : Act() {
    companion object {
        const val EXTRA_FILES = "EXTRA_FILES"
        const val EXTRA_FILE = "EXTRA_FILE"
        const val EXTRA_ITEM = "EXTRA_ITEM"
        const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val STATE_ITEMS = "STATE_ITEMS"

        /**
         * Read once in onCreate and cleared there and again in onDestroy, so it only carries a
         * list from whoever sets it to the next viewer created; as a companion field it is shared
         * by every instance.
         */
        var screenshotResponseItems: List<PCScreenshotResponse.Item>? = null
    }

    lateinit var binding: ActivityLivescreenViewerBinding
    val obsCurrentImageTitle = ObservableField<String?>()
    /**
     * Built on first use with its own disk cache of 50 × 1024 × 1024 = 52,428,800 bytes under
     * cacheDir/coil_pcLiveScreen; ItemPage borrows it through getImageLoader, while FilePage
     * builds its own loader.
     */
    private val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(context = this)
                .diskCache {
                    DiskCache.Builder()
                            .directory(cacheDir.resolve(relative = "coil_pcLiveScreen"))
                            .maxSizeBytes(50L * 1024 * 1024)
                            .build()
                }
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_livescreen_viewer)
        binding.act = this

        // If applicationContext is not an App, both values are null and the title is cleared in
        // the else branch.
        val selectedProductId = (applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (applicationContext as? App)?.selectedProductPlatform
        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (applicationContext as? App)?.products
            if (products != null) {
                // A product matches only if its subtype agrees with the platform, so with platform
                // PC and id 7 a MobileProduct with id 7 is skipped; a product of neither subtype
                // is judged on its id alone.
                val product = products.firstOrNull(predicate = fun(it: Product): Boolean {
                    if (it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) {
                        return false
                    }
                    if (it is PCProduct && selectedProductPlatform != ProductPlatform.PC) {
                        return false
                    }
                    return it.id == selectedProductId
                })
                binding.setTitle(product?.label)
            } else {
                // Handles failures thrown by the fetch coroutine below, including an empty body
                // hitting the !! on response.body().
                val handler = CoroutineExceptionHandler(handler = { _, exception ->
                    if (exception is ApiException.UnknownHostException) {
                        showAlert(message = getString(R.string.ErrorMessage_NetworkConnect))
                    } else if (exception is ApiException.TokenExpiredException) {
                        // On token expiry the cached products are dropped and, once the alert is
                        // confirmed, SplashActivity starts in a cleared task and this screen
                        // finishes.
                        showAlert(msgRes = R.string.Message_Error_Data_Empty, confirmListener = {
                            (applicationContext as? App)?.products = null
                            val intent = Intent(this, SplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        })
                        // Returning here skips the title reset that every other failure reaches.
                        return@CoroutineExceptionHandler
                    } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
                        showAlert(message = (exception as? ApiException)?.errorMessage)
                    } else {
                        showAlert(message = exception.message)
                    }
                    binding.setTitle(null)
                })
                // launch is the CoroutineScope extension, so it runs in the scope that Act
                // provides.
                launch(context = handler) {
                    val response = ApiInstance.fetchProducts(context = this@PCLiveScreenViewerActivity, showProgress = true)
                    if (response.isSuccessful) {
                        val app = applicationContext as? App
                        // A sorted set orders products by Product's natural ordering and keeps
                        // only one of any elements that compare equal.
                        val productSet = sortedSetOf<Product>()
                        var selectedProduct: Product? = null
                        response.body()!!.let { responseBody ->
                            responseBody.mobile?.forEach(action = {
                                if (selectedProductPlatform == ProductPlatform.Mobile && it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                                productSet.add(it)
                            })
                            // Mobile and PC lists are merged into one set; only the list for the
                            // selected platform can set selectedProduct.
                            responseBody.pc?.forEach(action = {
                                if (selectedProductPlatform == ProductPlatform.PC && it.id == selectedProductId) {
                                    selectedProduct = it
                                }
                                productSet.add(it)
                            })
                        }
                        app?.products = ArrayList(productSet)
                        // Persists the refreshed list together with the app's lastId.
                        app?.setSession(clientId = app.lastId, products = app.products)
                        binding.setTitle(selectedProduct?.label)
                    } else {
                        (applicationContext as App).throwRestApiFailure(response = response)
                    }
                }
            }
        } else {
            binding.setTitle(null)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val pager = Pager()
        (screenshotResponseItems ?: savedInstanceState?.getParcelableArrayList<PCScreenshotResponse.Item>(STATE_ITEMS))?.let(block = pager::initItems)
        // Cleared at once so the next recreation falls back to the saved state.
        screenshotResponseItems = null
        // When the intent has file paths, initFiles clears any items loaded just above, so files
        // take precedence.
        intent?.getStringArrayListExtra(EXTRA_FILES)?.let(block = pager::initFiles)
        binding.viewPager.adapter = pager
        // getIntExtra returns 0 when the extra is absent, so the first page is shown.
        intent?.getIntExtra(EXTRA_POSITION, 0)?.let { item ->
            binding.viewPager.currentItem = item
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only items are saved; file paths are taken again from the intent on recreation.
        super.onSaveInstanceState(outState)
        (binding.viewPager.adapter as? Pager)?.let { pager ->
            outState.putParcelableArrayList(STATE_ITEMS, ArrayList(pager.items))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        screenshotResponseItems = null
    }

    fun onClickPrev() {
        val position = binding.viewPager.currentItem
        // Stops at the first page.
        if (position > 0) {
            binding.viewPager.currentItem = position - 1
        }
    }

    fun onClickNext() {
        val position = binding.viewPager.currentItem
        // hasNext checks against whichever list is active.
        if ((binding.viewPager.adapter as Pager).hasNext()) {
            binding.viewPager.currentItem = position + 1
        }
    }

    fun onClickClose() {
        finish()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches onResume, which is
     * what lets each page set the title when it becomes visible.
     */
    inner class Pager : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val items = ArrayList<PCScreenshotResponse.Item>()
        val files = ArrayList<String>()

        /**
         * Both initializers clear both lists, keeping exactly one source active.
         */
        fun initItems(list: List<PCScreenshotResponse.Item>) {
            items.clear()
            files.clear()
            items.addAll(list)
        }

        fun initFiles(list: List<String>) {
            items.clear()
            files.clear()
            files.addAll(list)
        }

        override fun getCount(): Int {
            // Files take precedence when non-empty; with both lists empty the count is 0.
            return if (files.size > 0) files.size else items.size
        }

        fun hasNext(): Boolean {
            return if (files.size > 0) {
                // For 3 files, position 1 gives 1 < 2, true; position 2 gives 2 < 2, false.
                binding.viewPager.currentItem < files.size - 1
            } else {
                binding.viewPager.currentItem < items.size - 1
            }
        }

        /**
         * A new fragment is built for each request, carrying its entry in its arguments so it can
         * be recreated by the state adapter.
         */
        override fun getItem(position: Int): Fragment {
            return if (files.size > 0) {
                val filePage = FilePage()
                filePage.arguments = Bundle().apply {
                    putString(EXTRA_FILE, files[position])
                }
                filePage
            } else {
                val itemPage = ItemPage()
                itemPage.arguments = Bundle().apply {
                    putParcelable(EXTRA_ITEM, items[position])
                }
                itemPage
            }
        }
    }

    class ItemPage : Frag() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val pageBinding = LayoutLivescreenViewerBinding.inflate(inflater, container, false)
            // With no item in the arguments the view is returned blank.
            arguments?.getParcelable<PCScreenshotResponse.Item>(EXTRA_ITEM)?.let { item ->
                pageBinding.photoView.load(
                        data = item.url,
                        imageLoader = getImageLoader(context = pageBinding.photoView.context),
                        builder = {
                            // Cache by host and path so changing query parameters do not bypass the cache
                            val path = URL(item.url).let { it.host + it.path }
                            memoryCacheKey(key = path)
                            diskCacheKey(key = path)
                        }
                )
            }
            return pageBinding.root
        }

        override fun onResume() {
            super.onResume()
            (this@ItemPage.activity as? PCLiveScreenViewerActivity)?.let(block = fun(activity) {
                arguments?.getParcelable<PCScreenshotResponse.Item>(EXTRA_ITEM)?.let(block = fun(item) {
                    val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
                    // createdAt is forced non-null, so an item without it throws here.
                    activity.obsCurrentImageTitle.set(formatter.format(item.createdAt!!))
                })
            })
        }

        private fun getImageLoader(context: Context): ImageLoader {
            // Falls back to Coil's shared loader when the host is not this activity.
            return (this.activity as? PCLiveScreenViewerActivity)?.imageLoader ?: Coil.imageLoader(context = context)
        }
    }

    class FilePage : Frag() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val pageBinding = LayoutLivescreenViewerBinding.inflate(inflater, container, false)
            arguments?.getString(EXTRA_FILE)?.let { file ->
                val imageLoader = ImageLoader.Builder(context = pageBinding.photoView.context)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .build()
                pageBinding.photoView.load(
                        data = File(file),
                        imageLoader = imageLoader,
                        builder = {
                            // The one-off loader is released once the request ends
                            listener(
                                    onCancel = { _ ->
                                        imageLoader.shutdown()
                                    },
                                    onError = { _, _ ->
                                        imageLoader.shutdown()
                                    },
                                    onSuccess = { _, _ ->
                                        imageLoader.shutdown()
                                    }
                            )
                        }
                )
            }
            return pageBinding.root
        }

        override fun onResume() {
            super.onResume()
            (this@FilePage.activity as? PCLiveScreenViewerActivity)?.let(block = fun(activity) {
                arguments?.getString(EXTRA_FILE)?.let(block = fun(file) {
                    val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
                    // File.lastModified returns 0 for a missing file, which formats as the epoch
                    // in the device's time zone.
                    activity.obsCurrentImageTitle.set(formatter.format(File(file).lastModified()))
                })
            })
        }
    }
}
