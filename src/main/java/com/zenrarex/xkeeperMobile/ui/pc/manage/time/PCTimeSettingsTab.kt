/*
 * Loads the server's time zones into a spinner, preselects the one whose windows value equals
 * currentTimezone, and on save sends the chosen zone for the app's selected product. onViewCreated
 * and swipe-to-refresh both run requestTimeZone, whose callback removes duplicates and builds the
 * adapter. Spinner selection writes the chosen item's windows value into currentTimezone, the
 * state the save request reads. Saving looks the selected product up in App's cached product list,
 * or, when that list is null, refetches products in a coroutine, rebuilds the cache and session,
 * then sends the same request.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.param.TimeZoneItem
import com.zenrarex.xk.rest.response.TimeZoneResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeSettingsBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Acts as its own spinner selection listener and refresh listener, so both events come back into
 * this fragment's methods.
 */
class PCTimeSettingsTab : Frag(), AdapterView.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * A null or empty timeZone becomes "Korea Standard Time", so currentTimezone starts
         * non-null and is matched against TimeZoneItem.windows.
         */
        fun newInstance(timeZone: String?): PCTimeSettingsTab {
            val tab = PCTimeSettingsTab()
            tab.currentTimezone = if (timeZone.isNullOrEmpty()) {
                "Korea Standard Time"
            } else {
                timeZone
            }
            return tab
        }
    }

    /**
     * Windows-style zone name: set by newInstance, overwritten by every spinner selection, and
     * sent unchanged by requestSetTimeZone.
     */
    var currentTimezone: String? = null
    lateinit var binding: LayoutManageComputerTimeSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutManageComputerTimeSettingsBinding.inflate(inflater, container, false)
        // Exposes this fragment to the layout's binding variable.
        binding.frag = this

        binding.spinner.onItemSelectedListener = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestTimeZone()
    }

    override fun onRefresh() {
        requestTimeZone()
    }

    fun requestTimeZone() {
        // With no context nothing is requested and the refresh indicator is left as it was.
        context?.let { c ->
            binding.swipeRefreshLayout.isRefreshing = true
            ApiInstance.timezone(c).enqueue(TimezoneCallback(c))
        }
    }

    inner class TimezoneCallback(context: Context) : XKManagerApiCallback<TimeZoneResponse>(context) {
        override fun onSuccessful(call: Call<TimeZoneResponse>, body: TimeZoneResponse) {
            // The reply can arrive after the fragment has left its activity; returning here keeps
            // the binding untouched, and the refresh indicator is not reset.
            if (!isAdded) {
                return
            }

            context?.let { c ->
                val adapter = Adapter(c, android.R.layout.simple_spinner_dropdown_item)
                // Stays -1 when no item matches, in which case setSelection is never called.
                var rePosition = -1
                body.data?.let { items ->
                    /*
                    데이터가 중복되서 내려오는 경우가 발생하다. 중복확인해서 걸러주어야 한다.
                     */
                    val timezoneItems = mutableListOf<TimeZoneItem>()

                    // Keeps the first item for each displayName; e.g. [A, B, A2] where A2 shares
                    // A's name yields [A, B].
                    for (item in items) {
                        val filter = timezoneItems.filter { it.displayName == item.displayName }
                        if (filter.isEmpty()) {
                            timezoneItems.add(item)
                        }
                    }

                    // Matching uses windows, not displayName; the first match's index in the
                    // deduplicated list is the position selected.
                    val filtered = timezoneItems.filter { it.windows == currentTimezone }
                    if (filtered.isNotEmpty()) {
                        val timeZoneItem = filtered[0]
                        rePosition = timezoneItems.indexOf(timeZoneItem)
                    }
                    adapter.addAll(timezoneItems)
                }
                // When body.data is null the spinner still gets an adapter, just an empty one.
                binding.spinner.adapter = adapter
                this@PCTimeSettingsTab.adapter = adapter

                if (rePosition >= 0) {
                    binding.spinner.setSelection(rePosition)
                }
            }

            // Runs even when context was null, so the indicator always stops after an attached
            // success.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onFailure(call: Call<TimeZoneResponse>, t: ApiException) {
            // Stops the indicator and shows the server's error message briefly.
            binding.swipeRefreshLayout.isRefreshing = false
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    fun onClickSave() {
        requestSetTimeZone()
    }

    fun requestSetTimeZone() {
        (activity as? Act)?.let { a ->
            val selectedProductId = (a.applicationContext as? App)?.selectedProductId
            val selectedProductPlatform = (a.applicationContext as? App)?.selectedProductPlatform
            // Without both a product id and a platform in App, saving does nothing and shows no
            // loading.
            if (selectedProductId == null || selectedProductPlatform == null) {
                return
            }

            val products = (a.applicationContext as? App)?.products
            if (products != null) {
                var selectedProduct: Product? = null
                // Products of the other platform are skipped, so an id shared by a mobile and a PC
                // product resolves to the one on the selected platform.
                for (product in products) {
                    if (product is MobileProduct) {
                        if (selectedProductPlatform != ProductPlatform.Mobile) {
                            continue
                        }
                    }

                    if (product is PCProduct) {
                        if (selectedProductPlatform != ProductPlatform.PC) {
                            continue
                        }
                    }

                    if (product.id == selectedProductId) {
                        selectedProduct = product
                        break
                    }
                }

                // When no product matches, no request is sent and nothing is shown.
                if (selectedProduct != null) {
                    showLoading()

//                    windows 기준의 timezone 을 전달한다.
                    ApiInstance.pcTimeSettings(
                        a,
                        selectedProduct!!.id,
                        null,
                        null,
                        currentTimezone
                    ).enqueue(SetCallback(a))
                }
            } else {
//                제품 목록이 없으면 다시 받아와서 선택된 제품을 찾는다.
                a.launch(
                    CoroutineExceptionHandler { _, throwable ->
                        if (throwable is ApiException.UnknownHostException) {
                            // Exceptions from the coroutine body land in this handler; a host
                            // lookup failure shows the network connection message.
                            a.showAlert(a.getString(R.string.ErrorMessage_NetworkConnect))
                        } else if (throwable is ApiException.TokenExpiredException) {
                            // Token expiry clears the cached products and, once the alert is
                            // handled, restarts at SplashActivity in a fresh task and finishes
                            // this activity.
                            a.showAlert(R.string.Message_Error_Data_Empty) {
                                (a.applicationContext as? App)?.products = null

                                val intent = Intent(a, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                a.startActivity(intent)
                                a.finish()
                            }
                        } else if (throwable is ApiException.LicenseExpiredException || throwable is ApiException) {
                            val e = throwable as? ApiException
                            a.showAlert(e?.errorMessage)
                        } else {
                            // Exceptions that are not ApiException show their raw message.
                            a.showAlert(throwable.message)
                        }
                    }
                ) {
                    val response = ApiInstance.fetchProducts(a, true)
                    // A failed response is passed to throwRestApiFailure and the coroutine stops
                    // here without saving.
                    if (!response.isSuccessful) {
                        (a.applicationContext as App).throwRestApiFailure(response)
                        return@launch
                    }

                    var selectedProduct: Product? = null
                    // TreeSet keeps products in their natural ordering and drops any that compare
                    // equal, so the cached list is sorted and deduplicated.
                    val products = TreeSet<Product>()
                    // Mobile products are matched only when the platform is Mobile, but every one
                    // is added to the set.
                    response.body()!!.mobile?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.Mobile) {
                            if (it.id == selectedProductId) {
                                selectedProduct = it
                            }
                        }
                        products.add(it)
                    }
                    // Same for PC products; only the list of the selected platform can set
                    // selectedProduct.
                    response.body()!!.pc?.asFlow()?.collect {
                        if (selectedProductPlatform == ProductPlatform.PC) {
                            if (it.id == selectedProductId) {
                                selectedProduct = it
                            }
                        }

                        products.add(it)
                    }
                    (a.applicationContext as? App)?.products = ArrayList(products)
                    (a.applicationContext as? App)?.setSession(
                        (a.applicationContext as App).lastId,
                        (a.applicationContext as App).products
                    )

                    // Sends the same request as the cached path once the refreshed list yields a
                    // match.
                    if (selectedProduct != null) {
                        showLoading()

//                        windows 기준의 timezone 을 전달한다.
                        ApiInstance.pcTimeSettings(
                            a,
                            selectedProduct!!.id,
                            null,
                            null,
                            currentTimezone
                        ).enqueue(SetCallback(a))
                    }
                }
            }
        }
    }

    inner class SetCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context) {
        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            // Pairs with showLoading in requestSetTimeZone, on success and on failure alike.
            dismissLoading()
//            currentTimezone 에 대해서 ui 상에 적용시키자
            (activity as? PCTimeManageActivity)?.onChangedTimeZone(currentTimezone)
            showSnack(binding.root, context.getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    fun onClickExpandSpinner() {
        // Opens the spinner's dropdown as if the spinner itself had been tapped.
        binding.spinner.performClick()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null or non-TimeZoneItem selection sets currentTimezone to null, which a later save
        // would send.
        val item = parent?.selectedItem as? TimeZoneItem
        currentTimezone = item?.windows
    }

    /**
     * Clearing the selection leaves currentTimezone at its last value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    inner class Adapter(context: Context, resource: Int) :
        ArrayAdapter<TimeZoneItem>(context, resource) {
        /**
         * The closed spinner shows the same text as the dropdown rows.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            return setItemView(view, position)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            return setItemView(view, position)
        }

        /**
         * Writes the item's displayName into the layout's text1 view, or an empty string when the
         * item is null.
         */
        fun setItemView(view: View, position: Int): View {
            val tv = view.findViewById<TextView>(android.R.id.text1)!!
            val item = getItem(position)
            val displayName = item?.displayName ?: ""
            tv.text = displayName
            return view
        }
    }

    /**
     * Replaced on each successful time-zone load.
     */
    var adapter: ArrayAdapter<TimeZoneItem>? = null
}
