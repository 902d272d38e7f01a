package com.zenrarex.xkeeperMobile.ui.select.support

import android.app.Activity
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.databinding.ItemInquiryHistoryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InquiryActivityTest : StubServerTest() {
    private fun InquiryHistoryActivity.rows(): List<ItemInquiryHistoryBinding> =
        holders<InquiryHistoryActivity.Adapter.Holder>(binding.recyclerView).map { it.binding }

    @Test
    fun anInquirySentAppearsInTheHistoryWithTheAnswers() {
        logIn()
        val support = start(SupportActivity::class.java).get()
        support.onClickInquiry()
        val request = nextStarted(support)!!
        val act = start(InquiryActivity::class.java, request).get()
        act.binding.editTitle.setText("위치 문의")
        act.binding.editContents.setText("위치가 하루 늦게 보입니다.")
        act.onClickSubmit()
        waitUntil { act.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)

        // back on the support screen the history opens
        shadowOf(support).receiveResult(request, Activity.RESULT_OK, null)
        val history = start(InquiryHistoryActivity::class.java, nextStarted(support)!!).get()
        val rows = history.rows()
        assertEquals(listOf("시간 설정 문의" to "완료", "위치 문의" to "요청"), rows.map { it.title to it.result })
        assertEquals(day(0), rows[1].date)

        // an answered one opens with its answer
        rows[0].root.performClick()
        val answered = start(InquiryDetailActivity::class.java, nextStarted(history)!!).get()
        assertEquals("하루 사용 시간을 바꾸는 방법을 알려 주세요.", answered.obsQuestion.get())
        assertEquals("시간 관리 화면에서 바꿀 수 있습니다.", answered.obsAnswer.get())

        // the new one is in progress: the alert first, then its page without an answer
        rows[1].root.performClick()
        assertEquals("처리중입니다.", alertText(history))
        assertNull(nextStarted(history))
        confirm()
        val pending = start(InquiryDetailActivity::class.java, nextStarted(history)!!).get()
        assertEquals("위치가 하루 늦게 보입니다.", pending.obsQuestion.get())
        assertEquals("답변", pending.obsAnswer.get())
    }

    @Test
    fun theSupportScreenOpensNoHistoryWhenTheInquiryWasLeft() {
        logIn()
        val support = start(SupportActivity::class.java).get()
        support.onClickInquiry()
        val request = nextStarted(support)!!
        shadowOf(support).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertNull(nextStarted(support))
        assertTrue(request.component!!.className == InquiryActivity::class.java.name)
    }
}
