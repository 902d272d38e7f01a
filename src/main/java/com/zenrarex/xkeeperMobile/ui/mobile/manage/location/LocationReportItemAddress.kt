package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Context
import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.googlemaps.GoogleMapsApi
import com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi

/**
 * 주소명 가져오기. Only an explicit isDomestic false uses Google geocoding; otherwise Kakao. With no
 * address found, the NoAddress text is returned when a context is given.
 */
suspend fun LocationReportItem.getAddress(context: Context?): String? {
    val address = if (isDomestic == false) {
        val response = GoogleMapsApi.fetchGeocoding(latitude = latitude, longitude = longitude)
        if (response.isSuccessful) response.body()?.results?.firstOrNull()?.formattedAddress else null
    } else {
        KakaoLocalApi.fetchGeoCoordToAddress(latitude, longitude)
    }
    return address ?: context?.getString(R.string.NoAddress)
}
