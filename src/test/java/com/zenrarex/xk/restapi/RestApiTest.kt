package com.zenrarex.xk.restapi

import com.zenrarex.xk.restapi.account.login.HttpLogin
import com.zenrarex.xk.restapi.account.login.RequestLogin
import com.zenrarex.xk.restapi.account.login.ResponseLogin
import com.zenrarex.xk.restapi.config.blockschedule.HttpBlockSchedule
import com.zenrarex.xk.restapi.config.blockschedule.RequestBlockSchedule
import com.zenrarex.xk.restapi.config.blockschedule.ResponseBlockSchedule
import com.zenrarex.xk.restapi.etc.uploadicon.HttpIconUpload
import com.zenrarex.xk.restapi.etc.uploadicon.RequestIconUpload
import com.zenrarex.xk.restapi.etc.writemessage.HttpWriteMessage
import com.zenrarex.xk.restapi.etc.writemessage.RequestWriteMessage
import com.zenrarex.xk.restapi.license.HttpLicenseCheck
import com.zenrarex.xk.restapi.license.RequestLicenseCheck
import com.zenrarex.xk.restapi.license.ResponseLicenseCheck
import com.zenrarex.xk.restapi.log.applist.HttpAppList
import com.zenrarex.xk.restapi.log.applist.Package
import com.zenrarex.xk.restapi.log.applist.RequestAppList
import com.zenrarex.xk.restapi.log.applist.ResponseAppList
import com.zenrarex.xk.restapi.report.newsfeed.HttpNewsfeed
import com.zenrarex.xk.restapi.report.newsfeed.RequestNewsfeed
import com.zenrarex.xk.restapi.report.newsfeed.ResponseNewsfeed
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The child-device API through its Http classes against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RestApiTest : StubServerTest() {
    @Test
    fun loginListsTheAccountsPhones() {
        val r = HttpLogin(RequestLogin("parent01", "secret01")).request() as ResponseLogin
        assertTrue(r.isSuccess)
        assertEquals(listOf("501", "502", "503"), r.products.map { it.getNO() })
        assertEquals("민수 폰", r.products[0].childName)
    }

    @Test
    fun wrongPasswordGivesTheServersMessage() {
        val r = HttpLogin(RequestLogin("parent01", "wrong")).request() as ResponseLogin
        assertFalse(r.isSuccess)
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", r.message)
        assertNull(r.products)
    }

    @Test
    fun readsTheBlockSchedule() {
        val r = HttpBlockSchedule(RequestBlockSchedule(501, "M0501")).request() as ResponseBlockSchedule
        assertTrue(r.isSuccess)
        assertEquals("365", r.expireDay)
        assertEquals(listOf("수업 시간" to "1111100"), r.blockSchedule.map { it.label to it.dayOfWeek })
    }

    @Test
    fun aMessageWrittenIsReadBackInTheNewsfeed() {
        assertTrue(HttpWriteMessage(RequestWriteMessage(701, "M0701", "학원 끝났어요")).request().isSuccess)
        val r = HttpNewsfeed(RequestNewsfeed(701, "M0701", day(0), day(0))).request() as ResponseNewsfeed
        assertEquals(listOf("Message" to "학원 끝났어요"), r.contents.map { it.type to it.content })
    }

    @Test
    fun anUploadedIconIsNoLongerAskedFor() {
        val pkg = Package().apply { setPackageName("com.study.example"); setLabelName("공부"); setHash("c0ffee"); setSystem("Android") }
        fun sendAppList() = (HttpAppList(RequestAppList(502, "", listOf(pkg))).request() as ResponseAppList).packageNames
        assertEquals(listOf("com.study.example"), sendAppList())
        val icon = File.createTempFile("icon", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        assertTrue(HttpIconUpload(RequestIconUpload("c0ffee", "1a2b", "3", icon)).request().isSuccess)
        assertEquals(emptyList<String>(), sendAppList())
    }

    @Test
    fun anExpiredProductGivesTheServersMessage() {
        val r = HttpLicenseCheck(RequestLicenseCheck(503, "M0503", "token", "4.0.1", "14", "N", "WIFI")).request() as ResponseLicenseCheck
        assertFalse(r.isSuccess)
        assertEquals("이용 기간이 만료된 상품입니다.", r.message)
        assertEquals("-10", r.expireDay)
    }
}
