/*
 * Backs the PC side menu. It inflates a data-bound layout and finds the selected product in the
 * App's cached product list, fetching the list from the server when the cache is empty. Click
 * handlers bound from the layout either open PC screens or show dialogs. Favorites are Realm
 * FavoriteItem rows keyed by a type code and a product id; the type code comes from the host
 * activity and, on tabbed screens, its selected tab. A global-layout listener refreshes the
 * favorite icon whenever the menu's visibility changes.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ObservableField
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.databinding.LayoutSidemenuPcBinding
import com.zenrarex.xkeeperMobile.realm.FavoriteItem
import com.zenrarex.xkeeperMobile.ui.SideMenuFragment
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.newsfeed.PCNewsfeedActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeManageActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.PCDailyReportActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportActivity
import com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportActivity
import com.zenrarex.xkeeperMobile.ui.policylog.PCPolicyLogActivity
import com.zenrarex.xkeeperMobile.ui.select.FavoriteActivity
import com.zenrarex.xkeeperMobile.ui.select.PCFavoriteActivity
import com.zenrarex.xkeeperMobile.ui.select.support.PCSupportActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

/**
 * Registers itself as a global-layout listener on its own root view so that it can detect when the
 * menu is shown or hidden, since no explicit show or hide callback is used here.
 */
