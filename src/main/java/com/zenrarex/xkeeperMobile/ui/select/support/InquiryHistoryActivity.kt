/*
 * Loads the user's support inquiries and lists them, opening the detail screen when a row is
 * tapped. onCreate attaches the divider and the Adapter before calling requestData, so the adapter
 * already exists when DataCallback fills the shared list and calls notifyDataSetChanged. The
 * activity owns the list. The adapter only reads it, while the callback clears and refills it on
 * each successful response. A tap goes through onItemClick, which warns first about unfinished
 * inquiries and then starts InquiryDetailActivity with the item as a parcelable extra.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.InquiryItem
import com.zenrarex.xk.rest.response.InquiryResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityInquiryHistoryBinding
import com.zenrarex.xkeeperMobile.databinding.ItemInquiryHistoryBinding
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call

class InquiryHistoryActivity : Act() {

    lateinit var binding: ActivityInquiryHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_history)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this@InquiryHistoryActivity,
                DividerItemDecoration.VERTICAL
            )
        )

        // Must come before requestData so the later notifyDataSetChanged reaches an attached
        // adapter.
        binding.recyclerView.adapter = Adapter()


        requestData()
    }

    fun requestData() {
        showLoading()

        // Uses the context-only overload of support, which returns an InquiryResponse list, unlike
        // the submit call on the inquiry screen.
        ApiInstance.support(this@InquiryHistoryActivity).enqueue(DataCallback())
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(binding: ItemInquiryHistoryBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val binding: ItemInquiryHistoryBinding

            init {
                this.binding = binding
            }

            fun bind(item: InquiryItem) {
                binding.title = item.title
                // A null createdAt leaves the row's date as null.
                binding.date = item.createdAt?.let {
                    dateFormat.format(it)
                }

                // Both branches set the status color because holders are recycled; otherwise a
                // reused row could keep the previous row's orange. Any status other than Complete,
                // including null, is shown as "요청".
                binding.result = when (item.status) {
                    InquiryItem.Status.Complete -> {
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                this@InquiryHistoryActivity,
                                R.color.xkOrange
                            )
                        )

                        "완료"
                    }

                    else -> {
                        binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                this@InquiryHistoryActivity,
                                R.color.black
                            )
                        )

                        "요청"

                    }

                }

                // The click handler looks up the item by adapterPosition when the click happens,
                // not by the position captured at bind time, so it follows later shifts in the
                // list.
                binding.root.setOnClickListener {
                    val act = this@InquiryHistoryActivity
                    val item = act.list[adapterPosition]

                    act.onItemClick(item)
                }
            }
        }

        /**
         * One formatter shared by all holders, date only and without the time.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemInquiryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    inner class DataCallback : XKManagerApiCallback<InquiryResponse>(this) {
        override fun onSuccessful(call: Call<InquiryResponse>, body: InquiryResponse) {
            dismissLoading()

            // Clearing before adding makes each response replace the previous contents. A null
            // data field leaves the list empty.
            list.clear()

            body.data?.let {
                list.addAll(it)
            }

            binding.recyclerView.adapter?.notifyDataSetChanged()

        }

        override fun onFailure(call: Call<InquiryResponse>, t: ApiException) {
            dismissLoading()

            // The list keeps whatever it held before the failed request.
            showAlert(t.errorMessage)
        }
    }

    fun onItemClick(item: InquiryItem) {
        // For an unfinished inquiry, startDetailActivity is passed to showAlert as its lambda, so
        // the detail screen opens through the alert's callback instead of at once.
        if (item.status != InquiryItem.Status.Complete) {
            showAlert("처리중입니다.") {
                startDetailActivity(item)

            }
        } else {
            startDetailActivity(item)
        }
    }

    private fun startDetailActivity(item: InquiryItem) {
        val intent = Intent(this, InquiryDetailActivity::class.java)
        intent.putExtra(InquiryDetailActivity.EXTRA_INQUIRY_ITEM, item)
        startActivity(intent)
    }

    /**
     * Read by the adapter and the click handler, and changed only in DataCallback.onSuccessful.
     */
    val list = arrayListOf<InquiryItem>()
}
