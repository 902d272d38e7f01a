package com.zenrarex.xkeeperMobile.ui.select.settings

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.newsfeed.serverDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyInfoActivityTest : StubServerTest() {
    /** Opens my info (SEL→⚙→My Info) and waits until the profile is shown. */
    private fun myInfo(): MyInfoActivity {
        val act = start(MyInfoActivity::class.java).get()
        waitUntil { !act.binding.swipeRefreshLayout.isRefreshing }
        return act
    }

    private fun MyInfoActivity.field(hint: String) = viewWithText<EditText>(binding.root, hint)
    private fun MyInfoActivity.box(text: String) = viewWithText<CheckBox>(binding.root, text)

    @Test
    fun showsEditsAndSavesMyInfo() {
        logIn()
        val act = myInfo()
        assertNull(alertText(act))
        // one title: the layout's, not the activity label before it
        assertEquals(listOf("내 정보"), texts(act.binding.toolbar))
        // as the server has it: dashes of the birthday and phone dropped
        assertEquals("19850412", act.field("생년월일").text.toString())
        assertEquals("parent01@example.com", act.field("이메일").text.toString())
        assertEquals("01000001001", act.field("휴대폰 번호").text.toString())
        assertTrue(viewWithText<RadioButton>(act.binding.root, "여자").isChecked)
        assertTrue(act.box("공지사항 수신 동의").isChecked)
        assertFalse(act.box("이벤트 소식 수신 동의").isChecked)

        // birthday from the picker (its months count from 0)
        act.showBirthSettingsDialog()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1986, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        act.field("이메일").setText("kim@example.com")
        act.field("휴대폰 번호").setText("01012345678")
        viewWithText<RadioButton>(act.binding.root, "남자").performClick()
        act.box("이벤트 소식 수신 동의").performClick()
        act.box("공지사항 수신 동의").performClick()
        act.onClickSubmit()
        assertEquals("설정이 저장되었습니다.", snack(act))

        // a fresh screen reads it back from the server
        val again = myInfo()
        assertEquals("19860520", again.field("생년월일").text.toString())
        assertEquals("kim@example.com", again.field("이메일").text.toString())
        assertEquals("01012345678", again.field("휴대폰 번호").text.toString())
        assertTrue(viewWithText<RadioButton>(again.binding.root, "남자").isChecked)
        assertFalse(viewWithText<RadioButton>(again.binding.root, "여자").isChecked)
        assertTrue(again.box("이벤트 소식 수신 동의").isChecked)
        assertFalse(again.box("공지사항 수신 동의").isChecked)
        assertTrue(again.box("리포트 메일 수신 동의").isChecked)
    }

    @Test
    fun submitWhileLoadingIsIgnored() {
        logIn()
        val act = myInfo()
        act.field("이메일").setText("late@example.com")
        act.onRefresh()
        act.onClickSubmit()
        val vm = ViewModelProvider(act).get(MyInfoVM::class.java)
        waitUntil { vm.supervisorJob.children.none() }
        // nothing was sent: the server keeps the email it had
        assertNotEquals("late@example.com", serverDocument("/v4/auth/profile")!!["email"].asString)
    }
}
