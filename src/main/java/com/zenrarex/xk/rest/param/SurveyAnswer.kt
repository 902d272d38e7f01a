package com.zenrarex.xk.rest.param

import com.google.gson.annotations.SerializedName

/**
 * The answer to a survey: the numbers of the chosen items (from 1) and the free text of the
 * "other" item.
 */
class SurveyAnswer {
    @SerializedName("user")
    var user: Int? = null

    @SerializedName("answers")
    var answers: Array<Int>? = null

    @SerializedName("comment")
    var comment: String? = null
}