class PCSideMenuFragment : SideMenuFragment(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Assigned in onCreateView. Every method that reads it (setFavoriteState, onClickAddFavorite,
     * onGlobalLayout) throws UninitializedPropertyAccessException if it runs before the view is
     * created.
     */
    lateinit var binding: LayoutSidemenuPcBinding
    /**
     * Holds the visibility seen on the last layout pass. It starts false, so the first pass that
     * finds the root VISIBLE counts as a change and refreshes the favorite icon.
     */
    var isCurrentVisible = false
    /**
     * Stays false unless the host activity is a FavoriteActivity, in which case onCreateView sets
     * it to true. It is an ObservableField so the bound layout can react to the change.
     */
    val obsHiddenAddFavorite = ObservableField<Boolean>(false)
    /**
     * Holds the product that matches the app's selected id and platform. It is null when nothing
     * is selected, no product matches, or the fetch fails. While it is null, setFavoriteState and
     * onClickAddFavorite do nothing.
     */
    var selectedProduct: Product? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToParent false because the fragment manager attaches the returned
        // root to the container itself.
        binding = LayoutSidemenuPcBinding.inflate(inflater, container, false)
        // Paired with the removal in onDestroyView. Without that removal, the view tree would keep
        // calling this fragment after its view is gone.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)

        // Exposes this fragment to the layout so that the layout's click bindings call the onClick
        // methods below.
        binding.frag = this@PCSideMenuFragment

        (activity as? Act)?.let { act ->
            val app = act.applicationContext as? App
            val productId = app?.selectedProductId
            val productPlatform = app?.selectedProductPlatform
            // Both values must be present to resolve a product; otherwise the else branch clears
            // the selection.
            if (productId != null && productPlatform != null) {
                val products = (act.applicationContext as? App)?.products
                if (products != null) {
                    // A product matches when its id is equal and its class agrees with the
                    // platform: a MobileProduct only when the platform is Mobile, a PCProduct only
                    // when it is PC. Any other Product subtype matches on id alone. Example: for
                    // id 7 and platform PC, with a MobileProduct 7 listed before a PCProduct 7,
                    // find skips the first and returns the PCProduct.
                    val loginProduct = products.find { product ->
                        product.id == productId &&
                        !(product is MobileProduct && productPlatform != ProductPlatform.Mobile) &&
                        !(product is PCProduct && productPlatform != ProductPlatform.PC)
                    }

                    // The icon is not refreshed on this synchronous path; the first visible layout
                    // pass calls setFavoriteState through onGlobalLayout.
                    selectedProduct = loginProduct
                } else {
                    // 상품목록이 없으면 서버에서 다시 받아온다.
                    act.launch(CoroutineExceptionHandler { _, exception ->
                        when (exception) {
                            is ApiException.UnknownHostException -> {
                                act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                            }
                            is ApiException.TokenExpiredException -> {
                                // On token expiry the alert's callback clears the cached products
                                // and restarts at SplashActivity, so the next start fetches a
                                // fresh list.
                                act.showAlert(R.string.Message_Error_Data_Empty) {
                                    (act.applicationContext as? App)?.products = null
                                    val intent = Intent(act, SplashActivity::class.java)
                                    // CLEAR_TASK only has an effect together with NEW_TASK;
                                    // combined, they empty the existing task before SplashActivity
                                    // starts.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    act.startActivity(intent)
                                    act.finish()
                                }
                                // Returns before the reset below, so after a token expiry
                                // selectedProduct keeps whatever value it had.
                                return@CoroutineExceptionHandler
                            }
                            is ApiException.LicenseExpiredException, is ApiException -> {
                                // LicenseExpiredException is itself an ApiException, so both types
                                // share this branch. The cast always succeeds here, and the
                                // server's errorMessage is shown.
                                act.showAlert((exception as? ApiException)?.errorMessage)
                            }
                            else -> {
                                act.showAlert(exception.message)
                            }
                        }
                        // For every failure other than token expiry the selection is cleared,
                        // which turns the favorite methods into no-ops.
                        selectedProduct = null
                    }) {
                        val response = ApiInstance.fetchProducts(act, true)
                        // A failed response is handed to throwRestApiFailure and the coroutine
                        // stops, so the cached product list stays null.
                        if (!response.isSuccessful) {
                            (act.applicationContext as App).throwRestApiFailure(response)
                            return@launch
                        }
                        val fetchedApp = act.applicationContext as? App
                        // The TreeSet orders products by their natural ordering and drops any
                        // element that compares equal to one already added, so the cached list
                        // ends up sorted with comparison duplicates removed.
                        val items = TreeSet<Product>()
                        var fetchedProduct: Product? = null
                        // An empty body makes the !! throw a NullPointerException, which reaches
                        // the handler's else branch and is shown through its message.
                        val body = response.body()!!
                        // Each list is collected in order inside the coroutine. A product becomes
                        // the target only when the requested platform matches its list, so the
                        // same id in the mobile and pc lists cannot be confused. If one list
                        // repeats an id, the later element wins.
                        body.mobile?.asFlow()?.collect { element ->
                            if (productPlatform == ProductPlatform.Mobile && element.id == productId) {
                                fetchedProduct = element
                            }
                            items.add(element)
                        }
                        body.pc?.asFlow()?.collect { element ->
                            if (productPlatform == ProductPlatform.PC && element.id == productId) {
                                fetchedProduct = element
                            }
                            items.add(element)
                        }
                        // Replaces the cache, so later menu actions resolve the product
                        // synchronously without another request.
                        fetchedApp?.products = ArrayList(items)
                        fetchedApp?.setSession(fetchedApp.lastId, fetchedApp.products)

                        // Set only after the cache is updated. A null result here means the server
                        // list held no product with the requested id on that platform.
                        selectedProduct = fetchedProduct
                        // Refreshes the icon explicitly because any earlier visibility-driven
                        // refresh ran while selectedProduct was still null.
                        setFavoriteState()
                    }
                }
            } else {
                // With no selected id or platform, no product is resolved, and favorite toggling
                // is disabled.
                selectedProduct = null
            }

            // The flag is only ever raised here and is never reset by this class.
            if (act is FavoriteActivity) {
                obsHiddenAddFavorite.set(true)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is still set at this point, so the same view tree that received the listener
        // is the one it is removed from.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    // 현재 화면에 해당하는 즐겨찾기 타입을 반환한다.
    fun getCurrentActivityFavoriteType(): Int {
        // Branches are tested in order, so the first matching activity class decides the type.
        // Tabbed screens cast the host to TabAct, which throws ClassCastException if such a host
        // is not a TabAct. Example: PCUseReportActivity on tab 2 gives PCReportUseVideo, and any
        // index outside 0 to 3 falls to PCReportUseKeyword.
        return when {
            activity is PCMainActivity -> {
                FavoriteItem.Type.PCMain.raw
            }
            activity is PCDailyReportActivity -> {
                FavoriteItem.Type.PCReportDaily.raw
            }
            activity is PCLiveScreenActivity -> {
                FavoriteItem.Type.PCLiveScreen.raw
            }
            activity is PCTimeReportActivity -> {
                // Tab 0 maps to the computer report; every other index maps to the internet
                // report.
                if ((activity as TabAct).selectedTabIndex == 0)
                    FavoriteItem.Type.PCReportTimeComputer.raw
                else
                    FavoriteItem.Type.PCReportTimeInternet.raw
            }
            activity is PCUseReportActivity -> {
                when ((activity as TabAct).selectedTabIndex) {
                    0 -> FavoriteItem.Type.PCReportUseProgram.raw
                    1 -> FavoriteItem.Type.PCReportUseSite.raw
                    2 -> FavoriteItem.Type.PCReportUseVideo.raw
                    3 -> FavoriteItem.Type.PCReportUseUCC.raw
                    else -> FavoriteItem.Type.PCReportUseKeyword.raw
                }
            }
            activity is PCBlockReportActivity -> {
                when ((activity as TabAct).selectedTabIndex) {
                    0 -> FavoriteItem.Type.PCReportBlockProgram.raw
                    1 -> FavoriteItem.Type.PCReportBlockSite.raw
                    2 -> FavoriteItem.Type.PCReportBlockVideo.raw
                    3 -> FavoriteItem.Type.PCReportBlockUCC.raw
                    else -> FavoriteItem.Type.PCReportBlockKeyword.raw
                }
            }
            activity is PCTimeManageActivity -> {
                when ((activity as TabAct).selectedTabIndex) {
                    0 -> FavoriteItem.Type.PCManageComputerTimeTotal.raw
                    1 -> FavoriteItem.Type.PCManageComputerTimeSchedule.raw
                    2 -> FavoriteItem.Type.PCManageComputerTimeAllow.raw
                    else -> FavoriteItem.Type.PCManageComputerTimeConfig.raw
                }
            }
            activity is PCInternetManageActivity -> {
                when ((activity as TabAct).selectedTabIndex) {
                    0 -> FavoriteItem.Type.PCManageInternetTimeTotal.raw
                    1 -> FavoriteItem.Type.PCManageInternetTimeSchedule.raw
                    else -> FavoriteItem.Type.PCManageInternetTimeAllow.raw
                }
            }
            activity is PCBlockManageActivity -> {
                when ((activity as TabAct).selectedTabIndex) {
                    0 -> FavoriteItem.Type.PCManageHarmfulProgram.raw
                    1 -> FavoriteItem.Type.PCManageHarmfulSite.raw
                    2 -> FavoriteItem.Type.PCManageHarmfulVideo.raw
                    3 -> FavoriteItem.Type.PCManageHarmfulKeyword.raw
                    else -> FavoriteItem.Type.PCManageHarmfulConfig.raw
                }
            }
            activity is PCScreenCaptureActivity -> {
                FavoriteItem.Type.PCScreenCapture.raw
            }
            activity is PCNewsfeedActivity -> {
                FavoriteItem.Type.PCNewsfeed.raw
            }
            activity is PCPolicyLogActivity -> {
                FavoriteItem.Type.PCPolicy.raw
            }
            activity is PCSupportActivity -> {
                FavoriteItem.Type.PCSupport.raw
            }
            else -> {
                // Any other host yields 0, and favorite rows are then counted and toggled under
                // type 0 like any other type.
                0
            }
        }
    }

    // 현재 화면이 즐겨찾기에 있으면 즐겨찾기 아이콘을 선택상태로 변경한다.
    fun setFavoriteState() {
        // When the fragment is detached, context is null, so the count falls back to 0 and the
        // icon shows as unselected.
        val app = context?.applicationContext as? App
        selectedProduct?.let { product ->
            val favoriteType = getCurrentActivityFavoriteType()
            // Counts rows matching the type code and the product id. The platform is not part of
            // this filter.
            val favoriteCount = app
                ?.realm()
                ?.where(FavoriteItem::class.java)
                ?.equalTo("type", favoriteType)?.and()
                ?.equalTo("productId", product.id)
                ?.count() ?: 0L

            // The icon is selected when at least one row exists. With no selected product the
            // icon's state is left unchanged.
            binding.ivFavoriteAddIcon.isSelected = favoriteCount > 0L
        }
    }

    // 즐겨찾기처리.
    fun onClickAddFavorite() {
        val app = context?.applicationContext as? App
        selectedProduct?.let { product ->
            val favoriteType = getCurrentActivityFavoriteType()

            // When app is null, realm is null and every step below is skipped by the safe calls;
            // only the final refresh runs.
            val realm = app?.realm()
            realm?.beginTransaction()

            try {
                // The icon's current state decides the direction, so it must reflect storage (see
                // setFavoriteState) before a click. Removing deletes rows matching the type, the
                // product id and the PC platform. Adding creates a row whose primary key is the
                // current time in milliseconds, so a second add in the same millisecond would
                // throw and be cancelled below.
                if (binding.ivFavoriteAddIcon.isSelected) {
                    // 즐겨찾지않게 설정.
                    realm?.where(FavoriteItem::class.java)?.equalTo("type", favoriteType)?.and()
                        ?.equalTo("productId", product.id)?.equalTo("platform", ProductPlatform.PC.raw)?.findAll()
                        ?.deleteAllFromRealm()
                } else {
                    // 즐겨찾기로 설정.
                    realm?.createObject(FavoriteItem::class.java, System.currentTimeMillis())
                        ?.apply {
                            type = favoriteType
                            platform = ProductPlatform.PC.raw
                            productId = product.id
                        }
                }

                // Commits only if the delete or create finished without throwing.
                realm?.commitTransaction()
            } catch (e: Exception) {
                // Any exception rolls back the whole transaction and is swallowed, so nothing
                // partial is written and no message is shown.
                realm?.cancelTransaction()
            }
        }

        // Re-reads storage so the icon reflects what was actually committed. It also runs when no
        // product is selected, in which case it changes nothing.
        setFavoriteState()
    }

    // PC DailyReport Activity 로 이동.
    fun onClickDailyReport() {
        // Each navigation handler builds an explicit intent for one PC screen with no extras and
        // passes it to startAct.
        val intent = Intent(context, PCDailyReportActivity::class.java)
        startAct(intent)
    }

    // PC TimeReport Activity 로 이동.
    fun onClickTimeReport() {
        val intent = Intent(context, PCTimeReportActivity::class.java)
        startAct(intent)
    }

    // PC UseReport Activity 로 이동.
    fun onClickUseReport() {
        val intent = Intent(context, PCUseReportActivity::class.java)
        startAct(intent)
    }

    // PC BlockReport Activity 로 이동.
    fun onClickBlockReport() {
        val intent = Intent(context, PCBlockReportActivity::class.java)
        startAct(intent)
    }

    // PC LiveScreen Activity 로 이동.
    fun onClickLiveScreen() {
        val intent = Intent(context, PCLiveScreenActivity::class.java)
        startAct(intent)
    }

    // PC ScreenCapture Activity 로 이동.
    fun onClickScreenCapture() {
        val intent = Intent(context, PCScreenCaptureActivity::class.java)
        startAct(intent)
    }

    // PC TimeManage Activity 로 이동.
    fun onClickTimeManage() {
        val intent = Intent(context, PCTimeManageActivity::class.java)
        startAct(intent)
    }

    // PC InternetManage Activity 로 이동.
    fun onClickInternetManage() {
        val intent = Intent(context, PCInternetManageActivity::class.java)
        startAct(intent)
    }

    // PC Newsfeed Activity 로 이동.
    fun onClickNewsfeed() {
        val intent = Intent(context, PCNewsfeedActivity::class.java)
        startAct(intent)
    }

    // PC PolicyLog Activity 로 이동.
    fun onClickPolicyLog() {
        val intent = Intent(context, PCPolicyLogActivity::class.java)
        startAct(intent)
    }

    // PC BlockManage Activity 로 이동.
    fun onClickManageBlock() {
        val intent = Intent(context, PCBlockManageActivity::class.java)
        startAct(intent)
    }

    // PC 패스워드초기화다이알로그를 띄운다.
    fun onClickInitPassword() {
        (activity as? Act)?.let { act ->
            act.dismissSideMenu {
                // Resolves the product the same way as onCreateView, but inside the callback given
                // to dismissSideMenu and without updating selectedProduct.
                val app = act.applicationContext as? App
                val productId = app?.selectedProductId
                val productPlatform = app?.selectedProductPlatform
                if (productId != null && productPlatform != null) {
                    val products = (act.applicationContext as? App)?.products
                    if (products != null) {
                        val loginProduct = products.find { product ->
                            product.id == productId &&
                            !(product is MobileProduct && productPlatform != ProductPlatform.Mobile) &&
                            !(product is PCProduct && productPlatform != ProductPlatform.PC)
                        }

                        // Only a PCProduct opens the dialog. A mobile product or no match ends
                        // silently.
                        if (loginProduct is PCProduct) {
                            // Outside PCMainActivity the cast yields null, so the dialog opens
                            // with no listener attached.
                            showInitPasswordDialog(act as? PCMainActivity)
                        }
                    } else {
                        // 상품목록이 없으면 서버에서 다시 받아온다.
                        act.launch(CoroutineExceptionHandler { _, exception ->
                            when (exception) {
                                is ApiException.UnknownHostException -> {
                                    act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                                }
                                is ApiException.TokenExpiredException -> {
                                    // The failure handling matches onCreateView, except that no
                                    // selection state is changed here.
                                    act.showAlert(R.string.Message_Error_Data_Empty) {
                                        (act.applicationContext as? App)?.products = null
                                        val intent = Intent(act, SplashActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        act.startActivity(intent)
                                        act.finish()
                                    }
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> {
                                    act.showAlert((exception as? ApiException)?.errorMessage)
                                }
                                else -> {
                                    act.showAlert(exception.message)
                                }
                            }
                        }) {
                            val response = ApiInstance.fetchProducts(act, true)
                            if (!response.isSuccessful) {
                                (act.applicationContext as App).throwRestApiFailure(response)
                                return@launch
                            }
                            val fetchedApp = act.applicationContext as? App
                            val items = TreeSet<Product>()
                            var fetchedProduct: Product? = null
                            val body = response.body()!!
                            body.mobile?.asFlow()?.collect { element ->
                                if (productPlatform == ProductPlatform.Mobile && element.id == productId) {
                                    fetchedProduct = element
                                }
                                items.add(element)
                            }
                            body.pc?.asFlow()?.collect { element ->
                                if (productPlatform == ProductPlatform.PC && element.id == productId) {
                                    fetchedProduct = element
                                }
                                items.add(element)
                            }
                            fetchedApp?.products = ArrayList(items)
                            fetchedApp?.setSession(fetchedApp.lastId, fetchedApp.products)

                            // Applies the same PC-only gate to the freshly fetched product before
                            // opening the dialog.
                            if (fetchedProduct is PCProduct) {
                                showInitPasswordDialog(act as? PCMainActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    fun showInitPasswordDialog(pcMainActivity: PCMainActivity?) {
        // The listener is assigned before the dialog is added, so it is in place before the dialog
        // can react.
        PCInitPasswordDialog.newInstance().apply {
            onComputerPasswordInitListener = pcMainActivity
            // Adds the dialog through the child fragment manager under a fixed tag.
            // commitAllowingStateLoss avoids IllegalStateException after the host has saved its
            // state, at the cost that the addition can be lost if that state is later restored.
            this@PCSideMenuFragment.childFragmentManager.beginTransaction().add(this, "initPasswordDialog")
                .commitAllowingStateLoss()
        }
    }

    // PC 자녀모드변경 다이알로그를 띄운다.
    fun onClickChildMode() {
        (activity as? Act)?.let { act ->
            act.dismissSideMenu {
                val app = act.applicationContext as? App
                val productId = app?.selectedProductId
                val productPlatform = app?.selectedProductPlatform
                if (productId != null && productPlatform != null) {
                    val products = (act.applicationContext as? App)?.products
                    if (products != null) {
                        val loginProduct = products.find { product ->
                            product.id == productId &&
                            !(product is MobileProduct && productPlatform != ProductPlatform.Mobile) &&
                            !(product is PCProduct && productPlatform != ProductPlatform.PC)
                        }

                        (loginProduct as? PCProduct)?.let { pcProduct ->
                            val status = when (pcProduct.pcStatus) {
                                // Maps the PC status to the mode string that PCModeDialog is
                                // given. Example: Standby becomes "standby". When it is used as an
                                // expression over the enum, the compiler requires every status to
                                // be handled.
                                PCProduct.PCStatus.Parent -> "parent"
                                PCProduct.PCStatus.Off -> "off"
                                PCProduct.PCStatus.Block -> "block"
                                PCProduct.PCStatus.Standby -> "standby"
                                PCProduct.PCStatus.Use -> "use"
                            }

                            // As with the password dialog, a host other than PCMainActivity
                            // produces a null mode listener.
                            showChildModeDialog(act as? PCMainActivity, status)
                        }
                    } else {
                        // 상품목록이 없으면 서버에서 다시 받아온다.
                        act.launch(CoroutineExceptionHandler { _, exception ->
                            when (exception) {
                                is ApiException.UnknownHostException -> {
                                    act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                                }
                                is ApiException.TokenExpiredException -> {
                                    act.showAlert(R.string.Message_Error_Data_Empty) {
                                        (act.applicationContext as? App)?.products = null
                                        val intent = Intent(act, SplashActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        act.startActivity(intent)
                                        act.finish()
                                    }
                                }
                                is ApiException.LicenseExpiredException, is ApiException -> {
                                    act.showAlert((exception as? ApiException)?.errorMessage)
                                }
                                else -> {
                                    act.showAlert(exception.message)
                                }
                            }
                        }) {
                            val response = ApiInstance.fetchProducts(act, true)
                            if (!response.isSuccessful) {
                                (act.applicationContext as App).throwRestApiFailure(response)
                                return@launch
                            }
                            val fetchedApp = act.applicationContext as? App
                            val items = TreeSet<Product>()
                            var fetchedProduct: Product? = null
                            val body = response.body()!!
                            body.mobile?.asFlow()?.collect { element ->
                                if (productPlatform == ProductPlatform.Mobile && element.id == productId) {
                                    fetchedProduct = element
                                }
                                items.add(element)
                            }
                            body.pc?.asFlow()?.collect { element ->
                                if (productPlatform == ProductPlatform.PC && element.id == productId) {
                                    fetchedProduct = element
                                }
                                items.add(element)
                            }
                            fetchedApp?.products = ArrayList(items)
                            fetchedApp?.setSession(fetchedApp.lastId, fetchedApp.products)

                            (fetchedProduct as? PCProduct)?.let { pcProduct ->
                                val status = when (pcProduct.pcStatus) {
                                    PCProduct.PCStatus.Parent -> "parent"
                                    PCProduct.PCStatus.Off -> "off"
                                    PCProduct.PCStatus.Block -> "block"
                                    PCProduct.PCStatus.Standby -> "standby"
                                    PCProduct.PCStatus.Use -> "use"
                                }

                                // Uses the status of the freshly fetched product, mapped the same
                                // way as above.
                                showChildModeDialog(act as? PCMainActivity, status)
                            }
                        }
                    }
                }
            }
        }
    }

    fun showChildModeDialog(pcMainActivity: PCMainActivity?, mode: String) {
        PCModeDialog.newInstance(mode).apply {
            // Can be null; the dialog is still shown without a listener.
            onModeChangeListener = pcMainActivity
            this@PCSideMenuFragment.childFragmentManager.beginTransaction().add(this, "childModeDialog")
                .commitAllowingStateLoss()
        }
    }

    // 즐겨찾기 Activity 로 이동.
    fun onClickFavorite() {
        // Opens the PC favorites list.
        val intent = Intent(context, PCFavoriteActivity::class.java)

        startAct(intent)
    }

    // pc 도움말.
    fun onClickHelp() {
        // Opens PC help.
        val intent = Intent(context, PCSupportActivity::class.java)

        startAct(intent)
    }

    /**
     * Runs on every layout pass. Only transitions call onChangedVisible: GONE to VISIBLE fires
     * once, and later passes that stay VISIBLE do nothing. INVISIBLE and GONE both count as not
     * visible.
     */
    override fun onGlobalLayout() {
        val currentVisible = binding.root.visibility == View.VISIBLE
        if (currentVisible != isCurrentVisible) {
            onChangedVisible(currentVisible)
        }
        // Updated after the comparison so that the next pass compares against this pass's state.
        isCurrentVisible = currentVisible
    }

    fun onChangedVisible(visible: Boolean) {
        // The visible flag is ignored, so the icon is refreshed both when the menu opens and when
        // it closes.
        setFavoriteState()
    }
}
