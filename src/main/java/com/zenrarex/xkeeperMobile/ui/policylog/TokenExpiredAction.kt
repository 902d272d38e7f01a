package com.zenrarex.xkeeperMobile.ui.policylog

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

/**
 * Runs when the token-expired alert is confirmed: drops the cached products and restarts at the
 * splash screen in a new task.
 */
class TokenExpiredAction(private val act: Act) : () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.products = null

        Intent(act, SplashActivity::class.java).run {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            act.startActivity(this)
        }

        act.finish()
    }
}
