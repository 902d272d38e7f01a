/*
 * Shows a week of PC block reports for the product selected in App, split across five tabs:
 * program, site, video, UCC and keyword. onCreate sets a date range of seven whole days ending at
 * the start of tomorrow, sets up the tab pager and calls requestData. requestData looks for the
 * selected product in App's cached product list; when there is no cached list, it first fetches
 * the products and stores them in App. Either path then picks the page to show and enqueues
 * pcBlockReports with BlockReportCallback, which stores each category in a nullable field, sets
 * hasResponse and reloads the tab layout.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.block

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockReport
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.PCBlockReportResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityReportBlockPcBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.Calendar
import java.util.Date
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import retrofit2.Call

class PCBlockReportActivity : TabAct() {
  /**
   * The first five constants follow the pager positions 0 to 4. Unknown has no page of its own,
   * and requestData shows it on page 0.
   */
  enum class Tab {
    Program,
    Site,
    Video,
    UCC,
    Keyword,
    Unknown
  }

  lateinit var binding: ActivityReportBlockPcBinding

  lateinit var start: Date
  lateinit var end: Date
  /**
   * Cleared just before each report request is enqueued, and set again when the request succeeds
   * or fails.
   */
  var hasResponse = false

  /**
   * Each category field holds its part of the last response. It is null before any response
   * arrives, after an onDelete call, or when the response leaves it out.
   */
  var program: BlockReport.Program? = null
  var site: BlockReport.Site? = null
  var video: BlockReport.PCVideo? = null
  var ucc: BlockReport.UCC? = null
  var keyword: BlockReport.Keyword? = null

  var currentTab = Tab.Program

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_report_block_pc)
    binding.act = this

    // A Tab extra takes priority over the index extra, and an index outside the enum falls back to
    // Program. For example, index 2 gives Video, index 5 gives Unknown and index 9 gives Program.
    currentTab = intent.getSerializableExtra(EXTRA_TAB) as? Tab
      ?: Tab.values().getOrNull(intent.getIntExtra(TabAct.EXTRA_TAB_INDEX, 0)) ?: Tab.Program

    // The time of day is cleared so that both ends of the range fall on local midnight.
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    // end is midnight at the start of tomorrow, so all of today is included. On the 10th, end is
    // 00:00 on the 11th and start is 00:00 on the 4th, which covers the seven days from the 4th to
    // the 10th.
    calendar.add(Calendar.DATE, 1)
    end = calendar.time

    calendar.add(Calendar.DATE, -7)
    start = calendar.time

    readySideMenu()

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Keeps currentTab in step with swipes, so a later call to requestData reselects the page the
    // user was on.
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        currentTab = when (position) {
          0 -> Tab.Program
          1 -> Tab.Site
          2 -> Tab.Video
          3 -> Tab.UCC
          4 -> Tab.Keyword
          else -> Tab.Program
        }
      }
    })

    initTabLayout(binding.tabLayout, binding.viewPager)

    requestData()
  }

  /**
   * This count must match the five cases handled in getTab, getTabTitle and getTabIcon.
   */
  override fun getTabCount(): Int {
    return 5
  }

  override fun getTab(position: Int): Frag {
    return when (position) {
      0 -> PCBlockReportProgramTab.newInstance()
      1 -> PCBlockReportSiteTab.newInstance()
      2 -> PCBlockReportVideoTab.newInstance()
      3 -> PCBlockReportUCCTab.newInstance()
      4 -> PCBlockReportKeywordTab.newInstance()
      else -> PCBlockReportProgramTab.newInstance()
    }
  }

  override fun getTabTitle(position: Int): CharSequence? {
    return when (position) {
      0 -> getString(R.string.PC_Report_Blocked_Tab_Program)
      1 -> getString(R.string.PC_Report_Blocked_Tab_Site)
      2 -> getString(R.string.PC_Report_Blocked_Tab_Video)
      3 -> getString(R.string.PC_Report_Blocked_Tab_UCC)
      4 -> getString(R.string.PC_Report_Blocked_Tab_Keyword)
      else -> null
    }
  }

  /**
   * Positions 2 and 3 use the same tab03 icons.
   */
  @DrawableRes
  override fun getTabIcon(position: Int, isSelected: Boolean): Int {
    return if (isSelected) {
      when (position) {
        0 -> R.mipmap.p_block_icon_tab01_on
        1 -> R.mipmap.p_block_icon_tab02_on
        2 -> R.mipmap.p_block_icon_tab03_on
        3 -> R.mipmap.p_block_icon_tab03_on
        4 -> R.mipmap.p_block_icon_tab04_on
        else -> R.mipmap.p_block_icon_tab01_on
      }
    } else {
      when (position) {
        0 -> R.mipmap.p_block_icon_tab01
        1 -> R.mipmap.p_block_icon_tab02
        2 -> R.mipmap.p_block_icon_tab03
        3 -> R.mipmap.p_block_icon_tab03
        4 -> R.mipmap.p_block_icon_tab04
        else -> R.mipmap.p_block_icon_tab01
      }
    }
  }

  /**
   * Does nothing unless App has both a selected product id and a selected platform.
   */
  fun requestData() {
    val app = applicationContext as? App
    val productId = app?.selectedProductId
    val productPlatform = app?.selectedProductPlatform

    if (productId != null && productPlatform != null) {
      val cachedProducts = app?.products
      if (cachedProducts != null) {
        // A product matches when its id is equal and its class fits the platform. A product that
        // is neither a MobileProduct nor a PCProduct passes both type checks. If nothing matches,
        // no report request is made.
        cachedProducts.firstOrNull { product ->
          (product !is MobileProduct || productPlatform == ProductPlatform.Mobile) && (product !is PCProduct || productPlatform == ProductPlatform.PC)
            && product.id == productId
        }?.let { product ->
          binding.title = product.label

          val viewPager = binding.viewPager
          // A known pushType takes priority over currentTab. For example, "Block Movie" selects
          // page 2, the video tab.
          val position = when (pushType) {
            "Block Program" -> {
              0
            }
            "Block Site" -> {
              1
            }
            "Block Movie" -> {
              2
            }
            "Block UCC" -> {
              3
            }
            "Block Keyword" -> {
              4
            }
            else -> {
              when (currentTab) {
                Tab.Site -> 1
                Tab.Video -> 2
                Tab.UCC -> 3
                Tab.Keyword -> 4
                else -> 0
              }
            }
          }
          // Posted, so the page change runs in a later message-loop pass instead of immediately.
          viewPager.post {
            viewPager.currentItem = position
          }

          hasResponse = false
          // The product's own id is used with the range fixed in onCreate.
          ApiInstance.pcBlockReports(this, product.id, start, end).enqueue(BlockReportCallback())
        }
      } else {
        // No cached products yet: fetch them, then pick the selected one
        launch(CoroutineExceptionHandler { _, t ->
          when (t) {
            is ApiException.UnknownHostException -> {
              showAlert(getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException -> {
              // When the token has expired, the alert clears App's cached products and restarts at
              // SplashActivity in a new, cleared task, then finishes this screen.
              showAlert(R.string.Message_Error_Data_Empty) {
                (applicationContext as? App)?.products = null
                startActivity(
                  Intent(this@PCBlockReportActivity, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  }
                )
                finish()
              }
            }
            is ApiException.LicenseExpiredException,
            is ApiException -> {
              showAlert((t as? ApiException)?.errorMessage)
            }
            else -> {
              showAlert(t.message)
            }
          }
        }) {
          // fetchProducts runs inside the coroutine. An unsuccessful response goes to
          // throwRestApiFailure, and the launch block stops there.
          val response = ApiInstance.fetchProducts(this@PCBlockReportActivity, true)

          if (!response.isSuccessful) {
            (applicationContext as App).throwRestApiFailure(response)
            return@launch
          }

          val fetchedApp = applicationContext as? App
          // The TreeSet orders products by Product's natural ordering and keeps only one of any
          // products that compare as equal.
          val products = TreeSet<Product>()
          var selectedProduct: Product? = null

          // Mobile products are read before PC products. selectedProduct is set only when the
          // platform matches as well as the id, so the same id on the other platform is not
          // picked.
          response.body()!!.let { res ->
            res.mobile?.asFlow()?.collect {
              if (productPlatform == ProductPlatform.Mobile && it.id == productId) {
                selectedProduct = it
              }
              products.add(it)
            }

            res.pc?.asFlow()?.collect {
              if (productPlatform == ProductPlatform.PC && it.id == productId) {
                selectedProduct = it
              }
              products.add(it)
            }
          }

          // Storing the list in App means a later call takes the cached path instead of fetching
          // again.
          fetchedApp?.products = ArrayList(products)
          fetchedApp?.setSession(fetchedApp.lastId, fetchedApp.products)

          // If the selected product is missing from the fetched lists, the title is left unchanged
          // and no report is requested.
          selectedProduct?.let {
            binding.title = it.label

            val viewPager = binding.viewPager
            val position = when (pushType) {
              "Block Program" -> {
                0
              }
              "Block Site" -> {
                1
              }
              "Block Movie" -> {
                2
              }
              "Block UCC" -> {
                3
              }
              "Block Keyword" -> {
                4
              }
              else -> {
                when (currentTab) {
                  Tab.Site -> 1
                  Tab.Video -> 2
                  Tab.UCC -> 3
                  Tab.Keyword -> 4
                  else -> 0
                }
              }
            }
            viewPager.post {
              viewPager.currentItem = position
            }

            hasResponse = false
            ApiInstance.pcBlockReports(this@PCBlockReportActivity, it.id, start, end)
              .enqueue(BlockReportCallback())
          }
        }
      }
    }
  }

  inner class BlockReportCallback :
    XKManagerApiCallback<PCBlockReportResponse>(this@PCBlockReportActivity) {
    override fun onSuccessful(call: Call<PCBlockReportResponse>, body: PCBlockReportResponse) {
      program = body.program
      site = body.site
      video = body.video
      // The response's stream field fills the UCC category.
      ucc = body.stream
      keyword = body.keyword

      hasResponse = true
      reloadTabLayout()
    }

    /**
     * On failure the fields keep their previous values, but hasResponse is still set and the tabs
     * are rebuilt.
     */
    override fun onFailure(call: Call<PCBlockReportResponse>, t: ApiException) {
      showAlert(t.errorMessage)
      hasResponse = true
      reloadTabLayout()
    }
  }

  /**
   * Each onDelete method clears only the copy held by this activity, and makes no request.
   */
  fun onDeleteProgram() {
    program = null
  }

  fun onDeleteSite() {
    site = null
  }

  fun onDeleteVideo() {
    video = null
  }

  fun onDeleteUCC() {
    ucc = null
  }

  fun onDeleteKeyword() {
    keyword = null
  }

  override fun shouldInitSideMenu() {
    super.shouldInitSideMenu()

    // viewStub is non-null only until it is inflated, so the side menu is inflated and initialised
    // at most once.
    binding.viewStubSidemenuPc.viewStub?.let {
      val sideMenuLayout = it.inflate()

      initSideMenu(
        sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenu),
        sideMenuLayout.findViewById<LinearLayout>(R.id.sideMenuBackground)
      )
    }
  }

  companion object {
    /**
     * Key for the Serializable Tab extra that onCreate reads first.
     */
    const val EXTRA_TAB = "EXTRA_TAB"
  }
}
