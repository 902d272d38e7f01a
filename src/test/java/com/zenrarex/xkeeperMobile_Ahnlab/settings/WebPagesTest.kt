package com.zenrarex.xkeeperMobile_Ahnlab.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.LinearLayout
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ShadowPageWebView
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData
import com.zenrarex.xkeeperMobile_Ahnlab.ui.customer.Activity_Help
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_AhnAgreeInfo
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_FAQ
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Notice
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_QNA
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.xkWebView
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** The older help screen and its pages, and the agreement page of an account that has not agreed. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest : OlderWebTest() {

    private fun openHelp(): Activity_Help {
        val select = start(Activity_Select::class.java, logInOlder()!!).get()
        click(select, R.id.layout_select_customer)
        return start(Activity_Help::class.java, nextStarted(select)!!).get()
    }

    @Test
    fun helpPagesComeFromTheStandIn() {
        val help = openHelp()
        val banner = view<xkWebView>(help, R.id.wb_event_banner)
        assertEquals("${server.baseUrl()}/manager/WebView/Banner", Shadow.extract<ShadowPageWebView>(banner).postedUrl)
        val noticePage = pageOf { click(help, R.id.btnNotice) }
        assertTrue(finishLoad(noticePage).contains("공지사항"))
        val notice = start(Activity_Notice::class.java, nextStarted(help)!!).get()
        assertEquals(noticePage, view<LinearLayout>(notice, R.id.layout_web).getChildAt(0))
        assertTrue(finishLoad(pageOf { click(help, R.id.btnFAQ) }).contains("이용권은 어떻게 구매하나요?"))
        assertEquals(Activity_FAQ::class.java.name, startedClass(help))
    }

    @Test
    fun aNoticePushOpensTheNoticePage() {
        logInOlder()
        // as the product list hands a notice push on
        val help = start(Activity_Help::class.java, Intent(app, Activity_Help::class.java).putExtra("PushData", PushData("Notice", "새 공지가 있습니다.", ""))).get()
        val page = ShadowPageWebView.loading.last()
        assertEquals("${server.baseUrl()}/manager/WebView/Notice/index", shadowOf(page).lastLoadedUrl)
        finishLoad(page)
        assertEquals(Activity_Notice::class.java.name, startedClass(help))
    }

    @Test
    fun anInquiryIsWrittenAndListed() {
        val help = openHelp()
        val web = pageOf { click(help, R.id.btnQNA) }
        val index = "${server.baseUrl()}/manager/WebView/Inquiry/index?ID=parent01"
        assertEquals(index, shadowOf(web).lastLoadedUrl)
        assertEquals(xkMan.GetSessionToken(), shadowOf(web).lastAdditionalHttpHeaders["Session"])
        val list = finishLoad(web)
        start(Activity_QNA::class.java, nextStarted(help)!!).get()
        tap(web, list, "write")
        assertEquals("${server.baseUrl()}/manager/WebView/Inquiry/Write?ID=parent01", shadowOf(web).lastLoadedUrl)
        submit(web, finishLoad(web), "inquiry", "Title" to "설치 문의", "Content" to "자녀 폰에 앱이 설치되지 않아요.")
        assertEquals(index, shadowOf(web).lastLoadedUrl)
        val listed = finishLoad(web)
        assertTrue(listed, listed.contains("설치 문의"))
        tap(web, listed, "case1")
        assertTrue(finishLoad(web).contains("시간 관리 화면에서 바꿀 수 있습니다."))
    }

    @Test
    fun recommendingSharesTheServersText() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.kakao.talk")
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.kakao.talk"; name = "com.kakao.talk.Main" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, info)
        val help = openHelp()
        click(help, R.id.ivKakaoTalk)
        var shared: Intent? = null
        waitUntil { nextStarted(help)?.also { shared = it } != null }
        assertEquals(Intent.ACTION_SEND, shared!!.action)
        assertEquals("com.kakao.talk", shared!!.`package`)
        assertEquals("아이의 폰과 PC 사용을 함께 관리하는 부모 앱을 써 보세요. https://service.example/app", shared!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theAgreementPageShowsUntilAgreed() {
        xkInfo.SetInitProductSelectGuide(false)
        val select = start(Activity_Select::class.java, logInOlder("parent02", "secret02")!!).get()
        val intent = nextStarted(select)!!
        assertEquals(Activity_AhnAgreeInfo::class.java.name, intent.component!!.className)
        lateinit var agree: Activity_AhnAgreeInfo
        val web = pageOf { agree = start(Activity_AhnAgreeInfo::class.java, intent).get() }
        assertEquals("${server.baseUrl()}/manager/WebView/Agree/index?ID=parent02", shadowOf(web).lastLoadedUrl)
        submit(web, finishLoad(web), "agree", "Agree" to "Y")
        assertTrue(agree.isFinishing)
        assertFalse(logInOlder("parent02", "secret02")!!.getBooleanExtra(Activity_Select.EXTRA_SHOW_AGREEINFO, true))
    }
}
