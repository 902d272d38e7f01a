package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import android.content.Intent

import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class ToSplashAction(private val act: Act) : () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.products = null

        // Drops the App's product list, then opens the splash screen in a fresh task (CLEAR_TASK
        // plus NEW_TASK remove the old back stack) and finishes the current screen.
        val intent = Intent(act, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        act.finish()
    }
}
