/*
 * Callback that clears cached products, relaunches the splash screen in a fresh task, and finishes
 * the activity.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class ClearProductsAndRestart(private val act: Act) : () -> Unit {

    override fun invoke() {
        (act.applicationContext as? App)?.products = null

        Intent(act, SplashActivity::class.java).run {
            // CLEAR_TASK works only together with NEW_TASK; combined, they discard the existing
            // back stack.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            act.startActivity(this)
        }

        act.finish()
    }
}
