package com.zenrarex.xkeeperMobile.api.docfriends.response

import com.google.gson.annotations.SerializedName

class SelfDiagnosisListResponse {

    @SerializedName("header")
    var header: Header? = null

    @SerializedName("body")
    var body: Body? = null

    class Body {
        @SerializedName("selfDiagnosisList")
        var diagnosisList: List<Diagnosis>? = null
    }
}
