/*
 * Holds one geofence log entry for a detail screen and derives its display timestamp. Calling
 * setGeofenceLogItem triggers an observer registered forever in init, which formats createdAt into
 * geofenceLogEventAt; onCleared detaches that observer.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenrarex.xk.rest.response.GeofenceLogResponse
import com.zenrarex.xkeeperMobile.VM
import java.text.SimpleDateFormat
import java.util.Locale

class MobileGeofenceLogDetailVM(application: Application) : VM(application) {
    val geofenceLogItem: LiveData<GeofenceLogResponse.Item>
        get() = _geofenceLogItem
    private val _geofenceLogItem = MutableLiveData<GeofenceLogResponse.Item>()
    private val geofenceLogItemObserver = Observer<GeofenceLogResponse.Item> {
        // A null createdAt yields a fixed fallback text instead, so the timestamp LiveData is set
        // on every item update.
        _geofenceLogEventAt.value = it.createdAt?.run {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(this)
        } ?: "알수 없는 시간"
    }

    val geofenceLogEventAt: LiveData<String>
        get() = _geofenceLogEventAt
    private val _geofenceLogEventAt = MutableLiveData<String>()

    fun setGeofenceLogItem(item: GeofenceLogResponse.Item) {
        _geofenceLogItem.value = item
    }

    init {
        geofenceLogItem.observeForever(geofenceLogItemObserver)
    }

    override fun onCleared() {
        super.onCleared()
        geofenceLogItem.removeObserver(geofenceLogItemObserver)
    }
}
