/*
 * Sends every OkHttp call through a fixed pipeline: it fails fast when no network is connected,
 * runs the onPreRequest hook, sends the request with auth and encoding headers, and then lets
 * onPostRequest turn error statuses into ApiException subclasses. The adapter supplies the
 * context, access token and user agent on each call. request also records the server's Date header
 * through ApiInstance and unzips gzip bodies. Subclasses override the two hooks, as
 * TokenRefreshInterceptor does, while request stays shared.
 */
package com.zenrarex.xk.rest

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer

open class ApiInterceptor(private val adapter: ApiRequestAdapter): Interceptor {

    @Throws(ApiException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = adapter.getContext()
        // An IOException subclass thrown here reaches ApiCallback.onFailure through Retrofit,
        // which sends it to onUnknownHost.
        if (isNetworkAvailable(context).not()) {
            throw ApiException.UnknownHostException(-1, "unknown host")
        }

        onPreRequest(chain)

        var response = request(context, chain, adapter.getAccessToken())

        response = onPostRequest(chain, response)
        return response
    }

    @Throws(ApiException::class)
    open fun onPreRequest(chain: Interceptor.Chain) {}

    @Throws(ApiException::class)
    open fun onPostRequest(chain: Interceptor.Chain, response: Response): Response {
        if (response.isSuccessful) {
            return response
        }
        // The error body is read here so its text can go into the exception; a successful response
        // is returned untouched above with its body still unread.
        val errBody = response.body()?.string()

        val code = response.code()
        throw when (code) {
            412 -> ApiException.TokenExpiredException(response.code(), errBody)
            402 -> ApiException.LicenseExpiredException(response.code(), errBody)
            else -> ApiException(response.code(), errBody)
        }
    }

    @Throws(IOException::class)
    fun request(context: Context, chain: Interceptor.Chain, accessToken: String?): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // Because gzip is requested explicitly here, the body can arrive compressed, which is why
        // Content-Encoding is checked below and the body is unzipped by hand.
        builder.addHeader("Accept-Encoding", "gzip")
        builder.addHeader("Accept", "*/*")
        accessToken?.apply {
            builder.addHeader("Authorization", "Bearer " + this)
        }
        adapter.getUserAgent()?.apply {
            builder.addHeader("User-Agent", this)
        }
        var response = chain.proceed(builder.build())
        response.headers().getDate("Date").apply {
            this?.let {
                ApiInstance.setServerDate(context, it)
            }
        }

        response.header("Content-Encoding")?.apply {
            when (this) {
                "gzip" -> {
                    response = decompressionGZip(response)
                }
            }
        }

        return response
    }

    protected fun decompressionGZip(origin: Response): Response {
        val body = origin.body() ?: return origin
        val source = GzipSource(body.source())
        // Length -1 marks the decompressed size as unknown; the encoding and length headers are
        // removed because they describe the compressed bytes.
        val newBody: ResponseBody = RealResponseBody("${body.contentType()}", -1L, source.buffer())
        val strippedHeaders = origin.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build()
        val response = origin.newBuilder().headers(strippedHeaders).body(newBody).build()
        return response
    }

    protected fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network counts as offline, the same as a network that is not connected.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
        return activeNetworkInfo.isConnected
    }
}
