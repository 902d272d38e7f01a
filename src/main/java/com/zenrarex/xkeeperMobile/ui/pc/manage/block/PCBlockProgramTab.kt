/*
 * Shows the PC programs whose action is Block for the product currently selected in App, and lets
 * the user remove them, add more through SelectProgramDialog, toggle a block switch and save. On
 * view creation the selected product is looked up in App's cached product list, or the list is
 * re-fetched first when it is null. Then the program list is requested. ListResponseCallback keeps
 * a field-by-field copy of the server list in originItems and the live objects in allItems; every
 * edit only changes programAction on allItems, and initAppList rebuilds the visible Block subset
 * from it. Saving first sends the switch value; only after that succeeds does doSaveProgramList
 * compare originItems against allItems key by key and send one modify call per changed program,
 * then reload the list.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCBlockSettings
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.PCProgram
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.PCProgramListResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemListProgramBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockProgramBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Serves as the listener for both the program selection dialog, through onSelectedProgram, and
 * pull-to-refresh, through onRefresh.
 */
class PCBlockProgramTab : Frag(), SelectProgramDialog.OnSelectedProgramListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {

        const val EXTRA_LOADING = "EXTRA_LOADING"

        /**
         * settings is kept only in the property, while the loading flag goes into arguments, which
         * the framework restores when it recreates the fragment.
         */
        fun newInstance(settings: PCBlockSettings.Program?, isLoading: Boolean): PCBlockProgramTab {
            return PCBlockProgramTab().apply {
                this.settings = settings
                arguments = Bundle().apply {
                    putBoolean(EXTRA_LOADING, isLoading)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; the callbacks and click handlers below all read it, so they depend
     * on the view having been created.
     */
    lateinit var binding: LayoutManagePcBlockProgramBinding

    /**
     * Cancelled in onDestroy, which also cancels a doSaveProgramList run that is still going.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Snapshot of the last server list, built from new PCProgram objects so that edits to allItems
     * do not reach it; doSaveProgramList diffs against it to find which programs changed.
     */
    var originItems: Array<PCProgram>? = null

    /**
     * Its module and category are overwritten by RequestCallback after a successful save, and the
     * activity is then notified with it.
     */
    var settings: PCBlockSettings.Program? = null

    /**
     * Starts false and takes settings.module in onViewCreated; it is read only when a save request
     * is built.
     */
    val obsUseBlock = ObservableField<Boolean>(false)

    /**
     * Handles the response to pcBlockSettings; req is the program part of the request that was
     * sent, and productId is passed on to the program-list save.
     */
    inner class RequestCallback(
        val ctx: Context,
        val productId: Int,
        val req: PCBlockSettings.Program?): XKManagerApiCallback<ResponseBody>(ctx) {

        // Copies the sent values into settings only when both are non-null, notifies the hosting
        // activity, then starts the per-program save; the loading indicator stays up until
        // doSaveProgramList ends.
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // 성공
            val req = this.req
            if (req != null) {
                settings?.module = req.module
                settings?.category = req.category
            }
            (activity as? PCBlockManageActivity)?.onChangedProgram(settings)
            doSaveProgramList(ctx, productId)
        }

        // Hides the loading indicator that onClickSave showed; in this case the program-list
        // changes are never sent.
        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Full server list, allowed programs included; the delete actions change programAction on
     * these objects in place instead of removing them.
     */
    var allItems = arrayListOf<PCProgram>()
    /**
     * Holds only the Block entries of allItems, in the same order, and is rebuilt by initAppList.
     */
    val obsAppItems = ObservableArrayList<PCProgram>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LayoutManagePcBlockProgramBinding.inflate(inflater, container, false)
        // Lets the layout call this fragment's click methods and read obsUseBlock and obsAppItems.
        binding.frag = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no settings the switch stays off.
        settings?.let {
            obsUseBlock.set(it.module)
        }

        // The adapter is set before any request goes out, because updateListAdapter casts the
        // adapter to ListAdapter.
        binding.recyclerView.apply {
            adapter = ListAdapter()
            addItemDecoration(DividerItemDecoration(this@PCBlockProgramTab.context, DividerItemDecoration.VERTICAL))
        }

        // When the flag is true the spinner starts on; both list callbacks later set isRefreshing
        // back to this same flag, so with true it stays on after loading.
        arguments?.getBoolean(EXTRA_LOADING)?.let {
            if (it) {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        }

        val act = activity as? Act
        val selectedId = (act?.applicationContext as? App)?.selectedProductId
        val selectedPlatform = (act?.applicationContext as? App)?.selectedProductPlatform

        // If the activity is not an Act or no product is selected, nothing is loaded.
        if (act != null && selectedId != null && selectedPlatform != null) {
            val products = (act.applicationContext as? App)?.products
            if (products != null) {
                //  선택된 상품 추출
                val product = products.firstOrNull { product ->
                    if (product is MobileProduct && selectedPlatform != ProductPlatform.Mobile) {
                        return@firstOrNull false
                    } else if (product is PCProduct && selectedPlatform != ProductPlatform.PC) {
                        return@firstOrNull false
                    }
                    product.id == selectedId
                }
                // When nothing matches, no request is made and the list stays empty.
                if (product != null) {
                    requestProgramList(act, product.id)
                }
            } else {
                // 다시 상품리스트 조회
                act.launch(CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.setProducts(null)
                                val intent = Intent(act, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                act.startActivity(intent)
                                act.finish()
                            }
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            act.showAlert((exception as? ApiException)?.errorMessage)
                        }
                        else -> act.showAlert(exception.message)
                    }
                }) {
                    ApiInstance.fetchProducts(act, true).let { response ->
                        if (response.isSuccessful) {
                            val context = act.applicationContext as? App
                            var selectProduct: Product? = null
                            context?.setProducts(
                                ArrayList(TreeSet<Product>().apply {
                                    // A successful response with an empty body throws here, and
                                    // the exception goes to the handler above.
                                    response.body()!!.apply {
                                        // Mobile products are collected before PC ones;
                                        // selectProduct is set only for an id match on the
                                        // selected platform.
                                        mobile?.asFlow()?.collect {
                                            if (selectedPlatform == ProductPlatform.Mobile && it.id == selectedId) {
                                                selectProduct = it
                                            }
                                            add(it)
                                        }
                                        pc?.asFlow()?.collect {
                                            if (selectedPlatform == ProductPlatform.PC && it.id == selectedId) {
                                                selectProduct = it
                                            }
                                            add(it)
                                        }
                                    }
                                })
                            )
                            // Stores the session again with the refreshed product list.
                            context?.setSession(
                                context.lastId,
                                context.products
                            )
                            // If the selected id was not in the fresh list, no program list is
                            // requested.
                            selectProduct?.let {
                                requestProgramList(act, it.id)
                            }
                        } else {
                            (act.applicationContext as App).throwRestApiFailure(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh only reloads when the host is PCBlockManageActivity; otherwise the spinner
     * is switched off right away.
     */
    override fun onRefresh() {
        // PCBlockManageActivity로 부터 넘어온 경우
        if (activity is PCBlockManageActivity) {
            (activity as PCBlockManageActivity).requestData()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Asynchronous; ListResponseCallback replaces allItems and originItems with the result.
     */
    fun requestProgramList(ctx: Context, productId: Int) {
        ApiInstance.pcProgramList(ctx, productId).enqueue(ListResponseCallback(ctx))
    }

    /**
     * Example: allItems holding A Block, B Allow and C Block gives obsAppItems A and C.
     */
    fun initAppList() {
        obsAppItems.clear()
        allItems.forEach {
            if (it.programAction == PCProgram.Action.Block) {
                obsAppItems.add(it)
            }
        }
    }

    /**
     * Only changes local state; the server sees the value when onClickSave runs.
     */
    fun onClickBlock(check: Boolean) {
        obsUseBlock.set(check)
    }

    /**
     * After confirmation, every program is set to Allow locally; the server is updated only on the
     * next save, through the diff in doSaveProgramList.
     */
    fun onClickDeleteAppAll() {
        showConfirm(
            R.string.Setting_Block_Delete_All_Message
        ) {
            if (it) {
                obsAppItems.clear()
                allItems.forEach {
                    it.programAction = PCProgram.Action.Allow
                }
                updateListAdapter()
            }
        }
    }

    /**
     * toList passes a new list instance, because ListAdapter ignores submitList when it is given
     * the list it already holds.
     */
    private fun updateListAdapter() {
        initAppList()
        (binding.recyclerView.adapter as ListAdapter).submitList(obsAppItems.toList())
    }

    /**
     * The item stays in allItems as Allow, so it leaves the visible list but is still sent as a
     * change on save.
     */
    fun onClickDelete(item: PCProgram) {
        item.programAction = PCProgram.Action.Allow
        updateListAdapter()
    }

    fun onClickRegistProgram() {
        // The dialog receives allItems itself and reports the chosen list back through
        // onSelectedProgram.
        SelectProgramDialog.newInstance(allItems, this).run {
            this@PCBlockProgramTab.childFragmentManager.beginTransaction().add(this, "selectApp").commitAllowingStateLoss()
        }
    }

    /**
     * Product lookup matches onViewCreated, but the request sends only the switch value in
     * program.module.
     */
    fun onClickSave() {
        val act = activity as? Act
        val selectedId = (act?.applicationContext as? App)?.selectedProductId
        val selectedPlatform = (act?.applicationContext as? App)?.selectedProductPlatform

        if (act != null && selectedId != null && selectedPlatform != null) {
            val products = (act.applicationContext as? App)?.products
            if (products != null) {
                //  선택된 상품 추출
                val product = products.firstOrNull { product ->
                    if (product is MobileProduct && selectedPlatform != ProductPlatform.Mobile) {
                        return@firstOrNull false
                    } else if (product is PCProduct && selectedPlatform != ProductPlatform.PC) {
                        return@firstOrNull false
                    }
                    product.id == selectedId
                }
                if (product != null) {
                    val req = PCBlockSettings().apply {
                        this.program = PCBlockSettings.Program().apply {
                            this.module = obsUseBlock.get()
                        }
                    }
                    // Stays shown until RequestCallback fails or doSaveProgramList finishes or
                    // fails.
                    showLoading()
                    ApiInstance.pcBlockSettings(act, product.id, req).enqueue(
                        RequestCallback(act, product.id, req.program)
                    )
                }
            } else {
                // 다시 상품리스트 조회
                act.launch(CoroutineExceptionHandler { _, exception ->
                    when (exception) {
                        is ApiException.UnknownHostException -> {
                            act.showAlert(act.getString(R.string.ErrorMessage_NetworkConnect))
                        }
                        is ApiException.TokenExpiredException -> {
                            act.showAlert(R.string.Message_Error_Data_Empty) {
                                (act.applicationContext as? App)?.setProducts(null)
                                val intent = Intent(act, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                act.startActivity(intent)
                                act.finish()
                            }
                        }
                        is ApiException.LicenseExpiredException, is ApiException -> {
                            act.showAlert((exception as? ApiException)?.errorMessage)
                        }
                        else -> act.showAlert(exception.message)
                    }
                }) {
                    ApiInstance.fetchProducts(act, true).let { response ->
                        if (response.isSuccessful) {
                            val context = act.applicationContext as? App
                            var selectProduct: Product? = null
                            context?.setProducts(
                                ArrayList(TreeSet<Product>().apply {
                                    response.body()!!.apply {
                                        mobile?.asFlow()?.collect {
                                            if (selectedPlatform == ProductPlatform.Mobile && it.id == selectedId) {
                                                selectProduct = it
                                            }
                                            add(it)
                                        }
                                        pc?.asFlow()?.collect {
                                            if (selectedPlatform == ProductPlatform.PC && it.id == selectedId) {
                                                selectProduct = it
                                            }
                                            add(it)
                                        }
                                    }
                                })
                            )
                            context?.setSession(
                                context.lastId,
                                context.products
                            )
                            selectProduct?.let {
                                val req = PCBlockSettings().apply {
                                    this.program = PCBlockSettings.Program().apply {
                                        this.module = obsUseBlock.get()
                                    }
                                }
                                showLoading()
                                ApiInstance.pcBlockSettings(act, it.id, req).enqueue(
                                    RequestCallback(act, it.id, req.program)
                                )
                            }
                        } else {
                            (act.applicationContext as App).throwRestApiFailure(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the loaded program list to the list fields and the adapter.
     */
    inner class ListResponseCallback(ctx: Context): XKManagerApiCallback<PCProgramListResponse>(ctx) {

        override fun onSuccessful(call: Call<PCProgramListResponse>, body: PCProgramListResponse) {
            // 성공
            if (!isAdded) {
                return
            }
            // If data is null, originItems keeps its previous value while allItems is emptied.
            body.data?.let { data ->
                originItems = data.map {
                    PCProgram().apply {
                        this.programAction = it.programAction
                        this.key = it.key
                        this.id = it.id
                        this.name = it.name
                        this.path = it.path
                        this.status = it.status
                        this.type = it.type
                    }
                }.toTypedArray()
            }
            allItems.clear()
            body.data?.let {
                // allItems takes the response objects themselves, so they are separate from the
                // copies in originItems.
                allItems.addAll(it)
            }
            updateListAdapter()
            // Runs on the view's message queue and restores the spinner to the EXTRA_LOADING flag
            // rather than always turning it off.
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = arguments?.getBoolean(EXTRA_LOADING) ?: false
            }
        }

        /**
         * The lists and adapter are left as they were; only the spinner and a message change.
         */
        override fun onFailure(call: Call<PCProgramListResponse>, t: ApiException) {
            binding.swipeRefreshLayout.post {
                binding.swipeRefreshLayout.isRefreshing = arguments?.getBoolean(EXTRA_LOADING) ?: false
            }
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }

    }

    /**
     * Named like the androidx class, so the base type is written fully qualified.
     */
    inner class ListAdapter : androidx.recyclerview.widget.ListAdapter<PCProgram, Holder>(
        ItemDiffCallback()
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemListProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(getItem(position))
        }

    }

    /**
     * Binds one row of the visible Block list.
     */
    inner class Holder(val binding: ItemListProgramBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null item leaves the label empty and the delete button doing nothing.
         */
        fun bind(item: PCProgram?) {
            binding.label = item?.name
            binding.btnDelete.setOnClickListener {
                item?.let {
                    onClickDelete(it)
                }
            }
        }

    }

    /**
     * Rows are matched by id, so a removed program is dropped from the list by its id.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<PCProgram>() {

        override fun areItemsTheSame(oldItem: PCProgram, newItem: PCProgram): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PCProgram, newItem: PCProgram): Boolean = oldItem == newItem

    }

    /**
     * Replaces allItems with the dialog's choice but leaves originItems alone, so the next save
     * still diffs against the last server snapshot.
     */
    override fun onSelectedProgram(list: List<PCProgram>) {
        allItems.clear()
        allItems.addAll(list)
        updateListAdapter()
    }

    /**
     * Uses a handler only when the host is an Act; otherwise errors in the save end quietly with
     * the loading indicator still shown.
     */
    fun doSaveProgramList(ctx: Context, productId: Int): Job {
        return coroutineScope.launch((activity as? Act)?.let { act ->
            CoroutineExceptionHandler { _, e ->
                dismissLoading()
                // Token expiry and ApiExceptions return early after their own alert or snack, so
                // only the network and other cases reach the shared snack below.
                val message = when (e) {
                    is ApiException.UnknownHostException -> {
                        act.getString(R.string.ErrorMessage_NetworkConnect)
                    }
                    is ApiException.TokenExpiredException -> {
                        act.showAlert(
                            R.string.Message_Error_Data_Empty
                        ) {
                            (act.applicationContext as? App)?.setProducts(null)
                            val intent = Intent(act, SplashActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            act.startActivity(intent)
                            act.finish()
                        }
                        return@CoroutineExceptionHandler
                    }
                    is ApiException.LicenseExpiredException, is ApiException -> {
                        showSnack(binding.root, (e as? ApiException)?.errorMessage, Snackbar.LENGTH_SHORT)
                        return@CoroutineExceptionHandler
                    }
                    else -> e.message
                }
                showSnack(binding.root, message, Snackbar.LENGTH_SHORT)
            }
        } ?: CoroutineExceptionHandler { _, _ -> }) {
            // Runs on IO because each modify call uses execute(), which blocks. For each original
            // program, the allItems entry with the same key is looked up. If its action differs,
            // one call is sent with the original id and the new action, or Allow when that action
            // is null. Example: key k was Block and is now Allow, so one call is sent with Allow.
            // Programs that exist only in allItems are never sent. An original key missing from
            // allItems makes [0] throw, which ends the loop and goes to the handler.
            withContext(Dispatchers.IO) {
                originItems?.forEach {
                    it.takeIf {
                        it.programAction !=
                                allItems.filter { p->
                                    p.key == it.key
                                }[0].programAction
                    }?.id?.apply {
                        ApiInstance.modifyPCProgramList(
                            ctx,
                            productId,
                            this.toInt(),
                            allItems.filter { p->
                                p.key == it.key
                            }[0].programAction ?: PCProgram.Action.Allow
                        ).execute().let { response ->
                            if (!response.isSuccessful) {
                                (ctx.applicationContext as App).throwRestApiFailure(response)
                            }
                        }
                    }
                }
            }
            // Runs only after all modify calls finish. Reloading replaces originItems, so the next
            // save diffs against the new server state.
            withContext(Dispatchers.Main) {
                dismissLoading()
                requestProgramList(ctx, productId)
                showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }
        }
    }

}
