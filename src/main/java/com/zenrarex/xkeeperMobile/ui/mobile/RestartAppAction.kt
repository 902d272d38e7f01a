/*
 * Clears App's cached product list, starts SplashActivity as a new, cleared task so earlier
 * activities are dropped, then finishes the calling activity.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class RestartAppAction(private val act: Act): () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.products = null
        val intent = Intent(act, SplashActivity::class.java).apply{
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        act.startActivity(intent)
        act.finish()
    }
}
