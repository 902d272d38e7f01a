/*
 * Drives the mobile side menu. onCreateView inflates the bound layout, looks up the selected
 * product in the App's cached product list, and registers the fragment as a global-layout
 * listener. If that list is null, it starts a SelectedProductLoader instead. Menu clicks do one of
 * two things: they start a report or management activity, or they close the menu with a dismiss
 * action that carries this fragment, so a settings dialog can be shown later through the
 * show…Dialog methods. The favorite toggle writes FavoriteItem rows in Realm, keyed by the host
 * screen's favorite type and the product id. setFavoriteState reads those rows back to set the
 * icon, and a visibility change seen in onGlobalLayout triggers that refresh.
 */
package com.zenrarex.xkeeperMobile.ui.mobile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ObservableField
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.Version
import com.zenrarex.xkeeperMobile.databinding.LayoutSidemenuMobileBinding
import com.zenrarex.xkeeperMobile.realm.FavoriteItem
import com.zenrarex.xkeeperMobile.ui.SideMenuFragment
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageARGameDialog
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManagePurchaseDialog
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageWalkingDialog
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockManageActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.MobileGeofenceActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.MobileScreenCaptureActivity
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeManageActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.MobileDailyReportActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.MobileLiveScreenActivity
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportActivity
import com.zenrarex.xkeeperMobile.ui.newsfeed.MobileNewsfeedActivity
import com.zenrarex.xkeeperMobile.ui.policylog.MobilePolicyLogActivity
import com.zenrarex.xkeeperMobile.ui.select.FavoriteActivity
import com.zenrarex.xkeeperMobile.ui.select.MobileFavoriteActivity
import com.zenrarex.xkeeperMobile.ui.select.support.MobileSupportActivity
import kotlinx.coroutines.launch

