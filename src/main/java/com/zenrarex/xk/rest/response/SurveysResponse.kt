package com.zenrarex.xk.rest.response

import com.google.gson.annotations.SerializedName

class SurveysResponse {
    @SerializedName("data")
    var data: Array<SurveyResponse.Survey>? = null
}
