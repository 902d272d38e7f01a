package com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.MobileSnapshotSettingsResponse
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class MobileScreenCaptureActivityTest : StubServerTest() {

    /**
     * Opens the screen and waits until it shows the interval read from the server (its first load
     * has ended: off looks the same before and after it, and a save before it could be undone by it).
     */
    private fun screen(): MobileScreenCaptureActivity {
        val act = start(MobileScreenCaptureActivity::class.java).get()
        waitUntil { act.binding.title == "민수 폰" && act.coroutineContext[Job]!!.children.none() }
        return act
    }

    /** Picks row [position] of the interval dialog (0 = off, then 1, 3, 5, 10, 30, 60 minutes) and confirms. */
    private fun chooseInterval(act: MobileScreenCaptureActivity, position: Int) {
        val dlg = opened<LiveScreenSettingsDlg>(act.supportFragmentManager) { act.binding.btnSettings.performClick() }
        row(dlg.binding.recyclerView, position).performClick()
        dlg.binding.btnConfirm.performClick()
    }

    /** The phone's answer to a capture request. */
    private fun pushCaptureDone() = deliverPush("from" to "/topics/from_xk_mobile_current_snapshot_501",
        "gcm.n.click_action" to MobileScreenCaptureActivity.ACTION_SCREEN_CAPTURE)

    @Test
    fun savesTheCaptureIntervalAndShowsTheScreenTheCaptureRequestBringsByPush() {
        openPhone()
        var act = screen()
        chooseInterval(act, 5)
        waitUntil { act.viewModel.interval.value == 30L && act.supportFragmentManager.findFragmentByTag("loading") == null }
        act.finish()
        act = screen()
        assertEquals("현재 30분마다 자녀 폰 화면을 캡처합니다.", act.binding.tvCurrentSettings.text)

        act.binding.btnScreenCapture.performClick()
        waitUntil { act.viewModel.isWaiting.value == true }
        pushCaptureDone()
        waitUntil { act.viewModel.isWaiting.value == false && act.viewModel.snapshotFilePath.value != null }
        val image = BitmapFactory.decodeFile(act.viewModel.snapshotFilePath.value)
        assertEquals(8 to 8, image.width to image.height)
        assertEquals(View.VISIBLE, act.binding.tvLiveScreenDate.visibility)
        assertEquals(act.getString(R.string.PC_LiveScreen_Btn_Search_Retry), act.binding.btnScreenCapture.text.toString())
        assertNull(alertText(act))

        // the detail view shows the same image full size
        act.binding.btnScreenCaptureDetail.performClick()
        waitUntil { act.supportFragmentManager.findFragmentById(R.id.layoutContainer) is ScreenCaptureDetailFragment }
        val detail = act.supportFragmentManager.findFragmentById(R.id.layoutContainer) as ScreenCaptureDetailFragment
        assertEquals(8, (detail.binding.photoView.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun offSavesCaptureOffAndARequestWithoutAnswerIsGivenUpAfterAMinute() {
        openPhone()
        val act = screen()
        chooseInterval(act, 0)
        waitUntil { act.supportFragmentManager.findFragmentByTag("loading") == null }
        // read back from the server: capture is off whatever interval it keeps
        var reloaded = false
        act.launch { act.viewModel.requestSettings(501); reloaded = true }
        waitUntil { reloaded }
        assertEquals(0L, act.viewModel.interval.value)
        assertEquals(act.getString(R.string.PC_LiveScreen_Option_Off), act.binding.tvCurrentSettings.text)

        act.binding.btnScreenCapture.performClick()
        waitUntil { act.viewModel.isWaiting.value == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MobileScreenCaptureActivity.CAPTURE_TIMEOUT_MILLIS))
        waitUntil { alertText(act) != null }
        assertEquals(act.getString(R.string.LiveScreenRequestFailedForMobile), alertText(act))
        assertEquals(false, act.viewModel.isWaiting.value)
    }

    @Test
    fun confirmingAnIntervalNotOfferedWithoutPickingARowKeepsIt() {
        openPhone()
        runBlocking { ApiInstance.fetchMobileSnapshotSettings(app, 501, MobileSnapshotSettingsResponse.Item().apply { module = true; term = 15 }) }
        val act = screen()
        assertEquals(15L, act.viewModel.interval.value)
        val dlg = opened<LiveScreenSettingsDlg>(act.supportFragmentManager) { act.binding.btnSettings.performClick() }
        dlg.binding.btnConfirm.performClick()
        waitUntil { act.supportFragmentManager.findFragmentByTag("loading") == null && act.coroutineContext[Job]!!.children.none() }
        var reloaded = false
        act.launch { act.viewModel.requestSettings(501); reloaded = true }
        waitUntil { reloaded }
        assertEquals(15L, act.viewModel.interval.value)
        assertEquals("현재 15분마다 자녀 폰 화면을 캡처합니다.", act.binding.tvCurrentSettings.text)
    }
}
