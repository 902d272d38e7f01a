package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile

import android.view.View
import android.webkit.WebView
import android.widget.ListView
import com.zenrarex.xkeeperMobile_Ahnlab.OlderPartTest
import com.zenrarex.xkeeperMobile_Ahnlab.R
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main.Activity_Main
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.report.Fragment_Report_Today
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import com.zenrarex.xkeeperMobile_Ahnlab.xkLoading

/** The phone's dashboard (Activity_Main) of the older part, reached as a parent does, and its ways. */
abstract class MobileScreenTest : OlderPartTest() {
    lateinit var main: Activity_Main

    /** Logs in, taps the phone [label] on the product list and shows its dashboard (its first-run guide passed unless [guide]). */
    fun openMain(label: String = "민수 폰", id: String = "parent01", password: String = "secret01", guide: Boolean = false): Activity_Main {
        if (!guide) xkInfo.SetInitDashboardGuideMobile(false)
        main = dashboard(label, id, password)
        pass()
        return main
    }

    /** Shows the dashboard of the product chosen in xkInfo (its first-run guide passed). */
    fun openMainOfSelected(): Activity_Main {
        xkInfo.SetInitDashboardGuideMobile(false)
        main = start(Activity_Main::class.java).get()
        pass()
        return main
    }

    /** Waits until the loading view is gone (the screen's worker threads are done) and lets the side menu settle. */
    fun settled() {
        loaded()
        pass()
    }

    /** Opens the side menu. */
    fun sideMenu(): View {
        main.findViewById<View>(R.id.ibtn_Menu)!!.performClick()
        pass(500)
        return main.findViewById(R.id.ll_sidemenu)!!
    }

    /** Closes the side menu (a setting dialog leaves it open). */
    fun closeMenu() {
        main.findViewById<View>(R.id.ibtn_Menu)!!.performClick()
        pass()
    }

    /** Taps side-menu entry [id] and waits until its screen is in (the menu closed) or a dialog shows (loading done). */
    fun menu(id: Int) {
        sideMenu().findViewById<View>(id)!!.performClick()
        waitUntil(passMs = 100) {
            main.findViewById<View>(R.id.ll_sidemenu)!!.visibility == View.GONE || !xkLoading.IsShowLoadingView() && shownDialog() != null
        }
        pass()
    }

    /**
     * Taps the side menu's day report: Activity_Main has its web view load the page and shows the
     * report, with that web view, once the page is in. Returns the web view.
     */
    fun openReportToday(): WebView {
        finishLoad(pageOf { sideMenu().findViewById<View>(R.id.ll_Report_Today)!!.performClick() })
        waitUntil(passMs = 100) { main.supportFragmentManager.findFragmentById(R.id.layout_contents) is Fragment_Report_Today }
        pass()
        return findView(main.findViewById(R.id.layout_contents)!!) { it is WebView }!!
    }

    /** Taps view [id] of the dashboard and waits until what it loads is in. */
    fun tap(id: Int) {
        main.findViewById<View>(id)!!.performClick()
        settled()
    }

    /** The texts of the screen shown under the title bar. */
    fun content(): List<String> = texts(main.findViewById(R.id.layout_contents)!!)

    /** The list of the report tab shown. */
    fun reportList(): ListView = findView(main.findViewById(R.id.layout_child_contents)!!) { it is ListView }!!

    /** The texts of each row of the report tab shown. */
    fun reportRows(): List<List<String>> = rows(reportList())

    /** Taps row [position] of the report tab shown and returns the texts of the detail dialog it opens (then closed). */
    fun detail(position: Int): List<String> {
        val list = reportList()
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        settled()
        val texts = dialogTexts()!!
        shownDialog()!!.dismiss()
        pass()
        return texts
    }
}
