package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.guide.PCMainGuideDlg
import com.zenrarex.xkeeperMobile.ui.newsfeed.serverDocument
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeManageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PCMainActivityTest : StubServerTest() {
    private fun dashboard(guide: Boolean = false): PCMainActivity {
        app.isShowPCMainGuide = guide
        val act = start(PCMainActivity::class.java).get()
        waitUntil { act.mainVM.isRunning.value == false && act.mainVM.timeSettings.value != null }
        return act
    }

    @Test
    fun dashboardShowsTodaysUseLimitsAndBlocks() {
        openPC()
        val act = dashboard(guide = true)
        // the guide over the first visit, closed for good
        val guide = act.supportFragmentManager.findFragmentByTag("guide") as PCMainGuideDlg
        guide.onClickDismiss()
        assertFalse(app.isShowPCMainGuide)
        assertEquals("거실 PC", act.binding.tvTitle.text.toString())
        // the data file has no use today
        assertEquals("00:00", act.binding.tvUsedTimeComputer.text.toString())
        assertEquals("/ 허용 120분", act.binding.tvUsedTimeComputerMax.text.toString())
        assertEquals("00:00", act.binding.tvUsedTimeInternet.text.toString())
        assertEquals("/ 허용 90분", act.binding.tvUsedTimeInternetMax.text.toString())
        // the rings are drawn in square boxes
        for (graph in listOf(act.binding.computerTimeGraph, act.binding.internetTimeGraph)) {
            assertTrue(graph.width > 0)
            assertEquals(graph.width, graph.height)
        }
        assertEquals("PC 사용 가능", act.binding.tvPCBlockStatus.text.toString())
        assertEquals("사용 시간 제한이 꺼져 있습니다.", act.binding.tvInternetBlockStatus.text.toString())
        with(act.mainVM) {
            assertEquals(listOf(1, 1, 1, 1), listOf(blockSiteCnt.value, blockVideoCnt.value, blockUCCCnt.value, blockKeywordCnt.value))
            assertFalse(isChildMode.value!!)
        }
        // site blocking is on and shows its count; the others are off
        assertTrue(texts(act.binding.root).containsAll(listOf("1건", "사이트 차단", "OFF", "동영상 차단")))
    }

    /** Adds a block schedule through the app's REST layer; its id. */
    private fun schedule(type: String, week: Array<String>, start: Int, end: Int): Int = runBlocking {
        ApiInstance.pcTimeScheduleSettingsAsync(app, 601, TimeScheduleSettings().also {
            it.label = "test"; it.type = type; it.week = week; it.start = start; it.end = end; it.enable = true
        }).body()!!.id.toInt()
    }

    @Test
    fun aBlockPeriodIsOnOnlyOnItsDaysWithinItsTimesAndWhileTheLimitIsOn() {
        openPC()
        val days = arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
        val now = Calendar.getInstance()
        val today = days[now.get(Calendar.DAY_OF_WEEK) - 1]
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val added = mutableListOf(schedule("computer", days.filter { it != today }.toTypedArray(), 0, 1439))
        val act = dashboard()
        assertEquals("PC 사용 가능", act.binding.tvPCBlockStatus.text.toString())

        added += schedule("computer", arrayOf(today), maxOf(0, minute - 30), minOf(1439, minute + 30))
        added += schedule("internet", arrayOf(today), 0, 1439)
        act.onRefresh()
        waitUntil { act.mainVM.isRunning.value == false && act.binding.tvPCBlockStatus.text.toString() != "PC 사용 가능" }
        assertEquals("PC 사용 차단 중", act.binding.tvPCBlockStatus.text.toString())
        // the internet limit is off: no lock shown
        assertTrue(act.mainVM.isCurrentInternetBlockTime.value!!)
        assertEquals("사용 시간 제한이 꺼져 있습니다.", act.binding.tvInternetBlockStatus.text.toString())
        // the other tests of this class see no schedules
        runBlocking { added.forEach { ApiInstance.deletePCTimeScheduleSettingsAsync(app, 601, it) } }
    }

    @Test
    fun theSideMenuOpensTheManageScreensAndKeepsTheDashboard() {
        openPC()
        val act = dashboard()
        act.showSideMenu()
        val menu = act.supportFragmentManager.findFragmentById(R.id.sideMenuFragment) as PCSideMenuFragment
        val opened = listOf(menu::onClickTimeManage, menu::onClickInternetManage, menu::onClickManageBlock).map { click ->
            act.showSideMenu()
            click()
            waitForStarted(act).component?.className
        }
        assertEquals(listOf(PCTimeManageActivity::class.java.name, PCInternetManageActivity::class.java.name, PCBlockManageActivity::class.java.name), opened)
        assertFalse(act.isFinishing)
    }

    @Test
    fun exitingParentModeSendsTheCommand() {
        openPC()
        val act = dashboard()
        val dlg = opened<PCModeDialog>(act.supportFragmentManager) { act.onClickChangeMode() }
        assertTrue(texts(dlg.binding.root).contains("자녀 PC가 부모 모드입니다.\n자녀 모드로 전환하시겠습니까?"))
        dlg.onClickConfirm()
        assertEquals("설정이 저장되었습니다.", snack(act))
        assertFalse(dlg.isAdded)
        assertEquals("exit_parent_mode", command())
    }

    /** The last command the server stored for the PC. */
    private fun command() = serverDocument("/v4/users/1001/pc/601/command")?.getAsJsonObject("data")?.get("command")?.asString

    @Test
    fun resettingThePasswordFromTheSideMenuSendsTheCommand() {
        openPC()
        val act = dashboard()
        act.showSideMenu()
        val menu = act.supportFragmentManager.findFragmentById(R.id.sideMenuFragment) as PCSideMenuFragment
        menu.onClickInitPassword()
        // the dialog opens once the menu has slid away
        waitUntil(passMs = 100) { menu.childFragmentManager.findFragmentByTag("initPasswordDialog")?.view != null }
        val dlg = menu.childFragmentManager.findFragmentByTag("initPasswordDialog") as PCInitPasswordDialog
        assertTrue(texts(dlg.binding.root).contains("자녀 PC의 비밀번호를 초기화하시겠습니까?"))
        dlg.onClickConfirm()
        assertEquals("설정이 저장되었습니다.", snack(act))
        assertFalse(dlg.isAdded)
        assertEquals("init_password", command())
    }
}
