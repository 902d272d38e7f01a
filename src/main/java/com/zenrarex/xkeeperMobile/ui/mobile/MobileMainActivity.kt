/*
 * Shows a dashboard for one selected mobile product: screen time against a daily limit, a half-pie
 * of the top apps, the current lock or allow schedule, and entry points to management dialogs and
 * block reports. onCreate binds the layout to MobileMainVM and registers observers, so screen
 * updates flow from the view model's LiveData into the views here. onResume works out the product
 * title, fetching and caching the product list in App when none is cached, and then asks the view
 * model for the dashboard. The settings dialogs report back through the listener interfaces, which
 * forward each change to the view model.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityMainMobileBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutTopapp5Binding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.guide.MobileMainGuideDlg
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageARGameDialog
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManagePurchaseDialog
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageWalkingDialog
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportActivity
import java.util.Calendar
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements the three dialog callbacks so the manage dialogs opened here can hand their toggle
 * result straight back, plus the pull-to-refresh listener.
 */
class MobileMainActivity : Act(),
    MobileManageWalkingDialog.OnChangeWalkingSettingListener,
    MobileManagePurchaseDialog.OnChangePurchaseSettingListener,
    MobileManageARGameDialog.OnChangeARGameSettingListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both are assigned at the start of onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainMobileBinding
    lateinit var mainVM: MobileMainVM

    /**
     * Its items list is also what initChart reads and writes ratio into, so adapter rows and chart
     * labels come from the same entries.
     */
    val top5Adapter = MobileMainTop5ListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_mobile)
        binding.lifecycleOwner = this
        // Scoped to this activity, so the same view model instance and its LiveData survive
        // configuration changes.
        mainVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application!!)).get(MobileMainVM::class.java)
        binding.vm = mainVM
        binding.act = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // commitAllowingStateLoss lets the guide be added even after the activity state has been
        // saved, instead of throwing.
        if ((applicationContext as App).isShowMobileMainGuide) {
            val dlg = MobileMainGuideDlg()
            supportFragmentManager.beginTransaction().add(dlg, "guide").commitAllowingStateLoss()
        }

        binding.listTop5.adapter = top5Adapter
        // Draws an empty graph until both usedTime and maxUsedTime have values.
        binding.timeGraph.showGraph(0, 0.0)

        // Hours 0 to 18 count as morning; for example 18:59 gives true and 19:00 gives false. The
        // hour is read once at creation, so the value does not change while the screen stays open.
        val calendar = Calendar.getInstance()
        mainVM.setMorning(calendar.get(Calendar.HOUR_OF_DAY) < 19)

        readySideMenu()

        // When limited, the used-time text takes the normal graph color and loses its
        // strikethrough; when not limited it is struck through in the cancel color. The schedule
        // sentence also depends on this flag, so it is rebuilt here.
        mainVM.isLimitPhone.observe(this, Observer {
            if (it) {
                binding.tvUsedTime.setTextColor(ContextCompat.getColor(this, R.color.PC_Main_Graph_Txt_UsedTime))
                if ((binding.tvUsedTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    binding.tvUsedTime.paintFlags = binding.tvUsedTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            } else {
                binding.tvUsedTime.setTextColor(ContextCompat.getColor(this, R.color.Common_Cancel_Line))
                binding.tvUsedTime.paintFlags = binding.tvUsedTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            initBlockSchedule()
        })
        mainVM.isRunning.observe(this, Observer {
            binding.swipeRefreshLayout.isRefreshing = it
        })
        // The label container is emptied before initChart adds one row per item, otherwise each
        // update would stack new labels under the old ones. The adapter items must be filled
        // before initChart runs, because it iterates them rather than its argument.
        mainVM.appReportItems.observe(this, Observer {
            top5Adapter.items.clear()
            binding.layoutTop5Label.removeAllViews()
            top5Adapter.items.addAll(it)
            initChart(it)
            binding.listTop5.adapter?.notifyDataSetChanged()
        })
        mainVM.isCurrentBlockTime.observe(this, Observer {
            initBlockSchedule()
        })
        // A null limit counts as 0 for the hour and minute fields; for example 135 shows 02 and
        // 15. The graph is drawn only once usedTime is also known, so whichever of the two values
        // arrives last triggers it.
        mainVM.maxUsedTime.observe(this, Observer {
            val hour = (it ?: 0) / 60
            val minute = (it ?: 0) % 60
            binding.tvUsedTimeMax.text = getString(R.string.Mobile_Main_UsedTime_Format, it)
            binding.tvUsedTimeHour.text = String.format("%02d", hour)
            binding.tvUsedTimeMin.text = String.format("%02d", minute)
            if (mainVM.usedTime.value != null) {
                initGraph(mainVM.usedTime.value, it)
            }
        })
        // Mirrors the maxUsedTime observer so the graph is drawn no matter which value arrives
        // first.
        mainVM.usedTime.observe(this, Observer {
            if (mainVM.maxUsedTime.value != null) {
                initGraph(it, mainVM.maxUsedTime.value)
            }
        })
        mainVM.message.observe(this, Observer {
            if (it != null) {
                it.showSnackbar(binding.swipeRefreshLayout)
            }
        })
    }

    /**
     * When a product is selected, its label comes from the cached list or from a fresh fetch; with
     * no selection the title is cleared. Every path except token expiry ends in requestDashboard.
     */
    override fun onResume() {
        super.onResume()

        val act = this
        val app = applicationContext as? App
        val productId = app?.selectedProductId
        val platform = app?.selectedProductPlatform

        if (productId != null && platform != null) {
            val products = app?.products
            if (products != null) { // 상품 목록이 이미 있다
                // A cached product matches on id only if its type agrees with the selected
                // platform: a MobileProduct needs Mobile and a PCProduct needs PC, so an id shared
                // across the two lists cannot pick the wrong one. No match leaves the title null.
                val findProduct = products.firstOrNull { !(it is MobileProduct && platform != ProductPlatform.Mobile) && !(it is PCProduct && platform != ProductPlatform.PC) && it.id == productId }
                binding.title = findProduct?.label
                mainVM.requestDashboard()
            } else {
                // Failures from the fetch end up in this handler. Token expiry shows an alert
                // whose action drops the cached products and restarts from SplashActivity with a
                // cleared task, returning before the dashboard request. Other errors show their
                // message, clear the title and still load the dashboard.
                act.launch(CoroutineExceptionHandler { _, throwable ->
                    when (throwable) {
                        is ApiException.UnknownHostException -> {
                            val message = getString(R.string.ErrorMessage_NetworkConnect)
                            act.showAlert(message)
                        }
                        is ApiException.TokenExpiredException -> {
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.products = null
                                val intentSplash = Intent(act, SplashActivity::class.java)
                                intentSplash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intentSplash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                act.startActivity(intentSplash)
                                act.finish()
                            }
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException,
                        is ApiException -> {
                            act.showAlert((throwable as? ApiException)?.errorMessage)
                        }
                        else -> {
                            act.showAlert(throwable.message)
                        }
                    }
                    binding.title = null
                    mainVM.requestDashboard()
                }) {
                    // A failed response is handed to App.throwRestApiFailure and the block stops
                    // there, leaving the title unchanged.
                    val response = ApiInstance.fetchProducts(act, true)
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }
                    val sessionApp = act.applicationContext as? App
                    var selectProduct: Product? = null
                    // A TreeSet without a comparator sorts products by their natural ordering and
                    // drops entries that compare equal, so Product must be Comparable. Both lists
                    // merge into this one ordered set.
                    val set = TreeSet<Product>()
                    response.body()!!.apply {
                        // Mobile entries can become the selection only when the platform is
                        // Mobile, and PC entries only when it is PC; every entry goes into the set
                        // either way.
                        mobile?.asFlow()
                            ?.collect {
                                if (platform == ProductPlatform.Mobile) {
                                    if (productId == it.id) {
                                        selectProduct = it
                                    }
                                }
                                set.add(it)
                            }
                        pc?.asFlow()
                            ?.collect {
                                if (platform == ProductPlatform.PC) {
                                    if (productId == it.id) {
                                        selectProduct = it
                                    }
                                }
                                set.add(it)
                            }
                    }

                    // The merged list is cached in App and saved with the current lastId, so the
                    // next onResume takes the cached branch.
                    sessionApp?.products = ArrayList(set)
                    sessionApp?.setSession(sessionApp.lastId, sessionApp.products)
                    binding.title = selectProduct?.label
                    mainVM.requestDashboard()
                }
            }
        } else {
            binding.title = null
            mainVM.requestDashboard()
        }
    }

    /**
     * Shows the locked message only when the phone is limited and the current time is a block
     * period; every other combination shows the allowed message. A null title is shown as an empty
     * string, so the sentence may lack the name until onResume sets it.
     */
    fun initBlockSchedule() {
        if (mainVM.isLimitPhone.value == true) {
            if (mainVM.isCurrentBlockTime.value == true) {
                binding.tvSchedule?.apply {
                    text = String.format("지금 %s의 스마트폰은 잠금시간대입니다.", binding.title ?: "")
                }
            } else {
                binding.tvSchedule?.apply {
                    text = String.format("지금 %s의 스마트폰은 허용시간대입니다.", binding.title ?: "")
                }
            }
        } else {
            binding.tvSchedule?.apply {
                text = String.format("지금 %s의 스마트폰은 허용시간대입니다.", binding.title ?: "")
            }
        }
    }

    override fun onChangeWalkingSetting(on: Boolean) {
        mainVM.setMonitorWalking(on)
    }

    override fun onChangePurchaseSetting(on: Boolean) {
        mainVM.setBlockIAP(on)
    }

    override fun onChangeARGameSetting(on: Boolean) {
        mainVM.setMonitorARGame(on)
    }

    /**
     * Does nothing unless both values are present; usedTime is divided by 60 before being passed
     * on, so 5400 becomes 90.0.
     */
    fun initGraph(usedTime: Double? = null, maxUsedTime: Int? = null) {
        if (usedTime != null && maxUsedTime != null) {
            binding.timeGraph.showGraph(maxUsedTime, usedTime / 60)
        }
    }

    /**
     * The dialog starts from the view model's current value, or false when unset, and reports back
     * through onChangeWalkingSetting.
     */
    fun onClickManageWalking() {
        val dialog = MobileManageWalkingDialog.newInstance(mainVM.isMonitorWalking.value ?: false)
        dialog.onChangeWalkingSettingListener = this
        supportFragmentManager.beginTransaction().add(dialog, "manageWalkingDialog").commitAllowingStateLoss()
    }

    fun onClickManageLocation() {
        startActivity(Intent(this, MobileLocationActivity::class.java))
    }

    /**
     * Follows the same pattern for in-app purchase blocking; the result returns through
     * onChangePurchaseSetting.
     */
    fun onClickBlockIAP() {
        val dialog = MobileManagePurchaseDialog.newInstance(mainVM.isBlockIAP.value ?: false)
        dialog.onChangePurchaseSettingListener = this
        supportFragmentManager.beginTransaction().add(dialog, "managePurchaseDialog").commitAllowingStateLoss()
    }

    /**
     * The three block handlers open the same report activity and differ only in the tab passed
     * under EXTRA_TAB.
     */
    fun onClickBlockApp() {
        val intent = Intent(this, MobileBlockReportActivity::class.java)
        intent.putExtra("EXTRA_TAB", MobileBlockReportActivity.Tab.App)
        startActivity(intent)
    }

    fun onClickBlockSite() {
        val intent = Intent(this, MobileBlockReportActivity::class.java)
        intent.putExtra("EXTRA_TAB", MobileBlockReportActivity.Tab.Site)
        startActivity(intent)
    }

    fun onClickBlockVideo() {
        val intent = Intent(this, MobileBlockReportActivity::class.java)
        intent.putExtra("EXTRA_TAB", MobileBlockReportActivity.Tab.Video)
        startActivity(intent)
    }

    /**
     * The spinner is turned off by the isRunning observer, not here.
     */
    override fun onRefresh() {
        mainVM.requestDashboard()
    }

    /**
     * Builds a half ring: maxAngle 180 with rotation 180 draws only the upper half, and the
     * negative bottom offset trims the empty space below. The items argument only supplies the
     * total; slices, ratios and labels come from top5Adapter.items, so callers must fill the
     * adapter first.
     */
    fun initChart(items: List<MobileMainVM.AppReportItem>) {
        var total = 0.0
        // Times are truncated to Int before summing, the same way each slice is computed below, so
        // the slice fractions use the same measure as the total.
        items.forEach { total += it.time.toInt() }
        binding.chart.description.isEnabled = false
        binding.chart.isRotationEnabled = false
        binding.chart.isHighlightPerTapEnabled = false
        binding.chart.maxAngle = 180f
        binding.chart.rotationAngle = 180f

        binding.chart.holeRadius = 50f

        val center = getString(R.string.Mobile_Main_TopApp5)
        val ssb = SpannableStringBuilder(center)
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, center.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(Color.GRAY), 0, center.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(AbsoluteSizeSpan(40), 0, center.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.chart.centerText = ssb
        binding.chart.setCenterTextOffset(0f, -10f)
        binding.chart.setExtraOffsets(0f, 0f, 0f, -70f)
        binding.chart.setHoleColor(Color.TRANSPARENT)

        val pieEntries = mutableListOf<PieEntry>()

        // Each ratio is the item's share of the total, cut down to a whole percent; sumRatio
        // tracks how much those whole percents add up to.
        var sumRatio = 0
        top5Adapter.items.forEachIndexed { index, item ->
            val label = item.label
            val ratio = item.time.toInt() / total

            top5Adapter.items[index].ratio = (ratio * 100).toInt()
            sumRatio += top5Adapter.items[index].ratio

            val valueTxt = String.format("%d%%", top5Adapter.items[index].ratio)

            pieEntries.add(PieEntry(ratio.toFloat(), valueTxt))

            val labelBinding = LayoutTopapp5Binding.inflate(LayoutInflater.from(this))
            labelBinding.grade = index + 1
            labelBinding.label = label

            // The first five ranks get their own badge; index 5 and later share the etc shape.
            labelBinding.iconResId = when (index) {
                0 -> R.drawable.shape_grade1
                1 -> R.drawable.shape_grade2
                2 -> R.drawable.shape_grade3
                3 -> R.drawable.shape_grade4
                4 -> R.drawable.shape_grade5
                else -> R.drawable.shape_grade_etc
            }
            labelBinding.executePendingBindings()
            binding.layoutTop5Label.addView(labelBinding.root)
        }

        // Truncation can leave the percentages short of 100, and the remainder goes to the first
        // item. For example, three items of 3 each give a total of 9 and ratios of 33, 33 and 33
        // summing to 99, so the first becomes 34 and its slice 0.34.
        if (top5Adapter.items.size > 0 && sumRatio < 100) {
            top5Adapter.items[0].ratio += 100 - sumRatio
            val valueTxt = String.format("%d%%", top5Adapter.items[0].ratio)
            pieEntries[0] = PieEntry(top5Adapter.items[0].ratio / 100f, valueTxt)
        }

        val dataSet = PieDataSet(pieEntries, "")
        dataSet.setColors(
            ContextCompat.getColor(this, R.color.Report_Graph_Top1),
            ContextCompat.getColor(this, R.color.Report_Graph_Top2),
            ContextCompat.getColor(this, R.color.Report_Graph_Top3),
            ContextCompat.getColor(this, R.color.Report_Graph_Top4),
            ContextCompat.getColor(this, R.color.Report_Graph_Top5),
            ContextCompat.getColor(this, R.color.Report_Graph_Top_ETC)
        )

        val data = PieData(dataSet)
        // Values and the legend are hidden because the percentages and names appear in the
        // layoutTop5Label rows instead.
        data.setDrawValues(false)

        binding.chart.data = data
        binding.chart.invalidate()

        binding.chart.legend.isEnabled = false
    }

    /**
     * ViewStubProxy.viewStub is null once the stub is inflated, so the side menu is inflated and
     * initialised at most once.
     */
    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        binding.viewStubSidemenuMobile.viewStub?.let {
            val sideMenuRootView = it.inflate()
            val sideMenuLayout = sideMenuRootView.findViewById<LinearLayout>(R.id.sideMenu)
            val sideMenuBackground = sideMenuRootView.findViewById<LinearLayout>(R.id.sideMenuBackground)
            initSideMenu(sideMenuLayout, sideMenuBackground)
        }
    }

}
