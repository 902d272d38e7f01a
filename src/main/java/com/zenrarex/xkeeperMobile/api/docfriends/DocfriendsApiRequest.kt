/*
 * Declares the Retrofit endpoints used by DocfriendsApi.request. The list and detail calls are
 * GETs, with sdKey as a query parameter for detail, and the answer call posts sdKey and the JSON
 * answer string as URL-encoded form fields.
 */
package com.zenrarex.xkeeperMobile.api.docfriends

import com.zenrarex.xkeeperMobile.api.docfriends.response.SelfDiagnosisDetailResponse
import com.zenrarex.xkeeperMobile.api.docfriends.response.SelfDiagnosisListResponse
import com.zenrarex.xkeeperMobile.api.docfriends.response.UserAnswerResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DocfriendsApiRequest {
    /**
     * Leading slashes make these paths resolve from the host root, dropping any path in the base
     * URL.
     */
    @GET("/apis/self-diagnosis/v1/list")
    open fun getSelfDiagnosisList(): Call<SelfDiagnosisListResponse>

    @GET("/apis/self-diagnosis/v1/detail")
    open fun getSelfDiagnosisDetail(@Query("sdKey") key: String): Call<SelfDiagnosisDetailResponse>

    @FormUrlEncoded
    @POST("/apis/self-diagnosis/v1/user-answers")
    open fun getSelfDiagnosisResult(@Field("sdKey") key: String, @Field("answerList") answerList: String): Call<UserAnswerResponse>

}
