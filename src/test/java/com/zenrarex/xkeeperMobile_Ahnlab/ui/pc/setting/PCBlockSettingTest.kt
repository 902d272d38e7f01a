package com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.main.Activity_Main_PC
import com.zenrarex.xkeeperMobile_Ahnlab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The PC's block rules (side menu, "ll_Setting_Blocked"): programs, sites, video/UCC, search words, settings. */
@RunWith(RobolectricTestRunner::class)
class PCBlockSettingTest : PCSettingTest() {

    /** Opens tab [tab] of the block screen shown in [act] (the programs' tab is its first) and returns the view of its screen [tag]. */
    private fun blockTab(act: Activity_Main_PC, tab: Int, tag: String): View {
        val block = shown<Fragment>(act, "PC_Setting_Block")
        shown<Fragment>(act, "PC_Setting_Block_Program")
        if (tab != R.id.ll_Tab_PC_Block_Program) tapAndWait(block.requireView(), tab)
        return shown<Fragment>(act, tag).requireView()
    }

    /** Types [url] and [label] into the site dialog shown and taps its Add button. */
    private fun addSite(url: String, label: String) {
        shownDialog()!!.findViewById<EditText>(R.id.et_BlockSite_URL)!!.setText(url)
        shownDialog()!!.findViewById<EditText>(R.id.et_BlockSite_Label)!!.setText(label)
        answer(left = false)
    }

    private fun programs(screen: View) = listRows(screen.at(R.id.lv_Block_Program)).map { it[0] }

    /** The programs the picker offers; taps those named [pick] and applies them. */
    private fun pickPrograms(screen: View, vararg pick: String): List<String> {
        tapAndWait(screen, R.id.ll_Block_Program_Add)
        val picker = shownDialog()!!.findViewById<ListView>(R.id.lv_AppList)!!
        val titles = listRows(picker).map { it[0] }
        pick.forEach { picker.adapter.getView(titles.indexOf(it), null, picker).at<View>(R.id.layout_root).performClick() }
        answer(left = false)
        return titles
    }

