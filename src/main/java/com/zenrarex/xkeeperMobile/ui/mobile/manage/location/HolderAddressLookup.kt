/*
 * Fills a history row's tvAddress with a place name for a location report, choosing the geocoder
 * by where the report was made. Any exception from either network call is passed on to the calling
 * coroutine.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi

/**
 * 주소명 가져오기
 */
private suspend fun showHolderAddress(holder: MobileLocationHistoryTab.Adapter.Holder, item: LocationReportItem?) {
    // Only an isDomestic of exactly false goes to GoogleMapsApi; true, null or a null item go to
    // KakaoLocalApi, and a null item is sent as 0.0, 0.0.
    if (item != null && item.isDomestic == false) {
        val response = GoogleMapsApi.fetchGeocoding(latitude = item.latitude, longitude = item.longitude)
        // An unsuccessful response or null results leave the text as it was.
        if(response.isSuccessful) {
            response.body()?.results?.let {
                holder.binding.tvAddress.text = it[0].formattedAddress
            }
        }
    }
    else {
        holder.binding.tvAddress.text = KakaoLocalApi.fetchGeoCoordToAddress(item?.latitude ?: 0.0, item?.longitude ?: 0.0)
    }
}
