package com.zenrarex.xkeeperMobile_Ahnlab.settings

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.zenrarex.xk.commonlib.xkFileMan
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Intro
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Login
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Payment_Browse
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.Activity_Config
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.childinfo.Activity_Child_Info
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_AccessTerms
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Buy
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Coupon
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Coupon_Regist
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** The older settings screen (Activity_Config) and what it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : OlderWebTest() {

    /** Logs in as [id] and opens the settings screen from the product list. */
    private fun openSettings(id: String = "parent01", password: String = "secret01"): Activity_Config {
        val select = start(Activity_Select::class.java, logInOlder(id, password)!!).get()
        click(select, R.id.layout_select_config)
        val intent = nextStarted(select)!!
        assertEquals(Activity_Config::class.java.name, intent.component!!.className)
        return start(Activity_Config::class.java, intent).get()
    }

    /** Taps [id] on the settings screen; the page it loads (loaded) and the intent of the screen it then opens. */
    private fun openPage(config: Activity_Config, id: Int): Triple<WebView, String, Intent> {
        val web = pageOf { click(config, id) }
        val html = finishLoad(web)
        return Triple(web, html, nextStarted(config)!!)
    }

    /** The child list of the second account (one child), opened from its settings. */
    private fun childList(): ListView {
        val config = openSettings("parent02", "secret02")
        click(config, R.id.btn_Child)
        return view(start(Activity_Child_Info::class.java, nextStarted(config)!!).get(), R.id.lv_ChildInfo)
    }

    /** Saves [name], born ten years ago, female, through the only row's edit dialog; the dialog. */
    private fun saveChild(list: ListView, name: String): Dialog {
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.btn_ChildInfo_Modify)!!.performClick()
        waitUntil { shownDialog() != null }
        val dialog = shownDialog()!!
        dialog.findViewById<EditText>(R.id.et_ChildInfo_Name)!!.setText(name)
        dialog.findViewById<ListView>(R.id.lv_ChildInfo_Years)!!.performItemClick(null, 10, 0)
        dialog.findViewById<View>(R.id.layout_ChildInfo_Sex_Female)!!.performClick()
        answer()
        loaded()
        return dialog
    }

    @Test
    fun childInfoIsSavedAndReadBack() {
        val list = childList()
        saveChild(list, "지우")
        waitUntil { rows(list)[0].contains("지우") }
        val year = (Calendar.getInstance().get(Calendar.YEAR) - 10).toString()
        val saved = products("parent02", "secret02").single()
        assertEquals(listOf("지우", year, "Female"), listOf(saved.GetLabel(), saved.GetBirthday(), saved.GetSex()))
    }

    @Test
    fun aRenameThatOnlyChangesLetterCaseIsSaved() {
        val list = childList()
        for (name in listOf("Jiwoo", "jiwoo")) assertFalse(saveChild(list, name).isShowing)
        waitUntil { rows(list)[0].contains("jiwoo") }
        assertEquals("jiwoo", products("parent02", "secret02").single().GetLabel())
    }

    @Test
    fun anExpiredProductsChildInfoIsDeleted() {
        val config = openSettings()
        click(config, R.id.btn_Child)
        val child = start(Activity_Child_Info::class.java, nextStarted(config)!!).get()
        val list = view<ListView>(child, R.id.lv_ChildInfo)
        val expired = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.single { texts(it).contains("지난 폰") }
        expired.findViewById<View>(R.id.btn_ChildInfo_Delete)!!.performClick()
        waitUntil { dialogMessage() == child.getString(R.string.ChildInfo_Dialog_Delete_Message) }
        // while the answer comes in (the main looper held), the list view knows as many rows as its list holds
        shownDialog()!!.findViewById<View>(R.id.btn_Dialog_Right)!!.performClick()
        repeat(50) { assertEquals(list.count, list.adapter.count); Thread.sleep(10) }
        loaded()
        assertEquals(3, list.adapter.count)
        assertEquals(listOf("민수 폰", "새 기기", "거실 PC"), products().map { it.GetLabel() })
    }

    @Test
    fun aNotInstalledPhonesInstallLinkGoesBySms() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val config = openSettings()
        click(config, R.id.btn_Child)
        val child = start(Activity_Child_Info::class.java, nextStarted(config)!!).get()
        val list = view<ListView>(child, R.id.lv_ChildInfo)
        val row = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.single { texts(it).contains("새 기기") }
        row.findViewById<View>(R.id.btn_ChildInfo_Modify)!!.performClick()
        waitUntil { shownDialog()?.findViewById<View>(R.id.et_PhoneNum) != null }
        val number = shownDialog()!!.findViewById<EditText>(R.id.et_PhoneNum)!!
        // a number with dashes is refused and the dialog stays
        number.setText("010-1234-5678")
        answer()
        assertEquals(child.getString(R.string.Guide_Link_Error_Pattern), ShadowToast.getTextOfLatestToast())
        number.setText("01012345678")
        answer()
        val sms = nextStarted(child)!!
        assertEquals("vnd.android-dir/mms-sms", sms.type)
        assertEquals("01012345678", sms.getStringExtra("address"))
        assertEquals(child.getString(R.string.Guide_Link_Content), sms.getStringExtra("sms_body"))
    }

    @Test
    fun alarmTypeAndAutoLoginChoicesAreKept() {
        val config = openSettings()
        click(config, R.id.ll_AlramTypeVibe)
        assertEquals(Activity_Config.ALARM_INDEX_VIBRATION, xkInfo.GetAlarmType())
        assertTrue(view<View>(config, R.id.iv_AlramVibe).isSelected && !view<View>(config, R.id.iv_Alarm_Sound).isSelected)
        val autoLogin = view<CheckBox>(config, R.id.cb_AutoLogin)
        autoLogin.performClick()
        assertEquals(autoLogin.isChecked, xkInfo.IsAutoLogin())
        assertEquals(!autoLogin.isChecked, xkInfo.isDisabledAutoLogin())
    }

    @Test
    fun termsComeFromTheStandIn() {
        val (web, html, intent) = openPage(openSettings(), R.id.layout_terms)
        assertEquals("${server.baseUrl()}/manager/WebView/Terms/index", shadowOf(web).lastLoadedUrl)
        assertTrue(html.contains("이용약관"))
        val terms = start(Activity_AccessTerms::class.java, intent)
        assertEquals(web, view<LinearLayout>(terms.get(), R.id.layout_web).getChildAt(0))
        // turning the phone makes the screen again, with the same page
        terms.recreate()
        assertEquals(web, view<LinearLayout>(terms.get(), R.id.layout_web).getChildAt(0))
    }

    @Test
    fun couponBoxLeadsToAPurchaseThatTakesNoPayment() {
        val (box, html, intent) = openPage(openSettings(), R.id.layout_coupon)
        assertEquals(xkMan.GetSessionToken(), shadowOf(box).lastAdditionalHttpHeaders["Session"])
        val coupons = start(Activity_Coupon::class.java, intent).get()
        val page = pageOf { tap(box, html, "buy") }
        assertEquals("${server.baseUrl()}/manager/WebView/Purchase/Choose_Period?ID=parent01", shadowOf(page).lastLoadedUrl)
        finishLoad(page)
        val buy = start(Activity_Buy::class.java, nextStarted(coupons)!!).get()
        // the cart of the data file: pick the PC 12-month pass and buy
        click(buy, R.id.ll_Buy_Select_Item)
        val items = view<ListView>(buy, R.id.lv_Buy_Itme)
        assertEquals(listOf("PC 1개월 이용권", "PC 12개월 이용권"), (0 until items.adapter.count).map { (items.adapter.getItem(it) as com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.CartItem).GetTitle() })
        items.performItemClick(null, 1, 0)
        click(buy, R.id.btn_Buy)
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith("${server.baseUrl()}/manager/WebView/Purchase/Choose_Product?ID=parent01&JSON="))
        val product = finishLoad(page)
        assertTrue(product, product.contains("PC 12개월 이용권 x 1") && product.contains("결제할 수 없습니다"))
    }

    @Test
    fun theCartCountsRepeatsAndKeepsARecurringPassAlone() {
        val config = openSettings()
        val page = pageOf { click(config, R.id.layout_product_buy) }
        finishLoad(page)
        val buy = start(Activity_Buy::class.java, nextStarted(config)!!).get()
        click(buy, R.id.ll_Buy_Select_Mobile)
        val items = view<ListView>(buy, R.id.lv_Buy_Itme)
        fun pick(position: Int) {
            if (!items.isShown) click(buy, R.id.ll_Buy_Select_Item)
            items.performItemClick(null, position, 0)
        }
        pick(0)
        pick(0)
        // the recurring pass may only be bought alone
        pick(1)
        assertEquals(buy.getString(R.string.Buy_Error_RecurringBilling), dialogMessage())
        answer()
        click(buy, R.id.btn_Buy)
        assertTrue(finishLoad(page).contains("모바일 1개월 이용권 x 2"))
    }

    @Test
    fun aPaymentReturnShowsThatNothingWasPaid() {
        val config = openSettings()
        val page = pageOf { click(config, R.id.layout_product_buy) }
        assertEquals("${server.baseUrl()}/manager/WebView/Purchase/Choose_Period?ID=parent01", shadowOf(page).lastLoadedUrl)
        finishLoad(page)
        val buy = start(Activity_Buy::class.java, nextStarted(config)!!)
        // the payment site sends the browser back to the app by its return link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("xkeeper://payment?Key=k1,ID=parent01,Result=Cancel")).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(Activity_Payment_Browse::class.java.name, handler.name)
        assertTrue(handler.exported)
        val back = start(Activity_Payment_Browse::class.java, link.setClassName(app, handler.name)).get()
        val complete = nextStarted(back)!!
        assertEquals("Complete", complete.type)
        // the open purchase screen takes it (one instance: its web view can have one parent)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(complete.component!!, 0).launchMode)
        buy.newIntent(complete)
        assertEquals("${server.baseUrl()}/manager/WebView/Purchase/Complete_Purchase?Key=k1&ID=parent01&Result=Cancel", shadowOf(page).lastLoadedUrl)
        assertTrue(finishLoad(page).contains("결제가 완료되지 않았습니다."))
        // with no purchase screen open, the link leads to the start
        buy.pause().stop().destroy()
        assertEquals(Activity_Intro::class.java.name, startedClass(start(Activity_Payment_Browse::class.java, link).get()))
    }

    @Test
    fun aCouponIsNotRegistered() {
        val before = products().map { it.GetLabel() }
        val (page, html, intent) = openPage(openSettings(), R.id.layout_coupon_regist)
        val regist = start(Activity_Coupon_Regist::class.java, intent).get()
        val answer = submit(page, html, "coupon", "Coupon" to "FREE-2024")
        assertTrue(answer.contains("등록할 수 없는 쿠폰입니다."))
        assertNull(nextStarted(regist))
        assertEquals(before, products().map { it.GetLabel() })
    }

    @Test
    fun cacheDeleteEmptiesTheImageFolders() {
        val config = openSettings()
        val icon = File(xkFileMan.GetPath(config, "AppIcon"), "com.example.app").apply { parentFile!!.mkdirs(); writeText("png") }
        click(config, R.id.btn_CacheDel)
        answer(left = false)
        waitUntil { ShadowToast.getTextOfLatestToast() == config.getString(R.string.Message_Cache_Delete_Success) }
        assertFalse(icon.exists())
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        val config = openSettings()
        click(config, R.id.btn_Logout)
        assertEquals(Activity_Login::class.java.name, nextStarted(config)!!.component!!.className)
        assertTrue(config.isFinishing)
        assertNull(xkMan.GetSessionToken())
        start(Activity_Select::class.java)
        assertEquals(config.getString(R.string.Message_Error_Data_Empty), dialogMessage())
    }
}
