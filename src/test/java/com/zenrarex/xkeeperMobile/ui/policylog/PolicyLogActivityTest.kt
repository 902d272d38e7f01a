package com.zenrarex.xkeeperMobile.ui.policylog

import androidx.recyclerview.widget.ConcatAdapter
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolicyLogActivityTest : StubServerTest() {
    /** Scrolls down until the log ends; the texts each row shows. */
    private fun rowsToEnd(act: PolicyLogActivity): List<String> {
        var adapter: PolicyLogPagingAdapter? = null
        waitUntil { (act.binding.recyclerView.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<PolicyLogPagingAdapter>()?.firstOrNull().also { adapter = it } != null }
        scrollToEnd(act.binding.recyclerView, adapter!!) {
            it is MobilePolicyLogPagingSource.EmptyPolicyLogException || it is PCPolicyLogPagingSource.EmptyPolicyLogException
        }
        return (0 until adapter!!.itemCount).map { texts(row(act.binding.recyclerView, it)).joinToString(" / ") }
    }

    @Test
    fun mobilePolicyLogListsTheAuditEntriesWeekByWeek() {
        openPhone()
        val act = start(MobilePolicyLogActivity::class.java).get()
        val rows = rowsToEnd(act)
        assertEquals("민수 폰", act.binding.tvTitle.text.toString())
        assertEquals(listOf(
            "${day(0)} 07:40:00 / 모바일 - 민수 폰(501) / 하루 사용 시간을 모두 써서 폰 사용이 제한되었습니다.",
            "${day(-1)} 06:55:00 / 모바일 - 민수 폰(501) / 폰이 켜졌습니다.",
            "${day(-3)} 22:10:00 / 모바일 - 민수 폰(501) / 기기 관리자 권한이 해제되었습니다.",
            "${day(-9)} 15:30:00 / 모바일 - 민수 폰(501) / 자녀 앱 삭제를 시도했습니다."), rows)
    }

    @Test
    fun pcPolicyLogListsTheAuditEntriesOfThePC() {
        openPC()
        val act = start(PCPolicyLogActivity::class.java).get()
        val rows = rowsToEnd(act)
        assertEquals("거실 PC", act.binding.tvTitle.text.toString())
        assertEquals(listOf(
            "${day(0)} 21:00:00 / PC - 거실 PC(601) / 컴퓨터 사용 시간이 끝나 PC가 잠겼습니다.",
            "${day(-2)} 15:00:00 / PC - 거실 PC(601) / PC가 켜졌습니다.",
            "${day(-8)} 20:30:00 / PC - 거실 PC(601) / 인터넷 사용 시간이 끝나 인터넷이 차단되었습니다."), rows)
    }
}
