/*
 * Shows and edits a PC's site-blocking settings: the mode (none, allow-list or block-list), three
 * category toggles, and one list of user sites per action. When the view is created, the
 * observable fields are seeded from the settings given to newInstance, and the site list is
 * fetched; SiteListCallback fills both a server snapshot and an editable observable list for each
 * action. Adding, deleting and delete-all change only the observable lists, and the adapter shows
 * whichever list matches the current mode. Saving has two steps: onClickSave posts the mode and
 * categories, then RequestCallback updates the shared settings, notifies the activity and, in
 * black or white mode, compares the edited list against the snapshot on an IO coroutine, sends the
 * additions and modifications, and reloads the list.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCBlockSettings
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.UserSite
import com.zenrarex.xk.rest.response.UserSiteListResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemListSiteBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockSiteBinding
import com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call

class PCBlockSiteTab : Frag(), SwipeRefreshLayout.OnRefreshListener, EditSiteDialog.OnEditSiteDialogConfirmListener {

    companion object {
        /**
         * Argument key for a boolean that decides whether the refresh spinner stays on after each
         * site-list response.
         */
        const val EXTRA_LOADING = "EXTRA_LOADING"
        /**
         * Only white and black are ever sent as Site.mode; this local value makes onClickSave send
         * module false and a null mode instead.
         */
        const val MODE_NO_BLOCK = "MODE_NO_BLOCK"
        const val MODE_WHITE = "white"
        const val MODE_BLACK = "black"

        /**
         * Only the loading flag goes into the arguments Bundle; settings is kept in a plain field.
         */
        fun newInstance(settings: PCBlockSettings.Site?, isLoading: Boolean): PCBlockSiteTab {
            val tab = PCBlockSiteTab()
            tab.settings = settings
            tab.arguments = Bundle().also {
                it.putBoolean(EXTRA_LOADING, isLoading)
            }
            return tab
        }
    }

    lateinit var binding: LayoutManagePcBlockSiteBinding
    /**
     * Shared with the host activity: RequestCallback writes the saved values into this object and
     * passes it to onChangedSite.
     */
    var settings: PCBlockSettings.Site? = null

    /**
     * Runs on the main thread and is cancelled in onDestroy, so a pending save job is cancelled
     * along with the fragment.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Decides which list the adapter shows and which list onRegist, onClickDelete and
     * onClickDeleteAppAll edit.
     */
    val obsMode = ObservableField(MODE_NO_BLOCK)
    val obsIsBlockAdult = ObservableField<Boolean>(false)
    val obsIsBlockRegist = ObservableField<Boolean>(false)
    val obsIsBlockGame = ObservableField<Boolean>(false)
    /**
     * Snapshot of the block list from the last load, used as the baseline for the save diff; after
     * a load it holds the same UserSite instances as obsBlackSiteItems.
     */
    var originBlackItems: ArrayList<UserSite> = arrayListOf()
    val obsBlackSiteItems = ObservableArrayList<UserSite>()
    var originWhiteItems: ArrayList<UserSite> = arrayListOf()
    val obsWhiteSiteItems = ObservableArrayList<UserSite>()

    inner class PropertyChangeCallback: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (sender) {
                obsMode -> {
                    when (obsMode.get()) {
                        MODE_BLACK -> {

                        }
                        MODE_WHITE -> {

                        }
                    }
                }
            }
        }
    }

    val propertyCallback = PropertyChangeCallback()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // frag is set so the layout's bindings can call the click handlers and read the observable
        // fields of this fragment.
        binding = LayoutManagePcBlockSiteBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        obsMode.addOnPropertyChangedCallback(propertyCallback)

        // Without settings the fields keep their defaults (no blocking, every category off). When
        // module is not true, the stored mode is ignored and the tab shows no blocking.
        settings?.let { s ->
            if (s.module == true) {
                obsMode.set(s.mode)
            } else {
                obsMode.set(MODE_NO_BLOCK)
            }

            // Category flags come from membership in the array, e.g. ["harmful","game"] turns
            // adult and game on and registration off; a null array turns all three off.
            obsIsBlockAdult.set(s.category?.contains("harmful") == true)
            obsIsBlockRegist.set(s.category?.contains("user") == true)
            obsIsBlockGame.set(s.category?.contains("game") == true)
        }
        // The adapter is attached before the request, so the notifyDataSetChanged in
        // SiteListCallback always has a target.
        binding.recyclerView.adapter = Adapter()
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
            context, DividerItemDecoration.VERTICAL)
        )
        requestSiteList()
    }


    // . SwiperRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        (activity as? PCBlockManageActivity)?.let {
            // A pull-to-refresh is handed to the host's requestData when the host is
            // PCBlockManageActivity.
            it.requestData()
        }?:let {
            // Reached when the host is not that activity, so nothing else would stop the spinner.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Returns silently unless the host is an Act and the App holds both a selected product id and
     * a platform.
     */
    fun requestSiteList() {
        val act = activity as? Act ?: return
        val selectedProductId = (act.applicationContext as? App)?.selectedProductId ?: return
        val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return
        (act.applicationContext as? App)?.products?.let {
            // A product whose type belongs to the other platform never matches, even with the same
            // id: with PC selected and id 5, a MobileProduct 5 is skipped and a PCProduct 5 is
            // used.
            it.firstOrNull { p ->
                if (p is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) {
                    false
                } else if (p is PCProduct && selectedProductPlatform != ProductPlatform.PC) {
                    false
                } else {
                    p.id == selectedProductId
                }
            }?.let { p ->
                ApiInstance.pcBlockSettingsUserSite(act, p.id)
                    .enqueue(SiteListCallback(act))
            }
            // Returning Unit keeps the let result non-null, so the fallback below runs only when
            // products is null; a loaded list with no match sends no request.
            Unit
        }?: also {
            // products are not loaded yet: Act loads them and hands over the selected product
            act.getSelectedProduct { p ->
                p?.let {
                    // The fallback asks the activity for the selected product; a null product
                    // sends no request.
                    ApiInstance.pcBlockSettingsUserSite(act, it.id)
                        .enqueue(SiteListCallback(act))
                }
            }
        }
    }

    // . Click Event
    fun onClickNoBlock() {
        // Changing the mode only swaps which list is shown; edits to both lists are kept.
        // notifyDataSetChanged is needed because getItemCount reads obsMode.
        obsMode.set(MODE_NO_BLOCK)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
    fun onClickWhitelistBlock() {
        obsMode.set(MODE_WHITE)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
    fun onClickBlacklistBlock() {
        obsMode.set(MODE_BLACK)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
    fun onClickBlockAdult() {
        // A null value counts as off, so the first toggle turns it on.
        obsIsBlockAdult.set(!(obsIsBlockAdult.get() == true))
    }
    fun onClickBlockRegist() {
        obsIsBlockRegist.set(!(obsIsBlockRegist.get() == true))
    }
    fun onClickBlockGame() {
        obsIsBlockGame.set(!(obsIsBlockGame.get() == true))
    }
    fun onClickDeleteAppAll() {
        showConfirm(R.string.Setting_Block_Delete_All_Message) { b ->
            if (b) {
                // Clears only the list of the current mode and does nothing in no-block mode; the
                // server is changed only when saving.
                when (obsMode.get()) {
                    MODE_WHITE -> obsWhiteSiteItems.clear()
                    MODE_BLACK -> obsBlackSiteItems.clear()
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun onClickRegistApp() {
        // commitAllowingStateLoss lets the dialog be added even after the fragment's state was
        // saved, without an exception.
        val dlg = EditSiteDialog.newInstance(this)
        childFragmentManager.beginTransaction()
            .add(dlg, "edit")
            .commitAllowingStateLoss()
    }

    // . EditSiteDialog.OnEditSiteDialogConfirmListener
    override fun onRegist(label: String, url: String): Boolean {

        // Returns true when the dialog input was accepted. A duplicate URL is rejected
        // case-insensitively, so "Example.com" clashes with "example.com", and its message goes to
        // showAlert with false returned. In no-block mode nothing is added, yet the result is
        // still true.
        try {
            val site = UserSite().also {
                it.url = url
                it.description = label
                it.siteStatus = UserSite.Status.Enable
            }
            when (obsMode.get()) {
                MODE_BLACK -> {
                    val overlap = obsBlackSiteItems.filter { s ->
                        s.url.equals(url, true)
                    }
                    if (overlap.isNotEmpty()) {
                        throw Exception(getString(R.string.Setting_BlockSite_Error_Exist_URL))
                    }
                    // The action set here marks the row as a block entry; doSaveBlackSiteList sets
                    // it again for new items before sending them.
                    site.siteAction = UserSite.Action.Block
                    obsBlackSiteItems.add(site)
                }
                MODE_WHITE -> {
                    val overlap = obsWhiteSiteItems.filter { s ->
                        s.url.equals(url, true)
                    }
                    if (overlap.isNotEmpty()) {
                        throw Exception(getString(R.string.Setting_BlockSite_Error_Exist_URL))
                    }
                    site.siteAction = UserSite.Action.Allow
                    obsWhiteSiteItems.add(site)
                }
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            return true
        } catch (e: Exception) {
            showAlert(e.message)
        }
        return false
    }

    fun onClickSave() {
        val act = activity as? Act ?: return

        // Builds a complete Site from the current UI, so every field is sent on each save, not
        // only the changed ones.
        fun requestSave(p: Product) {
            val settings = PCBlockSettings().also { req ->
                req.site = PCBlockSettings.Site()
                req.site?.module = obsMode.get() != MODE_NO_BLOCK
                if (obsMode.get() != MODE_NO_BLOCK) {
                    req.site?.mode = obsMode.get()
                } else {
                    req.site?.mode = null
                }

                // Categories are added in a fixed order, e.g. adult and registration on gives
                // ["harmful","user"]; with all off an empty array is sent.
                val categories = arrayListOf<String>()
                if (obsIsBlockAdult.get() == true) {
                    categories.add("harmful")
                }
                if (obsIsBlockGame.get() == true) {
                    categories.add("game")
                }
                if (obsIsBlockRegist.get() == true) {
                    categories.add("user")
                }
                req.site?.category = categories.toTypedArray()
            }
            // The loading indicator is dismissed by RequestCallback, by the end of the diff
            // coroutine or by its exception handler.
            showLoading()
            ApiInstance.pcBlockSettings(act, p.id, settings)
                .enqueue(RequestCallback(act, p.id, settings.site))
        }

        // Resolves the product the same way as requestSiteList, with the same fallback when
        // products is null.
        val selectedProductId = (act.applicationContext as? App)?.selectedProductId ?: return
        val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform ?: return
        (act.applicationContext as? App)?.products?.let {
            it.firstOrNull { p ->
                if (p is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) {
                    false
                } else if (p is PCProduct && selectedProductPlatform != ProductPlatform.PC) {
                    false
                } else {
                    p.id == selectedProductId
                }
            }?.let { p ->
                requestSave(p)
            }
            Unit
        }?: also {
            // products are not loaded yet: Act loads them and hands over the selected product
            act.getSelectedProduct { p ->
                p?.let {
                    requestSave(it)
                }
            }
        }
    }

    fun onClickDelete(item: UserSite) {
        // Removes the instance bound to the tapped row from the list of the current mode; the
        // server learns of it only on save.
        showConfirm(R.string.Setting_Block_Delete_Message) { b ->
            if (b) {
                when (obsMode.get()) {
                    MODE_WHITE -> obsWhiteSiteItems.remove(item)
                    MODE_BLACK -> obsBlackSiteItems.remove(item)
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    // 차단 목록 저장
    fun doSaveBlackSiteList(ctx: Context, productId: Int): Job {
        // With an Act host, failures reach onCoroutineException, which hides loading and shows the
        // message; otherwise they are dropped without feedback.
        val handler = if (activity is Act) {
            CoroutineExceptionHandler { _, t ->
                onCoroutineException(t.message)
            }
        } else {
            CoroutineExceptionHandler { _, _ -> }
        }
        return coroutineScope.launch(handler) {
            // The execute calls block, so the diff and both requests run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val addItems = ArrayList<UserSite>()
                val modItems = ArrayList<UserSite>()

                // Example: snapshot {A,B} and edited list {A,C}: B is marked Deleted and sent as a
                // modification, and A is sent only if its description or url differ.
                originBlackItems.forEach { item -> // origin 기준으로 Identifier 존재 유무에 따라서 add,update,delete 처리
                    obsBlackSiteItems.find { add -> add.identifier == item.identifier }.apply {
                        if (this == null) { // 삭제
                            item.siteStatus = UserSite.Status.Deleted
                            modItems.add(item)
                        } else { // 수정
                            if (!this.description.equals(item.description)
                                || !this.url.equals(item.url)
                            ) {
                                item.description = this.description
                                item.url = this.url
                                modItems.add(item)
                            }
                        }
                    }
                }
                // Items whose identifier matches no snapshot item are sent as additions, e.g. C
                // above.
                obsBlackSiteItems.forEach { item ->
                    if (originBlackItems.firstOrNull { s -> s.identifier == item.identifier } == null) { // 추가
                        item.siteAction = UserSite.Action.Block
                        item.siteStatus = UserSite.Status.Enable
                        addItems.add(item)
                    }
                }
                // Additions go first. A failed addition throws, which skips the modification
                // request and ends in the exception handler.
                if (addItems.count() > 0) {
                    val r = ApiInstance.pcBlockSettingsUserSiteAdd(ctx, productId, addItems).execute()
                    // Success needs both an HTTP success status and success true in the body; a
                    // missing body counts as failure.
                    if (!(r.isSuccessful && r.body()?.success == true)) {
                        // unknown error
                        throw Exception(ctx.getString(R.string.Message_Error_Unknown))
                    }
                }
                if (modItems.count() > 0) {
                    val r = ApiInstance.pcBlockSettingsUserSiteModify(ctx, productId, modItems).execute()
                    if (!(r.isSuccessful && r.body()?.success == true)) {
                        // unknown error
                        throw Exception(ctx.getString(R.string.Message_Error_Unknown))
                    }
                }
            }
            // Runs only when both requests passed; reloading the list makes the snapshot match the
            // server before the next diff.
            withContext(Dispatchers.Main) {
                dismissLoading()
                showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
                requestSiteList()
            }
        }
    }

    // 접속 허용 목록 저장
    fun doSaveWhiteSiteList(ctx: Context, productId: Int): Job {
        val handler = if (activity is Act) {
            CoroutineExceptionHandler { _, t ->
                onCoroutineException(t.message)
            }
        } else {
            CoroutineExceptionHandler { _, _ -> }
        }
        return coroutineScope.launch(handler) {
            withContext(Dispatchers.IO) {
                val addItems = ArrayList<UserSite>()
                val modItems = ArrayList<UserSite>()

                originWhiteItems.forEach { item -> // origin 기준으로 Identifier 존재 유무에 따라서 add,update,delete 처리
                    obsWhiteSiteItems.find { add -> add.identifier == item.identifier }.apply {
                        if (this == null) { // 삭제
                            item.siteStatus = UserSite.Status.Deleted
                            modItems.add(item)
                        } else { // 수정
                            if (!this.description.equals(item.description)
                                || !this.url.equals(item.url)
                            ) {
                                item.description = this.description
                                item.url = this.url
                                modItems.add(item)
                            }
                        }
                    }
                }
                obsWhiteSiteItems.forEach { item ->
                    if (originWhiteItems.firstOrNull { s -> s.identifier == item.identifier } == null) { // 추가
                        item.siteAction = UserSite.Action.Allow
                        item.siteStatus = UserSite.Status.Enable
                        addItems.add(item)
                    }
                }
                if (addItems.count() > 0) {
                    val r = ApiInstance.pcBlockSettingsUserSiteAdd(ctx, productId, addItems).execute()
                    if (!(r.isSuccessful && r.body()?.success == true)) {
                        // unknown error
                        throw Exception(ctx.getString(R.string.Message_Error_Unknown))
                    }
                }
                if (modItems.count() > 0) {
                    val r = ApiInstance.pcBlockSettingsUserSiteModify(ctx, productId, modItems).execute()
                    if (!(r.isSuccessful && r.body()?.success == true)) {
                        // unknown error
                        throw Exception(ctx.getString(R.string.Message_Error_Unknown))
                    }
                }
            }
            withContext(Dispatchers.Main) {
                dismissLoading()
                showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
                requestSiteList()
            }
        }
    }

    /**
     * Called from the coroutine exception handlers; a null message is passed straight to
     * showSnack.
     */
    fun onCoroutineException(msg: String?) {
        dismissLoading()
        showSnack(binding.root, msg, Snackbar.LENGTH_SHORT)
    }

    inner class RequestCallback(val ctx: Context, val productId: Int, val req: PCBlockSettings.Site?) : XKManagerApiCallback<ResponseBody>(ctx) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // The saved values are copied only when the fragment was given settings; a null
            // settings is passed on unchanged.
            req?.let { r ->
                settings?.module = r.module
                settings?.category = r.category
                settings?.mode = r.mode
            }

            (activity as? PCBlockManageActivity)?.let {
                it.onChangedSite(settings)
            }

            // Only the list matching the saved mode is synced, and loading stays visible until
            // that job ends. Edits made to the other list are not sent.
            when (req?.mode) {
                MODE_BLACK -> {
                    doSaveBlackSiteList(ctx, productId)
                }
                MODE_WHITE -> {
                    doSaveWhiteSiteList(ctx, productId)
                }
                else -> {
                    // No-block mode sends no list changes, so the save completes here.
                    dismissLoading()
                    showSnack(binding.root, ctx.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
                }
            }

        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            // The settings request failed, so no list is synced and settings stays unchanged.
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    inner class SiteListCallback(context: Context) : XKManagerApiCallback<UserSiteListResponse>(context) {
        override fun onSuccessful(call: Call<UserSiteListResponse>, body: UserSiteListResponse) {
            // The response is ignored once the fragment is detached, since the code below uses
            // binding and arguments.
            if (!this@PCBlockSiteTab.isAdded) {
                return
            }

            // All four lists are cleared so each load replaces the previous state instead of
            // adding to it.
            originBlackItems.clear()
            originWhiteItems.clear()
            obsBlackSiteItems.clear()
            obsWhiteSiteItems.clear()

            // Each site goes into both its snapshot and its editable list as the same object;
            // sites with any other action are dropped.
            body.data?.forEach { item ->
                when (item.siteAction) {
                    UserSite.Action.Block -> {
                        originBlackItems.add(item)
                        obsBlackSiteItems.add(item)
                    }
                    UserSite.Action.Allow -> {
                        originWhiteItems.add(item)
                        obsWhiteSiteItems.add(item)
                    }
                    else -> {}
                }
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()

            with(binding.swipeRefreshLayout) {
                // Posted to the view's queue; the spinner is then set from EXTRA_LOADING, which
                // makes it false unless the tab was created with loading true.
                post {
                    isRefreshing = arguments?.let {
                        it.getBoolean(EXTRA_LOADING)
                    } ?: false
                }
            }
        }

        override fun onFailure(call: Call<UserSiteListResponse>, t: ApiException) {
            // On failure the previously loaded lists are left as they were.
            with(binding.swipeRefreshLayout) {
                post {
                    isRefreshing = arguments?.let {
                        it.getBoolean(EXTRA_LOADING)
                    } ?: false
                }
            }
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Rows always come from the list of the current mode, so every mode change or list edit must
     * be followed by notifyDataSetChanged.
     */
    inner class Adapter: RecyclerView.Adapter<Adapter.Holder>() {

        inner class Holder(val binding: ItemListSiteBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: UserSite?) {
                // Shows "label - url"; a null description or url appears as the text "null".
                binding.url = String.format("%s - %s", item?.description, item?.url)
                binding.btnDelete.setOnClickListener {
                    item?.let { site ->
                        onClickDelete(site)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemListSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun getItemCount(): Int {
            // No-block mode reports zero rows, so getItem is never asked for a position in that
            // mode.
            when (obsMode.get()) {
                MODE_WHITE -> return obsWhiteSiteItems.size
                MODE_BLACK -> return obsBlackSiteItems.size
            }
            return 0
        }

        fun getItem(position: Int): UserSite? {
            when (obsMode.get()) {
                MODE_WHITE -> return obsWhiteSiteItems[position]
                MODE_BLACK -> return obsBlackSiteItems[position]
            }
            return null
        }
    }
}