class MobileSideMenuFragment : SideMenuFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    //region Variable
    lateinit var binding: LayoutSidemenuMobileBinding
    /**
     * Last root visibility seen by onGlobalLayout. It starts false, so the first layout with a
     * visible root counts as a change and refreshes the favorite icon.
     */
    var isCurrentVisible = false
    /**
     * Null when App has no selected id or platform, when no product matches, or while the product
     * list is still loading. The favorite handlers then do nothing, and the geofence check treats
     * the version as "0".
     */
    var selectedProduct: Product? = null
    /**
     * Starts false and is set to true only when the host activity is a FavoriteActivity. The
     * layout reads it through the binding.
     */
    val obsHiddenAddFavorite = ObservableField<Boolean>(false)
    //endregion

    //region Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = LayoutSidemenuMobileBinding.inflate(inflater, container, false)
        // The listener is removed in onDestroyView, so it lives only as long as this view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Gives layout expressions access to this fragment's click handlers and
        // obsHiddenAddFavorite.
        binding.frag = this
        (activity as? Act)?.let { act ->
            val productId = (act.applicationContext as? App)?.selectedProductId
            val productPlatform = (act.applicationContext as? App)?.selectedProductPlatform
            // A product matches when its id equals productId and its subtype agrees with the
            // platform. A MobileProduct matches only under Mobile, a PCProduct only under PC, and
            // any other Product on id alone. The let block yields Unit, so the run fallback fires
            // only when products is null. An empty list or no match just leaves selectedProduct
            // null.
            if (productId != null && productPlatform != null) {
                (act.applicationContext as? App)?.products?.let { products ->
                    selectedProduct = products.find { product ->
                        (product !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                                (product !is PCProduct || productPlatform == ProductPlatform.PC) &&
                                product.id == productId
                    }
                } ?: run {
                    // Product list not loaded yet: load it in the background
                    act.launch(SelectedProductExceptionHandler(
                        act,
                        act,
                        this
                    ), block = SelectedProductLoader(
                        act,
                        productPlatform,
                        productId,
                        this
                    ))
                }
            } else selectedProduct = null
            // Checked separately from the product lookup, so it applies even when no product is
            // selected.
            if (act is FavoriteActivity) {
                obsHiddenAddFavorite.set(true)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super. binding still refers to the old root here, so the same observer that
        // was registered is the one cleared.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
    //endregion

    //region Event
    fun onClickAddFavorite() {
        (context?.applicationContext as? App)?.let { app ->
            selectedProduct?.let { product ->
                val type = getCurrentActivityFavoriteType()
                // The icon's selected state, last set by setFavoriteState, decides between
                // removing and adding. Any exception cancels the transaction, so neither the
                // delete nor the create is partly kept.
                app.realm().apply {
                    beginTransaction()
                    try {
                        // Removes every row with this type, product id and the Mobile platform, so
                        // duplicate entries all go together.
                        if (binding.ivFavoriteAddIcon.isSelected) {
                            where(FavoriteItem::class.java)
                                .equalTo("type", type)
                                .and()
                                .equalTo("productId", product.id)
                                .equalTo("platform", ProductPlatform.Mobile.raw)
                                .findAll()
                                .deleteAllFromRealm()
                        } else {
                            // The second argument is the new object's primary key, here the
                            // current time in milliseconds.
                            createObject(FavoriteItem::class.java, System.currentTimeMillis())
                                .let {
                                    it.type = type
                                    it.platform = ProductPlatform.Mobile.raw
                                    it.productId = product.id
                                }
                        }
                        commitTransaction()
                    } catch (e: Exception) {
                        cancelTransaction()
                    }
                }
            }
        }
        // Runs even when App or the product is null. It re-reads Realm so the icon matches what
        // was actually committed or cancelled.
        setFavoriteState()
    }

    fun onClickDailyReport() {
        // This and the other plain handlers only build an explicit Intent with no extras and pass
        // it to startAct.
        startAct(Intent(context, MobileDailyReportActivity::class.java))
    }

    fun onClickUseReport() {
        startAct(Intent(context, MobileUseReportActivity::class.java))
    }

    fun onClickBlockReport() {
        startAct(Intent(context, MobileBlockReportActivity::class.java))
    }

    fun onClickManageTime() {
        startAct(Intent(context, MobileTimeManageActivity::class.java))
    }

    fun onClickNewsfeed() {
        startAct(Intent(context, MobileNewsfeedActivity::class.java))
    }

    fun onClickPolicyLog() {
        startAct(Intent(context, MobilePolicyLogActivity::class.java))
    }

    fun onClickManageBlock() {
        startAct(Intent(context, MobileBlockManageActivity::class.java))
    }

    /**
     * The dialog is not opened here. A ManageWalkingDismissAction holding the activity and this
     * fragment is handed to dismissSideMenu instead. The purchase and AR game handlers below
     * follow the same pattern.
     */
    fun onClickManageWalking() {
        (activity as? Act)?.dismissSideMenu(ManageWalkingDismissAction(activity as Act, this))
    }

    fun showManageWalkingDialog(
        mobileMainActivity: MobileMainActivity?,
        currentSettings: Boolean
    ) {
        // The dialog is attached through childFragmentManager under a fixed tag, and
        // mobileMainActivity, possibly null, becomes its change listener. commitAllowingStateLoss
        // lets the add go through even after the host's state was saved, but then it may not be
        // restored.
        MobileManageWalkingDialog.newInstance(currentSettings).also { dialog ->
            dialog.onChangeWalkingSettingListener = mobileMainActivity
            childFragmentManager.beginTransaction().also { transaction ->
                transaction.add(dialog, "manageWalkingDialog")
                transaction.commitAllowingStateLoss()
            }
        }
    }

    fun onClickManagePurchase() {
        (activity as? Act)?.dismissSideMenu(PurchaseDismissAction(activity as Act, this))
    }

    fun showManagePurchaseDialog(
        mobileMainActivity: MobileMainActivity?,
        currentSettings: Boolean
    ) {
        // Same steps as showManageWalkingDialog, for the purchase dialog and its listener.
        MobileManagePurchaseDialog.newInstance(currentSettings).also { dialog ->
            dialog.onChangePurchaseSettingListener = mobileMainActivity
            childFragmentManager.beginTransaction().also { transaction ->
                transaction.add(dialog, "managePurchaseDialog")
                transaction.commitAllowingStateLoss()
            }
        }
    }

    fun onClickManageARGame() {
        (activity as? Act)?.dismissSideMenu(ARGameDismissAction(activity as Act, this))
    }

    fun showManageARGameDialog(
        mobileMainActivity: MobileMainActivity?,
        currentSettings: Boolean
    ) {
        // Same steps as showManageWalkingDialog, for the AR game dialog and its listener.
        MobileManageARGameDialog.newInstance(currentSettings).also { dialog ->
            dialog.onChangeARGameSettingListener = mobileMainActivity
            childFragmentManager.beginTransaction().also { transaction ->
                transaction.add(dialog, "manageARGameDialog")
                transaction.commitAllowingStateLoss()
            }
        }
    }

    fun onClickLocation() {
        startAct(Intent(context, MobileLocationActivity::class.java))
    }

    fun onClickGeofence() {
        // With no product or no version, the comparison uses "0".
        val currentVersion = Version(selectedProduct?.version ?: "0")
        val targetVersion = Version(getString(R.string.GeofenceTargetVersion))
        // A version ending in "alpha" or "debug" skips the comparison. Any other version must be
        // at least the GeofenceTargetVersion string resource, or a warning is shown instead of the
        // screen.
        val isAlpha = selectedProduct?.version?.endsWith("alpha") ?: false
        val isDebug = selectedProduct?.version?.endsWith("debug") ?: false
        if (isAlpha || isDebug || (targetVersion <= currentVersion)) {
            startAct(Intent(context, MobileGeofenceActivity::class.java))
        } else {
            showAlert(R.string.GeofenceTargetVersionWarn)
        }
    }

    fun onClickFavorite() {
        startAct(Intent(context, MobileFavoriteActivity::class.java))
    }

    fun onClickWhitelistApp() {
        startAct(Intent(context, MobileWhitelistAppActivity::class.java))
    }

    fun onClickHelp() {
        startAct(Intent(context, MobileSupportActivity::class.java))
    }

    override fun onGlobalLayout() {
        // Global layout fires often. Only a change from the stored value reaches onChangedVisible,
        // so repeated layouts at the same visibility cost one comparison.
        val visible = binding.root.visibility == View.VISIBLE
        if (visible != isCurrentVisible) {
            onChangedVisible(visible)
        }
        isCurrentVisible = visible
    }

    fun onChangedVisible(visible: Boolean) {
        // The argument is not used, so the favorite icon is re-read both when the menu shows and
        // when it hides.
        setFavoriteState()
    }

    fun onClickLiveScreen() {
        startAct(Intent(context, MobileLiveScreenActivity::class.java))
    }

    fun onClickScreenCapture() {
        startAct(Intent(context, MobileScreenCaptureActivity::class.java))
    }
    //endregion

    //region Favorite
    fun getCurrentActivityFavoriteType(): Int {
        // Maps the host activity, and for tabbed screens its selected tab, to a stored favorite
        // type. Indices past the listed ones fall into else. For example, MobileUseReportActivity
        // on tab 3 yields MobileReportUseVideo, and MobileGeofenceActivity on any tab other than 0
        // yields the report type. Unlisted hosts yield 0.
        return when (activity) {
            is MobileMainActivity -> FavoriteItem.Type.MobileMain.raw
            is MobileDailyReportActivity -> FavoriteItem.Type.MobileReportDaily.raw

            is MobileUseReportActivity -> when ((activity as TabAct).selectedTabIndex) {
                0 -> FavoriteItem.Type.MobileReportUseTime.raw
                1 -> FavoriteItem.Type.MobileReportUseApp.raw
                2 -> FavoriteItem.Type.MobileReportUseSite.raw
                else -> FavoriteItem.Type.MobileReportUseVideo.raw
            }

            is MobileBlockReportActivity -> when ((activity as TabAct).selectedTabIndex) {
                0 -> FavoriteItem.Type.MobileReportBlockApp.raw
                1 -> FavoriteItem.Type.MobileReportBlockSite.raw
                2 -> FavoriteItem.Type.MobileReportBlockVideo.raw
                else -> FavoriteItem.Type.MobileReportBlockInApp.raw
            }

            is MobileTimeManageActivity -> when ((activity as TabAct).selectedTabIndex) {
                0 -> FavoriteItem.Type.MobileManageTimeTotal.raw
                1 -> FavoriteItem.Type.MobileManageTimeSchedule.raw
                else -> FavoriteItem.Type.MobileManageTimeAllow.raw
            }

            is MobileBlockManageActivity -> when ((activity as TabAct).selectedTabIndex) {
                0 -> FavoriteItem.Type.MobileManageHarmfulApp.raw
                1 -> FavoriteItem.Type.MobileManageHarmfulSite.raw
                else -> FavoriteItem.Type.MobileManageHarmfulVideo.raw
            }

            is MobileLocationActivity -> when ((activity as TabAct).selectedTabIndex) {
                0 -> FavoriteItem.Type.MobileManageLocationHistory.raw
                1 -> FavoriteItem.Type.MobileManageLocationSchedule.raw
                2 -> FavoriteItem.Type.MobileManageLocationRequest.raw
                else -> FavoriteItem.Type.MobileManageLocationStatistics.raw
            }

            is MobileWhitelistAppActivity -> FavoriteItem.Type.MobileManageWhitelistApp.raw
            is MobileNewsfeedActivity -> FavoriteItem.Type.MobileNewsfeed.raw
            is MobilePolicyLogActivity -> FavoriteItem.Type.MobilePolicy.raw
            is MobileSupportActivity -> FavoriteItem.Type.MobileSupport.raw
            is MobileGeofenceActivity -> when ((activity as TabAct).selectedTabIndex) {
                0 -> FavoriteItem.Type.MobileManageGeofence.raw
                else -> FavoriteItem.Type.MobileReportGeofence.raw
            }
            is MobileLiveScreenActivity -> FavoriteItem.Type.MobileLiveScreen.raw
            is MobileScreenCaptureActivity -> FavoriteItem.Type.MobileScreenCapture.raw
            else -> 0
        }
    }

    fun setFavoriteState() {
        val app = context?.applicationContext as? App
        selectedProduct?.let { product ->
            val type = getCurrentActivityFavoriteType()
            // Counts rows by type and product id. With no App the count falls back to 0, which
            // deselects the icon.
            val count = app?.realm()?.where(FavoriteItem::class.java)
                ?.equalTo("type", type)
                ?.and()
                ?.equalTo("productId", product.id)
                ?.count() ?: 0L
            // Any count above zero marks the icon selected. When selectedProduct is null, this
            // line is skipped and the icon keeps its previous state.
            binding.ivFavoriteAddIcon.isSelected = count > 0
        }
    }

    //endregion
}
