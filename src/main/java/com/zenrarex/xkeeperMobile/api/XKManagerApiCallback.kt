/*
 * Base callback for REST calls made from a Context. Its success and failure hooks are empty, so
 * subclasses override them. Unknown-host and license-expired errors are routed to onFailure. When
 * the context is an Act, a token expiry shows an alert whose block clears the stored products and
 * restarts the app at SplashActivity.
 */
package com.zenrarex.xkeeperMobile.api

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zenrarex.xk.rest.ApiCallback
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import retrofit2.Call
import java.io.IOException

open class XKManagerApiCallback<T>(val context: Context): ApiCallback<T>() {
    @Throws(PendingIntent.CanceledException::class, IOException::class)
    override fun onSuccessful(call: Call<T>, body: T) {

    }

    override fun onUnknownHost(
        call: Call<T>,
        t: ApiException
    ) {
        // Keeps the original code. The message is null unless the context is an Act.
        onFailure(call, ApiException.UnknownHostException(t.code, (context as? Act)?.getString(R.string.ErrorMessage_NetworkConnect)))
    }

    override fun onTokenExpired(
        call: Call<T>,
        t: ApiException.TokenExpiredException
    ) {
        // Contexts that are not an Act get no handling for token expiry.
        if (context is Act) {
            context.showAlert(R.string.Message_Error_Data_Empty) {
                (context.applicationContext as? App)?.setProducts(null)

                Intent(context, SplashActivity::class.java).also {
                    // CLEAR_TASK together with NEW_TASK empties the existing task, so
                    // SplashActivity becomes its only activity. The current activity is then
                    // finished.
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.context.startActivity(it)
                }
                context.finish()
            }
        }
    }

    override fun onLicenseExpired(call: Call<T>, t: ApiException.LicenseExpiredException) {
        onFailure(call, t)
    }

    override fun onFailure(call: Call<T>, t: ApiException) {

    }
}
