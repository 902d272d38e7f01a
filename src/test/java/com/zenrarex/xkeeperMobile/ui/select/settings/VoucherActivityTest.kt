package com.zenrarex.xkeeperMobile.ui.select.settings

import android.webkit.JsResult
import android.webkit.WebView
import com.zenrarex.xkeeperMobile.Preference
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** A well-formed token whose "exp" lies in the past (the app only reads the claims). */
fun expiredToken(): String {
    val enc = Base64.getUrlEncoder().withoutPadding()
    val claims = """{"sub":"1001","user":1001,"id":"parent01","iat":1000,"exp":2000}"""
    return enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
        enc.encodeToString(claims.toByteArray()) + ".c2ln"
}

/** A JS alert as the page's WebChromeClient receives it; true once the alert was confirmed. */
fun jsAlert(web: WebView, message: String): Boolean {
    var confirmed = false
    val result = JsResult(object : JsResult.ResultReceiver {
        override fun onJsResultComplete(result: JsResult) { confirmed = result.result }
    })
    shadowOf(web).webChromeClient.onJsAlert(web, web.url, message, result)
    return confirmed
}

@RunWith(RobolectricTestRunner::class)
class VoucherActivityTest : StubServerTest() {
    private fun page(act: VoucherActivity) = act.binding.frameLayout.getChildAt(0) as WebView

    @Test
    fun loadsTheVoucherPageOfTheStandInWithTheToken() {
        logIn()
        val select = start(SelectActivity::class.java).get()
        select.onClickVoucher()
        val act = start(VoucherActivity::class.java, nextStarted(select)!!).get()
        assertEquals("${server.baseUrl()}/v4/webview/coupons/register", shadowOf(page(act)).lastLoadedUrl)
        assertEquals("Bearer ${app.accessToken}", shadowOf(page(act)).lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun anExpiredTokenIsRefreshedBeforeThePageLoads() {
        logIn()
        Preference.setAccessToken(app, expiredToken())
        val act = start(VoucherActivity::class.java).get()
        waitUntil { shadowOf(page(act)).lastLoadedUrl != null }
        val token = shadowOf(page(act)).lastAdditionalHttpHeaders["Authorization"]!!.removePrefix("Bearer ")
        assertNotEquals(expiredToken(), token)
        assertEquals(token, app.accessToken)
        assertEquals(token, app.apiRequestAdapter.accessToken)
        assertEquals("${server.baseUrl()}/v4/webview/coupons/register", shadowOf(page(act)).lastLoadedUrl)
    }

    @Test
    fun aRefreshTheServerRefusesEndsTheSession() {
        logIn()
        app.accessToken = expiredToken()
        val act = start(VoucherActivity::class.java).get()
        waitUntil { alertText(act) != null }
        assertEquals("로그인 정보가 만료되었습니다. 다시 로그인해 주세요.", alertText(act))
        assertNull(shadowOf(page(act)).lastLoadedUrl)
        confirm()
        assertEquals(SplashActivity::class.java.name, nextStarted(act)!!.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun pageAlertsCarryJsonShownNatively() {
        logIn()
        val act = start(VoucherActivity::class.java).get()
        assertTrue(jsAlert(page(act), """{"Type":"Failure","Message":"등록할 수 없는 이용권입니다."}"""))
        assertEquals("등록할 수 없는 이용권입니다.", alertText(act))
        act.alert!!.dismiss()
        // text that is no JSON shows nothing and is still taken as handled
        assertTrue(jsAlert(page(act), "plain text"))
        assertNull(alertText(act))
    }
}
