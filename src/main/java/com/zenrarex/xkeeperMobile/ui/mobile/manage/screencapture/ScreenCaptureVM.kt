package com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.MobileSnapshotSettingsResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State of the phone screen capture screen: the capture interval, the last captured image and
 * whether a capture request is waiting for its push. Failed responses are thrown as ApiException to
 * the caller's handler.
 */
class ScreenCaptureVM(application: Application) : VM(application) {

    val snapshotFilePath = MutableLiveData<String>()
    val snapshotFileDate = MutableLiveData<String>()
    val hasBeenSnapshot = MutableLiveData(false)
    val isWaiting = MutableLiveData(false)

    // Periodic capture interval in minutes; 0 when it is off
    val interval = MutableLiveData(0L)

    suspend fun requestSettings(productId: Int) {
        val response = ApiInstance.fetchMobileSnapshotSettings(getApplication<App>(), productId)
        if (!response.isSuccessful) {
            throwRestApiFailure(response)
        }
        val data = response.body()?.data
        interval.value = if (data?.module == true) (data.term ?: 0).toLong() else 0L
    }

    /**
     * Saves the interval; 0 turns periodic capture off.
     */
    suspend fun requestSaveSettings(productId: Int, selected: Long) {
        val item = MobileSnapshotSettingsResponse.Item().apply {
            module = selected > 0L
            if (selected > 0L) {
                term = selected.toInt()
            }
        }
        val response = ApiInstance.fetchMobileSnapshotSettings(getApplication<App>(), productId, item)
        if (!response.isSuccessful) {
            throwRestApiFailure(response)
        }
        interval.value = selected
    }

    /**
     * Asks the phone for a screenshot now; the answer comes by push.
     */
    suspend fun requestScreenCapture(productId: Int) {
        isWaiting.value = true
        val response = ApiInstance.fetchMobileSnapshotCurrent(getApplication<App>(), productId)
        if (!response.isSuccessful) {
            isWaiting.value = false
            throwRestApiFailure(response)
        }
    }

    /**
     * Downloads the screenshot announced by the push into the cache folder.
     */
    suspend fun requestSnapshot(productId: Int) {
        val app = getApplication<App>()
        try {
            val response = ApiInstance.fetchMobileSnapshotCurrent(app, productId, "jpg")
            if (!response.isSuccessful) {
                throwRestApiFailure(response)
            }
            val file = File(app.cacheDir, "mobile_screencapture_$productId.jpg")
            response.body()?.use { file.writeBytes(it.bytes()) }
            // Cleared first so the image view reloads the same path.
            snapshotFilePath.value = null
            snapshotFilePath.value = file.absolutePath
            snapshotFileDate.value = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(Date(file.lastModified()))
            hasBeenSnapshot.value = true
        } finally {
            isWaiting.value = false
        }
    }

    fun cancelWaiting() {
        isWaiting.value = false
    }
}
