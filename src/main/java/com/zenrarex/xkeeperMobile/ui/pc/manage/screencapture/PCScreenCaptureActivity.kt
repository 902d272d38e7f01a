package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.PCScreenshotSettingsResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityScreencaptureBinding
import com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.LiveScreenSettingsDlg
import com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Takes a screenshot of the PC now and sets its periodic capture interval. A capture request is
 * answered by a push (click action ACTION_SCREEN_CAPTURE) that MessagingService hands over by
 * local broadcast; the image is then downloaded and shown.
 */
class PCScreenCaptureActivity : Act() {

    companion object {
        const val ACTION_SCREEN_CAPTURE = "com.zenrarex.xkeeperMobile.android.PCScreenCaptureActivity"

        // Intervals offered by the settings dialog, in minutes (0, off, is added by the dialog)
        val CHOOSE_INTERVAL = longArrayOf(1, 3, 5, 10, 30, 60)

        // How long a capture request waits for its push
        const val CAPTURE_TIMEOUT_MILLIS = 60_000L
    }

    lateinit var binding: ActivityScreencaptureBinding

    val obsSnapshotPath = ObservableField<String>()
    val obsSnapshotDate = ObservableField<String>()
    val obsWaiting = ObservableBoolean(false)
    val obsInterval = ObservableField<String>()

    var interval = 0L

    var screenCaptureReceiver: BroadcastReceiver? = null
    var screenCaptureRequestJob: Job? = null

