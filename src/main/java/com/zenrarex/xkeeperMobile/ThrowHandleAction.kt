package com.zenrarex.xkeeperMobile

import android.content.Intent
import com.zenrarex.xkeeperMobile.ui.SplashActivity

/**
 * Passed to the expired-token alert, as Act.throwHandle does: drops the cached products and starts
 * again at the splash screen in a new task.
 */
class ThrowHandleAction(private val act: Act) : () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.products = null
        val intent = Intent(act, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        act.finish()
    }
}
