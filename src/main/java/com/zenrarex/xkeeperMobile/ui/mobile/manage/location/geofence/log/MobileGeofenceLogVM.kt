/*
 * Loads geofence logs for one product over a date window and accumulates them in a sorted LiveData
 * set. requestGeofenceLogs cancels any running fetch, calls the API with startLogDate and
 * endLogDate, merges the returned items through initGeofenceLogs, and reports success or failure
 * to the caller's listener. The window defaults to seven whole days and can be changed before a
 * request.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.GeofenceLogResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import java.util.Calendar
import java.util.Date
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MobileGeofenceLogVM(application: Application) : VM(application) {
    var requestLogsJob: Job? = null
    val geofenceLogs: LiveData<TreeSet<GeofenceLogResponse.Item>>
        get() = _geofenceLogs
    private val _geofenceLogs = MutableLiveData<TreeSet<GeofenceLogResponse.Item>>()

    var startLogDate: Date
    var endLogDate: Date

    init {
        // Default range: the 7 days ending at the start of tomorrow
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // At 15:30 on day D, clearing the time gives midnight of D, so the end is midnight of D+1
        // and the start is midnight of D-6.
        cal.add(Calendar.DATE, 1)
        endLogDate = cal.time
        cal.add(Calendar.DATE, -7)
        startLogDate = cal.time
    }

    fun initGeofenceLogs(logs: List<GeofenceLogResponse.Item>?) {
        (_geofenceLogs.value ?: TreeSet()).also {
            if (!logs.isNullOrEmpty()) {
                it.addAll(logs)
            }
        }.run {
            _geofenceLogs.value = this
        }
    }


    fun requestGeofenceLogs(productId: Int, resultListener: (Throwable?) -> Unit) {
        // Cancelling first keeps only the newest request running.
        requestLogsJob?.cancel()
        requestLogsJob = launch(CoroutineExceptionHandler { _, throwable ->
            var exception = throwable
            // Host-lookup failures are replaced with a network-connection message from resources;
            // other exceptions reach the listener unchanged.
            if (exception is ApiException.UnknownHostException) {
                exception = ApiException.UnknownHostException(
                    -1,
                    getString(R.string.ErrorMessage_NetworkConnect)
                )
            } else if (exception is ApiException.TokenExpiredException || exception is ApiException.LicenseExpiredException) {
            } else if (exception is ApiException) {
            }
            resultListener(exception)
        }) {
            val response = ApiInstance.fetchMobileLogGeofence(
                getApplication<App>(),
                productId,
                startLogDate,
                endLogDate
            )

            if (response.isSuccessful) {
                response.body()?.data?.let { initGeofenceLogs(it.toList()) }
                response.body()?.data?.toList()?.also {
                    initGeofenceLogs(it)
                }
                resultListener(null)
            } else {
                throwRestApiFailure(response)
            }
        }
    }
}
