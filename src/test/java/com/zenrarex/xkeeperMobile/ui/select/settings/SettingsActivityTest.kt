package com.zenrarex.xkeeperMobile.ui.select.settings

import android.content.Intent
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.LoginActivity
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : StubServerTest() {
    private fun settings(): SettingsActivity {
        logIn()
        return start(SettingsActivity::class.java).get()
    }

    /** Opens the password dialog as the settings row does, fills it in and confirms. */
    private fun changePassword(act: SettingsActivity, current: String, new: String, confirm: String) {
        val dialog = opened<SetPasswordDialog>(act.supportFragmentManager) { act.onClickChangePassword() }
        dialog.binding.etCurrentPassword.setText(current)
        dialog.binding.etPassword.setText(new)
        dialog.binding.etPasswordConfirm.setText(confirm)
        dialog.onClickConfirm()
    }

    @Test
    fun logoutGoesBackToLogin() {
        val act = settings()
        act.onClickLogout()
        assertEquals(SplashActivity::class.java.name, waitForStarted(act).component!!.className)
        assertTrue(act.isFinishing)
        assertFalse(app.hasLoggedIn())
        assertNull(app.products)
        // the splash screen it restarts at opens the login screen
        val splash = start(SplashActivity::class.java).get()
        assertEquals(LoginActivity::class.java.name, waitForStarted(splash).component!!.className)
    }

    @Test
    fun changesThePasswordOnTheServer() {
        // another account than the other tests', which log in with their own password
        logIn("parent02", "secret02")
        val act = start(SettingsActivity::class.java).get()
        changePassword(act, "secret02", "secret03", "secret03")
        assertEquals("비밀번호가 변경되었습니다.", snack(act))
        assertEquals("secret03", app.lastPassword)
        // the server now takes the new password only
        logIn("parent02", "secret03")
    }

    @Test
    fun thePasswordDialogStillChangesThePasswordAfterTheScreenTurns() {
        logIn("parent03", "secret03")
        val screen = start(SettingsActivity::class.java)
        opened<SetPasswordDialog>(screen.get().supportFragmentManager) { screen.get().onClickChangePassword() }
        screen.recreate()
        val act = screen.get()
        waitUntil { (act.supportFragmentManager.findFragmentByTag("SetPasswordDialog") as? SetPasswordDialog)?.view != null }
        val dialog = act.supportFragmentManager.findFragmentByTag("SetPasswordDialog") as SetPasswordDialog
        dialog.binding.etCurrentPassword.setText("secret03")
        dialog.binding.etPassword.setText("secret04")
        dialog.binding.etPasswordConfirm.setText("secret04")
        dialog.onClickConfirm()
        assertEquals("비밀번호가 변경되었습니다.", snack(act))
        assertEquals("secret04", app.lastPassword)
    }

    @Test
    fun refusesEmptyOrMismatchedPasswordsWithItsOwnAlerts() {
        val act = settings()
        changePassword(act, "", "secret02", "secret02")
        assertEquals("현재 비밀번호를 입력해 주세요.", alertText(act))
        changePassword(act, "secret01", "", "")
        assertEquals("새 비밀번호를 입력해 주세요.", alertText(act))
        changePassword(act, "secret01", "secret02", "secret03")
        assertEquals("새 비밀번호와 비밀번호 확인이 일치하지 않습니다.", alertText(act))
        changePassword(act, "secret01", "secret01", "secret01")
        assertEquals("새 비밀번호가 현재 비밀번호와 같습니다.", alertText(act))
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersMessage() {
        val act = settings()
        changePassword(act, "wrong", "secret02", "secret02")
        waitUntil { alertText(act) != null }
        assertEquals("현재 비밀번호가 일치하지 않습니다.", alertText(act))
        assertEquals("secret01", app.lastPassword)
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val act = settings()
        act.onClickTerms()
        assertEquals("service", nextStarted(act)!!.getStringExtra(TermsActivity.EXTRA_TYPE))
        act.onClickPrivacyPolicy()
        assertEquals("privacy", nextStarted(act)!!.getStringExtra(TermsActivity.EXTRA_TYPE))
        act.onClickLocationTerms()
        assertEquals("location", nextStarted(act)!!.getStringExtra(TermsActivity.EXTRA_TYPE))
        act.onClickRegist()
        assertEquals(VoucherActivity::class.java.name, nextStarted(act)!!.component!!.className)
        act.onClickCoupon()
        assertEquals(CouponActivity::class.java.name, nextStarted(act)!!.component!!.className)
        act.onClickMyInfo()
        assertEquals(MyInfoActivity::class.java.name, nextStarted(act)!!.component!!.className)
        act.onClickManageChild()
        assertEquals(ManageChildActivity::class.java.name, nextStarted(act)!!.component!!.className)
    }

    @Test
    fun uninstallAndUpdateAskFirst() {
        val act = settings()
        act.onClickDelete()
        assertEquals("앱을 삭제하시겠습니까?", lastDialogText())
        confirm(ok = false)
        assertNull(nextStarted(act))
        act.onClickDelete()
        confirm()
        val delete = nextStarted(act)!!
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:${act.packageName}", delete.dataString)

        // without Play's update info the store page opens
        act.appUpdateInfo = null
        act.onClickUpdate()
        confirm()
        assertEquals("market://details?id=${act.packageName}", waitForStarted(act).dataString)
    }
}
