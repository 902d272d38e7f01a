/*
 * Extends ApiInterceptor so the access token is refreshed before a request when
 * ApiInstance.checkValidToken rejects it, and also after a 412 response, in which case the request
 * is sent once more. The refresh is a blocking Retrofit call. The new token goes to
 * adapter.onChangedToken before the retry reads it back through adapter.getAccessToken.
 */
package com.zenrarex.xk.rest

import com.zenrarex.xk.rest.response.LoginResponse
import okhttp3.Interceptor
import okhttp3.Response

class TokenRefreshInterceptor(private val adapter: ApiRequestAdapter): ApiInterceptor(adapter) {

    @Throws(ApiException::class)
    override fun onPreRequest(chain: Interceptor.Chain) {
        val context = adapter.getContext()
        val accessToken = adapter.getAccessToken()
        if (accessToken != null) {
            // A refresh is attempted only when a token exists; with no token, nothing is checked.
            if (ApiInstance.checkValidToken(context, accessToken) == false) {
                refreshToken()
            }
        }
    }

    @Throws(ApiException::class)
    override fun onPostRequest(chain: Interceptor.Chain, response: Response): Response {
        val context = adapter.getContext()
        if (response.isSuccessful) {
            return response
        }
        val errBody = response.body()?.string()
        val code = response.code()
        throw when (code) {
            412 -> {
                // Token expired: refresh it and repeat the request once
                refreshToken()
                // The retried response does not pass through this method again, so a second
                // failure is returned as it is rather than thrown.
                return request(context, chain, adapter.getAccessToken())
            }
            402 -> ApiException.LicenseExpiredException(response.code(), errBody)
            else -> ApiException(response.code(), errBody)
        }
    }

    @Throws(ApiException::class)
    private fun refreshToken() : String? {
        // Returns the new token, or null when the refresh body is missing; in that case the
        // adapter is not told and keeps its old token.
        val tokenResponse = ApiInstance.refreshToken(adapter).execute()
        val response = tokenResponse.body() as LoginResponse?
        val accessToken = response?.getAccessToken()
        if (accessToken != null) {
            adapter.onChangedToken(accessToken)
        }
        return accessToken
    }
}
