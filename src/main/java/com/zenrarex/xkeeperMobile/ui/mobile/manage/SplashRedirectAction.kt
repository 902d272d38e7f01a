/*
 * Clears the App's cached products, restarts the app at SplashActivity with the old task cleared,
 * and finishes act. The expired-token alert in SelectedProductExceptionHandler runs these same
 * steps inline.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class SplashRedirectAction(private val act: Act) : () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.apply {
        products = null
        }
        act.startActivity(Intent(act, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        act.finish()
    }
}
