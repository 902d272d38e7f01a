/*
 * Alert action that, when invoked, drops the App's cached products and restarts from
 * SplashActivity in a new, cleared task.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class UnsubscribeRestartAction(private val act: Act) : () -> Unit {
    override operator fun invoke() = restart()

    fun restart() {
        val app = act.applicationContext as? App?
        app?.products = null

        val intent = Intent(act, SplashActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK empties the current task before the splash opens; act is
            // finished afterwards.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        act.startActivity(intent)
        act.finish()
    }
}