    private val settingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onSelectInterval(intent.getLongExtra(LiveScreenSettingsDlg.EXTRA_INTERVAL, 0L))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_screencapture)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        readySideMenu()
        updateInterval()

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(settingsReceiver, IntentFilter(LiveScreenSettingsDlg.ACTION_RESULT))

        val app = applicationContext as? App
        val productId = app?.selectedProductId
        val productPlatform = app?.selectedProductPlatform
        if (productId == null || productPlatform == null) {
            binding.title = null
            return
        }

        val products = app.products
        if (products != null) {
            findProduct(products, productPlatform, productId)?.let { onSelectedProduct(it) }
        } else {
            // No cached product list: fetch it, then continue with the selected product
            launch(OnCreateExceptionHandler(CoroutineExceptionHandler, this, this, this)) {
                val response = ApiInstance.fetchProducts(this@PCScreenCaptureActivity, true)
                if (!response.isSuccessful) {
                    (applicationContext as App).throwRestApiFailure(response)
                    return@launch
                }
                val fetchedApp = applicationContext as? App
                val items = TreeSet<Product>()
                val selectedProduct = Ref.ObjectRef<Product>()
                response.body()!!.run {
                    mobile?.asFlow()?.collect(OnCreateMobileCollector<Product>(productPlatform, productId, selectedProduct, items))
                    pc?.asFlow()?.collect(OnCreatePCCollector<Product>(productPlatform, productId, selectedProduct, items))
                }
                fetchedApp?.products = ArrayList(items)
                fetchedApp?.setSession(fetchedApp.lastId, fetchedApp.products)

                selectedProduct.element?.let { onSelectedProduct(it) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A pending capture is given up when the screen is left.
        if (obsWaiting.get() || screenCaptureReceiver != null) {
            unsubscribe()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsReceiver)
        super.onDestroy()
    }

    private fun findProduct(products: List<Product>, productPlatform: ProductPlatform, productId: Int): Product? {
        return products.firstOrNull {
            (it !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                    (it !is PCProduct || productPlatform == ProductPlatform.PC) &&
                    it.id == productId
        }
    }

    /**
     * The selected product from the cache, or null when the cache is empty or has no match.
     */
    private fun cachedProduct(): Product? {
        val app = applicationContext as? App
        val productId = app?.selectedProductId ?: return null
        val productPlatform = app.selectedProductPlatform ?: return null
        return app.products?.let { findProduct(it, productPlatform, productId) }
    }

    private fun onSelectedProduct(product: Product) {
        binding.title = product.label
        ApiInstance.pcScreenshotSettings(this, product.id).enqueue(ScreenCaptureSettingsCallback())
    }

    private fun updateInterval() {
        obsInterval.set(
            if (interval > 0L) getString(R.string.PC_LiveScreen_Current_Info, interval)
            else getString(R.string.PC_LiveScreen_Option_Off)
        )
    }

    /**
     * Asks the PC for a screenshot now. The answer arrives by push on the product's capture topic.
     */
    fun onClickScreenCapture() {
        if (obsWaiting.get()) return
        val product = cachedProduct() ?: return

        FirebaseMessaging.getInstance().subscribeToTopic("from_xk_pc_current_snapshot_${product.id}")
        if (screenCaptureReceiver == null) {
            val receiver = ScreenCaptureReceiver()
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ACTION_SCREEN_CAPTURE))
            screenCaptureReceiver = receiver
        }

        obsWaiting.set(true)
        ApiInstance.pcScreenshotRequest(this, product.id).enqueue(ScreenCaptureRequestCallback())

        // Without an answer in time the request is given up.
        screenCaptureRequestJob?.cancel()
        screenCaptureRequestJob = launch {
            delay(CAPTURE_TIMEOUT_MILLIS)
            screenCaptureRequestJob = null
            unsubscribe()
            showAlert(R.string.LiveScreenRequestFailed)
        }
    }

    fun onClickScreenCaptureDetail() {
        val path = obsSnapshotPath.get() ?: return
        startActivity(Intent(this, PCLiveScreenViewerActivity::class.java).apply {
            putStringArrayListExtra(PCLiveScreenViewerActivity.EXTRA_FILES, arrayListOf(path))
        })
    }

    fun onClickSettings() {
        LiveScreenSettingsDlg.newInstance(interval, CHOOSE_INTERVAL).show(supportFragmentManager, "settings")
    }

    /**
     * Saves the interval chosen in the settings dialog; 0 turns periodic capture off.
     */
    private fun onSelectInterval(selected: Long) {
        val product = cachedProduct()
        if (product != null) {
            showLoading()
            val item = PCScreenshotSettingsResponse.Item().apply {
                module = selected > 0L
                if (selected > 0L) {
                    term = selected.toInt()
                }
            }
            ApiInstance.pcScreenshotSettings(this, product.id, item).enqueue(ScreenCaptureSettingsResultCallback(item))
        } else {
            val app = applicationContext as? App
            val productPlatform = app?.selectedProductPlatform ?: return
            launch(ReceiverExceptionHandler(CoroutineExceptionHandler, this, this, this, selected)) {
                selectProduct(this@PCScreenCaptureActivity, productPlatform, app.selectedProductId, this@PCScreenCaptureActivity, selected)
            }
        }
    }

    /**
     * Leaves the capture topic, drops the receiver and stops waiting.
     */
    private fun unsubscribe() {
        val product = cachedProduct()
        if (product != null) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_pc_current_snapshot_${product.id}")
            screenCaptureReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
            screenCaptureReceiver = null
            obsWaiting.set(false)
            screenCaptureRequestJob?.cancel()
            screenCaptureRequestJob = null
        } else {
            val app = applicationContext as? App
            val productPlatform = app?.selectedProductPlatform ?: return
            launch(OnCreateExceptionHandler(CoroutineExceptionHandler, this, this, this)) {
                unsubscribeSelectedProduct(this@PCScreenCaptureActivity, productPlatform, app.selectedProductId)
            }
        }
    }

    /**
     * The capture push: downloads the new screenshot.
     */
    inner class ScreenCaptureReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val product = cachedProduct() ?: return
            ApiInstance.pcScreenshot(this@PCScreenCaptureActivity, product.id, "jpg").enqueue(ScreenshotCallback(product.id))
        }
    }

    inner class ScreenCaptureRequestCallback : XKManagerApiCallback<ResponseBody>(this@PCScreenCaptureActivity) {
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            unsubscribe()
            showAlert(t.errorMessage)
        }
    }

    inner class ScreenshotCallback(val productId: Int) : XKManagerApiCallback<ResponseBody>(this@PCScreenCaptureActivity) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            val file = File(cacheDir, "pc_screencapture_$productId.jpg")
            file.writeBytes(body.bytes())
            // A new path string each time, so the image view reloads the file.
            obsSnapshotPath.set(null)
            obsSnapshotPath.set(file.absolutePath)
            obsSnapshotDate.set(SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(Date(file.lastModified())))
            unsubscribe()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            unsubscribe()
            showAlert(R.string.LiveScreenRequestFailed)
        }
    }

    inner class ScreenCaptureSettingsCallback : XKManagerApiCallback<PCScreenshotSettingsResponse>(this@PCScreenCaptureActivity) {
        override fun onSuccessful(call: Call<PCScreenshotSettingsResponse>, body: PCScreenshotSettingsResponse) {
            val data = body.data
            interval = if (data?.module == true) (data.term ?: 0).toLong() else 0L
            updateInterval()
        }

        override fun onFailure(call: Call<PCScreenshotSettingsResponse>, t: ApiException) {
            showAlert(t.errorMessage)
        }
    }

    /**
     * item is the saved setting; on success it becomes the shown interval.
     */
    inner class ScreenCaptureSettingsResultCallback(val item: PCScreenshotSettingsResponse.Item) : XKManagerApiCallback<ResponseBody>(this@PCScreenCaptureActivity) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            interval = if (item.module == true) (item.term ?: 0).toLong() else 0L
            updateInterval()
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        binding.viewStubSidemenuPc.viewStub?.let {
            val sideMenuLayout = it.inflate()
            initSideMenu(
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenu),
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenuBackground)
            )
        }
    }
}
