package com.zenrarex.xkeeperMobile.ui.pc.report.time

import android.os.Bundle
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.TimeReport
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityReportTimePcBinding
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import retrofit2.Call

/**
 * Seven-day computer and internet usage of the selected PC. The activity loads the report and
 * hands each tab its part as arguments; the tabs are rebuilt when a response arrives.
 */
class PCTimeReportActivity : TabAct() {

    lateinit var binding: ActivityReportTimePcBinding

    lateinit var start: Date
    lateinit var end: Date
    var hasResponse = false

    var computer: TimeReport.Computer? = null
    var internet: TimeReport.Internet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_time_pc)
        binding.act = this

        // Seven whole days ending with today: [today-6 00:00, tomorrow 00:00)
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DATE, 1)
        end = calendar.time
        calendar.add(Calendar.DATE, -7)
        start = calendar.time

        readySideMenu()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initTabLayout(binding.tabLayout, binding.viewPager)

        requestData()
    }

    override fun getTabCount(): Int {
        return 2
    }

    override fun getTab(position: Int): Frag {
        // Tabs show the loading spinner until the report has answered.
        return when (position) {
            1 -> PCTimeReportInternetTab.newInstance(internet, start, end, !hasResponse)
            else -> PCTimeReportComputerTab.newInstance(computer, start, end, !hasResponse)
        }
    }

    override fun getTabTitle(position: Int): CharSequence? {
        return when (position) {
            1 -> getString(R.string.PC_Report_UsedTime_Tab_Internet)
            else -> getString(R.string.PC_Report_UsedTime_Tab_PC)
        }
    }

    @DrawableRes
    override fun getTabIcon(position: Int, isSelected: Boolean): Int {
        return if (isSelected) {
            when (position) {
                1 -> R.mipmap.p_uset_icon_tab02_on
                else -> R.mipmap.p_uset_icon_tab01_on
            }
        } else {
            when (position) {
                1 -> R.mipmap.p_uset_icon_tab02
                else -> R.mipmap.p_uset_icon_tab01
            }
        }
    }

    fun requestData() {
        // Without a selected product nothing is loaded.
        getSelectedProduct { product -> product?.let { requestReport(it) } }
    }

    private fun requestReport(product: Product) {
        binding.title = product.label

        hasResponse = false
        ApiInstance.pcTimeReport(this, product.id, start, end, TimeZone.getDefault())
            .enqueue(TimeReportCallback())
    }

    inner class TimeReportCallback : XKManagerApiCallback<TimeReport.PC>(this@PCTimeReportActivity) {
        override fun onSuccessful(call: Call<TimeReport.PC>, body: TimeReport.PC) {
            computer = body.computer
            internet = body.internet

            hasResponse = true
            reloadTabLayout()
        }

        override fun onFailure(call: Call<TimeReport.PC>, t: ApiException) {
            showAlert(t.errorMessage)
            // The tabs are rebuilt so that their spinners stop.
            hasResponse = true
            reloadTabLayout()
        }
    }

    fun onDeleteComputer() {
        computer = null
    }

    fun onDeleteInternet() {
        internet = null
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // viewStub is non-null only until the stub is inflated, so the side menu is inflated once.
        binding.viewStubSidemenuPc.viewStub?.let {
            val sideMenuLayout = it.inflate()

            initSideMenu(
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenu),
                sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenuBackground)
            )
        }
    }
}
