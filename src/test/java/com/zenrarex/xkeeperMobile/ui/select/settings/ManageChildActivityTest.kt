package com.zenrarex.xkeeperMobile.ui.select.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.EditText
import com.zenrarex.xkeeperMobile.StubServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // room for the four device cards
class ManageChildActivityTest : StubServerTest() {
    /** SEL→⚙→자녀 기기 관리, with the list loaded from the server (no cached products). */
    private fun manageChild(): ManageChildActivity {
        app.products = null
        val act = start(ManageChildActivity::class.java).get()
        waitUntil { act.obsItems.isNotEmpty() }
        return act
    }

    private fun ManageChildActivity.row(position: Int) =
        (binding.recyclerView.findViewHolderForAdapterPosition(position) as ManageChildActivity.Adapter.Holder).binding

    private fun ManageChildActivity.indexOf(id: Int) = obsItems.indexOfFirst { it.id == id }

    // The devices are listed, one is renamed and one deleted (after confirm); both read back from the server
    @Test
    fun devicesAreListedRenamedAndDeleted() {
        logIn()
        val act = manageChild()
        assertEquals(listOf(501, 601, 502, 503), act.obsItems.map { it.id })
        val row = act.row(0)
        assertEquals("민수 폰", row.name)
        // Korean age: difference of years plus one
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 2014 + 1).toString(), row.age)
        assertEquals("501", row.productNumber)
        assertEquals("010-0000-0501", row.phoneNumber)
        assertEquals(365, row.remainDay)
        assertEquals("엑스키퍼 Mobile 관리용", row.type)

        val dialog = opened<ManageChildModifyDialog>(act.supportFragmentManager) { row.btnModify.performClick() }
        assertEquals("민수 폰", dialog.binding.editName.text.toString())
        assertEquals(2014, dialog.obsYear.get())
        dialog.binding.editName.setText("민수 새 폰")
        dialog.onClickMale()
        dialog.onYearClick(2013)
        dialog.onClickConfirm()
        waitUntil { act.row(0).name == "민수 새 폰" }
        assertEquals("남자", act.row(0).gender)

        act.onClickItemDelete(act.indexOf(601))
        assertEquals("자녀 기기를 삭제하시겠습니까?", lastDialogText())
        confirm(ok = false)
        assertEquals(4, act.obsItems.size)
        act.onClickItemDelete(act.indexOf(601))
        confirm()
        waitUntil { act.obsItems.size == 3 }
        assertFalse(app.products!!.any { it.id == 601 })

        val again = manageChild()
        assertEquals(listOf(501, 502, 503), again.obsItems.map { it.id })
        assertEquals("민수 새 폰", again.obsItems[0].label)
        assertEquals("male", again.obsItems[0].gender)
        assertEquals("남자", again.row(0).gender)
    }

    @Test
    fun installGuideSendsTheLinkBySmsOrSaysNotInstalled() {
        logIn()
        val act = manageChild()
        val notInstalled = act.row(act.indexOf(502))
        assertEquals("미설치", notInstalled.btnModify.text.toString())
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        notInstalled.btnModify.performClick()
        findView<EditText>(lastDialog()!!.window!!.decorView) { it is EditText }!!.setText("01055556666")
        confirm()
        val sms = nextStarted(act)!!
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals("vnd.android-dir/mms-sms", sms.type)
        assertEquals("01055556666", sms.getStringExtra("address"))
        assertTrue(sms.hasExtra("sms_body"))

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        notInstalled.btnModify.performClick()
        assertEquals("아직 설치되지 않은 기기입니다. 자녀 기기에 앱을 설치해 주세요.", alertText(act))
    }
}
