package com.zenrarex.xkeeperMobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.nio.file.Paths

/**
 * Base of the tests: each test class gets the server stand-in with the example data file, and the
 * app is pointed at it (xk.host) before Robolectric creates the application.
 */
abstract class StubServerTest {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(Paths.get("stubs/server/data.json"))
            System.setProperty("xk.host", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("xk.host")
        }
    }

    /** A device has an Android ID (the app's device id falls back to it); Robolectric's has none. */
    @Before
    fun setUpDevice() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** Runs the main looper until [done] holds (the network answers on other threads). */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The text of the alert (Act.showAlert) that [act] shows. */
    fun alertText(act: Act): String? =
        act.alert?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The activity [activity] started last, or null. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
