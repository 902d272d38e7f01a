/*
 * A callback that resets the cached products on App and relaunches SplashActivity as the only
 * screen, then finishes the calling activity.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

internal class RequestLiveScreenSplashRedirect(
    private val act: Act
) : () -> Unit {
    override fun invoke() {
        restartApp()
    }

    private fun restartApp() {
        (act.applicationContext as? App?)?.products = null
        val intent = Intent(act, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        // Finishing after startActivity closes this screen once the splash launch has been
        // requested.
        act.finish()
    }
}
