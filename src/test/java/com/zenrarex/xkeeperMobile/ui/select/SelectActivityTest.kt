package com.zenrarex.xkeeperMobile.ui.select

import android.content.Intent
import com.zenrarex.xkeeperMobile.Preference
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity
import com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for the four device rows
class SelectActivityTest : StubServerTest() {
    private fun deviceList(): SelectActivity {
        logIn()
        app.isShowSelectProductGuide = false
        // the permission explanation, shown 300 ms after the list opens, would cover a later dialog
        Preference.setSeenPermissionNotify(app, true)
        val act = start(SelectActivity::class.java).get()
        waitUntil { act.binding.recyclerView.findViewHolderForAdapterPosition(3) != null }
        return act
    }

    private fun SelectActivity.holder(position: Int) = binding.recyclerView.findViewHolderForAdapterPosition(position)!!

    @Test
    fun listsTheAccountsDevicesWithUsedTimeAndExpiry() {
        val act = deviceList()
        val phone = (act.holder(0) as SelectActivity.MobileProductItemHolder).binding
        val pc = (act.holder(1) as SelectActivity.PCProductItemHolder).binding
        val notInstalled = (act.holder(2) as SelectActivity.MobileProductItemHolder).binding
        val expired = (act.holder(3) as SelectActivity.MobileProductItemHolder).binding
        assertEquals(listOf("민수 폰", "거실 PC", "새 기기", "지난 폰"), listOf(phone.name, pc.name, notInstalled.name, expired.name))
        assertEquals("501", phone.productId)
        assertEquals("${day(365)} 까지 (365일 남음)", phone.expireDate)
        assertEquals("${day(-10)} 만료됨", expired.expireDate)
        assertEquals("미설치", notInstalled.tvUsedTime.text.toString())
        // used time of today's report, seconds as HH:MM (phone: total, PC: computer total, none today)
        waitUntil { phone.tvUsedTime.text.toString() == "00:30" && pc.tvUsedTime.text.toString() == "00:00" }
    }

    @Test
    fun tappingAnInstalledDeviceOpensItsMainScreen() {
        val act = deviceList()
        act.holder(0).itemView.performClick()
        assertEquals(MobileMainActivity::class.java.name, nextStarted(act)!!.component!!.className)
        assertEquals(501, app.selectedProductId)
        assertEquals(ProductPlatform.Mobile, app.selectedProductPlatform)

        act.holder(1).itemView.performClick()
        assertEquals(PCMainActivity::class.java.name, nextStarted(act)!!.component!!.className)
        assertEquals(601, app.selectedProductId)
        assertEquals(ProductPlatform.PC, app.selectedProductPlatform)
    }

    @Test
    fun tappingADeviceNotInstalledOffersTheInstallGuide() {
        val act = deviceList()
        // cancel opens nothing; OK opens the guide
        for (ok in listOf(false, true)) {
            act.holder(2).itemView.performClick()
            waitUntil { lastDialogText() == "아직 설치되지 않은 기기입니다. 자녀 기기에 앱을 설치해 주세요." }
            assertNull(nextStarted(act))
            confirm(ok)
        }
        val guide = nextStarted(act)!!
        assertEquals(Intent.ACTION_VIEW, guide.action)
        assertEquals("https://m.product.example/Help/Guide", guide.dataString)
    }

    @Test
    fun devicesInstalledAtTheSameTimeAreListedHigherNumberFirst() {
        logIn("parent03", "secret03")
        // a PC of the account installed at the same time as its phone 801
        val put = URL(server.baseUrl() + "/v4/users/1003/pc/800").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.setRequestProperty("Authorization", "Bearer ${app.accessToken}")
        put.outputStream.use { it.write("""{"id": 800, "label": "하은 PC", "expire_at": "${day(30)}", "installed_at": "${day(-3)} 10:00:00"}""".toByteArray()) }
        assertEquals(200, put.responseCode)
        app.isShowSelectProductGuide = false
        val act = start(SelectActivity::class.java).get()
        waitUntil { act.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        val list = act.binding.recyclerView.adapter as SelectActivity.ProductItemAdapter
        assertEquals(listOf(801, 800), listOf(list.getItem(0).id, list.getItem(1).id))
    }
}
