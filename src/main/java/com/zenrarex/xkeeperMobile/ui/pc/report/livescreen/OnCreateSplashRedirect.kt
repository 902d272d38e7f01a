/*
 * Acts as an alert callback that restarts the app from the splash screen. It first drops the
 * product list cached on App so that list is fetched again.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

internal class OnCreateSplashRedirect(
    private val act: Act
) : () -> Unit {
    override fun invoke() {
        restartApp()
    }

    private fun restartApp() {
        (act.applicationContext as? App?)?.products = null
        val intent = Intent(act, SplashActivity::class.java)
        // Together with NEW_TASK, this clears the existing task so no old screen remains on the
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        act.finish()
    }
}
