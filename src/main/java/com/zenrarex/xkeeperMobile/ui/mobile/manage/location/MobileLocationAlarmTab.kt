/*
 * Shows the location alarm schedules of the product selected in App, and lets the user add, edit
 * and delete them through MobileLocationScheduleDialog and REST calls. Loading, deleting and
 * saving each first find the selected product in App.products. If that list is null, they fetch
 * the products again in a coroutine on the activity and finish the work there; otherwise they act
 * at once. Server replies arrive in the inner callbacks, which update obsItems, the list the
 * Adapter draws. The Adapter reads the delete button's selected state to switch rows into delete
 * mode. A successful save reloads the whole list, while a successful delete only drops the item
 * locally.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.LocationScheduleSettings
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.LocationScheduleListResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemLocationScheduleBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileAlarmBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.TreeSet

/**
 * Receives dialog results through onResult and pull-to-refresh through onRefresh; both lead to
 * REST calls for the selected product.
 */
class MobileLocationAlarmTab : Frag(), MobileLocationScheduleDialog.OnResultListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView, so any use before the view exists, or from a callback after it is gone,
     * throws on this lateinit property.
     */
    lateinit var binding: LayoutLocationMobileAlarmBinding
    /**
     * Single source of rows for Adapter. LocationScheduleResponseCallback replaces its contents
     * and DeleteCallback removes from it; each change is followed by notifyDataSetChanged rather
     * than relying on observation.
     */
    val obsItems = ObservableArrayList<LocationScheduleSettings>()

    companion object {
        fun newInstance(): MobileLocationAlarmTab {
            return MobileLocationAlarmTab()
        }
    }

    override fun onCreateView(
            @NonNull inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LayoutLocationMobileAlarmBinding.inflate(inflater, container, false)
        // Hands this fragment to the layout's binding so the layout's own bindings can refer to
        // it.
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(@NonNull view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before requestData, because the response callback notifies
        // binding.recyclerView.adapter and would find it null otherwise.
        binding.recyclerView.adapter = Adapter()
        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        requestData()
    }

    /**
     * Pull-to-refresh simply repeats the initial load; the callback turns the spinner off on
     * success or failure.
     */
    override fun onRefresh() {
        requestData()
    }

    /**
     * Loads the schedule list for the product chosen in App (selectedProductId plus
     * selectedProductPlatform). It does nothing if the activity is not an Act or either selection
     * value is null.
     */
    private fun requestData() {
        val act = activity as? Act ?: return
        val selectedProductId = (act.applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform

        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (act.applicationContext as? App)?.products

            // Evaluates to the product found in the cached list. When the cache is null, it
            // evaluates to null after starting the refetch coroutine, so the block at the end is
            // skipped and the coroutine issues the request itself.
            val selectedProduct : Product? = if (null != products) {
                products.find {
                    // A MobileProduct matches only when Mobile is selected and a PCProduct only
                    // when PC is selected, so equal ids on different platforms are not confused.
                    // Any other Product subtype matches on id alone.
                    when (it) {
                        is MobileProduct -> ProductPlatform.Mobile == selectedProductPlatform
                        is PCProduct -> ProductPlatform.PC == selectedProductPlatform
                        else -> true
                    } && it.id == selectedProductId
                }
            } else {
                // products 가 null 이면 서버에 다시 요청
                val handler = CoroutineExceptionHandler { coroutineContext, error ->
                    if (error is ApiException.UnknownHostException) {
                        // A host lookup failure is shown as the generic network-connection message
                        // rather than the exception text.
                        val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                        act.showAlert(message)
                    } else if (error is ApiException.TokenExpiredException) {
                        // On an expired token the alert's callback clears the cached products and
                        // restarts at SplashActivity in a fresh task. CLEAR_TASK together with
                        // NEW_TASK drops the current back stack, and finish closes this activity
                        // too.
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.run {
                                this.products = null
                            }
                            val intent = Intent(act, SplashActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            act.startActivity(intent)
                            act.finish()
                        }
                    } else if (error is ApiException.LicenseExpiredException || error is ApiException) {
                        // Every other ApiException, including LicenseExpiredException, shows the
                        // server-provided errorMessage.
                        val message = if (error is ApiException) error.errorMessage else null
                        act.showAlert(message)
                    } else {
                        val message = error.message
                        act.showAlert(message)
                    }
                }
                // Runs on the activity's scope with the handler above, so any throw inside,
                // including from the list request setup, ends up as one of the alerts.
                act.launch(handler) {
                    val response = ApiInstance.fetchProducts(act, true)
                    // On an unsuccessful response, the failure is passed to
                    // App.throwRestApiFailure and the coroutine stops before touching the cache.
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = act.applicationContext as? App
                    // Mobile and PC products are merged into one TreeSet, so the cached list is
                    // ordered, and duplicates are removed, by Product's own comparison.
                    val newSet =
                        TreeSet<Product>()
                    var selectedProduct: Product? = null

                    // A null body throws here, and the handler's last branch then shows that
                    // exception's message.
                    val body = response.body()!!
                    val mobileProducts = body.mobile

                    // While copying, the loop also records the product whose platform and id match
                    // the selection; within one list the last match wins.
                    mobileProducts?.asFlow()?.collect { product ->
                        if (ProductPlatform.Mobile == selectedProductPlatform && product.id == selectedProductId) {
                            selectedProduct = product
                        }

                        newSet.add(product)
                    }

                    val pcProducts = body.pc
                    pcProducts?.asFlow()?.collect { product ->
                        if (ProductPlatform.PC == selectedProductPlatform && product.id == selectedProductId) {
                            selectedProduct = product
                        }

                        newSet.add(product)
                    }
                    // The cache is replaced only after both lists are read, so a later call in
                    // this fragment takes the fast path.
                    app?.products = ArrayList(newSet)

                    // The refreshed list goes to setSession with the unchanged lastId.
                    app?.setSession(app.lastId, app.products)

                    // Copied into a val because the captured var cannot be smart-cast to non-null.
                    val fetchedProduct = selectedProduct
                    if (null != fetchedProduct) {
                        // Shows the spinner for this request as well, since the coroutine path
                        // bypasses the block at the end of the method.
                        binding.swipeRefreshLayout.isRefreshing = true
                        val api = ApiInstance.mobileLocationSchedule(act, fetchedProduct.id)
                        api.enqueue(LocationScheduleResponseCallback(act))
                    }
                }
                // Value of the else branch: the product is not known yet, so nothing below runs
                // for this call.
                null
            }

            // Fast path when the product came from the cache; the list request is asynchronous and
            // handled by LocationScheduleResponseCallback.
            if (null != selectedProduct) {
                binding.swipeRefreshLayout.isRefreshing = true
                val api = ApiInstance.mobileLocationSchedule(act, selectedProduct.id)
                api.enqueue(LocationScheduleResponseCallback(act))
            }
        }
    }

    /**
     * Toggles delete mode. The selected state of btnDelete is the only store of that mode, and the
     * full rebind makes every row read it again in Holder.bind.
     */
    fun onClickDelete() {
        binding.btnDelete.isSelected = !binding.btnDelete.isSelected
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Deletes one schedule after the user confirms. It resolves the product the same way
     * requestData does, including the refetch path when the cache is null.
     */
    fun onClickDelete(item: LocationScheduleSettings) {
        val act = activity as? Act ?: return
        val selectedProductId = (act.applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform

        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (act.applicationContext as? App)?.products

            // As in requestData, null here means the coroutine below will ask for confirmation
            // after the products arrive.
            val selectedProduct : Product? = if (null != products) {
                products.find {
                    when (it) {
                        is MobileProduct -> ProductPlatform.Mobile == selectedProductPlatform
                        is PCProduct -> ProductPlatform.PC == selectedProductPlatform
                        else -> true
                    } && it.id == selectedProductId
                }
            } else {
                // products 가 null 이면 서버에 다시 요청
                val handler = CoroutineExceptionHandler { coroutineContext, error ->
                    if (error is ApiException.UnknownHostException) {
                        val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                        act.showAlert(message)
                    } else if (error is ApiException.TokenExpiredException) {
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.run {
                                this.products = null
                            }
                            val intent = Intent(act, SplashActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            act.startActivity(intent)
                            act.finish()
                        }
                    } else if (error is ApiException.LicenseExpiredException || error is ApiException) {
                        val message = if (error is ApiException) error.errorMessage else null
                        act.showAlert(message)
                    } else {
                        val message = error.message
                        act.showAlert(message)
                    }
                }
                act.launch(handler) {
                    val response = ApiInstance.fetchProducts(act, true)
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = act.applicationContext as? App
                    val newSet =
                        TreeSet<Product>()
                    var selectedProduct: Product? = null

                    val body = response.body()!!
                    val mobileProducts = body.mobile

                    mobileProducts?.asFlow()?.collect { product ->
                        if (ProductPlatform.Mobile == selectedProductPlatform && product.id == selectedProductId) {
                            selectedProduct = product
                        }

                        newSet.add(product)
                    }

                    val pcProducts = body.pc
                    pcProducts?.asFlow()?.collect { product ->
                        if (ProductPlatform.PC == selectedProductPlatform && product.id == selectedProductId) {
                            selectedProduct = product
                        }

                        newSet.add(product)
                    }
                    app?.products = ArrayList(newSet)

                    app?.setSession(app.lastId, app.products)

                    val fetchedProduct = selectedProduct
                    if (null != fetchedProduct) {
                        // Confirmation is asked only once the product is known, so cancelling
                        // never sends a request.
                        showConfirm(R.string.Setting_Block_Delete_Message) { confirmed ->
                            if (confirmed) {
                                showLoading()
                                // A schedule without an id is sent with -1 as its id.
                                val api = ApiInstance.deleteMobileLocationSchedule(act, fetchedProduct.id, item.id ?: -1)
                                api.enqueue(DeleteCallback(act, item))
                            }
                        }
                    }
                }
                // Makes selectedProduct null so the immediate confirmation below is skipped for
                // this call.
                null
            }

            if (null != selectedProduct) {
                // Same confirm-then-delete flow as the coroutine path, for the cached product;
                // DeleteCallback dismisses the loading indicator shown here.
                showConfirm(R.string.Setting_Block_Delete_Message) { confirmed ->
                    if (confirmed) {
                        showLoading()
                        val api = ApiInstance.deleteMobileLocationSchedule(act, selectedProduct.id, item.id ?: -1)
                        api.enqueue(DeleteCallback(act, item))
                    }
                }
            }
        }
    }

    fun onClickAdd() {
        // A null item opens the dialog for a new schedule; the dialog reports back through
        // onResult with a null id.
        val dialog = MobileLocationScheduleDialog.newInstance(null, this)
        childFragmentManager.beginTransaction()
                .add(dialog, "edit")
                .commitAllowingStateLoss()
    }

    /**
     * Opens the same dialog pre-filled with the tapped row; its result carries that row's id, so
     * saving updates instead of creating.
     */
    fun onClickItem(item: LocationScheduleSettings) {
        val dialog = MobileLocationScheduleDialog.newInstance(item, this)
        childFragmentManager.beginTransaction()
            .add(dialog, "edit")
            .commitAllowingStateLoss()
    }

    /**
     * Saves the dialog's values for the selected product. A null id creates a new schedule and any
     * other id updates that schedule. The product lookup and refetch work exactly as in
     * requestData.
     */
    override fun onResult(
            id: Int?,
            label: String,
            dayOfWeek: Array<String>,
            time: Int
    ) {
        val act = activity as? Act ?: return
        val selectedProductId = (act.applicationContext as? App)?.selectedProductId
        val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform

        if (selectedProductId != null && selectedProductPlatform != null) {
            val products = (act.applicationContext as? App)?.products

            val selectedProduct : Product? = if (null != products) {
                products.find {
                    when (it) {
                        is MobileProduct -> ProductPlatform.Mobile == selectedProductPlatform
                        is PCProduct -> ProductPlatform.PC == selectedProductPlatform
                        else -> true
                    } && it.id == selectedProductId
                }
            } else {
                // products 가 null 이면 서버에 다시 요청
                val handler = CoroutineExceptionHandler { coroutineContext, error ->
                    if (error is ApiException.UnknownHostException) {
                        val message = act.getString(R.string.ErrorMessage_NetworkConnect)
                        act.showAlert(message)
                    } else if (error is ApiException.TokenExpiredException) {
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            (act.applicationContext as? App)?.run {
                                this.products = null
                            }
                            val intent = Intent(act, SplashActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            act.startActivity(intent)
                            act.finish()
                        }
                    } else if (error is ApiException.LicenseExpiredException || error is ApiException) {
                        val message = if (error is ApiException) error.errorMessage else null
                        act.showAlert(message)
                    } else {
                        val message = error.message
                        act.showAlert(message)
                    }
                }
                act.launch(handler) {
                    val response = ApiInstance.fetchProducts(act, true)
                    if (!response.isSuccessful) {
                        (act.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    val app = act.applicationContext as? App
                    val newSet =
                        TreeSet<Product>()
                    var selectedProduct: Product? = null

                    val body = response.body()!!
                    val mobileProducts = body.mobile

                    mobileProducts?.asFlow()?.collect { product ->
                        if (ProductPlatform.Mobile == selectedProductPlatform && product.id == selectedProductId) {
                            selectedProduct = product
                        }

                        newSet.add(product)
                    }

                    val pcProducts = body.pc
                    pcProducts?.asFlow()?.collect { product ->
                        if (ProductPlatform.PC == selectedProductPlatform && product.id == selectedProductId) {
                            selectedProduct = product
                        }

                        newSet.add(product)
                    }
                    app?.products = ArrayList(newSet)

                    app?.setSession(app.lastId, app.products)

                    val fetchedProduct = selectedProduct
                    if (null != fetchedProduct) {
                        // The request body is built only after the product is resolved. Saving
                        // always sends enable as true, whatever the earlier state was.
                        val data = LocationScheduleSettings()
                        data.label = label
                        data.time = time
                        data.enable = true
                        data.week = dayOfWeek

                        // The overload with an id updates an existing schedule, and the one
                        // without an id creates a new one; both report to SetResultCallback.
                        if (id != null) {
                            showLoading()
                            val api = ApiInstance.mobileLocationSchedule(act, fetchedProduct.id, id, data)
                            api.enqueue(SetResultCallback(act))
                        } else {
                            showLoading()
                            val api = ApiInstance.mobileLocationSchedule(act, fetchedProduct.id, data)
                            api.enqueue(SetResultCallback(act))
                        }
                    }
                }
                // Null skips the immediate save below; the coroutine above saves once the products
                // are fetched.
                null
            }

            if (null != selectedProduct) {
                // Same body as the coroutine path: for example a dialog result of label "A", week
                // ["mon","fri"] and time 545 is sent enabled with those values.
                val data = LocationScheduleSettings()
                data.label = label
                data.time = time
                data.enable = true
                data.week = dayOfWeek

                if (id != null) {
                    showLoading()
                    val api = ApiInstance.mobileLocationSchedule(act, selectedProduct.id, id, data)
                    api.enqueue(SetResultCallback(act))
                } else {
                    showLoading()
                    val api = ApiInstance.mobileLocationSchedule(act, selectedProduct.id, data)
                    api.enqueue(SetResultCallback(act))
                }
            }
        }
    }

    /**
     * Handles create and update replies: it hides the loading indicator and reports in a snackbar
     * on the fragment root.
     */
    inner class SetResultCallback(context: Context) :
        XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(@NonNull call: Call<ResponseBody>, @NonNull body: ResponseBody) {
            dismissLoading()
            // A save reloads the whole list from the server rather than patching obsItems, so the
            // rows always reflect what the server stored.
            requestData()
            showSnack(binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(@NonNull call: Call<ResponseBody>, @NonNull t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Holds the row being deleted so it can be removed locally when the server confirms.
     */
    inner class DeleteCallback(
        context: Context,
        val item: LocationScheduleSettings
    ) : XKManagerApiCallback<ResponseBody>(context) {

        override fun onSuccessful(@NonNull call: Call<ResponseBody>, @NonNull body: ResponseBody) {
            dismissLoading()
            // Removes by equality, not by position, so the row is found even if the list shifted
            // while the request was pending; if no equal item is present, nothing is removed.
            obsItems.remove(item)
            binding.recyclerView.adapter?.notifyDataSetChanged()
            showSnack(binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(@NonNull call: Call<ResponseBody>, @NonNull t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Draws obsItems directly; it keeps no copy, so every change to obsItems needs a notify call.
     */
    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        @NonNull
        override fun onCreateViewHolder(
                @NonNull parent: ViewGroup,
                viewType: Int
        ): Holder {
            val itemBinding = ItemLocationScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(itemBinding)
        }

        override fun onBindViewHolder(@NonNull holder: Holder, position: Int) {
            // The position comes from RecyclerView and stays within getItemCount, which is
            // obsItems.size.
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

        inner class Holder(val binding: ItemLocationScheduleBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Fills one row and wires its click handlers. It runs again for every row after the
             * delete-mode toggle, because that toggle calls notifyDataSetChanged.
             */
            fun bind(item: LocationScheduleSettings) {
                binding.label = item.label
                // Seven one-character day labels separated by single spaces, so day idx sits at
                // character offset idx*2, which is what checkDay relies on.
                val spannableStringBuilder = SpannableStringBuilder("월 화 수 목 금 토 일")
                checkDay(spannableStringBuilder, item, 0, "mon")
                checkDay(spannableStringBuilder, item, 1, "tue")
                checkDay(spannableStringBuilder, item, 2, "wed")
                checkDay(spannableStringBuilder, item, 3, "thu")
                checkDay(spannableStringBuilder, item, 4, "fri")
                checkDay(spannableStringBuilder, item, 5, "sat")
                checkDay(spannableStringBuilder, item, 6, "sun")
                binding.tvDayOfWeek.text = spannableStringBuilder
                // The time is split with /60 and %60 into two zero-padded fields; for example 545
                // gives "09:05", and a null time shows "00:00".
                binding.time = String.format(
                        "%02d:%02d",
                        (item.time ?: 0) / 60,
                        (item.time ?: 0) % 60
                )
                // delete mode follows the tab's delete toggle
                binding.isDelete = this@MobileLocationAlarmTab.binding.btnDelete.isSelected
                binding.btnDelete.setOnClickListener {
                    // Looks the item up at click time, so a stale bind is never used. getOrNull
                    // turns NO_POSITION (-1) or a shrunk list into null, and the click is ignored.
                    val data = obsItems.getOrNull(adapterPosition) ?: return@setOnClickListener
                    onClickDelete(data)
                }
                binding.root.setOnClickListener {
                    val data = obsItems.getOrNull(adapterPosition) ?: return@setOnClickListener
                    onClickItem(data)
                }
            }

            /**
             * Colours one day label: orange when the item's week array contains the given key (for
             * example "mon"), otherwise the normal list text colour. Each day always gets exactly
             * one of the two spans.
             */
            fun checkDay(
                    spannableStringBuilder: SpannableStringBuilder,
                    item: LocationScheduleSettings,
                    idx: Int,
                    day: String
            ) {
                val context = binding.root.context
                // A null week leaves every day in the normal colour. The keys are matched exactly,
                // so "Mon" would not count as "mon".
                if (item.week != null && item.week!!.contains(day)) {
                    spannableStringBuilder.setSpan(
                            ForegroundColorSpan(
                                    ContextCompat.getColor(
                                            context,
                                            R.color.xkOrange
                                    )
                            ),
                            idx * 2,
                            idx * 2 + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableStringBuilder.setSpan(
                            ForegroundColorSpan(
                                    ContextCompat.getColor(
                                            context,
                                            R.color.Location_Alarm_ListItem_Txt
                                    )
                            ),
                            idx * 2,
                            idx * 2 + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Handles the list reply for both load paths in requestData, replacing the rows and stopping
     * the refresh spinner.
     */
    inner class LocationScheduleResponseCallback(context: Context) :
        XKManagerApiCallback<LocationScheduleListResponse>(context) {

        override fun onSuccessful(
            @NonNull call: Call<LocationScheduleListResponse>,
            @NonNull body: LocationScheduleListResponse
        ) {
            // Clears before adding, so a reply with null data shows an empty list rather than
            // keeping old rows.
            obsItems.clear()
            val data = body.data
            if (data != null) {
                obsItems.addAll(data)
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            // The spinner was turned on before the request; it is turned off here and in
            // onFailure, so it never stays on after a reply.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(@NonNull call: Call<LocationScheduleListResponse>, @NonNull t: ApiException) {
            // On failure the previous rows are kept and only an alert is shown.
            showAlert(t.errorMessage)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
