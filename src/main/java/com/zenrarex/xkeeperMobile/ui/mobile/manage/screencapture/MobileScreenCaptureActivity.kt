package com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityScreencaptureMobileBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes a screenshot of the phone now and sets its periodic capture interval. A capture request is
 * answered by a push (click action ACTION_SCREEN_CAPTURE) that MessagingService hands over by
 * local broadcast; the image is then downloaded and shown.
 */
class MobileScreenCaptureActivity : Act() {

    companion object {
        const val ACTION_SCREEN_CAPTURE = "com.zenrarex.xkeeperMobile.android.MobileScreenCaptureActivity"

        // Intervals offered by the settings dialog, in minutes (0, off, is added by the dialog)
        val CHOOSE_INTERVAL = longArrayOf(1, 3, 5, 10, 30, 60)

        // How long a capture request waits for its push
        const val CAPTURE_TIMEOUT_MILLIS = 60_000L
    }

    lateinit var binding: ActivityScreencaptureMobileBinding
    lateinit var viewModel: ScreenCaptureVM

    private var productId: Int? = null
    private var screenCaptureReceiver: BroadcastReceiver? = null
    private var screenCaptureRequestJob: Job? = null

    private val settingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val selected = intent.getLongExtra(LiveScreenSettingsDlg.EXTRA_INTERVAL, 0L)
            val id = productId ?: return
            showLoading()
            launch(exceptionHandler()) {
                try {
                    viewModel.requestSaveSettings(id, selected)
                } finally {
                    dismissLoading()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_screencapture_mobile)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[ScreenCaptureVM::class.java]
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        readySideMenu()

        viewModel.interval.observe(this) { interval ->
            binding.tvCurrentSettings.text =
                if (interval != null && interval > 0L) getString(R.string.Mobile_LiveScreen_Current_Info, interval)
                else getString(R.string.PC_LiveScreen_Option_Off)
        }

        binding.btnScreenCapture.setOnClickListener { onClickScreenCapture() }
        binding.btnScreenCaptureDetail.setOnClickListener { onClickScreenCaptureDetail() }
        binding.btnSettings.setOnClickListener { onClickSettings() }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(settingsReceiver, IntentFilter(LiveScreenSettingsDlg.ACTION_RESULT))

        getSelectedProduct { product ->
            binding.title = product?.label
            productId = product?.id
            product?.let {
                launch(exceptionHandler()) { viewModel.requestSettings(it.id) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A pending capture is given up when the screen is left.
        unsubscribe()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsReceiver)
        super.onDestroy()
    }

    private fun exceptionHandler() = getCoroutineExceptionMessageHandler { showAlert(it) }

    /**
     * Asks the phone for a screenshot now. The answer arrives by push on the product's capture
     * topic.
     */
    fun onClickScreenCapture() {
        val id = productId ?: return
        if (viewModel.isWaiting.value == true) return

        FirebaseMessaging.getInstance().subscribeToTopic("from_xk_mobile_current_snapshot_$id")
        if (screenCaptureReceiver == null) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    screenCaptureRequestJob?.cancel()
                    screenCaptureRequestJob = null
                    launch(exceptionHandler()) {
                        try {
                            viewModel.requestSnapshot(id)
                        } finally {
                            unsubscribe()
                        }
                    }
                }
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ACTION_SCREEN_CAPTURE))
            screenCaptureReceiver = receiver
        }

        launch(exceptionHandler()) {
            try {
                viewModel.requestScreenCapture(id)
            } catch (e: Exception) {
                unsubscribe()
                throw e
            }
        }

        // Without an answer in time the request is given up.
        screenCaptureRequestJob?.cancel()
        screenCaptureRequestJob = launch {
            delay(CAPTURE_TIMEOUT_MILLIS)
            screenCaptureRequestJob = null
            unsubscribe()
            showAlert(R.string.LiveScreenRequestFailedForMobile)
        }
    }

    fun onClickScreenCaptureDetail() {
        val path = viewModel.snapshotFilePath.value ?: return
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutContainer, ScreenCaptureDetailFragment.newInstance(path))
            .addToBackStack("ScreenCaptureDetailFragment")
            .commit()
    }

    fun onClickSettings() {
        LiveScreenSettingsDlg.newInstance(viewModel.interval.value ?: 0L, CHOOSE_INTERVAL)
            .show(supportFragmentManager, "settings")
    }

    /**
     * Leaves the capture topic, drops the receiver and stops waiting.
     */
    private fun unsubscribe() {
        productId?.let { FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_mobile_current_snapshot_$it") }
        screenCaptureReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        screenCaptureReceiver = null
        screenCaptureRequestJob?.cancel()
        screenCaptureRequestJob = null
        viewModel.cancelWaiting()
    }

    override fun onBackPressed() {
        // Back closes an open detail view first.
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else
            super.onBackPressed()
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        binding.viewStubSidemenuMobile.viewStub?.let { stub ->
            stub.inflate().apply {
                initSideMenu(findViewById<LinearLayout>(R.id.sideMenu), findViewById<LinearLayout>(R.id.sideMenuBackground))
            }
        }
    }
}
