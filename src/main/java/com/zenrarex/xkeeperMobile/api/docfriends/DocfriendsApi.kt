/*
 * Wraps the self-diagnosis HTTP service behind callback-style methods. request builds a Retrofit
 * proxy of DocfriendsApiRequest whose client adds the access key header to every call. Each public
 * method enqueues one call and reports through a nullable listener, passing either an error with
 * null data or a null error with the parsed body fields. A new Retrofit and OkHttp client is built
 * for every call, so requests share no state.
 */
package com.zenrarex.xkeeperMobile.api.docfriends

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenrarex.xkeeperMobile.api.docfriends.response.Answer
import com.zenrarex.xkeeperMobile.api.docfriends.response.Diagnosis
import com.zenrarex.xkeeperMobile.api.docfriends.response.Question
import com.zenrarex.xkeeperMobile.api.docfriends.response.SelfDiagnosisDetailResponse
import com.zenrarex.xkeeperMobile.api.docfriends.response.SelfDiagnosisListResponse
import com.zenrarex.xkeeperMobile.api.docfriends.response.UserAnswerResponse
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

object DocfriendsApi {

    private const val MIME_TYPE_TEXT = "text/plain"

    /**
     * Header name under which request sends the caller's access key.
     */
    private const val EXTRA_ACCESS_KEY = "dfs-access-key"

