/*
 * Builds Retrofit clients for the Kakao Local REST host and runs coordinate-to-address lookups and
 * keyword place searches as suspend calls. Every request passes through HeaderInterceptor, which
 * reads the shared restApiKey when the request is sent, so the key must be assigned before any
 * fetch. fetchGeoCoordToAddress wraps the raw call and reduces the response to one address string.
 */
package com.zenrarex.xkeeperMobile.api.kakao

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.cancellation.CancellationException

object KakaoLocalApi {
    /**
     * Global mutable state read by every request at send time, so a new value applies to each
     * request sent after the change.
     */
    var restApiKey: String? = null

    suspend fun fetchCallGeoCoordToAddress(
        latitude: Double,
        longtitude: Double
    ): Response<CoordToAddress> {
        // A new client and Retrofit instance are built on each call, so nothing is reused between
        // requests.
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(HeaderInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("xk.host") ?: "https://dapi.kakao.com")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(KakaoLocalApiRequest::class.java)
            .fetchGeoCoordToAddress(
                latitude,
                longtitude,
                "WGS84"
            )
    }

    /**
     * Returns null for a non-2xx status, a zero count or any exception other than cancellation,
     * which is rethrown. The road address is
     * preferred over the lot address.
     */
    suspend fun fetchGeoCoordToAddress(latitude: Double, longitude: Double): String? {
        var address: String? = null
        try {
            val response =
                fetchCallGeoCoordToAddress(
                    latitude,
                    longitude
                )
            if (response.isSuccessful) {
                val geoCoordToAddress = response.body()
                val cnt = (geoCoordToAddress?.meta?.totalCount ?: 0)
                if (cnt > 0) {
                    val address1 = geoCoordToAddress?.documents?.get(0)?.roadAddress?.addressName
                    val address2 = geoCoordToAddress?.documents?.get(0)?.address?.addressName
                    // Example: a point with a road address returns address1. A point with only a
                    // lot address has a null address1 and returns address2. If both are null the
                    // result stays null.
                    address = address1 ?: address2
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. Without it, the broad catch below
            // would swallow the cancellation and return null instead of cancelling the caller.
            throw e
        } catch (ignored: Exception) {
        }
        return address
    }

    suspend fun fetchSearchPlace(
        query: String,
        page: Int? = null,
        latitude: Double,
        longitude: Double
    ): Response<SearchPlace> {
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(HeaderInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("xk.host") ?: "https://dapi.kakao.com")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(KakaoLocalApiRequest::class.java)
            .fetchSearchPlace(query, page, latitude, longitude, "distance")
    }

    /**
     * OkHttp Header Interceptor
     */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            var request = chain.request()

            // newBuilder copies the request, so the original is untouched. The header value is the
            // KakaoAK scheme followed by whatever restApiKey holds at this moment.
            request = request.newBuilder()
                .addHeader("Authorization", "KakaoAK $restApiKey")
                .build()

            return chain.proceed(request)
        }
    }
}
