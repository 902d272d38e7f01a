package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.Fragment_BlockMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** The side menu's block screens (apps, sites, videos) and its unlimited apps. */
@RunWith(RobolectricTestRunner::class)
class BlockManTest : SettingScreenTest() {

    /** Opens 차단 관리 from the side menu: its app tab, or its tab [tabId] showing [tag]. */
    private fun blockScreen(tabId: Int = 0, tag: String = "Setting_Block_App"): Fragment {
        val apps = menu<Fragment>(R.id.ll_Setting_Block, "Setting_Block_App")
        return if (tabId == 0) apps else tab(fragment<Fragment_BlockMan>("Setting_Block")!!, tabId, tag)
    }

    private fun sites() = blockScreen(R.id.ll_Tab_BlockSite, "Setting_Block_Site")

    private fun videos() = blockScreen(R.id.ll_Tab_BlockVideo, "Setting_Block_Video")

    private fun checked(screen: Fragment, vararg ids: Int) = ids.map { view<CompoundButton>(screen, it).isChecked }

    /** The app-list dialog, once it shows. */
    private fun appList(): Dialog {
        waitUntil { shownDialog()?.findViewById<View>(R.id.lv_AppList) != null }
        return shownDialog()!!
    }

    /** Ticks [labels] in the app-list dialog that shows and applies. */
    private fun pick(vararg labels: String) {
        val list = appList().findViewById<ListView>(R.id.lv_AppList)!!
        for (label in labels) {
            val position = (0 until list.adapter.count).first { texts(list.adapter.getView(it, null, list)).first() == label }
            list.setSelection(position)
            waitUntil(passMs = 20) { position - list.firstVisiblePosition in 0 until list.childCount }
            list.getChildAt(position - list.firstVisiblePosition).performClick()
        }
        answer(left = false)
    }

    /** The app-list dialog that shows: its empty note is hidden over its rows and shows when a search matches no app. */
    private fun emptyNoteShowsOnlyWhenNoAppMatches() {
        val dialog = appList()
        val note = dialog.findViewById<View>(R.id.layout_empty)!!
        assertEquals(View.GONE, note.visibility)
        dialog.findViewById<EditText>(R.id.et_AppList)!!.setText("없는 앱")
        waitUntil { note.visibility == View.VISIBLE }
        dialog.findViewById<EditText>(R.id.et_AppList)!!.setText("")
        waitUntil { note.visibility == View.GONE }
    }

    /** Taps the delete button [button] of the row [label] of list [id] and confirms. */
    private fun delete(screen: Fragment, id: Int, label: String, button: Int) {
        rowOf(view(screen, id), label).findViewById<View>(button)!!.performClick()
        answer(left = false)
    }

    /** Adds the site [url] named [name] through the add dialog; the dialog stays when it refuses. */
    private fun addSite(screen: Fragment, url: String, name: String = "") {
        click(screen, R.id.ll_BlockSite_Add)
        val dialog = shownDialog()!!
        dialog.findViewById<EditText>(R.id.et_BlockSite_URL)!!.setText(url)
        dialog.findViewById<EditText>(R.id.et_BlockSite_Label)!!.setText(name)
        answer(left = false)
    }

    @Test
    fun blockedAppsShowAndAnAddedAndARemovedAppAreSavedAndShowAgain() {
        openMain()
        var apps = blockScreen()
        assertEquals(listOf("로블록스"), labels(apps, R.id.lv_BlockApp))
        assertEquals(listOf(true, true, true), checked(apps, R.id.rb_BlockApp_Block, R.id.cb_BlockApp_BlockAdult, R.id.cb_BlockApp_BlockParent))
        delete(apps, R.id.lv_BlockApp, "로블록스", R.id.btn_BlockApp_Delete)
        click(apps, R.id.ll_BlockApp_Add)
        emptyNoteShowsOnlyWhenNoAppMatches()
        pick("웹툰")
        assertEquals("저장되었습니다.", save(apps))
        apps = blockScreen()
        assertEquals(listOf("웹툰"), labels(apps, R.id.lv_BlockApp))
    }

    @Test
    fun anUnchangedSaveIsRefusedAndOneBlockMethodStaysChecked() {
        openMain()
        val apps = blockScreen()
        click(apps, R.id.ll_BlockApp_BlockParent)
        click(apps, R.id.ll_BlockApp_BlockAdult)
        assertEquals("차단 방법을 하나 이상 선택해야 합니다.", dialogMessage())
        answer()
        assertEquals(listOf(true, false), checked(apps, R.id.cb_BlockApp_BlockAdult, R.id.cb_BlockApp_BlockParent))
        click(apps, R.id.ll_BlockApp_BlockParent)
        click(apps, R.id.btn_Save)
        assertEquals("바뀐 설정이 없습니다.", dialogMessage())
    }