    /**
     * Builds a Retrofit instance with Gson conversion. A custom OkHttp client is made only when a
     * positive timeout or a header map is given; otherwise Retrofit's default client is used. A
     * timeout of 0 or less leaves OkHttp's default timeouts in place.
     */
    private fun retrofit(url: String, timeoutSeconds: Int, headers: Map<String, String>?): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())

        var httpClientBuilder: OkHttpClient.Builder? = null
        if (timeoutSeconds > 0) {
            httpClientBuilder = OkHttpClient.Builder().apply {
                connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            }
        }

        if (headers != null) {
            if (httpClientBuilder == null) {
                httpClientBuilder = OkHttpClient.Builder()
            }

            // The interceptor captures the headers map and reads it on each request. addHeader
            // appends, so a header already on the request is kept alongside the new one.
            httpClientBuilder.addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val builder = chain.request().newBuilder()

                    for (key in headers.keys) {
                        val value = headers[key]
                        // Map lookup yields a nullable value, and a missing value adds no header.
                        if (value != null) {
                            builder.addHeader(key, value)
                        }
                    }

                    return chain.proceed(builder.build())
                }
            })
        }

        if (httpClientBuilder != null) {
            builder.client(httpClientBuilder.build())
        }

        return builder.build()
    }

    /**
     * Passes timeout 0, so only the header interceptor is added to the client. For example,
     * accessKey "k" makes every call carry the header dfs-access-key: k.
     */
    fun request(host: String, accessKey: String): DocfriendsApiRequest {
        val headers: MutableMap<String, String> = HashMap()
        headers[EXTRA_ACCESS_KEY] = accessKey
        return retrofit(host, 0, headers)
                .create(DocfriendsApiRequest::class.java)
    }

    fun getSelfDiagnosisList(
            host: String,
            accessKey: String,
            listener: ((error: Throwable?, selfDiagnosisList: List<Diagnosis>?) -> Unit)?) {

        // The call is enqueued asynchronously and this method returns at once. The listener fires
        // later from onResponse or onFailure.
        request(host, accessKey)
                .getSelfDiagnosisList()
                .enqueue(object : Callback<SelfDiagnosisListResponse> {
                    override fun onResponse(call: Call<SelfDiagnosisListResponse>, response: Response<SelfDiagnosisListResponse>) {
                        // delivered records that the listener has been invoked. An exception
                        // thrown from inside the listener is therefore rethrown, instead of
                        // causing a second invocation with that exception.
                        var delivered = false
                        try {
                            if (response.isSuccessful) {
                                // A null body, header or error body throws NullPointerException
                                // before delivery. The catch below then hands it to the listener
                                // as the error.
                                val diagnosisListResponse = response.body()!!

                                val header = diagnosisListResponse!!.header!!
                                val resultCode = header!!.code
                                // Only the header code "0000" counts as success. Any other code,
                                // including null, is reported as DocfriendsSelfDiagnosisException
                                // with the code as its message, or an empty message when the code
                                // is null.
                                if (resultCode == "0000") {
                                    val body = diagnosisListResponse!!.body

                                    delivered = true
                                    // The body may be null here, in which case the listener gets a
                                    // null error and a null list together.
                                    listener?.invoke(null, body?.diagnosisList)
                                } else {
                                    delivered = true
                                    listener?.invoke(DocfriendsSelfDiagnosisException(resultCode ?: ""), null)
                                }
                            } else {
                                // For a non-2xx HTTP status, the raw error body text becomes the
                                // exception message.
                                val error = Exception(response.errorBody()!!.string())
                                delivered = true
                                listener?.invoke(error, null)
                            }
                        } catch (e: Exception) {
                            if (delivered) throw e
                            listener?.invoke(e, null)
                        }
                    }

                    // Network failures and response conversion failures arrive here and are passed
                    // to the listener unchanged.
                    override fun onFailure(call: Call<SelfDiagnosisListResponse>, t: Throwable) {
                        listener?.invoke(t, null)
                    }
                })
    }

    /**
     * Follows the same flow as getSelfDiagnosisList, with two differences. On success, a null body
     * throws before delivery and is reported as an error. The diagnosis, question list, answer
     * list and answer map are passed separately, and on any error all four are null.
     */
    fun getSelfDiagnosisDetail(
            host: String,
            accessKey: String,
            sdKey: String,
            listener: ((error: Throwable?,
                        diagnosis: Diagnosis?,
                        questionList: ArrayList<Question>?,
                        answerList: ArrayList<Answer>?,
                        answerMap: Map<String, List<Answer>>?) -> Unit)?) {

        request(host, accessKey)
                .getSelfDiagnosisDetail(sdKey)
                .enqueue(object : Callback<SelfDiagnosisDetailResponse> {
                    override fun onResponse(call: Call<SelfDiagnosisDetailResponse>, response: Response<SelfDiagnosisDetailResponse>) {
                        var delivered = false
                        try {
                            if (response.isSuccessful) {
                                val diagnosisDetailResponse = response.body()!!

                                val header = diagnosisDetailResponse!!.header!!
                                val resultCode = header!!.code
                                if (resultCode == "0000") {
                                    val body = diagnosisDetailResponse!!.body!!

                                    delivered = true
                                    listener?.invoke(null,
                                            body.diagnosis,
                                            body.questionList,
                                            body.answerList,
                                            body.answerMap)
                                } else {
                                    delivered = true
                                    listener?.invoke(DocfriendsSelfDiagnosisException(resultCode ?: ""), null, null, null, null)
                                }
                            } else {
                                val error = Exception(response.errorBody()!!.string())
                                delivered = true
                                listener?.invoke(error, null, null, null, null)
                            }
                        } catch (e: Exception) {
                            if (delivered) throw e
                            listener?.invoke(e, null, null, null, null)
                        }
                    }

                    override fun onFailure(call: Call<SelfDiagnosisDetailResponse>, t: Throwable) {
                        listener?.invoke(t, null, null, null, null)
                    }
                })
    }

    /**
     * Serialises answerMap, keyed by question index with the chosen selection index as value, into
     * a JSON array and posts it with sdKey. Results and errors reach the listener as in the other
     * calls.
     */
    fun userAnswer(host: String,
                   accessKey: String,
                   sdKey: String,
                   answerMap: Map<Int, Int>,
                   listener: ((error: Throwable?, result: UserAnswerResponse.UserAnswer?) -> Unit)?) {

        val answerListBuilder = JsonArray()
        // Example: {1 to 2, 3 to 0} becomes [{"index":1,"answer":2},{"index":3,"answer":0}], in
        // the map's key iteration order.
        for (questionIdx in answerMap.keys) {
            val selectionIdx = answerMap[questionIdx]

            if (selectionIdx != null) {
                val item = JsonObject()
                item.addProperty("index", questionIdx)
                item.addProperty("answer", selectionIdx)
                answerListBuilder.add(item)
            } else {
                // A key without a value stops the method here. The listener gets
                // DocfriendsInvalidUserAnswerException synchronously on the caller's thread, and
                // no request is sent.
                listener?.invoke(DocfriendsInvalidUserAnswerException("모든 문항을 체크해주셔야 합니다."), null)
                return
            }
        }

        // The array is sent as one form field string, not as a JSON request body.
        val answerListJsonString = Gson().toJson(answerListBuilder)
        request(host, accessKey)
                .getSelfDiagnosisResult(sdKey, answerListJsonString)
                .enqueue(object : Callback<UserAnswerResponse> {
                    override fun onResponse(call: Call<UserAnswerResponse>, response: Response<UserAnswerResponse>) {
                        var delivered = false
                        try {
                            if (response.isSuccessful) {
                                val userAnswerResponse = response.body()!!

                                val header = userAnswerResponse.header!!
                                val resultCode = header.code
                                // Codes other than "0000" become DocfriendsUserAnswerException. On
                                // success, a null body throws and is delivered as the error
                                // through the catch.
                                if (resultCode == "0000") {
                                    val body = userAnswerResponse.body!!

                                    delivered = true
                                    listener?.invoke(null, body.result)
                                } else {
                                    delivered = true
                                    listener?.invoke(DocfriendsUserAnswerException(resultCode ?: ""), null)
                                }
                            } else {
                                val error = Exception(response.errorBody()!!.string())
                                delivered = true
                                listener?.invoke(error, null)
                            }
                        } catch (e: Exception) {
                            if (delivered) throw e
                            listener?.invoke(e, null)
                        }
                    }

                    override fun onFailure(call: Call<UserAnswerResponse>, t: Throwable) {
                        listener?.invoke(t, null)
                    }
                })
    }

    /**
     * Carries a non-success header code from the list or detail calls.
     */
    class DocfriendsSelfDiagnosisException(message: String) : Exception(message)

    /**
     * Carries a non-success header code from userAnswer.
     */
    class DocfriendsUserAnswerException(message: String) : Exception(message)

    /**
     * Raised before any request when userAnswer finds a question without a selection.
     */
    class DocfriendsInvalidUserAnswerException(message: String) : Exception(message)
}
