package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Intent
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class SubscribeLocationExceptionHandler(key: CoroutineContext.Key<*>, private val act: Act, private val actAlert: Act, private val fragment: MobileLocationHistoryTab, private val actInlined: Act, private val result: Ref.BooleanRef)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, ex: Throwable)
    {
        // The specific ApiException cases must stay above the general ApiException branch, which
        // would otherwise catch them.
        when (ex)
        {
            is ApiException.UnknownHostException ->
            {
                val msg =
                    act.getString(R.string.ErrorMessage_NetworkConnect)

                actAlert.showAlert(msg)
            }
            is ApiException.TokenExpiredException ->
            {
                // Cached products are cleared and the app restarts only after the alert is
                // dismissed.
                act.showAlert(R.string.Message_Error_Data_Empty) {


                    val app = act.applicationContext as? App

                    app?.run {
                        products = null

                    }

                    val it = Intent(act, SplashActivity::class.java).apply {
                        // CLEAR_TASK takes effect only with NEW_TASK; together they empty the back
                        // stack before SplashActivity starts.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    act.startActivity(it)
                    act.finish()
                }
            }
            is ApiException.LicenseExpiredException, is ApiException ->
            {
                val msg = (ex as? ApiException)?.errorMessage

                actAlert.showAlert(msg)
            }
            else ->
            {
                // Non-API errors show their message, which may be null.
                val msg = ex.message

                actAlert.showAlert(msg)
            }
        }
    }

}
