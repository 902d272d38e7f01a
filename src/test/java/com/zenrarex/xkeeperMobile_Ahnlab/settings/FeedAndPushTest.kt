package com.zenrarex.xkeeperMobile_Ahnlab.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zenrarex.xkeeperMobile_Ahnlab.NetworkMan
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.noti.Activity_NotiMessage
import com.zenrarex.xkeeperMobile_Ahnlab.noti.PushData
import com.zenrarex.xkeeperMobile_Ahnlab.service.MessagingTokenSyncService
import com.zenrarex.xkeeperMobile_Ahnlab.ui.Activity_Intro
import com.zenrarex.xkeeperMobile_Ahnlab.ui.favorite.Activity_Favorite
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Fragment_Main
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Fragment_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.ui.productselect.Activity_Select
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.ManagerApi

/** The older newsfeed, policy log and favourites (from a PC's side menu), push messages and the push token. */
@RunWith(RobolectricTestRunner::class)
class FeedAndPushTest : OlderWebTest() {

    private fun openPC(): Activity_Main_PC = dashboard("거실 PC")

    /** The fragment shown in [act]'s contents, once its view is made. */
    private fun shown(act: FragmentActivity): Fragment? = act.supportFragmentManager.findFragmentById(R.id.layout_contents)?.takeIf { it.view != null }

    /** Opens the side menu and taps [item]; the fragment tagged [tag] that it shows. */
    private fun menu(main: Activity_Main_PC, item: Int, tag: String): Fragment {
        click(main, R.id.ibtn_Menu)
        click(main, item)
        waitUntil { shown(main)?.tag == tag }
        return shown(main)!!
    }

    private fun feed(fragment: Fragment): ListView = fragment.view!!.findViewById(R.id.lv_NewsFeed)!!

    @Test
    fun theNewsfeedShowsTheLastDaysAndSendsAMessage() {
        val news = menu(openPC(), R.id.ll_News, "News")
        val list = feed(news)
        assertEquals(5, list.adapter.count)
        assertEquals(listOf("[부모님]\n학원 끝나면 바로 집에 오렴.", "[민수(1)]\n엄마 오늘 몇 시에 와요?"), listRows(list).slice(2..3).map { it[1] })
        news.view!!.findViewById<View>(R.id.ibtn_News_Message)!!.performClick()
        waitUntil { news.view!!.findViewById<View>(R.id.layout_News_Write)!!.visibility == View.VISIBLE }
        news.view!!.findViewById<EditText>(R.id.et_News)!!.setText("오늘은 일찍 갈게.")
        news.view!!.findViewById<View>(R.id.btn_News_Add)!!.performClick()
        waitUntil { list.adapter.count == 6 }
        assertEquals("[부모님]\n오늘은 일찍 갈게.", listRows(list)[5][1])
    }

    @Test
    fun aRequestApprovedOrRefusedIsSoOnTheServer() {
        val list = feed(menu(openPC(), R.id.ll_News, "News"))
        // the phone's app request (PK 11) is approved, the PC's computer-time request (PK 21) refused
        list.adapter.getView(0, null, list).findViewById<View>(R.id.btn_News_Request_Accept)!!.performClick()
        answer(left = false)
        waitUntil { results()["11"] == "Accept" }
        list.adapter.getView(4, null, list).findViewById<View>(R.id.btn_News_Request_Refuse)!!.performClick()
        answer(left = false)
        waitUntil { results()["21"] == "Refuse" }
        assertEquals(mapOf("10" to "Refuse", "11" to "Accept", "12" to "Request", "21" to "Refuse", "22" to "Request"), results())
    }

    /** The Result of each request of parent01's feed on the server (the last 30 days), by PK. */
    private fun results(): Map<String, String> =
        JsonParser.parseString(NetworkMan.GetNewsFeedData("parent01", day(-30), day(0))).asJsonObject.getAsJsonArray("Contents")
            .map { it.asJsonObject }.filter { it.has("PK") }.associate { it.get("PK").asString to it.get("Result").asString }

    @Test
    fun thePolicyLogListsTheWeeksEntries() {
        val policy = menu(openPC(), R.id.ll_Policy, "Policy")
        val list = policy.view!!.findViewById<ListView>(R.id.lv_Policy)!!
        val rows = listRows(list)
        assertEquals(5, rows.size)
        assertTrue(rows[0].toString(), rows.any { it.contains("하루 사용 시간을 모두 써서 폰 사용이 제한되었습니다.") })
        assertTrue(rows.any { it.contains("PC가 켜졌습니다.") })
    }

