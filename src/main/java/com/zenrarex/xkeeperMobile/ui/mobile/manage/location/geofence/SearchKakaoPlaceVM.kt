/*
 * Runs paged place searches against the Kakao local API around a stored coordinate and collects
 * the results into the inherited _searchResult set. setCurrentLocation must be called first,
 * because queryPlace and nextPage do nothing until both coordinates are set. queryPlace clears the
 * results, cancels any running job and fetches page 1. Each successful fetch stores the response
 * metadata and advances currentPage, which nextPage uses to fetch the following page. nextPage
 * runs only when no job is active and the last metadata does not report the end. Both paths share
 * the same error handling, which reports a message and resets _loadingState.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.app.Application
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.api.kakao.SearchPlace
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchKakaoPlaceVM(application: Application) : SearchAddressVM(application) {
    /**
     * The page the next request will ask for: reset to 1 when a query starts and incremented after
     * each successful response, so after the first page loads it is 2.
     */
    private var currentPage: Int = 1
    private var latitude: Double? = null
    private var longitude: Double? = null

    private var queryRun: Job? = null
    /**
     * Stays null until a response arrives, and is set to null again if a response has no body;
     * nextPage refuses to run while it is null or isEnd is true.
     */
    private var lastMetaData: SearchPlace.Metadata? = null

    fun setCurrentLocation(lat: Double, lng: Double) {
        latitude = lat
        longitude = lng
    }

    override fun queryPlace(query: String) {
        val lat = latitude
        val lng = longitude
        if (lat != null && lng != null) {
            // The existing set is cleared in place and reassigned, so observers see an empty
            // result before the new fetch starts.
            val result = _searchResult.value ?: TreeSet()
            result.clear()
            _searchResult.value = result

            // Cancelling the previous job keeps an older query from adding its documents after
            // this clear.
            queryRun?.cancel()
            queryRun = launch(CoroutineExceptionHandler { _, throwable ->
                when(throwable) {
                    is ApiException.UnknownHostException -> {
                        getString(R.string.ErrorMessage_NetworkConnect).also { message ->
                            setMessage(message)
                        }
                    }
                    is ApiException.TokenExpiredException -> {}
                    is ApiException.LicenseExpiredException -> {}
                    is ApiException -> setMessage(throwable.errorMessage)
                    else -> setMessage(throwable.message)
                }
                _loadingState.value = false
            }) {
                currentPage = 1
                _loadingState.value = true

                KakaoLocalApi.fetchSearchPlace(query, currentPage, lat, lng).also { response ->
                    if (response.isSuccessful.not()) {
                        throwRestApiFailure(response)
                        return@launch
                    }
                    response.body()?.documents?.also { documents ->
                        val list = _searchResult.value ?: TreeSet()
                        // Documents are mapped to PlaceInfo and added to the current set; as a
                        // TreeSet, it skips entries its ordering considers equal to ones already
                        // present.
                        documents.asFlow().map { doc ->
                            PlaceInfo(doc.addressName, doc.placeName).also {
                                it.category = doc.categoryName
                                it.latitude = doc.latitude
                                it.longitude = doc.longitude
                            }
                        }.collect {
                            list.add(it)
                        }
                        _searchResult.value = list
                    }
                    lastMetaData = response.body()?.meta

                    currentPage += 1
                }
                _loadingState.value = false
            }
        }
    }


    fun nextPage() {
        val run = queryRun
        // Calls are ignored while a fetch is running, so repeated triggers cannot request the same
        // currentPage twice.
        if (run != null && run.isActive) return

        val metaData = lastMetaData
        if (metaData == null || metaData.isEnd) return

        val lat = latitude
        val lng = longitude
        val query = currentQuery
        // The query must also be non-null, because the page request repeats the last search term.
        if (lat != null && lng != null && query != null) {
            queryRun = launch(CoroutineExceptionHandler { _, throwable ->
                when(throwable) {
                    is ApiException.UnknownHostException -> {
                        getString(R.string.ErrorMessage_NetworkConnect).also { message ->
                            setMessage(message)
                        }
                    }
                    is ApiException.TokenExpiredException -> {}
                    is ApiException.LicenseExpiredException -> {}
                    is ApiException -> setMessage(throwable.errorMessage)
                    else -> setMessage(throwable.message)
                }
                _loadingState.value = false
            }) {
                _loadingState.value = true

                KakaoLocalApi.fetchSearchPlace(query, currentPage, lat, lng).also { response ->
                    if (response.isSuccessful.not()) {
                        throwRestApiFailure(response)
                        return@launch
                    }
                    response.body()?.documents?.also { documents ->
                        val list = _searchResult.value ?: TreeSet()
                        documents.asFlow().map { doc ->
                            PlaceInfo(doc.addressName, doc.placeName).also {
                                it.category = doc.categoryName
                                it.latitude = doc.latitude
                                it.longitude = doc.longitude
                            }
                        }.collect {
                            list.add(it)
                        }
                        _searchResult.value = list
                    }
                    lastMetaData = response.body()?.meta

                    currentPage += 1
                }

                _loadingState.value = false
            }
        }
    }
}
