/*
 * Singleton entry point for the Google Maps find-place and geocoding endpoints. setKey and
 * setInterceptor store state on the object that later calls read, so they must run before a fetch
 * for it to pick them up. An explicitly passed key overrides the stored one. Each fetch builds a
 * fresh OkHttp client and Retrofit proxy, then hands back the raw Retrofit Response for the caller
 * to check.
 */
package com.zenrarex.xkeeperMobile.api.googlemaps

import com.zenrarex.xkeeperMobile.api.googlemaps.response.Geocode
import com.zenrarex.xkeeperMobile.api.googlemaps.response.Place
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * <pre>
 * Command 패턴
 *  - Request 객체생성
 *  - request 실행
 */
object GoogleMapsApi {

    private var key:String? = null

    private var interceptor: Interceptor? = null

    private fun getGoogleMapsApiRequest(): GoogleMapsApiRequest {

        val okHttpClient = OkHttpClient().newBuilder()

        interceptor?.run { okHttpClient.addInterceptor(this) }

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("xk.host") ?: "https://maps.googleapis.com")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            .build()

        return retrofit.create(GoogleMapsApiRequest::class.java)
    }

    fun setKey(key:String) {
        this.key = key
    }

    fun setInterceptor(interceptor: Interceptor) {
        this.interceptor = interceptor
    }

    /**
     * The default key is read at each call; if setKey never ran it is null, and Retrofit then
     * leaves the key parameter out of the query.
     */
    suspend fun fetchFindPlace(
        key: String? = this.key,
        input: String
    ): Response<Place> =
            getGoogleMapsApiRequest().fetchFindPlace(
                key,
                "formatted_address,name,geometry",
                input,
                "textquery",
                "kr"
            )

    suspend fun fetchGeocoding(
        key: String? = this.key,
        latitude: Double,
        longitude: Double
    ): Response<Geocode> =
            getGoogleMapsApiRequest().fetchGeocoding(key, "$latitude, $longitude", null, null, "ko-kr")
}
