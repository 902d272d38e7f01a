/*
 * Restart step for an alert: clears the cached products, then opens SplashActivity as a fresh task
 * and finishes the current activity.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.SplashActivity

class ProductsRestartAction(private val act: Act): () -> Unit {
    override fun invoke() {
        (act.applicationContext as? App)?.products = null
        val intent = Intent(act, SplashActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, and together they empty the
        // existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
        act.finish()
    }
}
