/*
 * Gson-mapped reply to a submitted questionnaire: a Header and a Body whose result carries the
 * scored outcome.
 */
package com.zenrarex.xkeeperMobile.api.docfriends.response

import com.google.gson.annotations.SerializedName

/**
 * 문진 답변에 대한 응답클래스
 *
 */
class UserAnswerResponse {

    @SerializedName("header")
    var header: Header? = null

    @SerializedName("body")
    var body: Body? = null


    inner class Body{
        @SerializedName("result")
        var result: UserAnswer? = null
    }

    /**
     * Scored outcome of one survey: the achieved point alongside maxPoint and minPoint, with a
     * result title and description. Every field is nullable, so a key missing from the JSON stays
     * null and must be checked before use.
     */
    inner class UserAnswer {

        @SerializedName("title")
        var title: String? = null

        @SerializedName("imagePath")
        var imagePath:String? = null

        @SerializedName("state")
        var state:String? = null

        @SerializedName("sdKey")
        var sdKey: String? = null

        @SerializedName("resultTitle")
        var resultTitle:String? = null

        @SerializedName("resultDescription")
        var resultDescription:String? = null

        @SerializedName("point")
        var point:Int? = null

        @SerializedName("maxPoint")
        var maxPoint:Int? = null

        @SerializedName("minPoint")
        var minPoint:Int? = null

    }

}
