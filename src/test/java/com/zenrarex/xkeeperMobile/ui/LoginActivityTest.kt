package com.zenrarex.xkeeperMobile.ui

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : StubServerTest() {
    private fun login(id: String, password: String): LoginActivity {
        val act = start(LoginActivity::class.java).get()
        act.binding.etID.setText(id)
        act.binding.etPW.setText(password)
        act.binding.btnLogin.performClick()
        return act
    }

    @Test
    fun loginOpensTheDeviceListOfTheAccount() {
        val act = login("parent01", "secret01")
        waitUntil { nextStarted(act)?.component?.className == SelectActivity::class.java.name }
        // installed first, expired last
        assertEquals(listOf(501, 601, 502, 503), app.products!!.map { it.id })
        assertEquals(1001, app.userId)
        assertTrue(app.hasLoggedIn())
        assertEquals("parent01", app.lastId)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val act = login("parent01", "wrong")
        waitUntil { act.alert?.isShowing == true }
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", alertText(act))
        assertNull(nextStarted(act))
        assertFalse(app.hasLoggedIn())
    }
}
