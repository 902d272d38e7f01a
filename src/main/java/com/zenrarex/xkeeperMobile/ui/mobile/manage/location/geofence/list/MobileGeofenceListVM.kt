/*
 * Keeps the sorted set of geofences for one product and syncs it with the REST API, then resolves
 * street addresses for single entries. Each request method starts a coroutine whose success path
 * publishes a set through _geofenceList and calls resultListener(null). Failed responses go to
 * throwRestApiFailure, and errors reach the coroutine's exception handler, which calls
 * resultListener with a throwable; an unknown-host error is replaced by one carrying the localized
 * network message. Every GeofenceModel built here gets the same isDeletable LiveData, and
 * enableDelete drives it. requestGeofenceList also records whether the product is domestic in
 * _isDomestic.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.model.GeofenceModel
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class MobileGeofenceListVM(application: Application) : VM(application) {

    /**
     * Order and uniqueness come from GeofenceModel's comparison, so a model that compares equal to
     * one already in the set is not added a second time.
     */
    val _geofenceList = MutableLiveData<TreeSet<GeofenceModel>>()
    val geofenceList: LiveData<TreeSet<GeofenceModel>> get() = _geofenceList

    /**
     * Seeds the published set from models the caller already has, without a network call; the list
     * is copied into a fresh set, so the caller's list is never mutated.
     */
    fun initGeofenceList(geofenceList: List<GeofenceModel>) {
        val set = TreeSet<GeofenceModel>()
        set.addAll(geofenceList)
        _geofenceList.value = set
    }

    private val _isDeletable = MutableLiveData<Boolean>()
    val isDeletable: LiveData<Boolean> get() = _isDeletable

    val _isDomestic = MutableLiveData<Boolean>()
    val isDomestic: LiveData<Boolean> get() = _isDomestic

    /**
     * Returns the Job so the caller can cancel the load.
     */
    fun requestGeofenceList(productId: Int, resultListener: (Throwable?) -> Unit): Job {
        val app = getApplication<App>()
        // The published set stays as it is until the new set is posted, so observers keep the
        // current list if the request fails.
        return launch(CoroutineExceptionHandler { context, error ->
            val throwable = when (error) {
                is ApiException.UnknownHostException -> ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
                is ApiException.TokenExpiredException, is ApiException.LicenseExpiredException -> error
                is ApiException -> error
                else -> error
            }
            resultListener(throwable)
        }) {
            val response = ApiInstance.fetchGeofenceList(app, productId)
            if (response.isSuccessful) {
                val set = TreeSet<GeofenceModel>()
                response.body()?.let {
                    // A body without metadata counts as not domestic.
                    _isDomestic.value = it.metadata?.isDomestic ?: false
                    it.data?.asFlow()?.collect { geofenceItem ->
                        val geofence = GeofenceModel(geofenceItem)
                        // Every model holds this same LiveData instance, so a later enableDelete
                        // reaches all of them without rebuilding the set.
                        geofence.isDeletable = isDeletable
                        set.add(geofence)
                    }
                }
                // A successful response with no body or no data publishes an empty set.
                _geofenceList.value = set
                resultListener(null)
            } else {
                // On this path resultListener(null) is not called; the caller hears only through
                // the exception handler.
                throwRestApiFailure(response)
            }
        }
    }

    fun requestUpdateGeofenceItem(productId: Int, item: GeofenceItem, resultListener: (Throwable?) -> Unit) = launch(CoroutineExceptionHandler { context, error ->
        val throwable = when (error) {
            is ApiException.UnknownHostException -> ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
            is ApiException.TokenExpiredException, is ApiException.LicenseExpiredException -> error
            is ApiException -> error
            else -> error
        }
        resultListener(throwable)
    }) {
        val app = getApplication<App>()
        // An item without an id sends -1 as the path id.
        val response = app.run { ApiInstance.fetchUpdateGeofence(app, productId, item.id ?: -1, item) }
        if (response.isSuccessful) {
            // The current set is edited and then reassigned, which still notifies observers
            // because setting the value dispatches even for the same instance.
            val set = _geofenceList.value ?: TreeSet()
            // Matching is by id rather than by set lookup, because TreeSet lookup uses the
            // comparison, not the id; an item with a null id matches a model whose id is also
            // null.
            val geofenceModel = set.find { it.geofenceItem.id == item.id }
            geofenceModel?.let { set.remove(it) }
            val model = GeofenceModel(item)
            model.isDeletable = isDeletable
            // If no model had this id, the edited item simply joins the set as a new entry.
            set.add(model)
            _geofenceList.value = set
            resultListener(null)
        } else {
            throwRestApiFailure(response)
        }
    }

    fun requestDeleteGeofenceItem(productId: Int, item: GeofenceItem, resultListener: (Throwable?) -> Unit) = launch(CoroutineExceptionHandler { context, error ->
        val throwable = when (error) {
            is ApiException.UnknownHostException -> ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
            is ApiException.TokenExpiredException, is ApiException.LicenseExpiredException -> error
            is ApiException -> error
            else -> error
        }
        resultListener(throwable)
    }) {
        val app = getApplication<App>()
        val response = app.run { ApiInstance.fetchDeleteGeofence(app, productId, item.id ?: -1) }
        if (response.isSuccessful) {
            val set = _geofenceList.value ?: TreeSet()
            // Only the first model with the same id is removed; if none matches, the set is
            // republished unchanged.
            val geofenceModel = set.find { it.geofenceItem.id == item.id }
            geofenceModel?.let { set.remove(it) }
            _geofenceList.value = set
            resultListener(null)
        } else {
            throwRestApiFailure(response)
        }
    }

    fun requestAddGeofenceItem(productId: Int, item: GeofenceItem, resultListener: (Throwable?) -> Unit) = launch(CoroutineExceptionHandler { context, error ->
        val throwable = when (error) {
            is ApiException.UnknownHostException -> ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
            is ApiException.TokenExpiredException, is ApiException.LicenseExpiredException -> error
            is ApiException -> error
            else -> error
        }
        resultListener(throwable)
    }) {
        val app = getApplication<App>()
        // After a successful add, the full list is fetched again instead of inserting the item
        // locally, so the new entry comes from the server's response.
        val response = ApiInstance.fetchGeofence(app, productId, item)
        if (response.isSuccessful) {
            val res = ApiInstance.fetchGeofenceList(app, productId)
            if (res.isSuccessful) {
                val set = TreeSet<GeofenceModel>()
                val lastSet = _geofenceList.value
                res.body()?.let { response ->
                    response.data?.asFlow()?.collect { c ->
                        // Reuse the address already resolved for the same coordinates
                        val last = lastSet?.find { it.geofenceItem.latitude == c.latitude && it.geofenceItem.longitude == c.longitude }
                        // Coordinates must be exactly equal. For example, 37.5665 and 37.5665
                        // reuse the old address, but 37.56650001 does not, and that entry arrives
                        // without the cached address.
                        if (last != null) {
                            c.address = last.geofenceItem.address
                        }
                        val geofence = GeofenceModel(c)
                        geofence.isDeletable = isDeletable
                        set.add(geofence)
                    }
                }
                _geofenceList.value = set
                resultListener(null)
            } else {
                // Here the add already succeeded on the server, yet a failed reload still reports
                // an error and leaves the old set published.
                throwRestApiFailure(res)
            }
        } else {
            throwRestApiFailure(response)
        }
    }

    /**
     * Any error yields a null address; the handler's mapping result is discarded.
     */
    fun requestAddress(model: GeofenceModel, resultListener: (address: String?) -> Unit) = launch(CoroutineExceptionHandler { context, error ->
        when (error) {
            is ApiException.UnknownHostException -> ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect))
            is ApiException.TokenExpiredException, is ApiException.LicenseExpiredException -> error
            is ApiException -> error
            else -> error
        }
        resultListener(null)
    }) {
        //국내
        val address = model.geofenceItem.run {
            // Only an explicit false picks Google geocoding; true or null goes to the Kakao
            // lookup.
            if (isDomestic != false) {
                KakaoLocalApi.fetchGeoCoordToAddress(latitude, longitude)
            } else {
                val response = GoogleMapsApi.fetchGeocoding(latitude = latitude, longitude = longitude)
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        body.results?.let { results ->
                            if (results.isNotEmpty()) {
                                // Only the first geocoding result is used; a null body, null
                                // results or an empty list give null.
                                results[0].formattedAddress
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
            }
        }
        // The address is written onto the model's item even when null, overwriting any earlier
        // value. The published set is not reassigned, so observers are not notified, and the
        // caller must refresh the row from the listener.
        model.geofenceItem.address = address
        resultListener(address)
    }

    /**
     * Because each model holds this LiveData, one call switches delete mode for every listed
     * geofence.
     */
    fun enableDelete(on: Boolean) {
        _isDeletable.value = on
    }

}
