/*
 * Gson-mapped summary of a self-diagnosis survey; when a key is absent from the JSON, its field
 * keeps the default (an empty string or zero) instead of null.
 */
package com.zenrarex.xkeeperMobile.api.docfriends.response

import com.google.gson.annotations.SerializedName

class Diagnosis {
    @SerializedName("sdKey")
    var sdKey: String = ""
    @SerializedName("description")
    var description: String = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("questionType")
    var questionType: String = ""
    @SerializedName("imagePath")
    var imagePath: String = ""
    @SerializedName("questionCnt")
    var questionCnt: Int = 0
}