    @Test
    fun aFavouriteAddedFromAScreenIsListedAndOpensIt() {
        val main = openPC()
        menu(main, R.id.ll_Policy, "Policy")
        click(main, R.id.ibtn_Menu)
        click(main, R.id.ll_Favorite_Add)
        assertEquals(app.getString(R.string.Favorite_Add), ShadowToast.getTextOfLatestToast())
        val select = start(Activity_Select::class.java, logInOlder()!!).get()
        click(select, R.id.layout_select_favorite)
        var intent: Intent? = null
        waitUntil { nextStarted(select)?.also { intent = it } != null }
        val favorites = start(Activity_Favorite::class.java, intent!!).get()
        val list = view<ListView>(favorites, R.id.lv_Favorite)
        assertEquals(1, list.adapter.count)
        assertTrue(texts(list.adapter.getView(0, null, list)).contains("거실 PC"))
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitUntil { shown(favorites)?.tag == "Policy" }
        assertEquals(5, shown(favorites)!!.view!!.findViewById<ListView>(R.id.lv_Policy)!!.adapter.count)
    }

    @Test
    fun aPushMessageOpensItsDialogAndLeadsToTheProductsDashboard() {
        val selectScreen = start(Activity_Select::class.java, logInOlder()!!)
        val select = selectScreen.get()
        // as the older push service starts it for a newsfeed message
        val push = PushData("501", "NewsFeed Message", "민수", "민수: 엄마 오늘 몇 시에 와요?").apply { SetPlatfrom("Mobile") }
        val intent = Intent(app, Activity_NotiMessage::class.java).putExtra("PushData", push)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val noti = start(Activity_NotiMessage::class.java, intent).get()
        assertEquals("민수: 엄마 오늘 몇 시에 와요?", dialogMessage())
        answer(left = false)
        val routed = nextStarted(noti)!!
        assertEquals(Activity_Select::class.java.name, routed.component!!.className)
        assertTrue(noti.isFinishing)
        selectScreen.newIntent(routed)
        var opened: Intent? = null
        waitUntil { nextStarted(select)?.also { opened = it } != null }
        assertEquals(Activity_Main::class.java.name, opened!!.component!!.className)
        assertEquals("NewsFeed Message", opened!!.getParcelableExtra<PushData>("PushData")!!.GetType())
        assertEquals("민수 폰", xkInfo.GetSelectProductData().GetLabel())
    }

    @Test
    fun aPushOfAnUnlistedTypeOpensTheProductsDashboard() {
        val push = PushData("501", "Mobile Boot Alarm", "민수 폰", "민수 폰이 켜졌습니다.").apply { SetPlatfrom("Mobile") }
        val select = start(Activity_Select::class.java, logInOlder()!!.putExtra("PushData", push))
        val main = start(Activity_Main::class.java, waitForStarted(select.get())).get()
        loaded()
        assertTrue(shown(main) is Fragment_Main)
        val pcPush = PushData("601", "Boot Alarm", "거실 PC", "거실 PC가 켜졌습니다.").apply { SetPlatfrom("PC") }
        select.newIntent(Intent(app, Activity_Select::class.java).putExtra("PushData", pcPush))
        val pc = start(Activity_Main_PC::class.java, waitForStarted(select.get())).get()
        loaded()
        assertTrue(shown(pc) is Fragment_Main_PC)
    }

    @Test
    fun withNoProductListOpenAPushStartsTheAppAgain() {
        val push = PushData("601", "Block Site", "거실 PC", "거실 PC에서 차단된 사이트에 접속했습니다.").apply { SetPlatfrom("PC") }
        val noti = start(Activity_NotiMessage::class.java, Intent(app, Activity_NotiMessage::class.java).putExtra("PushData", push)).get()
        answer(left = false)
        val routed = nextStarted(noti)!!
        assertEquals(Activity_Intro::class.java.name, routed.component!!.className)
        assertEquals("Block Site", routed.getParcelableExtra<PushData>("PushData")!!.GetType())
    }

    @Test
    fun aNewPushTokenIsSentOnceToTheServer() {
        logInOlder()
        val service = Robolectric.buildService(MessagingTokenSyncService::class.java).create().get()
        fun sync(token: String) = service.onStartCommand(Intent(app, MessagingTokenSyncService::class.java).setAction("ACTION_SYNC_TOKEN").putExtra("EXTRA_TOKEN", token), 0, 1)
        val account = ManagerApi.data(server).getAsJsonObject("accounts").getAsJsonObject("parent01")
        sync("token-1")
        waitUntil { xkInfo.getLastSyncFCMToken() == "token-1" }
        assertEquals("token-1", account.get("Token").asString)
        // the same token again is not sent
        account.addProperty("Token", "changed elsewhere")
        sync("token-1")
        ShadowLooper.getAllLoopers().filter { it.thread.name.contains("MessagingTokenSyncService") }.forEach { shadowOf(it).idle() }
        assertEquals("changed elsewhere", account.get("Token").asString)
    }
}
