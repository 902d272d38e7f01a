/*
 * Gson model of a server reply, holding its Result code and Message text.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.api.response

import com.google.gson.annotations.SerializedName

class ApiResponse {

    @SerializedName("Result")
    var result: String? = null

    @SerializedName("Message")
    var message: String? = null

    /**
     * True only for the exact text "Success"; null or any other code, such as "SessionFail",
     * counts as failure.
     */
    val isSuccess: Boolean
        get() = result != null && result == RESULT_SUCCESS

    companion object {
        const val RESULT_SUCCESS = "Success"
        const val RESULT_FAIL = "Fail"
        const val RESULT_SESSION_FAIL = "SessionFail"
        const val RESULT_UPDATE = "Update"
        const val RESULT_SYSTEM_FAIL = "SystemFail"
    }
}