    @Test
    fun anAddedSiteAndTheMethodAreSavedAndShowAgain() {
        openMain()
        var sites = sites()
        assertEquals(listOf(true, true, false), checked(sites, R.id.rb_BlockSite_Block, R.id.cb_BlockSite_BlockAdult, R.id.cb_BlockSite_BlockParent))
        addSite(sites, "https://www.game.example/play?id=1", "게임")
        click(sites, R.id.ll_BlockSite_BlockParent)
        assertEquals("저장되었습니다.", save(sites))
        assertEquals(3, options().get("Block_Site_Method").asInt)
        sites = sites()
        assertTrue("게임 - game.example" in labels(sites, R.id.lv_BlockSite))
        assertEquals(listOf(true, true, true), checked(sites, R.id.rb_BlockSite_Block, R.id.cb_BlockSite_BlockAdult, R.id.cb_BlockSite_BlockParent))
    }

    @Test
    fun aDeletedSiteIsGoneFromTheServer() {
        openMain()
        var sites = sites()
        addSite(sites, "m.chat.example")
        save(sites)
        delete(sites, R.id.lv_BlockSite, "이름 없음 - chat.example", R.id.btn_BlockSite_Delete)
        assertEquals("저장되었습니다.", save(sites))
        sites = sites()
        assertFalse(labels(sites, R.id.lv_BlockSite).any { it.endsWith("chat.example") })
    }

    /** The toast that adding [url] shows while the add dialog stays; the dialog is then cancelled. */
    private fun refused(screen: Fragment, url: String): String? {
        addSite(screen, url)
        assertTrue(shownDialog()?.findViewById<View>(R.id.et_BlockSite_URL) != null)
        answer()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theSiteDialogRefusesEmptyMalformedAndListedAddresses() {
        openMain()
        val sites = sites()
        assertEquals("사이트 주소를 입력하세요.", refused(sites, ""))
        assertEquals("사이트 주소 형식이 올바르지 않습니다.", refused(sites, "bad site!"))
        addSite(sites, "www.dup.example/a", "중복")
        assertEquals("이미 등록된 사이트입니다.", refused(sites, "http://m.DUP.example./b"))
        assertEquals(listOf("중복 - dup.example"), labels(sites, R.id.lv_BlockSite).filter { it.endsWith("dup.example") })
    }

    @Test
    fun videoBlockingIsSavedAndShowsAgain() {
        openMain()
        var videos = videos()
        assertEquals(listOf(true, false, false), checked(videos, R.id.rb_BlockVideo_Block_None, R.id.rb_BlockVideo_Block, R.id.rb_BlockVideo_Block_Delete))
        click(videos, R.id.ll_BlockVideo_Block_Delete)
        assertEquals("저장되었습니다.", save(videos))
        assertEquals(listOf("ON", "ON"), listOf(options().get("Block_Movie").asString, options().get("Movie_Delete").asString))
        videos = videos()
        assertEquals(listOf(false, false, true), checked(videos, R.id.rb_BlockVideo_Block_None, R.id.rb_BlockVideo_Block, R.id.rb_BlockVideo_Block_Delete))
    }

    @Test
    fun aSaveThatFailsOnTheNetworkTellsSoAndKeepsTheChangeForTheNextSave() {
        openMain()
        val videos = videos()
        click(videos, R.id.ll_BlockVideo_Block)
        val host = System.getProperty("xk.host")
        System.setProperty("xk.host", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            save(videos)
        } finally {
            System.setProperty("xk.host", host)
        }
        assertEquals("네트워크 오류가 발생했습니다. 잠시 후 다시 시도해 주세요.", dialogMessage())
        answer()
        assertEquals("OFF", options().get("Block_Movie").asString)
        assertEquals("저장되었습니다.", save(videos))
        assertEquals(listOf("ON", "OFF"), listOf(options().get("Block_Movie").asString, options().get("Movie_Delete").asString))
    }

    @Test
    fun unlimitedAppsShowAndAnAddedAndARemovedAppAreSavedAndShowAgain() {
        openMain()
        var unlimited = menu<Fragment>(R.id.ll_Setting_UnlimitApp, "Setting_UnlimitApp")
        assertEquals(listOf("영어 사전", "설정"), labels(unlimited, R.id.lv_UnlimitApp))
        delete(unlimited, R.id.lv_UnlimitApp, "설정", R.id.btn_BlockApp_Delete)
        click(unlimited, R.id.ll_Unlimitapp_Add)
        assertEquals(View.GONE, appList().findViewById<View>(R.id.layout_empty)!!.visibility)
        pick("퍼즐 게임")
        assertEquals("저장되었습니다.", save(unlimited))
        unlimited = menu(R.id.ll_Setting_UnlimitApp, "Setting_UnlimitApp")
        assertEquals(listOf("퍼즐 게임", "영어 사전"), labels(unlimited, R.id.lv_UnlimitApp))
    }
}
