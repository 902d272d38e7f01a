/*
 * Shows the account's products as a list of child profiles and lets the user edit, delete or send
 * an install link for each one. On creation the list comes from products cached on App; only when
 * none are cached does a coroutine fetch mobile and PC products, merge them, store them back on
 * App and fill the list. obsItems is the single list the adapter reads, so every change to it is
 * followed by a notify call. Edit and delete go through enqueued requests whose callbacks hide the
 * loading indicator before they update the product or the list.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityManageChildBinding
import com.zenrarex.xkeeperMobile.databinding.ItemManageChildBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow

import okhttp3.ResponseBody

import retrofit2.Call

class ManageChildActivity: Act() {

    /**
     * Set in onCreate before anything else reads it; the callbacks and the exception handler use
     * it to notify the adapter.
     */
    lateinit var binding: ActivityManageChildBinding

    /**
     * Backing list for Adapter; positions passed to the click handlers index into it, so it must
     * match what the RecyclerView shows.
     */
    val obsItems = ObservableArrayList<Product>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_child)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // The adapter reads obsItems directly, so it can be attached before the list is filled.
        binding.recyclerView.adapter = Adapter()

        val act = this
        val app = applicationContext as? App

        // Becomes true when App already holds products; the cached list is then shown and no
        // network fetch is made.
        var skip = false
        app?.products?.also {
            obsItems.clear()
            obsItems.addAll(it)
            binding.recyclerView.adapter?.notifyDataSetChanged()
            skip = true
        }

        // Failures thrown inside the coroutine land in this handler, which picks a reaction by
        // exception type; every branch except the token one refills the list from App's cached
        // products, leaving it empty when none are cached.
        if (skip.not()) launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (exception is ApiException.UnknownHostException) {
                    showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                    val products = app?.products

                    obsItems.clear()
                    products?.let {
                        obsItems.addAll(it)
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                } else if (exception is ApiException.TokenExpiredException) {
                    // The cache is cleared and the task restarted only after the alert is
                    // dismissed, so the splash screen starts over with no cached products.
                    showAlert(R.string.Message_Error_Data_Empty) {
                        val app = applicationContext as? App
                        app?.products = null

                        // 토큰 오류시 스플래쉬 액티비티로 이동하여 처음부터 다시 시작한다.
                        Intent(act, SplashActivity::class.java).apply {
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // current task, so back cannot return to this screen.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(this)
                        }
                        finish()
                    }
                } else if (exception is ApiException.LicenseExpiredException || exception is ApiException) {
                    // Any ApiException not matched above ends here; the alert text comes from the
                    // exception's errorMessage, not from a string resource.
                    val msg = (exception as? ApiException)?.errorMessage
                    showAlert(msg)

                    val products = app?.products

                    obsItems.clear()
                    products?.let {
                        obsItems.addAll(it)
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                } else {
                    // Errors that are not ApiException, such as a failure while reading the body,
                    // show the raw exception message.
                    showAlert(exception.message)
                    val products = app?.products

                    obsItems.clear()
                    products?.let {
                        obsItems.addAll(it)
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }

        }) {
            // The response is checked for success before its body is read.
            val res = ApiInstance.fetchProducts(act, true)
            if (res.isSuccessful.not()) {
                (applicationContext as App).throwRestApiFailure(res)
                // Ends the coroutine here, leaving the cache and the list unchanged, when the
                // response is not successful.
                return@launch
            }

            val app = applicationContext as? App

            // A TreeSet orders products by Product's natural ordering and drops any that compare
            // equal, so mobile and PC products end up in one sorted, duplicate-free list.
            val products = TreeSet<Product>()
            var selectedId: Int? = null
            var selectedPlatform: ProductPlatform? = null
            var selectedProduct: Product? = null

            // The body is asserted non-null; a null body would throw and be handled by the else
            // branch of the handler above.
            res.body()!!.apply {
                // Each list is optional; a missing mobile or pc list simply adds nothing.
                mobile?.asFlow()?.collect {
                    if (selectedPlatform == ProductPlatform.Mobile) {
                        if (it.id == selectedId) {
                            selectedProduct = it
                        }
                    }
                    products.add(it)
                }
                pc?.asFlow()?.collect {
                    if (selectedPlatform == ProductPlatform.PC) {
                        if (it.id == selectedId) {
                            selectedProduct = it
                        }
                    }
                    products.add(it)
                }
            }

            // The set is copied into a new ArrayList, cached on App and then saved through
            // setSession together with lastId.
            app?.products = ArrayList(products)
            app?.setSession(app.lastId, app.products)

            selectedProduct?.let {
            }

            obsItems.clear()
            // The list is refilled from App's products, so it shows exactly what was just cached.
            if (app?.products != null) obsItems.addAll(app?.products!!)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    inner class Adapter: RecyclerView.Adapter<Adapter.Holder>() {

        inner class Holder(val binding: ItemManageChildBinding): RecyclerView.ViewHolder(binding.root) {

            /**
             * Fills the row from one product and wires its buttons; it runs again each time the
             * row is rebound, and setOnClickListener replaces the previous listeners rather than
             * adding more.
             */
            fun bind(item: Product) {
                binding.name = item.label

                val today = Calendar.getInstance()
                // Age is the difference of calendar years only, ignoring month and day; a product
                // without birthDay gets -1, which clears the age field.
                val age = item.birthDay?.let {
                    getDiffYear(today.time, it)
                } ?: -1

                if (age >= 0) {
                    // The shown age is the year difference plus one: a difference of 9 displays as
                    // 10.
                    binding.age = (age + 1).toString()
                } else {
                    binding.age = null
                }

                // Any gender value other than "male", null included, shows the Female label.
                binding.gender = getString(if (item.gender == "male") R.string.Male else R.string.Female)
                binding.productNumber = item.id.toString()
                binding.expireDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(item.expireAt)
                binding.remainDay = item.remainDay

                // A product without installedAt shows the install-prompt label, and the same test
                // picks the click action below.
                if (item.installedAt == null) {
                    binding.btnModify.text = getString(R.string.Select_Product_Empty)
                } else {
                    binding.btnModify.text = getString(R.string.ChildInfo_Modify)
                }

                // Only mobile products carry a phone number; PC rows set it to null so a reused
                // row does not keep the previous number.
                if (item is MobileProduct) {
                    binding.phoneNumber = item.mobileNumber
                    binding.type = "엑스키퍼 Mobile 관리용"
                } else if (item is PCProduct) {
                    binding.phoneNumber = null
                    binding.type = "엑스키퍼 PC 관리용"
                }

                // adapterPosition is read at click time, not bind time, so it follows later
                // insertions and removals.
                binding.btnDelete.setOnClickListener {
                    this@ManageChildActivity.onClickItemDelete(adapterPosition)
                }

                binding.btnModify.setOnClickListener {
                    if (item.installedAt == null) {
                        this@ManageChildActivity.onClickInstallGuide(adapterPosition)
                    } else {
                        this@ManageChildActivity.onClickItemModify(adapterPosition)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemManageChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(obsItems[position])
        }

        override fun getItemCount(): Int {
            return obsItems.size
        }

        /**
         * Uses the YEAR fields only: two dates whose years differ by 2 return 2 whatever their
         * months, and the result is negative when date2 is in a later year.
         */
        fun getDiffYear(date1: Date, date2: Date): Int {
            val calendar1: Calendar = Calendar.getInstance()
            calendar1.setTime(date1)

            val calendar2: Calendar = Calendar.getInstance()
            calendar2.setTime(date2)

            return calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR)
        }
    }

    /**
     * Carries the edited values so the local product is changed only after the server accepts the
     * update.
     */
    inner class ProfileUpdateCallback(val itemPosition: Int, val product: Product, val label: String, val year: Int, val gender: String):
        XKManagerApiCallback<ResponseBody>(this@ManageChildActivity) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            product.gender = gender
            // The birthday keeps its existing month and day and only the year is replaced; when
            // birthDay was null, the current date with the new year is used.
            product.birthDay = Calendar.getInstance()?.apply {
                product.birthDay?.also { time = it }
            }?.run {
                set(Calendar.YEAR, year)
                time
            }
            product.label = label
            // Only the edited row is redrawn, at the position captured when the dialog was opened.
            binding.recyclerView.adapter?.notifyItemChanged(itemPosition)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }

    inner class ProfileDeleteCallback(val product: Product): XKManagerApiCallback<ResponseBody>(this@ManageChildActivity) {

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody) {
            dismissLoading()
            removeProduct(product)
            // The index is looked up before removal, because notifyItemRemoved needs the position
            // the row had.
            val index = obsItems.indexOf(product)
            obsItems.remove(product)
            binding.recyclerView.adapter?.notifyItemRemoved(index)
        }

        override fun onFailure(call: Call<ResponseBody>, t: ApiException) {
            dismissLoading()
            showAlert(t.errorMessage)
        }
    }


    /**
     * The dialog's callback receives the new label, year and gender and sends them to the PC or
     * mobile profile endpoint, chosen by the product's type.
     */
    fun onClickItemModify(position: Int) {
        val product = obsItems[position]

        if (product.installedAt == null) {
            // commitAllowingStateLoss lets the dialog be added even after the activity state was
            // saved, at the cost of the dialog not being restored.
            ManageChildSendLinkDialog
                .newInstance()
                .also { dialog ->
                    supportFragmentManager.beginTransaction()
                        .add(dialog, "sendLink")
                        .commitAllowingStateLoss()
                }
        } else {
            ManageChildModifyDialog
                .newInstance(product) { label, year, gender ->
                    if (product is PCProduct) {
                        // showLoading here is paired with dismissLoading in both the success and
                        // failure paths of the callback.
                        showLoading()
                        ApiInstance.pcProfile(this@ManageChildActivity, product.id, label, gender, year).apply {
                            enqueue(ProfileUpdateCallback(position, product, label, year, gender))
                        }
                    } else if (product is MobileProduct) {
                        showLoading()
                        ApiInstance.mobileProfile(this@ManageChildActivity, product.id, label, gender, year).apply {
                            enqueue(ProfileUpdateCallback(position, product, label, year, gender))
                        }
                    }
                }.also { dialog ->
                    supportFragmentManager.beginTransaction()
                        .add(dialog, "modify")
                        .commitAllowingStateLoss()
                }
        }
    }

    /**
     * The product is read from obsItems only after the user confirms, then deleted through the
     * endpoint for its type.
     */
    fun onClickItemDelete(idx: Int) {
        showConfirm(R.string.ChildInfo_Dialog_Delete_Message) { yes ->

            if (yes) {
                val product = obsItems[idx]
                if (product is PCProduct) {
                    showLoading()
                    ApiInstance.deletePCProfile(this@ManageChildActivity, product.id).apply {
                        enqueue(ProfileDeleteCallback(product))
                    }
                } else if (product is MobileProduct) {
                    showLoading()
                    ApiInstance.deleteMobileProfile(this@ManageChildActivity, product.id).apply {
                        enqueue(ProfileDeleteCallback(product))
                    }
                }
            }
        }
    }

    fun onClickInstallGuide(idx: Int) {
        val product = obsItems[idx]
        // PC products and devices without telephony get the same alert; only mobile products on a
        // phone-capable device get the SMS dialog.
        if (product is PCProduct) {
            showAlert(R.string.Product_Not_Serial)
        } else if (product is MobileProduct) {
            val hasTelephony = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
            if (hasTelephony.not()) {
                showAlert(R.string.Product_Not_Serial)
                return
            }

            val act = this
            // The number typed here becomes the SMS recipient; it is read when OK is pressed, not
            // when the dialog is built.
            val editTextNumber = EditText(this).apply {
                setHint(R.string.Guide_Link_Title)
                setTextSize(15f)
                setFocusableInTouchMode(true)
                requestFocus()
            }
            AlertDialog.Builder(this)
                .setTitle(R.string.Guide_Link_Send)
                .setCancelable(false)
                .setPositiveButton(R.string.Message_OK) { _, _ ->

                    try {
                        Intent(Intent.ACTION_VIEW).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            // The message text is read from Remote Config at send time.
                            val message = FirebaseRemoteConfig.getInstance()
                                .getString("link_message_child_install")

                            // This MIME type with the sms_body and address extras asks an SMS app
                            // to open a prefilled message.
                            type = "vnd.android-dir/mms-sms"
                            putExtra("sms_body", message)
                            putExtra("address", editTextNumber.text.toString())
                        }.also {
                            act.startActivity(it)
                        }
                    } catch (e: ActivityNotFoundException) {
                        showAlert(R.string.ErrorActionView)
                    }
                }
                .setNegativeButton(R.string.Message_Cancel, null)
                .setView(editTextNumber)
                .show()
        }
    }
}
