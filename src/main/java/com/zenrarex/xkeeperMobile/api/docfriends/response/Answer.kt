/*
 * Gson-mapped answer option of a survey question, carrying its key, title, group key and score
 * points.
 */
package com.zenrarex.xkeeperMobile.api.docfriends.response

import com.google.gson.annotations.SerializedName

class Answer {
    @SerializedName("answerKey")
    var answerKey: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("groupKey")
    var groupKey: Int = 0

    @SerializedName("point")
    var point: Int = 0
}
