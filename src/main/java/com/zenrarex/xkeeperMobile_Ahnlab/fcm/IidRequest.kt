/*
 * Retrofit call that fetches instance-ID details for a token, with the token placed in the URL
 * path.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.fcm

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IidRequest {

    @GET("/iid/info/{token}?details=true")
    fun getInfo(@Path(value = "token") token: String): Call<IidResponseInfo>

}
