/*
 * Loads a rejection survey from the server into observable items, then submits the user's chosen
 * answers and afterwards asks for the service to be rejected. requestSurvey fills surveyList and
 * surveyId. requestAnswer reads surveyId and etcMessage, so it must run after a successful
 * requestSurvey, or it sends -1 as the survey id. Both methods report through a callback: null on
 * success, or the failure as mapped by the coroutine exception handler.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.SurveyAnswer
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

class RejectServiceVM(application: Application) : VM(application) {

    data class SurveyItem(
        val idx: Int,
        val label: String,
        val isETC: Boolean
    )

    val _surveyList = MutableLiveData<ArrayList<SurveyItem>>()
    val surveyList: LiveData<ArrayList<SurveyItem>> get() = _surveyList

    /**
     * Stays -1 until a survey response carries an id, and is set back to -1 when that id is null.
     */
    var surveyId = -1

    val _etcMessage = MutableLiveData<String>()
    /**
     * Free-text answer for the 기타 item; requestAnswer reads it only when hasETC is true.
     */
    val etcMessage: LiveData<String> = _etcMessage

    fun requestSurvey(
        resultListener: (Throwable?) -> Unit
    ) {
        // An unknown-host failure is replaced with one carrying code -1 and the localized network
        // error message; every other throwable reaches the listener unchanged.
        launch(CoroutineExceptionHandler { _, throwable ->
            resultListener(
                when (throwable) {
                    is ApiException.UnknownHostException ->
                        ApiException.UnknownHostException(
                            -1,
                            getString(R.string.ErrorMessage_NetworkConnect)
                        )
                    is ApiException.TokenExpiredException -> throwable
                    is ApiException.LicenseExpiredException -> throwable
                    is ApiException -> throwable
                    else -> throwable
                }
            )
        }) {
            val application = getApplication<App>()
            val response = ApiInstance.fetchSurveys(application, 2)
            if (response.isSuccessful) {
                // A missing body or data leaves the list and id untouched, yet the listener below
                // still receives null as success.
                response.body()?.data?.let { surveyResponse ->
                    val list = ArrayList<SurveyItem>()

                    // The "기타" (other) item takes a free-text answer
                    surveyResponse.items?.asFlow()?.withIndex()?.collect {
                        // withIndex counts from 0, so idx is 1-based: items ["A", "기타"] become (1,
                        // "A", false) and (2, "기타", true).
                        list.add(
                            SurveyItem(
                                it.index + 1,
                                it.value,
                                "기타" == it.value
                            )
                        )
                    }

                    _surveyList.value = list
                    surveyId = surveyResponse.id ?: -1
                }
            } else {
                throwRestApiFailure(response)
                // Returning here keeps resultListener(null) from firing after a failed response.
                return@launch
            }

            resultListener(null)
        }
    }

    fun requestAnswer(
        selectedSurvey: List<Int>,
        hasETC: Boolean,
        resultListener: (Throwable?) -> Unit
    ) {
        launch(CoroutineExceptionHandler { _, throwable ->
            resultListener(
                when (throwable) {
                    is ApiException.UnknownHostException ->
                        ApiException.UnknownHostException(
                            -1,
                            getString(R.string.ErrorMessage_NetworkConnect)
                        )
                    is ApiException.TokenExpiredException -> throwable
                    is ApiException.LicenseExpiredException -> throwable
                    is ApiException -> throwable
                    else -> throwable
                }
            )
        }) {
            val app = getApplication<App>()
            val response = ApiInstance.fetchSurveyResponse(
                app,
                surveyId,
                SurveyAnswer().apply {
                    user = app.apiRequestAdapter.userId
                    if (hasETC)
                        // An unset message is sent as an empty comment.
                        comment = etcMessage.value ?: ""
                    answers = selectedSurvey.toTypedArray()
                }
            )
            if (response.isSuccessful) {
                //nothing
            } else {
                throwRestApiFailure(response)
                return@launch
            }

            // Rejection is requested only after the survey answers were accepted; a failure in
            // either request stops the chain before success is reported.
            val rejectResponse = ApiInstance.fetchRejectService(app)
            if (rejectResponse.isSuccessful) {
                //nothing
            } else {
                throwRestApiFailure(rejectResponse)
                return@launch
            }
            resultListener(null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope these requests are launched in, so calls still pending stop once the
        // ViewModel is cleared.
        cancel()
    }
}
