/*
 * Drives the dashboard screen for a selected PC product, showing computer and internet usage
 * graphs, lock status and links to mode, screen-capture and block-report screens. onCreate binds
 * the layout to PCMainVM and subscribes to its LiveData, and each observer repaints the views tied
 * to one value. onResume and swipe-to-refresh both call requestDashboard, whose results reach the
 * views only through those observers. The graphs and block-status labels read several LiveData
 * values together, so initGraph and initBlockSchedule rerun whenever any of their inputs change
 * and draw only once all of them are non-null.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityMainPcBinding
import com.zenrarex.xkeeperMobile.ui.guide.PCMainGuideDlg
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog
import com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportActivity

import java.util.Calendar

class PCMainActivity : Act(),
    PCInitPasswordDialog.OnComputerPasswordInitListener,
    PCModeDialog.OnModeChangeListener,
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivityMainPcBinding
    lateinit var mainVM: PCMainVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout variables act and vm receive this activity and the view model, and
        // lifecycleOwner lets bound LiveData expressions refresh the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_pc)
        binding.act = this
        binding.lifecycleOwner = this

        // AndroidViewModelFactory scopes PCMainVM to this activity, so the same instance survives
        // configuration changes.
        mainVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(PCMainVM::class.java)
        binding.vm = mainVM

        // The guide dialog is shown only when the application-wide flag asks for it;
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if ((applicationContext as App).isShowPCMainGuide) {
            val dlg: PCMainGuideDlg = PCMainGuideDlg()
            supportFragmentManager.beginTransaction().add(dlg, "guide").commitAllowingStateLoss()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 시간에 따른 아침, 저녁 판별(18시 59분까지 아침)
        val currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        mainVM.setMorning(currentTime <= 18)

        readySideMenu()

        // When the computer limit is off, the used-time text is greyed and struck through and the
        // status is forced to the limit-off label. When it is on, only the strike-through and
        // colour are cleared, and the lock label is left to initBlockSchedule.
        mainVM.isLimitComputer.observe(this) {
            if (it) {
                binding.tvUsedTimeComputer.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Graph_Txt_UsedTime))
                if (binding.tvUsedTimeComputer.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG > 0)
                    binding.tvUsedTimeComputer.paintFlags = binding.tvUsedTimeComputer.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                if (binding.tvPCBlockStatus.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG > 0)
                    binding.tvPCBlockStatus.paintFlags = binding.tvPCBlockStatus.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                binding.tvUsedTimeComputer.setTextColor(ContextCompat.getColor(this, R.color.Common_Cancel_Line))
                binding.tvUsedTimeComputer.paintFlags = binding.tvUsedTimeComputer.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvPCBlockStatus.paintFlags = binding.tvPCBlockStatus.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.ivPCBlockStatus.setImageResource(R.mipmap.unlock_icon)
                binding.tvPCBlockStatus.text = getString(R.string.Setting_LimitTime_OFF)
                binding.tvPCBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_UnLock_Status))
            }
        }
        // Mirrors the computer-limit observer for the internet views.
        mainVM.isLimitInternet.observe(this) {
            if (it) {
                binding.tvUsedTimeInternet.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Graph_Txt_UsedTime))
                if (binding.tvUsedTimeInternet.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG > 0)
                    binding.tvUsedTimeInternet.paintFlags = binding.tvUsedTimeInternet.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                if (binding.tvInternetBlockStatus.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG > 0)
                    binding.tvInternetBlockStatus.paintFlags = binding.tvInternetBlockStatus.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                binding.tvUsedTimeInternet.setTextColor(ContextCompat.getColor(this, R.color.Common_Cancel_Line))
                binding.tvUsedTimeInternet.paintFlags = binding.tvUsedTimeInternet.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvInternetBlockStatus.paintFlags = binding.tvInternetBlockStatus.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.ivInternetBlockStatus.setImageResource(R.mipmap.unlock_icon)
                binding.tvInternetBlockStatus.text = getString(R.string.Setting_LimitTime_OFF)
                binding.tvInternetBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_UnLock_Status))
            }
        }

        // Empty graphs are drawn first so both views have content before any dashboard data
        // arrives.
        binding.computerTimeGraph.showGraph(0, 0.0)
        binding.internetTimeGraph.showGraph(0, 0.0)

        // Both limit flags start false here; while the observed flags are false, the observers
        // above keep the struck-through limit-off look.
        mainVM.setLimitComputer(false)
        mainVM.setLimitInternet(false)

        // Ties the pull-to-refresh spinner to the view model's running flag, so the spinner stops
        // when the request ends.
        mainVM.isRunning.observe(this) { binding.swipeRefreshLayout.isRefreshing = it }

        // On each new product from the dashboard, the lock labels are recomputed and the module
        // and status data are pushed into the matching cached product. Only the first PCProduct
        // with the same id is updated; if none matches, the cache is left as it is.
        mainVM.product.observe(this) {
            val productId: Int? = it?.id
            initBlockSchedule()

            // Copy the latest module/status info into the cached product list
            getProducts { products ->
                products?.filter { t -> t is PCProduct && t.id == productId }?.let { filtered ->
                    if (filtered.isNotEmpty()) {
                        (filtered[0] as PCProduct).run {
                            modules = it?.modules
                            strPCStatus = it?.strPCStatus
                        }
                    }
                }
            }
        }

        // Either used-time value may arrive before its maximum, so every graph input triggers
        // initGraph, which waits until both are present.
        mainVM.usedTimeForComputer.observe(this) { initGraph() }
        mainVM.usedTimeForInternet.observe(this) { initGraph() }

        mainVM.usedMaxTimeForComputer.observe(this) {
            // A null maximum is shown as 0 in the label, while initGraph still skips drawing until
            // a real value arrives.
            binding.tvUsedTimeComputerMax.text = getString(R.string.PC_Main_Format_AppointmentTime_Mins, it ?: 0)

            initGraph()
        }
        mainVM.usedMaxTimeForInternet.observe(this) {
            binding.tvUsedTimeInternetMax.text = getString(R.string.PC_Main_Format_AppointmentTime_Mins, it ?: 0)

            initGraph()
        }

        mainVM.isCurrentPCBlockTime.observe(this) { initBlockSchedule() }
        mainVM.isCurrentInternetBlockTime.observe(this) { initBlockSchedule() }

        // Only non-null messages produce a snackbar, anchored to the swipe layout.
        mainVM.message.observe(this) { it?.run { showSnackbar(binding.swipeRefreshLayout) } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the title and dashboard reload after child
        // screens close. A selected product that is not a PCProduct leaves the screen unchanged.
        getSelectedProduct { product ->
            (product as? PCProduct)?.run {
                binding.title = label
                mainVM.requestDashboard()
            }
        }
    }

    /**
     * Picks one of three states for each channel. If the limit is off, it shows an unlock icon
     * with the limit-off text. If the limit is on and the current time is blocked, it shows a lock
     * icon and the locked text. If the limit is on and the time is not blocked, it shows an unlock
     * icon and the unlocked text. A null block-time value skips that channel entirely.
     */
    fun initBlockSchedule() {
        mainVM.isCurrentPCBlockTime.value?.let {
            // Comparing with true treats a null limit flag the same as false.
            if (mainVM.isLimitComputer.value == true) {
                if (it) {
                    binding.ivPCBlockStatus.setImageResource(R.mipmap.lock_icon)
                    binding.tvPCBlockStatus.text = getString(R.string.PC_Main_Locked_PC)
                    binding.tvPCBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_Lock_Status))
                } else {
                    binding.ivPCBlockStatus.setImageResource(R.mipmap.unlock_icon)
                    binding.tvPCBlockStatus.text = getString(R.string.PC_Main_UnLocked_PC)
                    binding.tvPCBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_UnLock_Status))
                }
            } else {
                binding.ivPCBlockStatus.setImageResource(R.mipmap.unlock_icon)
                binding.tvPCBlockStatus.text = getString(R.string.Setting_LimitTime_OFF)
                binding.tvPCBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_UnLock_Status))
            }
        }

        mainVM.isCurrentInternetBlockTime.value?.let {
            if (mainVM.isLimitInternet.value == true) {
                if (it) {
                    binding.ivInternetBlockStatus.setImageResource(R.mipmap.lock_icon)
                    binding.tvInternetBlockStatus.text = getString(R.string.PC_Main_Locked_Internet)
                    binding.tvInternetBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_Lock_Status))
                } else {
                    binding.ivInternetBlockStatus.setImageResource(R.mipmap.unlock_icon)
                    binding.tvInternetBlockStatus.text = getString(R.string.PC_Main_UnLocked_Internet)
                    binding.tvInternetBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_UnLock_Status))
                }
            } else {
                binding.ivInternetBlockStatus.setImageResource(R.mipmap.unlock_icon)
                binding.tvInternetBlockStatus.text = getString(R.string.Setting_LimitTime_OFF)
                binding.tvInternetBlockStatus.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Txt_UnLock_Status))
            }
        }
    }

    override fun onComputerPasswordInit() {}

    /**
     * Called back from PCModeDialog through the listener set in onClickChangeMode. Use and Block
     * count as child mode, while Parent, Off and Standby do not.
     */
    override fun onChangeChildMode() {
        getSelectedProduct { product ->
            (product as? PCProduct)?.run {
                mainVM.setChildMode(pcStatus == PCProduct.PCStatus.Use || pcStatus == PCProduct.PCStatus.Block)
            }
        }
    }

    /**
     * The used value is converted from minutes to hours before drawing, so 90 minutes is passed as
     * 1.5. The maximum is passed unchanged. A graph is redrawn only when both its used and maximum
     * values are non-null.
     */
    fun initGraph() {
        mainVM.usedTimeForComputer.value?.let { minute ->
            mainVM.usedMaxTimeForComputer.value?.let { maxValue ->
                val usedValue: Double = minute / 60.0

                binding.computerTimeGraph.showGraph(maxValue, usedValue)
            }
        }

        mainVM.usedTimeForInternet.value?.let { minute ->
            mainVM.usedMaxTimeForInternet.value?.let { maxValue ->
                val usedValue: Double = minute / 60.0

                binding.internetTimeGraph.showGraph(maxValue, usedValue)
            }
        }
    }

    fun onClickScreenCapture() {
        startActivity(Intent(this, PCScreenCaptureActivity::class.java))
    }

    fun onClickChangeMode() {

        // The dialog receives the current status as a lowercase key. Because the when is used as
        // an expression over the enum, adding a PCStatus value will not compile until a new branch
        // is added here.
        getSelectedProduct { product ->
            (product as? PCProduct)?.run {
                PCModeDialog.newInstance(
                        when (pcStatus) {
                            PCProduct.PCStatus.Parent -> "parent"
                            PCProduct.PCStatus.Off -> "off"
                            PCProduct.PCStatus.Block -> "block"
                            PCProduct.PCStatus.Standby -> "standby"
                            PCProduct.PCStatus.Use -> "use"
                        }
                ).apply {
                    // Registering this activity lets the dialog report a mode change back to
                    // onChangeChildMode.
                    onModeChangeListener = this@PCMainActivity
                }.run {
                    supportFragmentManager.beginTransaction().add(this, "childModeDialog").commitAllowingStateLoss()
                }
            }
        }
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // The binding's ViewStubProxy returns a null viewStub once inflated, so a second call
        // skips inflation and side-menu setup.
        binding.viewStubSidemenuPc.viewStub?.inflate()?.run {
            initSideMenu(
                findViewById<LinearLayout>(R.id.sideMenu),
                findViewById<LinearLayout>(R.id.sideMenuBackground))
        }
    }

    fun onClickBlockSite() {
        // Each block-report button opens the same activity, and the Tab enum in EXTRA_TAB picks
        // which tab is shown.
        startActivity(Intent(this, PCBlockReportActivity::class.java).apply {
            putExtra("EXTRA_TAB", PCBlockReportActivity.Tab.Site)
        })
    }

    fun onClickBlockVideo() {
        startActivity(Intent(this, PCBlockReportActivity::class.java).apply {
            putExtra("EXTRA_TAB", PCBlockReportActivity.Tab.Video)
        })
    }

    fun onClickBlockUCC() {
        startActivity(Intent(this, PCBlockReportActivity::class.java).apply {
            putExtra("EXTRA_TAB", PCBlockReportActivity.Tab.UCC)
        })
    }

    fun onClickBlockKeyword() {
        startActivity(Intent(this, PCBlockReportActivity::class.java).apply {
            putExtra("EXTRA_TAB", PCBlockReportActivity.Tab.Keyword)
        })
    }

    /**
     * Pull-to-refresh reuses the same dashboard request as onResume, and the isRunning observer
     * hides the spinner when the request finishes.
     */
    override fun onRefresh() {
        mainVM.requestDashboard()
    }
}
