/*
 * Retrofit interface for the two Maps JSON endpoints. As suspend functions, each call resumes with
 * a Response whose body Gson parses into Place or Geocode. Query parameters passed as null, such
 * as key, location_type or result_type, are dropped from the URL.
 */
package com.zenrarex.xkeeperMobile.api.googlemaps

import com.zenrarex.xkeeperMobile.api.googlemaps.response.Geocode
import com.zenrarex.xkeeperMobile.api.googlemaps.response.Place
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleMapsApiRequest {

    /**
     * The leading slash makes the path absolute, so it replaces any path on the base URL instead
     * of being appended to it.
     */
    @GET("/maps/api/place/findplacefromtext/json")
    suspend fun fetchFindPlace(
        @Query("key") key: String?,
        @Query("fields") fields: String,
        @Query("input") input: String,
        @Query("inputtype") inputType: String,
        @Query("language") language: String
    ): Response<Place>

    @GET("/maps/api/geocode/json")
    suspend fun fetchGeocoding(
        @Query("key") key: String?,
        @Query("latlng") latlng: String,
        @Query("location_type") locationType: String?,
        @Query("result_type") resultType: String?,
        @Query("language") language: String
    ): Response<Geocode>
}
