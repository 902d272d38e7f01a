/*
 * Base view model that runs coroutines on the main thread under a supervisor job, which is
 * cancelled when the model is cleared. It exposes a message and a running flag as LiveData. REST
 * error responses are turned into typed ApiExceptions by status code, and the exception handler it
 * builds passes failures from child coroutines to a caller-supplied callback.
 */
package com.zenrarex.xkeeperMobile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import retrofit2.Response

abstract class VM(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * A supervisor job keeps one failing child from cancelling its siblings. Every coroutine
     * started in this scope stops when onCleared cancels it.
     */
    val supervisorJob: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    override fun onCleared() {
        super.onCleared()
        supervisorJob.cancel()
    }

    val message: LiveData<String> get() = _message

    private val _message = MutableLiveData<String>()

    /**
     * setValue must run on the main thread. Use postMessage from other threads.
     */
    fun setMessage(message: String?) {
        _message.value = message
    }

    /**
     * Safe to call from any thread. The value reaches observers later on the main thread.
     */
    fun postMessage(message: String?) {
        _message.postValue(message)
    }

    val isRunning: LiveData<Boolean> get() = _isRunning

    /**
     * Starts as false, so observers see not running before any work begins.
     */
    private val _isRunning = MutableLiveData(false)

    fun setRunning(on: Boolean) { _isRunning.value = on }

    fun postRunning(on: Boolean) { _isRunning.postValue(on) }

    fun getString(res: Int): String = getApplication<App>().getString(res)

    protected fun responseFailed(response: Response<*>) {
        throwRestApiFailure(response)
    }

    /**
     * Always throws. Status 412 becomes a TokenExpiredException, 402 a LicenseExpiredException,
     * and any other code a plain ApiException. Reading errorBody consumes the response body.
     */
    fun throwRestApiFailure(response: Response<*>) {
        val code = response.code()
        val message = response.errorBody()?.string()

        throw when(code) {
            412 -> {
                ApiException.TokenExpiredException(code, message)
            }
            402 -> {
                ApiException.LicenseExpiredException(code, message)
            }
            else -> {
                ApiException(code, message)
            }
        }
    }

    fun getCoroutineExceptionHandler(exception: (Throwable)->Unit): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable -> // exceptions thrown by all children of the job
            when(throwable) {
                is ApiException.UnknownHostException -> {
                    // Replaces the original with code -1 and the localized network-connection
                    // message.
                    exception(ApiException.UnknownHostException(-1, getString(R.string.ErrorMessage_NetworkConnect)))
                }

                is ApiException.TokenExpiredException -> {
                    exception(throwable)
                }

                is ApiException.LicenseExpiredException,
                is ApiException -> {
                    exception(throwable)
                }

                else -> {
                    exception(throwable)
                }
            }
        }
    }
}
