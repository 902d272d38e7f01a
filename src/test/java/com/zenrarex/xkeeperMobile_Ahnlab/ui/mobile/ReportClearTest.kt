package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile

import android.view.View
import com.zenrarex.xkeeperMobile_Ahnlab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Clearing the phone's use report (a class of its own: it clears what the other report tests show). */
@RunWith(RobolectricTestRunner::class)
class ReportClearTest : MobileScreenTest() {

    private fun clear() {
        main.findViewById<View>(R.id.ll_btn_Report_Delete)!!.performClick()
        assertEquals(main.getString(R.string.Report_Delete_Info), dialogMessage())
        answer(left = false)
        settled()
    }

    @Test
    fun aClearedWeekIsEmptyAfterAndOlderDaysStay() {
        openMain()
        menu(R.id.ll_Report_Monitor)
        clear()
        assertEquals(emptyList<List<String>>(), reportRows())
        assertTrue(content().contains("0:00"))
        tap(R.id.rl_btn_UsedApp) // the week's app use is the same record as its used time
        assertEquals(emptyList<List<String>>(), reportRows())
        for (report in listOf("Monitor_Time", "Monitor_App")) {
            assertEquals(listOf(day(-9) + " 19:00:00"), stored("501").getAsJsonObject("Reports").getAsJsonArray(report).map { it.asJsonObject["Date_Entry"].asString })
        }
        clear()
        assertEquals(main.getString(R.string.Report_Delete_Empty), ShadowToast.getTextOfLatestToast())
    }
}
