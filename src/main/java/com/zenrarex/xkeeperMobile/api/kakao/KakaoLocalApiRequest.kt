/*
 * Retrofit interface declaring the Kakao Local endpoints as GETs with query parameters. The
 * Call-returning methods run through Call.execute or enqueue. The suspend fetch methods return a
 * Response directly, and they are the ones KakaoLocalApi calls.
 */
package com.zenrarex.xkeeperMobile.api.kakao

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Kakao Local API Request Interface
 */
interface KakaoLocalApiRequest {
    /**
     * The API takes y as latitude and x as longitude. Swapping the arguments sends a different
     * point to the server.
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/local/geo/coord2address.json")
    fun geoCoordToAddress(
        @Query("y") latitude: Double,
        @Query("x") longtitude: Double,
        @Query("input_coord") inputCoord: String
    ): Call<CoordToAddress>

    @Headers("Content-Type: application/json")
    @GET("/v2/local/search/address.json")
    fun searchAddress(@Query("query") query: String): Call<SearchAddress>

    /**
     * When page or sort is null, Retrofit omits it from the query string, and the server's own
     * default applies.
     */
    @Headers("Content-Type: application/json")
    @GET("/v2/local/search/keyword.json")
    fun searchPlace(
        @Query("query") query: String,
        @Query("page") page: Int?,
        @Query("y") latitude: Double,
        @Query("x") longtitude: Double,
        @Query("sort") sort: String?
    ): Call<SearchPlace>

    @Headers("Content-Type: application/json")
    @GET("/v2/local/geo/coord2address.json")
    suspend fun fetchGeoCoordToAddress(
        @Query("y") latitude: Double,
        @Query("x") longtitude: Double,
        @Query("input_coord") inputCoord: String
    ): Response<CoordToAddress>

    @Headers("Content-Type: application/json")
    @GET("/v2/local/search/keyword.json")
    suspend fun fetchSearchPlace(
        @Query("query") query: String,
        @Query("page") page: Int?,
        @Query("y") latitude: Double,
        @Query("x") longtitude: Double,
        @Query("sort") sort: String?
    ): Response<SearchPlace>
}
