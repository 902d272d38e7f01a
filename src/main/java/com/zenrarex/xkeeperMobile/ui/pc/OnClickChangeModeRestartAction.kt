package com.zenrarex.xkeeperMobile.ui.pc

import android.content.Intent

import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

// Drops the cached products and restarts the app from the splash screen in a fresh task.
open class OnClickChangeModeRestartAction(private val act: Act) : () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.apply {
            products = null
        }
        val intent = Intent(act, SplashActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK, and the two together empty the existing
        // task so the splash screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        act.finish()
    }
}
