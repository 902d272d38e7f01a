/*
 * Gson-mapped envelope for a self-diagnosis detail reply: a Header plus a Body with the survey
 * summary, its questions, a flat answer list and an optional map of answer lists keyed by string.
 * Header and body stay null when absent from the JSON, so callers must null-check both before
 * reading.
 */
package com.zenrarex.xkeeperMobile.api.docfriends.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelfDiagnosisDetailResponse {

    @SerializedName("header")
    var header: Header? = null

    @SerializedName("body")
    var body: Body? = null

    inner class Body {
        // diagnosis detail
        @SerializedName("selfDiagnosis")
        var diagnosis: Diagnosis? = null

        // question list
        @SerializedName("questionList")
        var questionList = ArrayList<Question>()

        // question_answer
        @SerializedName("answerList")
        var answerList = ArrayList<com.zenrarex.xkeeperMobile.api.docfriends.response.Answer>()

        // question_answer => map
        @Expose
        @SerializedName("answerMap")
        var answerMap: Map<String, List<Answer>>? = null
    }
}
