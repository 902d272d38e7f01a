/*
 * Gson-mapped survey question holding its index, title, displayed number and the answer options
 * offered for it.
 */
package com.zenrarex.xkeeperMobile.api.docfriends.response

import com.google.gson.annotations.SerializedName

class Question {
    @SerializedName("index")
    var index: Int = 0

    @SerializedName("title")
    var title: String = ""

    /**
     * 설문문항에 보여진 번호
     */
    @SerializedName("subIndex")
    var subIndex: Int = 0
    /**
     * Starts as an empty list, so a question whose JSON lacks answerList still yields a usable,
     * empty list.
     */
    @SerializedName("answerList")
    var answerList = ArrayList<Answer>()


    @SerializedName("answerGroupKey")
    var answerGroupKey: Int = 0
}
