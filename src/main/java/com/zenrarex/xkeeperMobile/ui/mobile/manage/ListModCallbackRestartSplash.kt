/*
 * Restart action attached to the expired-token alert: clears the cached products and relaunches
 * the splash screen as a fresh task.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class ListModCallbackRestartSplash(private val act: Act) : () -> Unit {
    override fun invoke() {
        restart()
    }
    private fun restart() {

        val app = act.applicationContext as? App
        app?.apply { products = null }
        val intent = Intent(act, SplashActivity::class.java)
        // Combined with NEW_TASK, this removes the existing activities so the user cannot go back
        // into stale screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        act.finish()
    }
}
