/*
 * Shows one inquiry passed in through the intent as an InquiryItem parcelable. onCreate formats
 * its creation time and copies its content and newest counsel reply into observable fields that
 * the bound layout reads. When the extra, the date or the replies are absent, the matching field
 * keeps its placeholder text.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.zenrarex.xk.rest.param.InquiryItem
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityInquiryDetailBinding
import java.text.SimpleDateFormat
import java.util.Locale

class InquiryDetailActivity : Act() {
    lateinit var binding: ActivityInquiryDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_detail)
        binding.act = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every step below is null-guarded, so a missing extra leaves the screen showing
        // placeholders.
        intent?.let {
            it.getParcelableExtra<InquiryItem>(EXTRA_INQUIRY_ITEM)?.let {
                // The pattern gives a four-digit year and a 24-hour clock, formatted in the
                // device's default locale.
                var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                it.createdAt?.let { d ->
                    obsDate.set(format.format(d))
                }

                obsQuestion.set(it.content)

                it.counsels?.let { list ->
                    // newest answer first
                    if (list.size > 1) {
                        // Sorts the item's own list in place. With times 1, 3 and 2 the order
                        // becomes 3, 2, 1, and entries whose createdAt is null sort last.
                        list.sortByDescending { c ->
                            c.createdAt
                        }
                    }

                    // With an empty list the answer field keeps its placeholder.
                    if (list.isNotEmpty()) {
                        obsAnswer.set(list[0].content)
                    }
                }
            }

        }
    }

    companion object {
        /**
         * InquiryHistoryActivity uses this key when it puts the item into the intent.
         */
        const val EXTRA_INQUIRY_ITEM = "EXTRA_INQUIRY_ITEM"
    }

    var item: InquiryItem? = null

    val obsDate = ObservableField<String>("날짜")
    val obsQuestion = ObservableField<String>("문의")
    val obsAnswer = ObservableField<String>("답변")
}
