/*
 * Shows the live screen captures one page at a time in a ViewPager2, starting at the index passed
 * to newInstance. The item list comes from the LiveScreenVM scoped to the activity and is handed
 * to LiveScreenDetailPageAdapter. The Prev and Next buttons step the pager, and
 * PageChangedCallback writes the capture time of the page under view into a TextView.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2

import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenDetailBinding
import com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM.LiveScreenItem

import java.text.SimpleDateFormat
import java.util.Locale

class LiveScreenDetailFragment: Frag() {

    companion object {

        private val EXTRA_POSITION: String = "EXTRA_POSITION"

        fun newInstance(position: Int) : Fragment {

            val frag = LiveScreenDetailFragment()
            val args = Bundle()
            args.putInt(EXTRA_POSITION, position)
            frag.arguments = args
            return frag
        }
    }

    lateinit var binding: LayoutLivescreenDetailBinding
    lateinit var viewModel: LiveScreenVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = LayoutLivescreenDetailBinding.inflate(inflater, container, false)
        // Scoping the ViewModel to the activity gives this fragment the same LiveScreenVM and item
        // list that the activity's other fragments use.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(LiveScreenVM::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When liveScreenItems has no value yet, no adapter or callback is set, but the buttons
        // are still wired.
        val items = viewModel.liveScreenItems.value
        if (items != null) {
            binding.viewPager.adapter = LiveScreenDetailPageAdapter(childFragmentManager, lifecycle, items)

            val args = arguments
            if (args != null) {

                val position = args.getInt(EXTRA_POSITION)
                // Posted so the jump runs once the pager has an adapter and a layout. Passing
                // false skips the scroll animation.
                binding.viewPager.post {
                    binding.viewPager.setCurrentItem(position, false)
                }
            }
            binding.viewPager.registerOnPageChangeCallback(PageChangedCallback(items, binding.textViewCreatedAt))
        }
        binding.btnPrev.setOnClickListener {
            onClickPrev()
        }
        binding.btnNext.setOnClickListener {
            onClickNext()
        }
    }

    private fun onClickPrev() {
        binding.viewPager.post {
            // ViewPager2 clamps the index, so Prev on page 0 stays on page 0, and Next on the last
            // page stays there too.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    private fun onClickNext() {
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    private class PageChangedCallback(val list: List<LiveScreenItem>, val textView: TextView) : ViewPager2.OnPageChangeCallback() {

        /**
         * The position here is the first visible page, so during a swipe from page 3 to page 4 the
         * time for page 3 shows until the swipe passes. A new formatter is built on each call.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val createdAt = list[position].createdAt
            val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
            textView.text = dateFormat.format(createdAt)
        }
    }
}
