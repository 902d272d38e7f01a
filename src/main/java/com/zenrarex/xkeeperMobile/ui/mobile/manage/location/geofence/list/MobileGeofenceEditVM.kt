/*
 * Holds the editable state of one geofence as LiveData and keeps a GeofenceItem in step with it.
 * Callers load an item through initWith and then change it through the setters. Each setter
 * updates its own LiveData, writes the matching field into currentItem() and republishes that item
 * as geofenceItem. Label, icon type and the domestic flag reach the item instead through observers
 * that init registers and onCleared removes. Address lookups pick Kakao or Google Maps by the
 * domestic flag, and a handler blanks the address when a lookup throws.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MobileGeofenceEditVM(application: Application) : VM(application) {
    /**
     * Codes stored in notificationType; setNotificationType maps each one to the event string of
     * the item.
     */
    companion object {
        const val NT_ENTER = 1
        const val NT_EXIT = 2
        const val NT_ALL = 3
    }

    fun setIcon(icon: String) {
        _type.value = icon
    }

    fun setAddress(address: String) {
        _address.value = address
    }

    fun setFormattedAddress(formattedAddress: String) {
        _formattedAddress.value = formattedAddress
    }

    /**
     * An unknown code still lands in notificationType but sets event to null; for example, 2 gives
     * event "exit".
     */
    fun setNotificationType(type: Int) {
        _notificationType.value = type
        val item = currentItem()
        item.event = when (type) {
            NT_ALL -> "all"
            NT_ENTER -> "enter"
            NT_EXIT -> "exit"
            else -> null
        }
        _geofenceItem.value = item
    }

    /**
     * Null or any other string matches no branch, so notificationType and event keep their
     * previous values.
     */
    fun setNotificationType(event: String?) {
        when (event) {
            "all" -> {
                setNotificationType(NT_ALL)
            }
            "enter" -> {
                setNotificationType(NT_ENTER)
            }
            "exit" -> {
                setNotificationType(NT_EXIT)
            }
        }
    }

    // Returns true when the stored coordinates changed.
    fun setLocation(latitude: Double, longitude: Double): Boolean {
        // The old values are read before they are overwritten. Both are null before the first
        // call, so the first call returns true, for example null against 37.5.
        val currentLatitude = _latitude.value
        val currentLongitude = _longitude.value
        _latitude.value = latitude
        _longitude.value = longitude
        val item = currentItem()
        item.latitude = latitude
        item.longitude = longitude
        _geofenceItem.value = item

        if (currentLatitude != latitude || currentLongitude != longitude) {
            return true
        } else {
            return false
        }
    }

    /**
     * Reads the coordinates from the LiveData fields, so setLocation must run first.
     * RequestAddressExceptionHandler is passed as the context element, and it clears the address
     * on failure.
     */
    fun requestAddress() {
        launch(RequestAddressExceptionHandler(CoroutineExceptionHandler, this, this)) {
            val lat = _latitude.value ?: 0.0
            val lng = _longitude.value ?: 0.0
            // A zero in either coordinate, including an unset value that defaults to 0.0, counts
            // as no location and clears the address.
            if (lat != 0.0 && lng != 0.0) {
                // Kakao resolves domestic locations, Google Maps the rest.
                if (isDomestic.value != false) {
                    // A null isDomestic counts as domestic, because only false selects Google
                    // Maps.
                    val address = KakaoLocalApi.fetchGeoCoordToAddress(lat, lng)
                    currentItem().address = address
                    _address.value = address ?: ""
                } else {
                    val response = GoogleMapsApi.fetchGeocoding(latitude = lat, longitude = lng)
                    val address = if (response.isSuccessful) {
                        // Only the first result is used. An empty results list makes get(0) throw,
                        // which reaches the exception handler and blanks the address.
                        response.body()?.results?.get(0)?.formattedAddress
                    } else {
                        null
                    }
                    currentItem().address = address
                    _address.value = address ?: ""
                }
            } else {
                currentItem().address = ""
                _address.value = ""
            }
        }
    }

    fun setRadius(radius: Int) {
        _radius.value = radius
        val item = currentItem()
        item.radius = radius
        _geofenceItem.value = item
    }

    /**
     * Stays null until initWith or a setter assigns it, so until then currentItem() hands out a
     * fresh item.
     */
    private val _geofenceItem: MutableLiveData<GeofenceItem> = MutableLiveData<GeofenceItem>()
    val geofenceItem: LiveData<GeofenceItem>
        get() {
            return _geofenceItem
        }

    val _label = MutableLiveData<String>()
    val label: LiveData<String>
        get() {
            return _label
        }

    private val observeLabel: Observer<String> = Observer<String> { label ->
        val item = currentItem()
        item.label = label
        _geofenceItem.value = item
    }

    private val _type = MutableLiveData<String>()
    val type: LiveData<String>
        get() {
            return _type
        }

    /**
     * For "home" and "school" it fills a default label only when none is set, so initWith assigns
     * _label before _type to keep a stored label.
     */
    private val observeType: Observer<String> = Observer<String> { icon ->
        val item = currentItem()
        item.icon = icon

        when (icon) {
            "home" -> {
                _iconRes.value = R.mipmap.icon_geo_list_myhome
                if (_label.value == null) {
                    _label.value = getString(R.string.GeofenceCategoryLabelHome)
                }
            }
            "school" -> {
                _iconRes.value = R.mipmap.icon_geo_list_myschool
                if (_label.value == null) {
                    _label.value = getString(R.string.GeofenceCategoryLabelSchool)
                }
            }
            else -> {
                _iconRes.value = R.mipmap.icon_geo_list_mygeofence
            }
        }

        _geofenceItem.value = item
    }

    private val _iconRes = MutableLiveData<Int>()
    val iconRes: LiveData<Int>
        get() {
            return _iconRes
        }

    /**
     * Internal so that both exception handlers can clear it.
     */
    internal val _address = MutableLiveData<String>()
    val address: LiveData<String>
        get() {
            return _address
        }

    private val _formattedAddress = MutableLiveData<String>()
    val formattedAddress: LiveData<String>
        get() {
            return _formattedAddress
        }

    val _notificationType = MutableLiveData<Int>(NT_ALL)
    val notificationType: LiveData<Int>
        get() {
            return _notificationType
        }

    private val _latitude = MutableLiveData<Double>()
    private val _longitude = MutableLiveData<Double>()

    val _radius = MutableLiveData<Int>()
    val radius: LiveData<Int>
        get() {
            return _radius
        }

    val _isDomestic = MutableLiveData<Boolean>(true)
    val isDomestic: LiveData<Boolean>
        get() {
            return _isDomestic
        }

    /**
     * Mutates the item in place without reassigning _geofenceItem, so geofenceItem observers are
     * not told of this change.
     */
    private val observeIsDomestic: Observer<Boolean> = Observer<Boolean> { isDomestic ->
        currentItem().isDomestic = isDomestic
    }

    /**
     * observeForever has no lifecycle owner, which is why onCleared removes these observers.
     */
    init {
        _label.observeForever(observeLabel)
        _type.observeForever(observeType)
        _isDomestic.observeForever(observeIsDomestic)
    }

    override fun onCleared() {
        super.onCleared()
        _label.removeObserver(observeLabel)
        _type.removeObserver(observeType)

        _isDomestic.removeObserver(observeIsDomestic)
    }

    /**
     * With no stored item this returns a new GeofenceItem that is not stored. Changes to it last
     * only if the caller assigns it back, as the setters do.
     */
    fun currentItem() : GeofenceItem {
        return _geofenceItem.value ?: GeofenceItem()
    }

    fun initWith(geofenceItem: GeofenceItem) {
        // Stored first so that each later currentItem() call in this method mutates the passed
        // item.
        _geofenceItem.value = geofenceItem

        val lat = geofenceItem.latitude
        val lng = geofenceItem.longitude

        setLocation(lat, lng)

        if (lat != 0.0 && lng != 0.0) {
            // Only a null address starts a lookup, and an empty stored address is shown as it is.
            // The lookup reads the item's own isDomestic, because _isDomestic is updated only at
            // the end of this method.
            if (geofenceItem.address == null) {
                launch(InitWithExceptionHandler(CoroutineExceptionHandler, this, this)) {
                    if (geofenceItem.isDomestic != false) {
                        val address = KakaoLocalApi.fetchGeoCoordToAddress(lat, lng)
                        _address.value = address ?: ""
                    } else {
                        val response = GoogleMapsApi.fetchGeocoding(latitude = lat, longitude = lng)
                        val address = if (response.isSuccessful) {
                            response.body()?.results?.get(0)?.formattedAddress
                        } else {
                            null
                        }
                        _address.value = address ?: ""
                    }
                }
            } else {
                _address.value = geofenceItem.address
            }
        }

        // For example, "enter" sets notificationType to NT_ENTER and writes "enter" back into
        // item.event.
        setNotificationType(geofenceItem.event)

        _label.value = geofenceItem.label
        setRadius(geofenceItem.radius)
        // A null icon becomes "other", which shows the generic geofence icon and gets no default
        // label.
        _type.value = geofenceItem.icon ?: "other"

        _isDomestic.value = geofenceItem.isDomestic ?: true
    }
}
