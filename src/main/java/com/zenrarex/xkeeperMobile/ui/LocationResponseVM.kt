/*
 * Holds a location and a timestamp for display and derives two texts from them: a formatted date
 * with the minutes elapsed, and a street address looked up off the main thread. Callers push
 * values through setLocation and setTimestamp. Observers registered in init react to each new
 * value and write the derived LiveData, and onCleared removes them.
 */
package com.zenrarex.xkeeperMobile.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

class LocationResponseVM(application: Application) : VM(application) {

    /**
     * isDomestic chooses the geocoding service; accuracy is carried along but not read in this
     * class.
     */
    data class Location(
        val latitude:Double,
        val longitude:Double,
        val accuracy:Double,
        val isDomestic: Boolean
    )

    private val _timeStamp = MutableLiveData<Long>()

    val timeStamp:LiveData<Long>
        get() = _timeStamp

    private val timeStampObserver = Observer<Long> { timeStamp ->
        val delay = (System.currentTimeMillis() - timeStamp)/(1000*60)
        val sdf = SimpleDateFormat("yyyy-MM-dd, HH:mm:ss", Locale.getDefault())
        // The text is the formatted time followed by the elapsed minutes in parentheses, using the
        // device's default locale for the date.
        _dateString.value =  String.format("%s (%d분전)", sdf.format(timeStamp), delay)
    }
    private val _dateString = MutableLiveData<String>()

    val dateString:LiveData<String>
        get() = _dateString

    private val _location = MutableLiveData<Location>()

    val location: LiveData<Location>
        get() = _location

    fun setLocation(location:Location){
         _location.value = location
    }

    private var addressJob: Job? = null

    // Resolves the address: Kakao for domestic locations, Google geocoding otherwise
    private val locationObserver = Observer<Location> {
        // Each location starts its own lookup and cancels the previous one, so only the
        // latest location sets the address.
        addressJob?.cancel()
        addressJob = viewModelScope.launch {
            // An empty result list, a failed HTTP response or a null address all fall through to
            // an empty string, so the previous location's address is cleared rather than kept.
            val address = try { withContext(Dispatchers.IO){
                if(it.isDomestic) KakaoLocalApi.fetchGeoCoordToAddress(it.latitude,it.longitude)
                else {
                    val response = GoogleMapsApi.fetchGeocoding(latitude = it.latitude, longitude = it.longitude)
                    if(response.isSuccessful)
                        response.body()?.results?.takeIf { it.isNotEmpty() }?.get(0)?.formattedAddress
                    else null
                }
            } ?: "" } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ""
            }
            // viewModelScope runs on the main dispatcher, which the value setter requires.
            _address.value = address
        }
    }


    private val _address = MutableLiveData<String>()
    val address:LiveData<String>
        get() = _address

    /**
     * Registered after every backing field the observers write is initialized. observeForever is
     * used because the ViewModel has no lifecycle owner of its own, which is why onCleared must
     * remove both observers.
     */
    init {
        timeStamp.observeForever(timeStampObserver)
        location.observeForever(locationObserver)
    }

    override fun onCleared() {
        super.onCleared()
        timeStamp.removeObserver(timeStampObserver)
        location.removeObserver(locationObserver)
    }

    fun setTimestamp(timestamp:Long){
        _timeStamp.value = timestamp
    }
}
