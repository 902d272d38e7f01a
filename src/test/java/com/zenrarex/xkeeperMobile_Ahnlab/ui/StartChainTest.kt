package com.zenrarex.xkeeperMobile_Ahnlab.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ServerTimeManager
import com.zenrarex.xkeeperMobile_Ahnlab.settings.OlderWebTest
import com.zenrarex.xkeeperMobile_Ahnlab.ui.config.Activity_Config
import com.zenrarex.xkeeperMobile_Ahnlab.ui.customer.Activity_Help
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Activity_Favorite
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.ui.permission.RequestPermissionActivity
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.ProductData
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_AhnAgreeInfo
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Buy
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_Coupon_Regist
import com.zenrarex.xkeeperMobile_Ahnlab.ui.webview.Activity_FreeTrial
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import kotlin.math.abs

/** The older start: intro, permission, login, install guide, product list. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest : OlderWebTest() {

    /** Logs in and shows the product list (its first-run guide passed). */
    private fun productList(id: String = "parent01", password: String = "secret01"): ActivityController<Activity_Select> {
        xkInfo.SetInitProductSelectGuide(false)
        return start(Activity_Select::class.java, logInOlder(id, password)!!)
    }

    /** Waits until [act] starts a screen whose intent [match]es, dropping others; that intent. */
    private fun started(act: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitUntil { nextStarted(act)?.takeIf(match)?.also { found = it } != null }
        return found!!
    }

    private fun started(act: Activity, cls: Class<*>) = started(act) { it.component?.className == cls.name }

    /** The page that [web] was told to load. */
    private fun page(web: WebView): String = shadowOf(web).lastLoadedUrl

    private fun labels(intent: Intent) = intent.getParcelableArrayListExtra<ProductData>("ProductList")!!.map { it.GetLabel() }

    @Test
    fun introOpensLogin() {
        val intro = start(Activity_Intro::class.java).get()
        pass(1800)
        assertEquals(Activity_Login::class.java.name, startedClass(intro))
    }

    @Test
    fun permissionScreenAsksForThePhoneStateThenLetsTheStartGoOn() {
        val act = start(RequestPermissionActivity::class.java).get()
        val button = act.findViewById<Button>(R.id.ButtonPermissionRequest)!!
        assertEquals(app.getString(R.string.PermissionGrant), button.text.toString())
        button.performClick()
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), shadowOf(act).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        act.onRequestPermissionsResult(300, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(app.getString(R.string.PermissionGranted), button.text.toString())
        assertFalse(button.isEnabled)
        act.findViewById<View>(R.id.ll_btn_Service_Start)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertTrue(act.isFinishing)
    }

    @Test
    fun introLogsInItselfWithTheStoredPassword() {
        logInOlder()
        val intro = start(Activity_Intro::class.java).get()
        pass(1800)
        val next = started(intro) { true }
        assertEquals(Activity_Select::class.java.name, next.component!!.className)
        assertEquals(listOf("민수 폰", "새 기기", "지난 폰", "거실 PC"), labels(next))
    }

    @Test
    fun withAutoLoginUncheckedTheIntroOpensTheLogin() {
        xkInfo.SetInitGuide(false)
        start(Activity_Login::class.java).get().findViewById<View>(R.id.cb_AutoLogin)!!.performClick()
        assertFalse(xkInfo.IsAutoLogin())
        logInOlder()
        val intro = start(Activity_Intro::class.java).get()
        pass(1800)
        assertEquals(Activity_Login::class.java.name, startedClass(intro))
    }

    @Test
    fun autoLoginTurnedOffStaysOffWhenThePermissionScreenReturns() {
        logInOlder()
        xkInfo.setDisabledAutoLogin(true)
        val intro = start(Activity_Intro::class.java).get()
        pass(1800)
        assertEquals(Activity_Login::class.java.name, startedClass(intro))
        // as on Android 6 to 9, where the intro first asks for the phone state
        shadowOf(intro).callOnActivityResult(10000, Activity.RESULT_OK, null)
        pass(1800)
        assertEquals(Activity_Login::class.java.name, startedClass(intro))
    }

    @Test
    fun backWhileTheIntroLogsInItselfOpensNothing() {
        logInOlder()
        ShadowLog.clear()
        val intro = start(Activity_Intro::class.java).get()
        pass(1800)
        intro.onBackPressed()
        // the auto-login is done once it has subscribed to the account's PC
        waitUntil { ShadowLog.getLogsForTag("FirebaseMessaging").any { it.msg.startsWith("subscribeToTopic from_xk_pc_") } }
        Thread.sleep(100)
        pass()
        assertNull(nextStarted(intro))
    }

    @Test
    fun firstRunGuidePagesLeadToTheLoginForm() {
        val login = start(Activity_Login::class.java).get()
        val guide = login.findViewById<View>(R.id.layout_guide)!!
        val form = login.findViewById<View>(R.id.layout_login)!!
        val startButton = login.findViewById<View>(R.id.btn_Guide_Start)!!
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(guide.visibility, form.visibility, startButton.visibility))
        login.findViewById<ViewPager>(R.id.vp_Guide)!!.currentItem = 3
        waitUntil { startButton.visibility == View.VISIBLE }
        assertTrue(texts(login.findViewById(R.id.vp_Guide)!!).contains(app.getString(R.string.Guide_Page4_Txt_01)))
        startButton.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(guide.visibility, form.visibility))
        assertFalse(xkInfo.IsInitGuide())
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

    @Test
    fun anEmptyIdOrPasswordIsAskedForBeforeSending() {
        assertNull(logInOlder(id = ""))
        assertEquals(app.getString(R.string.Login_Error_Empty_ID), dialogMessage())
        answer()
        assertNull(logInOlder(password = ""))
        assertEquals(app.getString(R.string.Login_Error_Empty_PW), dialogMessage())
    }

    @Test
    fun installGuideShowsThePCThenThePhoneThenTheProductList() {
        logInOlder()
        val guide = start(Activity_Introduce::class.java, Intent(app, Activity_Introduce::class.java).putExtra("Type", "Mixed")).get()
        val title = guide.findViewById<TextView>(R.id.tv_Install_Info1)!!
        assertEquals(app.getString(R.string.Guide_PC_Title1), title.text.toString())
        val ok = guide.findViewById<Button>(R.id.btn_OK)!!
        assertEquals(app.getString(R.string.Message_Next), ok.text.toString())
        ok.performClick()
        assertEquals(app.getString(R.string.Guide_Mobile_Title1), title.text.toString())
        guide.findViewById<View>(R.id.btn_OK2)!!.performClick()
        assertEquals(listOf("민수 폰", "새 기기", "지난 폰", "거실 PC"), labels(started(guide, Activity_Select::class.java)))
    }

    @Test
    fun productListGuideShowsOnceThenTheTermsToAgreeTo() {
        val list = start(Activity_Select::class.java, logInOlder("parent02", "secret02")!!).get()
        val guide = list.findViewById<View>(R.id.rl_SecInitguide)!!
        assertEquals(View.VISIBLE, guide.visibility)
        list.findViewById<View>(R.id.btn_First_Guide_OK)!!.performClick()
        assertEquals(View.GONE, list.findViewById<View>(R.id.ll_FirstInitGuide)!!.visibility)
        val agree = started(list, Activity_AhnAgreeInfo::class.java)
        assertTrue(agree.getStringExtra("Activity_AhnAgreeInfo.EXTRA_URL")!!.endsWith("/manager/WebView/Agree/index?ID=parent02"))
        list.findViewById<View>(R.id.btn_Guide_OK)!!.performClick()
        assertEquals(View.GONE, guide.visibility)
        assertFalse(xkInfo.IsInitProductSelectGuide())
    }

    @Test
    fun favouritesHelpAndSettingsOpenTheirScreens() {
        val list = productList().get()
        list.findViewById<View>(R.id.layout_select_favorite)!!.performClick()
        started(list, Activity_Favorite::class.java)
        list.findViewById<View>(R.id.layout_select_customer)!!.performClick()
        started(list, Activity_Help::class.java)
        list.findViewById<View>(R.id.layout_select_config)!!.performClick()
        assertEquals(4, labels(started(list, Activity_Config::class.java)).size)
    }

    @Test
    fun aDeviceNotInstalledAsksForTheAppAndAnExpiredOneOnlyOffersRenewal() {
        val controller = productList()
        val list = controller.get()
        productRow(list, "새 기기").performClick()
        assertEquals(app.getString(R.string.Product_Not_Serial), dialogMessage())
        answer()
        val expired = productRow(list, "지난 폰")
        assertTrue(texts(expired).any { it.endsWith("만료됨") })
        expired.performClick()
        waitUntil { true }
        assertNull(nextStarted(list))
        assertNull(shownDialog())
        expired.findViewById<View>(R.id.btn_Product_Buy)!!.performClick()
        val browser = started(list) { it.action == Intent.ACTION_VIEW }
        assertTrue(browser.dataString!!.endsWith("/manager/WebView/Purchase/Choose_Product?Type=Mobile"))
        // the loading view stays up while the browser has the purchase; back from it, the list loads again and it goes
        controller.pause().resume()
    }

    @Test
    fun anIncapacitatedPhoneSaysSoBeforeItsDashboardOpens() {
        val list = productList("parent03", "secret03").get()
        val phone = productRow(list, "하은 폰")
        assertTrue(texts(phone).contains(app.getString(R.string.Select_Incapacitate)))
        phone.performClick()
        assertEquals(app.getString(R.string.Select_Incapacitate_Mobile_Message), dialogMessage())
        answer()
        assertTrue(started(list, Activity_Main::class.java).getBooleanExtra("Incapacitate", false))
    }

    @Test
    fun anAccountWithoutProductsIsOfferedPurchaseTrialAndCouponPagesOnly() {
        xkInfo.SetInitProductSelectGuide(false)
        val controller = start(Activity_Select::class.java, logInOlder("parent04", "secret04")!!)
        val list = controller.get()
        finishLoad(pageOf { list.findViewById<View>(R.id.btn_Buy_PC)!!.performClick() })
        val buy = started(list, Activity_Buy::class.java)
        assertTrue(page(Activity_Buy.m_WebView).endsWith("/manager/WebView/Purchase/Choose_Period?ID=parent04"))
        assertEquals(listOf("PC", 0, 0), listOf(buy.getStringExtra("Type"), buy.getIntExtra("PCCount", -1), buy.getIntExtra("MobileCount", -1)))
        assertEquals(listOf("PC 1개월 이용권", "PC 12개월 이용권"), Activity_Buy.m_CartData.GetCartPCList().map { it.GetTitle() })

        finishLoad(pageOf { list.findViewById<View>(R.id.layout_btn_coupon)!!.performClick() })
        started(list, Activity_Coupon_Regist::class.java)
        assertTrue(page(Activity_Coupon_Regist.m_WebView).endsWith("/manager/WebView/Register/Validation_Coupon?ID=parent04"))

        val trial = finishLoad(pageOf { list.findViewById<View>(R.id.layout_btn_15free)!!.performClick() })
        val freeTrial = start(Activity_FreeTrial::class.java, started(list, Activity_FreeTrial::class.java)).get()
        assertTrue(page(Activity_FreeTrial.m_WebView).endsWith("/manager/WebView/Register/Complete_Free_Request?ID=parent04"))
        assertTrue(trial, trial.contains("남은 기간: 15일"))
        tap(Activity_FreeTrial.m_WebView, trial, "confirm")
        assertEquals("Mixed", started(freeTrial, Activity_Introduce::class.java).getStringExtra("Type"))
        // one trial an account: asked again, the server's refusal is shown
        list.findViewById<View>(R.id.layout_btn_15free)!!.performClick()
        waitUntil { dialogMessage() != null }
        assertEquals("이미 이용 중인 상품이 있어 무료 체험을 신청할 수 없습니다.", dialogMessage())
        answer()
        // back on the list, it is loaded again and shows the trial's phone
        controller.pause().resume()
        waitUntil { list.findViewById<ListView>(R.id.lv_Product) != null }
        assertEquals(app.getString(R.string.Product_Empty_Label), productRow(list, "").findViewById<TextView>(R.id.tv_Product_Label)!!.text.toString())
    }

    @Test
    fun aScreenWithoutSessionOrProductLeadsBackToTheLogin() {
        val list = start(Activity_Select::class.java).get()
        assertEquals(app.getString(R.string.Message_Error_Data_Empty), dialogMessage())
        answer()
        assertEquals(Activity_Login::class.java.name, startedClass(list))
        logInOlder()
        val phone = start(Activity_Main::class.java).get()
        assertEquals(app.getString(R.string.Message_Error_Data_Empty), dialogMessage())
        answer()
        assertEquals(Activity_Login::class.java.name, startedClass(phone))
    }

    @Test
    fun aSessionThatExpiredOnTheServerBringsTheLoginBack() {
        withShortSessions {
            val controller = start(Activity_Select::class.java, logInOlder()!!)
            Thread.sleep(3100)
            controller.pause().resume() // back on the list from another screen: it is loaded again
            waitUntil { dialogMessage() != null }
            assertEquals("인증이 만료되었습니다. 다시 로그인해 주세요.", dialogMessage())
            answer()
            assertEquals(Activity_Login::class.java.name, startedClass(controller.get()))
            assertTrue(controller.get().isFinishing)
            assertNull(xkMan.GetSessionToken())
        }
    }

    @Test
    fun olderScreensReadTheServersTimeOnceLoggedIn() {
        logInOlder()
        // it counts on from its sync by the device's uptime, which Robolectric runs only with the
        // main looper: it may lag as long as the tests ran since; an hour covers that
        assertTrue(abs(ServerTimeManager.getInstance().time - System.currentTimeMillis()) < 3_600_000)
    }

    @Test
    fun helpPagesSayWhenThereIsNoNetwork() {
        val list = productList().get()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        list.findViewById<View>(R.id.layout_select_customer)!!.performClick()
        val help = start(Activity_Help::class.java, started(list, Activity_Help::class.java)).get()
        help.findViewById<View>(R.id.btnFAQ)!!.performClick()
        waitUntil { dialogMessage() != null }
        assertEquals(app.getString(R.string.ErrorMessage_NetworkConnect), dialogMessage())
    }
}
