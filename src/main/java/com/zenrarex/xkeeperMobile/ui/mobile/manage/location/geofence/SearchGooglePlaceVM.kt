/*
 * Searches places by free text through GoogleMapsApi and publishes the matches as a sorted
 * PlaceInfo set, with a loading flag. Each query empties the results, cancels the previous request
 * and starts one coroutine whose exception handler shows a message and clears the flag.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.app.Application
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchGooglePlaceVM(application: Application): SearchAddressVM(application)
{
    private var queryRun: Job? = null

    override fun queryPlace(query: String) {
        // Empties the existing set and reassigns it so observers see the empty state before the
        // new request runs.
        _searchResult.value = (_searchResult.value ?: TreeSet<PlaceInfo>()).apply { clear() }

        // Stops an older request from writing its results after this one; cancellation does not
        // reach the exception handler.
        queryRun?.cancel()
        queryRun = launch(CoroutineExceptionHandler { _, error ->
            if(error is ApiException.UnknownHostException) {
                setMessage(getString(R.string.ErrorMessage_NetworkConnect))
            } else {
                setMessage(if (error is ApiException) error.errorMessage else error.message)
            }
            _loadingState.value = false
        }) {
            _loadingState.value = true

            val response = GoogleMapsApi.fetchFindPlace(input = query)
            if(response.isSuccessful) {
               response.body()?.let { body ->
                   body.candidates?.let { list ->
                       _searchResult.value = (_searchResult.value ?: TreeSet<PlaceInfo>()).apply {
                           // The TreeSet orders candidates by PlaceInfo's ordering, keeping one of
                           // any that compare equal.
                           list.asFlow().map { candidate ->
                               PlaceInfo(candidate.formattedAddress, candidate.name).apply {
                                   // Without geometry, PlaceInfo keeps its default coordinates.
                                   candidate.geometry?.location?.latitude?.let { latitude = it }
                                   candidate.geometry?.location?.longitude?.let { longitude = it }
                               }
                           }.collect { addressInfo ->
                               add(addressInfo)
                           }
                       }
                   }
               }

                // Also reached when the body or candidate list is null, leaving results empty.
                _loadingState.value = false
            }
            else {
                throwRestApiFailure(response)
            }
        }
    }
}
