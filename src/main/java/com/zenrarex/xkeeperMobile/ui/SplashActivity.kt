/*
 * Shows the system splash while deciding, after a short delay, where the app opens: the select
 * screen for a valid saved login, the guide, or the login screen. isReady is the flag shared
 * between the pre-draw listener, which holds back the first frame, and launch, which sets it
 * before starting the next activity.
 */
package com.zenrarex.xkeeperMobile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ui.guide.GuideActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.util.HashMap

class SplashActivity : Act() {

    var isReady = false

    val coroutineScope = CoroutineScope(Dispatchers.Main)
    val coroutineExceptionHandler =  CoroutineExceptionHandler{ _, _ ->  }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        val content : View = findViewById<View>(android.R.id.content)!!

        // Returning false from onPreDraw cancels each frame, so the splash stays on screen until
        // isReady is true; the listener then removes itself.
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (isReady) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        // The content is not ready
                        false
                    }
                }
            }
        )

        lifecycleScope.launchWhenCreated {
            // Runs 500 ms after creation; an activity that is already finishing skips the routing.
            delay(500)
            if(!isFinishing) launch()
        }

    }

    fun launch(){
        val app = applicationContext as App
        val bAutoLogin = app.hasLoggedIn()
        var isTokenValid = false
        val accessToken = if( bAutoLogin) app.accessToken else null
        if(bAutoLogin) accessToken?.let {
            val isSuccess = ApiInstance.checkValidToken(this,it)
            // A valid token alone is not enough: auto-login must also be checked, otherwise
            // routing falls through to the guide or the login screen.
            isTokenValid = app.isAutoLoginChecked && isSuccess
        }

        if(isTokenValid) {

            //Sentry 셋업
            try {
                val user = User().apply {
                    id = app.lastId
                }
                if (accessToken != null){
                    // Each JWT claim is stored in the Sentry user data as its string form, keyed
                    // by claim name. Any failure in this block is ignored so it cannot stop
                    // navigation.
                    val tokenInfo = ApiInstance.decodeJWT(accessToken)
                    val hashedMap = HashMap<String, String>()
                    for( key in tokenInfo.keys ) {
                        hashedMap[key] = tokenInfo[key].toString()
                    }
                    //custom fields
                    user.data = hashedMap
                }
                Sentry.setUser(user)
            } catch (e: Exception) {
            }

            isReady = true
            startActivity(Intent(this, SelectActivity::class.java))
        }else if(app.isShowGuide) {
            isReady = true
            // NO_HISTORY keeps the guide out of the back stack once the user leaves it.
            startActivity(Intent(this, GuideActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            })
        } else startLoginActivity()
        // Every path leaves the splash, so back never returns to it.
        finish()
    }

    private fun startLoginActivity(){
        isReady = true
        // CLEAR_TASK together with NEW_TASK makes login the only activity in a fresh task,
        // removing anything left behind it.
        startActivity(Intent(this, LoginActivity::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
