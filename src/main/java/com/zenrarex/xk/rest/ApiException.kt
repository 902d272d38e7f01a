/*
 * Pulls a readable errorMessage out of a failed call's error body; the subclasses mark token
 * expiry, license expiry and no network. How the body is parsed depends on the code given to the
 * constructor, and errorMessage is set once in init.
 */
package com.zenrarex.xk.rest

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.io.IOException

open class ApiException(var code: Int, errBody: String?) : IOException() {

    class TokenExpiredException(code: Int, errBody: String?): ApiException(code, errBody)

    class LicenseExpiredException(code: Int, errBody: String?): ApiException(code, errBody)

    class UnknownHostException(code: Int, errBody: String?): ApiException(code, errBody)

    var errorMessage: String? = null

    init {
        when (code) {
            -1 -> {
                errorMessage = errBody
            }
            // A 422 body is read as a generic map and only a String "message" value is kept; if
            // parsing throws, that exception's own message is used instead.
            422 -> {
                try {
                    val body = Gson().fromJson(errBody, Map::class.java)
                    val messageValue = body["message"]
                    errorMessage = if (messageValue is String) messageValue else null
                } catch (e: Exception) {
                    errorMessage = e.message
                }
            }
            else -> {
                var body: ErrorBody? = null
                try {
                    body = Gson().fromJson(errBody, ErrorBody::class.java) ?: null
                } catch (e: JsonSyntaxException) {
                    body = ErrorBody()
                    body.message = ApiInstance.errServerResponse
                }
                errorMessage = body?.message ?: null
            }
        }
    }

    inner class ErrorBody {
        @SerializedName("message")
        var message: String? = null
    }
}
