package com.zenrarex.xkeeperMobile.ui.select.support

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import com.zenrarex.xk.rest.param.FAQItem
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.databinding.ItemQnaBinding
import com.zenrarex.xkeeperMobile.databinding.ItemQnaCardBinding
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportActivityTest : StubServerTest() {
    /** SEL→고객센터, with the FAQ loaded. */
    private fun support(): SupportActivity {
        logIn()
        val select = start(SelectActivity::class.java).get()
        select.onClickCustomer()
        val act = start(SupportActivity::class.java, nextStarted(select)!!).get()
        waitUntil { act.topList.isNotEmpty() }
        return act
    }

    private fun SupportCategoryActivity.rows(): List<ItemQnaBinding> =
        holders<SupportCategoryActivity.Adapter.Holder>(binding.recyclerView).map { it.binding }

    @Test
    fun showsTheStandInsQuestionsByCategory() {
        val act = support()
        // the first ten as cards, every question under its category
        assertEquals((1..10).toList(), act.topList.map { it.id })
        assertEquals(mapOf(
            FAQItem.Category.Purchase to listOf(1, 2), FAQItem.Category.Install to listOf(3, 4),
            FAQItem.Category.PC to listOf(5, 11), FAQItem.Category.Mobile to listOf(6, 7, 10),
            FAQItem.Category.Info to listOf(8), FAQItem.Category.ETC to listOf(9, 12)
        ), act.faqMap.mapValues { (_, list) -> list.map { it.id } })
        waitUntil { act.binding.recyclerView.childCount > 0 }
        val card = (act.binding.recyclerView.findViewHolderForAdapterPosition(0) as SupportActivity.Adapter.Holder).binding as ItemQnaCardBinding
        assertEquals("이용권은 어떻게 구매하나요?", card.text)

        act.onClickCatMobile()
        val category = start(SupportCategoryActivity::class.java, nextStarted(act)!!).get()
        assertEquals(
            listOf("모바일" to "자녀 폰의 위치가 보이지 않아요", "모바일" to "앱 차단이 되지 않아요", "모바일" to "하루 사용 시간을 정하려면?"),
            category.rows().map { it.category to it.title })
        category.onClickCatETC()
        assertEquals(listOf("알림이 오지 않아요", "서비스를 해지하려면?"), category.rows().map { it.title })

        // a question opens with its answer (HTML) in a WebView
        category.rows()[1].root.performClick()
        val detail = start(QnADetailActivity::class.java, nextStarted(category)!!).get()
        assertEquals("기타", detail.obsCategoryName.get())
        assertEquals("서비스를 해지하려면?", detail.obsTitle.get())
        val web = shadowOf(detail.binding.layout_2.getChildAt(detail.binding.layout_2.childCount - 1) as WebView)
        assertEquals("<p>내 정보 화면의 서비스 해지에서 신청합니다.</p>", String(Base64.decode(web.lastLoadData.data, Base64.DEFAULT)))
    }

    @Test
    fun aCardOpensItsQuestion() {
        val act = support()
        waitUntil { act.binding.recyclerView.childCount > 0 }
        act.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened: Intent = nextStarted(act)!!
        assertEquals(QnADetailActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getParcelableExtra<FAQItem>(QnADetailActivity.EXTRA_FAQ_ITEM)!!.id)
    }
}
