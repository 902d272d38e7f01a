package com.zenrarex.xkeeperMobile.ui.mobile

import android.view.View
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockManageActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeManageActivity
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new dashboard of the selected phone, once its modules and today's use have come. */
fun StubServerTest.dashboard(): MobileMainActivity {
    val act = start(MobileMainActivity::class.java).get()
    waitUntil { act.mainVM.isRunning.value == false && act.mainVM.productModule.value != null && act.mainVM.usedTime.value != null }
    return act
}

@RunWith(RobolectricTestRunner::class)
class MobileMainActivityTest : StubServerTest() {
    @Test
    fun dashboardShowsModulesTodaysUseAndTopFiveApps() {
        openPhone()
        val act = dashboard()

        assertEquals("민수 폰", act.binding.title)
        // used time against the daily limit (settings/time "mon", today's reports/time total in seconds)
        assertEquals("허용 시간 180분", act.binding.tvUsedTimeMax.text.toString())
        assertEquals("03", act.binding.tvUsedTimeHour.text.toString())
        assertEquals(30.0, act.mainVM.usedTime.value!! / 60, 0.0)
        // the ring is drawn in a square box
        assertTrue(act.binding.timeGraph.width > 0)
        assertEquals(act.binding.timeGraph.width, act.binding.timeGraph.height)
        // module flags and block counts
        assertTrue(act.mainVM.isLimitPhone.value!!)
        assertTrue(act.mainVM.isBlockApp.value!!)
        assertFalse(act.mainVM.isBlockIAP.value!!)
        assertFalse(act.mainVM.isMonitorWalking.value!!)
        assertEquals(3, act.mainVM.blockAppCnt.value)
        assertEquals(2, act.mainVM.blockSiteCnt.value)

        // top 5 by use, the other two apps (3 uses, 420 s) as "기타"; percents truncated, the gap to the first
        val items = act.top5Adapter.items
        assertEquals(listOf("카카오톡", "YouTube", "로블록스", "웹툰", "Chrome", "기타"), items.map { it.label })
        assertEquals(3, items.last().cnt)
        assertEquals(420.0, items.last().time, 0.0)
        assertEquals(listOf(34, 25, 19, 12, 6, 4), items.map { it.ratio })
        val slices = act.binding.chart.data.dataSet.entries
        assertEquals(listOf("34%", "25%", "19%", "12%", "6%", "4%"), slices.map { it.label })
        assertEquals(0.34f, slices[0].value, 0.0001f)
        assertEquals(6, act.binding.layoutTop5Label.childCount)
        assertEquals(View.GONE, act.binding.layoutEmpty.visibility)
        assertEquals(act.getString(R.string.Mobile_Main_TopApp5), act.binding.chart.centerText.toString())
    }

    /** Adds a block schedule through the app's REST layer. */
    private fun addSchedule(week: Array<String>, start: Int, end: Int) = runBlocking {
        ApiInstance.mobileTimeScheduleSettingsAsync(app, 501, TimeScheduleSettings().also {
            it.label = "테스트"; it.week = week; it.start = start; it.end = end; it.enable = true
        })
    }

    @Test
    fun blockPeriodIsActiveOnlyOnTodayBetweenStartAndEnd() {
        openPhone()
        val now = Calendar.getInstance()
        val days = arrayOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
        val today = days[now[Calendar.DAY_OF_WEEK] - 1]
        val minute = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]

        addSchedule(days.filter { it != today }.toTypedArray(), 0, 1439)
        assertEquals("지금 민수 폰의 스마트폰은 허용시간대입니다.", dashboard().binding.tvSchedule.text.toString())

        addSchedule(arrayOf(today), maxOf(0, minute - 30), minOf(1439, minute + 30))
        val act = dashboard()
        assertTrue(act.mainVM.isCurrentBlockTime.value!!)
        assertEquals("지금 민수 폰의 스마트폰은 잠금시간대입니다.", act.binding.tvSchedule.text.toString())
    }

    @Test
    fun expiredProductShowsTheServersMessage() {
        openPhone(503)
        assertEquals("이용 기간이 만료된 상품입니다.", snack(start(MobileMainActivity::class.java).get()))
    }

    @Test
    fun sideMenuLeadsToTheManageScreensAndTheWalkingAndPurchaseDialogs() {
        openPhone()
        val act = dashboard()
        fun menu(): MobileSideMenuFragment {
            act.showSideMenu()
            waitUntil { act.isSideMenuOpen }
            return act.supportFragmentManager.findFragmentById(R.id.sideMenuFragment) as MobileSideMenuFragment
        }
        fun started(click: MobileSideMenuFragment.() -> Unit): String? {
            menu().click()
            return waitForStarted(act).component?.className
        }
        assertEquals(MobileTimeManageActivity::class.java.name, started { onClickManageTime() })
        assertEquals(MobileBlockManageActivity::class.java.name, started { onClickManageBlock() })
        assertEquals(MobileWhitelistAppActivity::class.java.name, started { onClickWhitelistApp() })

        val side = menu()
        side.onClickManageWalking()
        waitUntil(passMs = 100) { side.childFragmentManager.findFragmentByTag("manageWalkingDialog") != null }
        menu().onClickManagePurchase()
        waitUntil(passMs = 100) { side.childFragmentManager.findFragmentByTag("managePurchaseDialog") != null }
    }
}
