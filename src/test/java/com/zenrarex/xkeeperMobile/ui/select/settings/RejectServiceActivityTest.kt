package com.zenrarex.xkeeperMobile.ui.select.settings

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp") // room for the five reasons
class RejectServiceActivityTest : StubServerTest() {
    @Test
    fun cancelsTheServiceThroughTheSurvey() {
        logIn()
        // SEL→⚙→My Info→서비스 해지
        val info = start(MyInfoActivity::class.java).get()
        info.onClickRejectService()
        val act = start(RejectServiceActivity::class.java, nextStarted(info)!!).get()
        waitUntil { act.binding.recyclerView.childCount == 5 && !act.binding.swipeRefreshLayout.isRefreshing }
        assertEquals(2, act.binding.vm!!.surveyId)
        val rows = (0 until 5).map { act.binding.recyclerView.getChildAt(it) }
        assertEquals("자녀가 더 이상 사용하지 않음", findView<TextView>(rows[0]) { it is TextView && it !is CheckBox }!!.text.toString())
        assertEquals(listOf(false, false, false, false, true), act.binding.vm!!.surveyList.value!!.map { it.isETC })

        rows[1].performClick()
        rows[4].performClick()
        assertEquals(setOf(1L, 4L), (act.binding.recyclerView.adapter as RejectServiceActivity.SurveyAdapter).tracker!!.selection.toSet())
        viewWithText<EditText>(act.binding.root, "기타 사유를 입력해 주세요.").setText("직접 관리하기로 함")
        assertEquals("직접 관리하기로 함", act.binding.vm!!.etcMessage.value)

        viewWithText<Button>(act.binding.root, "서비스 해지").performClick()
        waitUntil { alertText(act) != null }
        assertEquals("서비스가 해지되었습니다.", alertText(act))
        assertNull(nextStarted(act))
        confirm()
        assertEquals(SplashActivity::class.java.name, nextStarted(act)!!.component!!.className)
        assertTrue(act.isFinishing)
        assertFalse(app.hasLoggedIn())
        assertNull(app.products)
    }

    @Test
    fun aSubmitCutByTurningTheScreenShowsNothingOnTheOldOneAndIsSentAgain() {
        logIn()
        val screen = start(RejectServiceActivity::class.java)
        val old = screen.get()
        waitUntil { old.binding.recyclerView.childCount == 5 && !old.binding.swipeRefreshLayout.isRefreshing }
        old.binding.recyclerView.getChildAt(0).performClick()
        old.onClickSubmit()
        screen.recreate()
        val act = screen.get()
        waitUntil { act.binding.recyclerView.childCount == 5 && !act.binding.swipeRefreshLayout.isRefreshing }
        act.binding.recyclerView.getChildAt(0).performClick()
        act.onClickSubmit()
        waitUntil { alertText(act) != null }
        assertNull(alertText(old))
        confirm()
        assertFalse(app.hasLoggedIn())
    }
}
