package com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.service.MessagingService
import com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.LiveScreenSettingsDlg
import com.zenrarex.xkeeperMobile.ui.pc.report.PCScreenTest
import com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The tests share the server's capture settings: the first (by name) starts from the data file's 5 minutes. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PCScreenCaptureActivityTest : PCScreenTest() {
    private fun open(): PCScreenCaptureActivity {
        val act = start(PCScreenCaptureActivity::class.java).get()
        waitUntil { act.binding.title != null }
        return act
    }

    private fun shown(act: PCScreenCaptureActivity) = act.binding.tvCurrentSettings.text.toString()

    /** Picks [minutes] in the settings dialog (row 0 is off) and confirms it. */
    private fun chooseInterval(act: PCScreenCaptureActivity, minutes: Long) {
        act.onClickSettings()
        waitUntil { act.supportFragmentManager.findFragmentByTag("settings")?.view != null }
        val dlg = act.supportFragmentManager.findFragmentByTag("settings") as LiveScreenSettingsDlg
        val list = dlg.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        list.findViewHolderForAdapterPosition(dlg.chooseInterval.indexOf(minutes))!!.itemView.performClick()
        dlg.binding.btnConfirm.performClick()
    }

    /** The PC's answer to a capture request, as the push host hands it to MessagingService. */
    private fun capturePush() {
        val push = Bundle().apply {
            putString("from", "/topics/from_xk_pc_current_snapshot_601")
            putString("gcm.n.click_action", PCScreenCaptureActivity.ACTION_SCREEN_CAPTURE)
            putString("Product", "601")
        }
        Robolectric.buildService(MessagingService::class.java,
            Intent("com.google.firebase.MESSAGING_EVENT").putExtras(push)).create().startCommand(0, 1)
    }

    @Test
    fun capturesTheScreenNowAndSavesTheInterval() {
        openPC()
        val act = open()
        waitUntil { shown(act) == "현재 5분마다 PC 화면을 캡처합니다." }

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
    }

    @Test
    fun restoredScreenWithoutProductListFetchesItFirstAndLeavingGivesUpTheCapture() {
        openPC()
        app.products = null
        val screen = start(PCScreenCaptureActivity::class.java)
        val act = screen.get()
        waitUntil { act.binding.title == "거실 PC" }

        app.products = null
        chooseInterval(act, 30)
        waitUntil { shown(act) == "현재 30분마다 PC 화면을 캡처합니다." }
        waitUntil { shown(open()) == "현재 30분마다 PC 화면을 캡처합니다." }

        act.onClickScreenCapture()
        assertTrue(act.obsWaiting.get())
        app.products = null
        screen.pause()
        waitUntil { !act.obsWaiting.get() }
        assertEquals(null, act.screenCaptureReceiver)
        assertTrue(app.products!!.any { it.id == 601 })
    }

    @Test
    fun intervalOffIsSavedAsCaptureOff() {
        openPC()
        val act = open()
        waitUntil { shown(act).startsWith("현재") }
        chooseInterval(act, 0)
        val off = act.getString(R.string.PC_LiveScreen_Option_Off)
        waitUntil { shown(act) == off }
        val again = open()
        waitUntil { shown(again) == off }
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
