/*
 * Fills a "current location" row with its formatted date and then its address. It shows a
 * placeholder at once, then launches a main-thread coroutine for the address. The coroutine calls
 * the Kakao API for domestic items and Google Maps geocoding for others. The Job is exposed so the
 * adapter can cancel it on recycle.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.googlemaps.response.Geocode
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryNowBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationHistoryNowVH(val binding: ItemLocationHistoryNowBinding) : RecyclerView.ViewHolder(binding.root) {
    var addressRequestJob: Job? = null

    fun bind(item: LocationHistory) {
        binding.date = item.getDateString()

        val context = binding.root.context
        // This placeholder stays visible until the coroutine below finishes or fails.
        binding.address = context.getString(R.string.Location_Address_Init)

        // Any exception thrown inside the launched coroutine, such as a network failure, ends up
        // here and shows the no-address text.
        val handleException = CoroutineExceptionHandler { _, _ ->
            binding.address = context.getString(R.string.NoAddress)
        }
        // Each bind builds a fresh scope that is not tied to any lifecycle, so the stored job is
        // the only handle for cancelling it.
        val scope = CoroutineScope(Dispatchers.Main + handleException)
        addressRequestJob = scope.launch {
            // A null address from the Kakao call falls back to the no-address text.
            if (item.isDomestic) {
                val address = KakaoLocalApi.fetchGeoCoordToAddress(item.latitude, item.longitude)
                binding.address = address ?: context.getString(R.string.NoAddress)
            } else {
                // first parameter is left at its default
                val response = GoogleMapsApi.fetchGeocoding(latitude = item.latitude, longitude = item.longitude)
                if (response.isSuccessful) {
                    val geocode: Geocode? = response.body()
                    val results = geocode?.results
                    if (results != null) {
                        // Uses only the first result. An empty list throws at index 0, and the
                        // exception handler above then shows the no-address text.
                        binding.address = results[0].formattedAddress
                    } else {
                        binding.address = context.getString(R.string.NoAddress)
                    }
                } else {
                    binding.address = context.getString(R.string.NoAddress)
                }
            }
        }
    }
}
