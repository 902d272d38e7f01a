package com.zenrarex.xkeeperMobile.ui.mobile

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockManageActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeManageActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logs in as parent01 and opens phone 501 the way SelectActivity.startMobileMain does. */
fun StubServerTest.openPhone(productId: Int = 501) {
    val login = start(LoginActivity::class.java).get()
    login.binding.etID.setText("parent01")
    login.binding.etPW.setText("secret01")
    login.binding.btnLogin.performClick()
    waitUntil { nextStarted(login)?.component?.className == SelectActivity::class.java.name }
    app.selectedProductId = productId
    app.selectedProductPlatform = ProductPlatform.Mobile
}

/** The text of the snackbar shown in [act], or null. */
fun snackText(act: Activity): String? = snackText(act.window.decorView)

private fun snackText(root: View): String? {
    if (root is TextView && root.id == com.google.android.material.R.id.snackbar_text) return root.text.toString()
    if (root is ViewGroup) for (i in 0 until root.childCount) snackText(root.getChildAt(i))?.let { return it }
    return null
}

/** Shows tab [index] of [act] and returns its fragment once its view is made. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> StubServerTest.tab(act: TabAct, index: Int): T {
    act.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(index, false)
    waitUntil { act.getFragment(index)?.view != null }
    return act.getFragment(index) as T
}

/** Answers the confirm dialog shown last (Act.showConfirm) with OK. */
fun confirmOk() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class MobileMainActivityTest : StubServerTest() {
    private fun dashboard(): MobileMainActivity {
        val act = start(MobileMainActivity::class.java).get()
        waitUntil { act.mainVM.isRunning.value == false && act.mainVM.usedTime.value != null }
        return act
    }

    @Test
    fun dashboardShowsModulesTodaysUseAndTopFiveApps() {
        openPhone()
        val act = dashboard()

        assertEquals("민수 폰", act.binding.title)
        // used time against the daily limit (settings/time "mon", reports/time total in seconds)
        assertEquals("허용 시간 180분", act.binding.tvUsedTimeMax.text.toString())
        assertEquals("03", act.binding.tvUsedTimeHour.text.toString())
        assertEquals(90.0, act.mainVM.usedTime.value!! / 60, 0.0)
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
        val act = start(MobileMainActivity::class.java).get()
        waitUntil { snackText(act) != null }
        assertEquals("이용 기간이 만료된 상품입니다.", snackText(act))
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
        fun opened(click: MobileSideMenuFragment.() -> Unit): String? {
            menu().click()
            var started: String? = null
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); started = nextStarted(act)?.component?.className; started != null }
            return started
        }
        assertEquals(MobileTimeManageActivity::class.java.name, opened { onClickManageTime() })
        assertEquals(MobileBlockManageActivity::class.java.name, opened { onClickManageBlock() })
        assertEquals(MobileWhitelistAppActivity::class.java.name, opened { onClickWhitelistApp() })

        val side = menu()
        side.onClickManageWalking()
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); side.childFragmentManager.findFragmentByTag("manageWalkingDialog") != null }
        menu().onClickManagePurchase()
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); side.childFragmentManager.findFragmentByTag("managePurchaseDialog") != null }
    }
}
