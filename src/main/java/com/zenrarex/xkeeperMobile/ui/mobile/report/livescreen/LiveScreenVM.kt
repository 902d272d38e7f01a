package com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the snapshots of the selected phone for the live screen list and its detail pager. It is
 * shared by MobileLiveScreenActivity and its fragments (activity scope).
 */
class LiveScreenVM(application: Application) : VM(application) {

    /**
     * One snapshot: the image url and when it was taken.
     */
    data class LiveScreenItem(val url: String, val createdAt: Date)

    val liveScreenItems = MutableLiveData<ArrayList<LiveScreenItem>>()

    // Capture interval in minutes from the snapshot settings
    private val _liveScreenTerm = MutableLiveData<Int>()
    val liveScreenTerm: LiveData<Int> get() = _liveScreenTerm

    private val _strFromDate = MutableLiveData<String>()
    val strFromDate: LiveData<String> get() = _strFromDate

    private var fromDate: Date? = null
    private var toDate: Date? = null

    /**
     * Loads the capture interval and the snapshots taken in [fromDate, toDate). A failed response
     * is thrown as an ApiException to the caller's handler.
     */
    suspend fun requestLiveScreen(productId: Int, fromDate: Date, toDate: Date) {
        this.fromDate = fromDate
        this.toDate = toDate
        _strFromDate.value = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(fromDate)

        val app = getApplication<App>()
        val settings = ApiInstance.fetchMobileSnapshotSettings(app, productId)
        if (!settings.isSuccessful) {
            throwRestApiFailure(settings)
        }
        _liveScreenTerm.value = settings.body()?.data?.term ?: 0

        val response = ApiInstance.fetchMobileSnapshots(app, productId, fromDate, toDate)
        if (!response.isSuccessful) {
            throwRestApiFailure(response)
        }
        // Newest first; entries without a url or time are left out.
        val items = ArrayList<LiveScreenItem>()
        response.body()?.data
            ?.mapNotNull { item ->
                val url = item.url ?: return@mapNotNull null
                val createdAt = item.createdAt ?: return@mapNotNull null
                LiveScreenItem(url, createdAt)
            }
            ?.sortedByDescending { it.createdAt }
            ?.let { items.addAll(it) }
        liveScreenItems.value = items
    }

    /**
     * Deletes one snapshot, or with item == null every snapshot of the loaded range, then posts the
     * remaining list.
     */
    suspend fun requestDeleteLiveScreen(productId: Int, item: LiveScreenItem? = null) {
        val start = item?.createdAt ?: fromDate ?: return
        val end = item?.createdAt ?: toDate ?: return

        val response = ApiInstance.fetchMobileSnapshotDelete(getApplication<App>(), productId, start, end)
        if (!response.isSuccessful) {
            throwRestApiFailure(response)
        }

        val items = ArrayList(liveScreenItems.value.orEmpty())
        if (item == null) {
            items.clear()
        } else {
            items.remove(item)
        }
        liveScreenItems.value = items
    }
}
