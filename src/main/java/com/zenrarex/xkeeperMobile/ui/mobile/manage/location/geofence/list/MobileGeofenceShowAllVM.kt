/*
 * Keeps the selected geofence, the geofence list and a resolved street address as LiveData for a
 * screen to observe. requestAddress reverse-geocodes a geofence's coordinates with Kakao or Google
 * Maps, writes the result into that geofence's item and publishes it through address. Any
 * exception in that request publishes null instead.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.model.GeofenceModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MobileGeofenceShowAllVM(application: Application) : VM(application) {
    private val _selectedGeofenceModel: MutableLiveData<GeofenceModel> = MutableLiveData()
    val selectedGeofenceModel: LiveData<GeofenceModel>
        get() = _selectedGeofenceModel

    fun setSelected(geofenceModel: GeofenceModel) {
        _selectedGeofenceModel.value = geofenceModel
    }

    private val _geofenceModelList: MutableLiveData<ArrayList<GeofenceModel>> = MutableLiveData()
    val geofenceModelList: LiveData<ArrayList<GeofenceModel>>
        get() = _geofenceModelList

    fun initGeofenceModelList(list: List<GeofenceModel>) {
        // Copies the given list, so later changes to the caller's list do not reach observers.
        _geofenceModelList.value = ArrayList(list)
    }

    private val _address: MutableLiveData<String?> = MutableLiveData()
    val address: LiveData<String?>
        get() = _address

    fun setAddress(_addr: String?) {
        _address.value = _addr
    }

    /**
     * Returns the launched Job; whatever exception the handler receives, it ends by publishing a
     * null address.
     */
    fun requestAddress(model: GeofenceModel) = launch(CoroutineExceptionHandler { _, exception ->
        if (exception is ApiException.UnknownHostException) {
            ApiException.UnknownHostException(
                -1,
                getString(R.string.ErrorMessage_NetworkConnect)
            )
        } else if (exception is ApiException.TokenExpiredException || exception is ApiException.LicenseExpiredException) {
        } else if (exception is ApiException) {
        }

        setAddress(null)
    }) {
        model.geofenceItem.let {
            // Anything not explicitly marked as foreign (including unknown) is resolved via Kakao
            if (it.isDomestic != false) {
                val r = KakaoLocalApi.fetchGeoCoordToAddress(latitude = it.latitude, longitude = it.longitude)
                // Stores the address on the item itself, so the model keeps it after this call.
                it.address = r
                setAddress(r)
            } else {
                val res = GoogleMapsApi.fetchGeocoding(latitude = it.latitude, longitude = it.longitude)
                // An unsuccessful response, null body or null results leaves address at its
                // previous value.
                if (res.isSuccessful) {
                    // Only the first result is used; an empty results list throws, and the handler
                    // then sets address to null.
                    res.body()?.let { body ->
                        body.results?.let { results ->
                            it.address = results[0].formattedAddress
                            setAddress(it.address)
                        }
                    }
                }
            }
        }
    }
}
