/*
 * Binds one location-history row: it shows the number and date at once, then fills in the address
 * later from a main-thread coroutine. That coroutine looks up the coordinates with the Kakao
 * lookup for domestic entries and with Google geocoding otherwise, and falls back to a no-address
 * string.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationHistoryVH(val binding: ItemLocationHistoryBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Handle to the latest address lookup; each bind call replaces it.
     */
    var addressRequestJob: Job? = null

    fun bind(item: LocationHistory) {
        binding.number = item.idx.toString()
        binding.date = item.getDateString()

        val context = binding.root.context

        // Placeholder shown until the coroutine writes a result.
        binding.address = context.getString(R.string.Location_Address_Init)

        // Any exception thrown by either API call reaches this handler, which shows the no-address
        // text.
        addressRequestJob = CoroutineScope(
            Dispatchers.Main +
                    CoroutineExceptionHandler { _, _ ->
                        binding.address = context.getString(R.string.NoAddress)
                    }
        ).launch {
            if (item.isDomestic) {
                val address = KakaoLocalApi.fetchGeoCoordToAddress(item.latitude, item.longitude)

                binding.address = address ?: context.getString(R.string.NoAddress)
            } else {
                GoogleMapsApi.fetchGeocoding(latitude = item.latitude, longitude = item.longitude).apply {
                    if (isSuccessful) {
                        body()?.results?.also {
                            // Uses only the first result; an empty list throws and lands in the
                            // handler above.
                            binding.address = it[0].formattedAddress
                        } ?: kotlin.run {
                            binding.address = context.getString(R.string.NoAddress)
                        }
                    } else {
                        binding.address = context.getString(R.string.NoAddress)
                    }
                }
            }
        }
    }
}
