/*
 * Base fragment that routes user feedback through its hosting Act: each alert, confirm, loading
 * and snackbar helper casts the activity to Act and does nothing when the host is something else
 * or absent. Two error helpers turn exceptions into display text, one as a coroutine exception
 * handler and one for a throwable already in hand. For an expired token, both show an alert that
 * leads to a re-login flow instead of returning a message. The fragment also owns at most one
 * back-press callback, which is created on first enable, toggled afterwards and dropped by
 * removeBackPressedCallback.
 */
package com.zenrarex.xkeeperMobile

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class Frag: Fragment() {
    /**
     * Null until the first setBackPressedCallback(true) and again after removeBackPressedCallback;
     * while set, it is the only callback this fragment has added to the dispatcher.
     */
    private var backPressedCallback: BackPressedCallback? = null

    fun showAlert(@StringRes msgRes: Int) {
        (activity as? Act)?.apply {
            showAlert(msgRes)
        }
    }

    fun showAlert(@StringRes msgRes: Int, confirmListener: (() -> Unit)?) {
        (activity as? Act)?.apply {
            showAlert(msgRes, confirmListener)
        }
    }

    fun showAlert(msg: String?) {
        (activity as? Act)?.apply {
            showAlert(msg)
        }
    }

    fun showAlert(msg: String?, confirmListener: (() -> Unit)?) {
        (activity as? Act)?.apply {
            showAlert(msg, confirmListener)
        }
    }

    fun showConfirm(@StringRes msgId: Int, confirmListener: ((Boolean) -> Unit)?) {
        (activity as? Act)?.apply {
            showConfirm(msgId, confirmListener)
        }
    }

    fun showConfirm(@StringRes msgId: Int, @StringRes pos: Int, @StringRes neg: Int, confirmListener: ((Boolean) -> Unit)?) {
        (activity as? Act)?.apply {
            showConfirm(msgId, pos, neg, confirmListener)
        }
    }

    fun showLoading() {
        (activity as? Act)?.showLoading()
    }

    fun dismissLoading() {
        (activity as? Act)?.dismissLoading()
    }

    fun showSnack(v: View, msg: String?, duration: Int) {
        (activity as? Act)?.apply {
            showSnack(v, msg, duration)
        }
    }

    fun getCoroutineExceptionMessageHandler(exceptionMessage: ((String?) -> Unit)) : CoroutineExceptionHandler? {
        // The Act is captured when the handler is built, so exceptions reported later still go
        // through that Act even if the fragment has since detached.
        return (activity as? Act)?.let { activity ->
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // Branches are tested top down, so the specific exception cases are matched
                    // before the generic ApiException branch.
                    val message = when(exception) {
                        is ApiException.UnknownHostException -> {
                            activity.getString(R.string.ErrorMessage_NetworkConnect)
                        }
                        is ApiException.TokenExpiredException -> {
                            // An expired token shows an alert. Only once the alert is confirmed
                            // are the app's products cleared and SplashActivity started with
                            // CLEAR_TASK and NEW_TASK, which empties the back stack, and then this
                            // activity finishes.
                            activity.showAlert(R.string.Message_Error_Data_Empty) {
                                activity.applicationContext.let { applicationContext ->
                                    (applicationContext as? App)?.let { app ->
                                        app.products = null
                                    }
                                }

                                val intent = Intent(activity, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                                activity.finish()
                            }
                            // Returns before exceptionMessage runs, so the caller gets no text for
                            // an expired token and the alert is the only feedback.
                            return
                        }
                        is ApiException.LicenseExpiredException ->{
                            (exception as? ApiException)?.errorMessage
                        }
                        is ApiException -> {
                            (exception as? ApiException)?.errorMessage
                        }
                        else -> {
                            // Any other throwable passes on its own message, which may be null.
                            exception.message
                        }
                    }

                    exceptionMessage(message)
                }
            }
        } ?: let {
            // Without an Act there is nowhere to report, so exceptions are ignored
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                }
            }
        }
    }

    /**
     * Same mapping as the coroutine handler, for a throwable the caller already has. With no Act
     * host nothing is reported, and a null throwable falls to the else branch and reports null.
     */
    fun throwHandle(throwable: Throwable?, errorMessage: ((String?) -> Unit)) {
        (activity as? Act)?.let { activity ->
            when(throwable) {
                is ApiException.UnknownHostException -> {
                    errorMessage(activity.getString(R.string.ErrorMessage_NetworkConnect))
                }
                is ApiException.TokenExpiredException -> {
                    // Same re-login path as in the coroutine handler, and errorMessage is not
                    // called in this case.
                    activity.showAlert(R.string.Message_Error_Data_Empty) {
                        activity.applicationContext.let { applicationContext ->
                            (applicationContext as? App)?.let { app ->
                                app.products = null
                            }
                        }

                        val intent = Intent(activity, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
                is ApiException.LicenseExpiredException ->{
                    errorMessage((throwable as? ApiException)?.errorMessage)
                }
                is ApiException -> {
                    errorMessage((throwable as? ApiException)?.errorMessage)
                }
                else -> {
                    errorMessage(throwable?.message)
                }
            }
        }
    }

    /**
     * The callback is created and registered only on the first enable; later calls just flip
     * isEnabled, so repeated true and false toggles never add duplicate callbacks.
     */
    fun setBackPressedCallback(on: Boolean) {
        if (on) {
            val current = backPressedCallback
            if (current == null) {
                val backPressedCallback = BackPressedCallback(this)
                backPressedCallback.isEnabled = true

                activity?.apply {
                    onBackPressedDispatcher?.apply { addCallback(backPressedCallback) }
                }

                this.backPressedCallback = backPressedCallback
            } else {
                current.isEnabled = true
            }
        }
        else {
            backPressedCallback?.isEnabled = false
        }
    }

    /**
     * Disables and unregisters the callback, then clears the field so that the next
     * setBackPressedCallback(true) builds and registers a new one.
     */
    fun removeBackPressedCallback() {
        backPressedCallback?.isEnabled = false
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    /**
     * Does nothing by default, so while the callback is enabled a back press is consumed with no
     * effect unless a subclass overrides this.
     */
    open fun onBackPressed() {
    }

    /**
     * Starts disabled until setBackPressedCallback turns it on; while it is enabled, the
     * dispatcher sends back presses here instead of using its default handling.
     */
    class BackPressedCallback(val fragment: Frag) : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            fragment.onBackPressed()
        }
    }
}
