/*
 * Resolves a geofence's coordinates to an address and binds it to its list row. A geofence whose
 * isDomestic is true or null uses KakaoLocalApi, and only false switches to GoogleMapsApi
 * geocoding. The result is also stored on the GeofenceItem itself.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi
import com.zenrarex.xkeeperMobile.model.GeofenceModel

class GeofenceAddressRequest(
    private val model: GeofenceModel,
    private val holder: MobileGeofenceListFragment.GeofenceModelViewHolder
) {

    suspend fun run() {
        val address = model.geofenceItem.also {
            if (it.isDomestic != false)
                it.address = KakaoLocalApi.fetchGeoCoordToAddress(it.latitude, it.longitude)
            else {
                val response = GoogleMapsApi.fetchGeocoding(latitude = it.latitude, longitude = it.longitude)
                // The first result's formattedAddress is used. A failed response or an empty
                // results list yields null.
                it.address = if (response.isSuccessful) response.body()?.results?.takeIf { r -> r.isNotEmpty() }
                    ?.let { l -> l[0].formattedAddress } else null
            }
        }.address
        holder.binding.address = address
    }
}