    @Test
    fun aProgramPickedForTheBlockListIsBlockedOnReopening() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_Tab_PC_Block_Program, "PC_Setting_Block_Program")
        assertEquals(listOf("Steam"), programs(screen))
        assertTrue(screen.at<RadioButton>(R.id.rb_Block_Program_Block).isChecked)
        assertEquals(listOf("KakaoTalk", "League of Legends", "한글"), pickPrograms(screen, "KakaoTalk"))
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("저장되었습니다.", toast())

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Program, "PC_Setting_Block_Program")
        assertEquals(listOf("Steam", "KakaoTalk"), programs(screen))
    }

    @Test
    fun aProgramDeletedFromTheBlockListIsOfferedAgainAndNothingChangedIsNotSaved() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_Tab_PC_Block_Program, "PC_Setting_Block_Program")
        screen.at<View>(R.id.btn_Save).performClick()
        assertEquals("바뀐 설정이 없습니다.", dialogMessage())
        answer()
        val list = screen.at<ListView>(R.id.lv_Block_Program)
        list.adapter.getView(0, null, list).at<View>(R.id.btn_Delete).performClick()
        answer(left = false)
        tapAndWait(screen, R.id.btn_Save)

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Program, "PC_Setting_Block_Program")
        assertEquals(emptyList<String>(), programs(screen))
        assertEquals(listOf("KakaoTalk", "League of Legends", "Steam", "한글"), pickPrograms(screen))
    }

    @Test
    fun aSiteAddedToTheBlockListIsBlockedOnReopening() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site")
        assertEquals(listOf(listOf("유해 사이트 - badsite.example", "삭제")), listRows(screen.at(R.id.lv_BlackSite)))
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockSite_Block).isChecked)
        screen.at<View>(R.id.ll_BlackSite_Add).performClick()
        addSite("https://games.example/play", "게임")
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("저장되었습니다.", toast())

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site")
        assertEquals(listOf("유해 사이트 - badsite.example", "게임 - games.example"), listRows(screen.at(R.id.lv_BlackSite)).map { it[0] })
    }

    @Test
    fun theAllowListKeepsTheCategoriesAndBlockingOffKeepsTheLists() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site")
        screen.at<View>(R.id.ll_BlockSite_Block_Except).performClick()
        assertEquals(listOf("학습 사이트 - edu.example"), listRows(screen.at(R.id.lv_WhiteSite)).map { it[0] })
        screen.at<View>(R.id.ll_WhiteSite_Add).performClick()
        addSite("www.study.example", "")
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("White", options()["Block_Site_Type"].asString)
        assertEquals(5, options()["Block_Site_Category"].asInt)

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site")
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockSite_Block_Except).isChecked)
        assertEquals(listOf("학습 사이트 - edu.example", app.getString(R.string.Setting_BlockSite_Description_Empty) + " - www.study.example"),
            listRows(screen.at(R.id.lv_WhiteSite)).map { it[0] })

        screen.at<View>(R.id.ll_BlockSite_Block_None).performClick()
        tapAndWait(screen, R.id.btn_Save)
        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site")
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockSite_Block_None).isChecked)
        assertEquals("OFF", options()["Block_Site"].asString)
        assertEquals(2, listRows(screen.at(R.id.lv_WhiteSite)).size)

        // off, with the allow list kept as its kind (as the PC may leave it): choosing the allow list turns it on
        options().addProperty("Block_Site_Type", "White")
        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site")
        screen.at<View>(R.id.ll_BlockSite_Block_Except).performClick()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals(listOf("ON", "White"), listOf(options()["Block_Site"].asString, options()["Block_Site_Type"].asString))
    }

    /** Turning the phone rebuilds the dashboard: the block screen shows the tab that was shown. */
    @Test
    fun theBlockScreenRebuiltKeepsItsTab() {
        val dashboard = Robolectric.buildActivity(Activity_Main_PC::class.java, openProduct("거실 PC")).setup()
        tapMenu(dashboard.get(), R.id.ll_Setting_Blocked)
        val rows = listRows(blockTab(dashboard.get(), R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site").at(R.id.lv_BlackSite))
        dashboard.recreate()
        assertEquals(rows, listRows(shown<Fragment>(dashboard.get(), "PC_Setting_Block_Site").requireView().at(R.id.lv_BlackSite)))
        assertTrue(shown<Fragment>(dashboard.get(), "PC_Setting_Block").requireView().at<View>(R.id.ll_Tab_PC_Block_Site).isSelected)
    }

    @Test
    fun theSiteDialogRefusesAnEmptyAMalformedAndAListedAddress() {
        val act = menu(R.id.ll_Setting_Blocked)
        val screen = blockTab(act, R.id.ll_Tab_PC_Block_Site, "PC_Setting_Block_Site")
        screen.at<View>(R.id.ll_BlackSite_Add).performClick()
        for ((url, error) in listOf("" to R.string.Setting_BlockSite_Error_Empty_URL, "bad site!" to R.string.Setting_BlockSite_Error_Pattern,
                "http://BADSITE.example/x" to R.string.Setting_BlockSite_Error_Exist_URL)) {
            addSite(url, "x")
            assertEquals(app.getString(error), toast())
            assertNotNull(shownDialog()?.findViewById<EditText>(R.id.et_BlockSite_URL))
        }
        assertEquals(1, listRows(screen.at(R.id.lv_BlackSite)).size)
    }

    @Test
    fun videoAndUCCBlockingSavedShowOnReopening() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_Tab_PC_Block_Video, "PC_Setting_Block_VideoUCC")
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockVideo_Block_None).isChecked)
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockUCC_Block_None).isChecked)
        screen.at<View>(R.id.ll_BlockVideo_Block).performClick()
        screen.at<View>(R.id.ll_BlockUCC_Block).performClick()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals(3, options()["Block_Movie_Type"].asInt)
        assertEquals("ON", options()["Block_Movie"].asString)

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Video, "PC_Setting_Block_VideoUCC")
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockVideo_Block).isChecked)
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockUCC_Block).isChecked)
    }

    @Test
    fun searchWordBlockingSavedShowsOnReopening() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_tab_PC_Block_Keyword, "PC_Setting_Block_Keyword")
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockKeyword_Block_None).isChecked)
        screen.at<View>(R.id.ll_BlockKeyword_Block).performClick()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("ON", options()["Block_Keyword"].asString)

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_tab_PC_Block_Keyword, "PC_Setting_Block_Keyword")
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockKeyword_Block).isChecked)
    }

    @Test
    fun aBlockPageAndTheProgramCategorySavedShowOnReopening() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_Tab_PC_Block_Config, "PC_Setting_Block_Config")
        assertEquals("http://block.vendor.example", screen.at<EditText>(R.id.et_BlockURL).text.toString())
        assertTrue(screen.at<RadioButton>(R.id.rb_Incapacitate_Block).isChecked)
        screen.at<EditText>(R.id.et_BlockURL).setText("https://guard.example/page/")
        screen.at<View>(R.id.ll_Incapacitate_Block_None).performClick()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("http://guard.example", options()["Block_Site_Redirect"].asString)

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Config, "PC_Setting_Block_Config")
        assertEquals("http://guard.example", screen.at<EditText>(R.id.et_BlockURL).text.toString())
        assertTrue(screen.at<RadioButton>(R.id.rb_Incapacitate_Block_None).isChecked)
    }

    @Test
    fun theDefaultBlockPageLeavesTheFieldEmptyAndAnOwnPageMustBeTyped() {
        val act = menu(R.id.ll_Setting_Blocked)
        var screen = blockTab(act, R.id.ll_Tab_PC_Block_Config, "PC_Setting_Block_Config")
        screen.at<EditText>(R.id.et_BlockURL).setText("")
        screen.at<View>(R.id.btn_Save).performClick()
        assertEquals("이동할 주소를 입력하세요.", toast())
        screen.at<View>(R.id.ll_BlockURL_Default).performClick()
        tapAndWait(screen, R.id.btn_Save)
        assertEquals("http://defaultblock.example", options()["Block_Site_Redirect"].asString)

        tapMenu(act, R.id.ll_Setting_Blocked)
        screen = blockTab(act, R.id.ll_Tab_PC_Block_Config, "PC_Setting_Block_Config")
        assertTrue(screen.at<RadioButton>(R.id.rb_BlockURL_Default).isChecked)
        assertEquals("", screen.at<EditText>(R.id.et_BlockURL).text.toString())
        assertFalse(screen.at<EditText>(R.id.et_BlockURL).isEnabled)
    }
}
