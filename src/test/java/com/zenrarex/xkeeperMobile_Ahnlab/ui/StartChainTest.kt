package com.zenrarex.xkeeperMobile_Ahnlab.ui

import android.os.Looper
import android.widget.ListView
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The older start: intro, permission, login, product list. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest : OlderPartTest() {

    @Test
    fun introOpensLogin() {
        val intro = start(Activity_Intro::class.java).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800))
        assertEquals(Activity_Login::class.java.name, startedClass(intro))
    }

    @Test
    fun loginListsTheAccountsPhoneAndPC() {
        val intent = logInOlder()!!
        val list = start(Activity_Select::class.java, intent).get()
        val products = list.findViewById<ListView>(R.id.lv_Product)!!.adapter
        val labels = (0 until products.count).map { (products.getItem(it) as ProductData).GetLabel() }
        assertEquals(listOf("민수 폰", "새 기기", "지난 폰", "거실 PC"), labels)
    }

    @Test
    fun aPhoneOpensItsDashboardAndAPCItsOwn() {
        assertEquals(Activity_Main::class.java.name, openProduct("민수 폰").component!!.className)
        assertEquals("민수 폰", xkInfo.GetSelectProductData().GetLabel())
        assertEquals(Activity_Main_PC::class.java.name, openProduct("거실 PC").component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        assertNull(logInOlder(password = "wrong"))
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", dialogMessage())
        assertEquals("", xkInfo.GetPassword())
    }
}
