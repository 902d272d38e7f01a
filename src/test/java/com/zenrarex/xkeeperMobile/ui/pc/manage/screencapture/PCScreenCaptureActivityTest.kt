package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

import android.os.Looper
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.LiveScreenSettingsDlg
import com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PCScreenCaptureActivityTest : StubServerTest() {
    private fun open(): PCScreenCaptureActivity {
        val act = start(PCScreenCaptureActivity::class.java).get()
        waitUntil { act.binding.title != null }
        return act
    }

    private fun shown(act: PCScreenCaptureActivity) = act.binding.tvCurrentSettings.text.toString()

    /** Picks [minutes] in the settings dialog (row 0 is off) and confirms it. */
    private fun chooseInterval(act: PCScreenCaptureActivity, minutes: Long) {
        val dlg = opened<LiveScreenSettingsDlg>(act.supportFragmentManager) { act.onClickSettings() }
        row(dlg.binding.recyclerView, dlg.chooseInterval.indexOf(minutes)).performClick()
        dlg.binding.btnConfirm.performClick()
    }

    /** The PC's answer to a capture request. */
    private fun capturePush() = deliverPush("from" to "/topics/from_xk_pc_current_snapshot_601",
        "gcm.n.click_action" to PCScreenCaptureActivity.ACTION_SCREEN_CAPTURE, "Product" to "601")

    @Test
    fun capturesTheScreenNowAndSavesTheInterval() {
        openPC()
        val act = open()
        // the interval the server keeps (the tests of this class share it; only the end of this one turns it off)
        waitUntil { shown(act).startsWith("현재") }

        chooseInterval(act, 10)
        waitUntil { shown(act) == "현재 10분마다 PC 화면을 캡처합니다." }
        val again = open()
        waitUntil { shown(again) == "현재 10분마다 PC 화면을 캡처합니다." }

        act.onClickScreenCapture()
        assertTrue(act.obsWaiting.get())
        capturePush()
        waitUntil { act.obsSnapshotPath.get() != null && !act.obsWaiting.get() }
        // the stand-in's JPEG image, kept as a file and shown
        val image = File(act.obsSnapshotPath.get()!!).readBytes()
        assertEquals(listOf(0xFF, 0xD8, 0xFF), image.take(3).map { it.toInt() and 0xFF })
        assertEquals(listOf(0xFF, 0xD9), image.takeLast(2).map { it.toInt() and 0xFF })
        assertTrue(act.binding.tvLiveScreenDate.text.isNotEmpty())

        act.onClickScreenCaptureDetail()
        val viewer = nextStarted(act)!!
        assertEquals(PCLiveScreenViewerActivity::class.java.name, viewer.component?.className)
        assertEquals(arrayListOf(act.obsSnapshotPath.get()), viewer.getStringArrayListExtra(PCLiveScreenViewerActivity.EXTRA_FILES))
        val shownInViewer = Robolectric.buildActivity(PCLiveScreenViewerActivity::class.java, viewer).setup().get()
        waitUntil { shownInViewer.obsCurrentImageTitle.get() == act.obsSnapshotDate.get() }

        // off is saved as capture off (a new screen would show off before it loads: ask the server)
        chooseInterval(act, 0)
        waitUntil { shown(act) == act.getString(R.string.PC_LiveScreen_Option_Off) }
        assertEquals(false, ApiInstance.pcScreenshotSettings(app, 601).execute().body()!!.data!!.module)
    }

    @Test
    fun restoredScreenWithoutProductListFetchesItFirstAndLeavingGivesUpTheCapture() {
        openPC()
        app.products = null
        val screen = start(PCScreenCaptureActivity::class.java)
        val act = screen.get()
        waitUntil { act.binding.title == "거실 PC" && shown(act).startsWith("현재") }

        app.products = null
        chooseInterval(act, 30)
        waitUntil { shown(act) == "현재 30분마다 PC 화면을 캡처합니다." }
        val again = open()
        waitUntil { shown(again) == "현재 30분마다 PC 화면을 캡처합니다." }

        act.onClickScreenCapture()
        assertTrue(act.obsWaiting.get())
        app.products = null
        screen.pause()
        waitUntil { !act.obsWaiting.get() }
        assertEquals(null, act.screenCaptureReceiver)
        assertTrue(app.products!!.any { it.id == 601 })
    }

    @Test
    fun withoutAnAnswerInAMinuteTheRequestIsGivenUp() {
        openPC()
        val act = open()
        act.onClickScreenCapture()
        waitUntil { true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(act.getString(R.string.LiveScreenRequestFailed), alertText(act))
        assertFalse(act.obsWaiting.get())
        // a late answer is no longer listened for
        assertEquals(null, act.screenCaptureReceiver)
    }
}
