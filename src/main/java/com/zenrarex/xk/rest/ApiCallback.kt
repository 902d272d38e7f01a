/*
 * Turns Retrofit callbacks into five typed outcomes: a usable body, token expiry, license expiry,
 * no network, and any other failure. onResponse sorts HTTP responses by status code.
 * onFailure(Throwable) sorts thrown exceptions by type, including ApiException subclasses raised
 * by the interceptors, so both paths reach the same abstract handlers.
 */
package com.zenrarex.xk.rest

import android.app.PendingIntent
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // A successful status with a null body is reported as a failure with code -1, so the
            // message is the text "body is null".
            response.body()?.let {
                onSuccessful(call, it)
            } ?: onFailure(call, ApiException(-1, "body is null"))
        } else {
            val code = response.code()
            val errorBody = response.errorBody()?.string()
            when (code) {
                // 412 and 402 map to the same subclasses the interceptors throw, so a status
                // handled here and one thrown earlier reach the same handler.
                412 -> onTokenExpired(call, ApiException.TokenExpiredException(code, errorBody))
                402 -> onLicenseExpired(call, ApiException.LicenseExpiredException(code, errorBody))
                else -> {
                    onFailure(call, ApiException(code, errorBody))
                }
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        when (t) {
            is ApiException.LicenseExpiredException -> {
                onLicenseExpired(call, t)
            }
            is ApiException.TokenExpiredException -> {
                onTokenExpired(call, t)
            }
            is ApiException.UnknownHostException -> {
                onUnknownHost(call, t)
            }
            is ApiException -> {
                // The smart cast picks the abstract onFailure(Call, ApiException) overload, so
                // this does not call itself again.
                onFailure(call, t)
            }
            else -> {
                onFailure(call, ApiException(-1, t.message)) }
        }
    }

    @Throws(PendingIntent.CanceledException::class, IOException::class)
    abstract fun onSuccessful(call: Call<T>, body: T)
    abstract fun onLicenseExpired(call: Call<T>, t: ApiException.LicenseExpiredException)
    abstract fun onTokenExpired(call: Call<T>, t: ApiException.TokenExpiredException)
    abstract fun onUnknownHost(call: Call<T>, t: ApiException)
    abstract fun onFailure(call: Call<T>, t: ApiException)
}
