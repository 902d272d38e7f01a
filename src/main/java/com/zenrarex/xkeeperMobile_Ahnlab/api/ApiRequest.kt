/*
 * Declares the Retrofit call that posts a JSON body to the account token-change endpoint and
 * receives an ApiResponse.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.api

import com.zenrarex.xkeeperMobile_Ahnlab.api.response.ApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiRequest {

    @POST("/manager/Account/ChangeToken")
    @Headers("Content-Type: application/json")
    fun changeToken(@Body post: RequestBody): Call<ApiResponse>

}
