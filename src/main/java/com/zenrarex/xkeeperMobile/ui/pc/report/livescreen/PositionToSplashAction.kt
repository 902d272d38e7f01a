/*
 * Clears the App's cached products and restarts at the splash screen; CLEAR_TASK with NEW_TASK
 * empties the existing task first, and the current screen then finishes.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import android.content.Intent

import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class PositionToSplashAction(private val act: Act) : () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.products = null

        val intent = Intent(act, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        act.finish()
    }
}
