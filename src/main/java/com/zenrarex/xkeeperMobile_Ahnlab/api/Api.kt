package com.zenrarex.xkeeperMobile_Ahnlab.api

import com.google.gson.JsonObject
import com.zenrarex.xkeeperMobile_Ahnlab.api.response.ApiResponse
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The older server's account calls made outside NetworkMan, with the session of xkMan.
 */
object Api {
    private fun request(): ApiRequest {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                xkMan.GetSessionParam().forEach { (key, value) -> builder.addHeader(key, value) }
                chain.proceed(builder.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("xk.host") ?: "https://checkout.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiRequest::class.java)
    }

    /** Tells the server the push token of this device for the account. */
    fun changeTokenSync(id: String, token: String): Response<ApiResponse> {
        val body = JsonObject().apply {
            addProperty("ID", id)
            addProperty("Token", token)
        }
        return request().changeToken(RequestBody.create(MediaType.parse("application/json"), body.toString())).execute()
    }
}
