package com.zenrarex.xkeeperMobile.ui.select

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.select.support.InquiryActivity
import com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest : StubServerTest() {
    @Test
    fun dialsTheCentreAndOpensTheStoreForAMissingApp() {
        val act = start(HelpActivity::class.java).get()
        assertEquals(10, act.binding.recyclerView.adapter!!.itemCount)
        act.onClickCenter()
        val dial = nextStarted(act)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:15550100", dial.dataString)

        act.onClickKakaoTalk()
        assertEquals("market://details?id=com.kakao.talk", nextStarted(act)!!.dataString)

        // an installed app is not sent to the store
        val band = ComponentName(HelpActivity.APP_BAND, "${HelpActivity.APP_BAND}.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(band)
        shadowOf(app.packageManager).addIntentFilterForActivity(band, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        act.onClickBand()
        assertNull(nextStarted(act))
    }

    @Test
    fun faqInquiryAndNoticeButtonsOpenTheirScreens() {
        val act = start(HelpActivity::class.java).get()
        val opened = listOf("자주 묻는 질문", "1:1 문의", "공지사항").map {
            viewWithText<TextView>(act.binding.root, it).performClick()
            nextStarted(act)?.component?.className
        }
        assertEquals(listOf(SupportActivity::class.java.name, InquiryActivity::class.java.name, NoticeActivity::class.java.name), opened)
    }
}
