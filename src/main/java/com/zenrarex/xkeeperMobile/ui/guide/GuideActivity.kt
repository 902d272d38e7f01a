/*
 * Shows a four-page swipeable guide and then sends the user to the login screen. The activity
 * attaches a Pager adapter to the ViewPager and keeps a page indicator in step through the scroll
 * callback. Pager builds each GuideFragment with an argument bundle holding the image, title,
 * message and page index. GuideFragment reads that bundle to fill its layout, and shows the button
 * only on the last page. Tapping that button clears the application's guide flag and calls back
 * into the activity to start LoginActivity in a fresh task.
 */
package com.zenrarex.xkeeperMobile.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityGuideBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutGuideBinding
import com.zenrarex.xkeeperMobile.ui.LoginActivity

class GuideActivity : Act(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Bundle keys shared by Pager, which writes them, and GuideFragment, which reads them.
         */
        const val EXTRA_PAGE        = "EXTRA_PAGE"
        const val EXTRA_IMAGE_RES   = "EXTRA_IMAGE_RES"
        const val EXTRA_TITLE       = "EXTRA_TITLE"
        const val EXTRA_MESSAGE     = "EXTRA_MESSAGE"
    }

    lateinit var binding : ActivityGuideBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityGuideBinding>(this@GuideActivity, R.layout.activity_guide).apply {
            act = this@GuideActivity
            viewPager.adapter = Pager()
            // Creates four dots with the first selected; the count must match getCount, or dots
            // and pages fall out of step.
            indicator.createIndicators(4, 0)
            viewPager.addOnPageChangeListener(this@GuideActivity)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Fires repeatedly during a drag, with position being the leftmost visible page, so the
     * highlighted dot changes only once the next page becomes the leftmost one.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.indicator.animatePageSelected(position)
    }

    override fun onPageSelected(position: Int) {
    }


    /**
     * With this behavior only the page on screen is resumed; neighbouring fragments stay in the
     * started state.
     */
    inner class Pager : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 4
        }

        /**
         * Builds a new fragment on each call, and the argument bundle fully decides its content.
         */
        override fun getItem(position: Int): Fragment {
            val frag = GuideFragment()
            frag.arguments = Bundle().apply {
                when (position) {
                    0 -> {
                        putInt(EXTRA_IMAGE_RES, R.mipmap.info_img_01)
                        // The first page joins six strings into one title and sets no message, so
                        // that binding variable is left unset.
                        putString(EXTRA_TITLE, getString(R.string.Guide_Page1_Txt_01) + getString(R.string.Guide_Page1_Txt_02) + getString(R.string.Guide_Page1_Txt_03) + getString(R.string.Guide_Page1_Txt_04) + getString(R.string.Guide_Page1_Txt_05) + getString(R.string.Guide_Page1_Txt_06))
                        putInt(EXTRA_PAGE, position)
                    }
                    1 -> {
                        putInt(EXTRA_IMAGE_RES, R.mipmap.info_img_02)
                        putString(EXTRA_TITLE, getString(R.string.Guide_Page2_Txt_01))
                        putString(EXTRA_MESSAGE, getString(R.string.Guide_Page2_Txt_02))
                        putInt(EXTRA_PAGE, position)
                    }
                    2 -> {
                        putInt(EXTRA_IMAGE_RES, R.mipmap.info_img_03)
                        putString(EXTRA_TITLE, getString(R.string.Guide_Page3_Txt_01))
                        putString(EXTRA_MESSAGE, getString(R.string.Guide_Page3_Txt_02))
                        putInt(EXTRA_PAGE, position)
                    }
                    else -> {
                        // Covers position 3 and any index beyond it, so every position gets a
                        // bundle.
                        putInt(EXTRA_IMAGE_RES, R.mipmap.info_img_04)
                        putString(EXTRA_TITLE, getString(R.string.Guide_Page4_Txt_01))
                        putString(EXTRA_MESSAGE, getString(R.string.Guide_Page4_Txt_02))
                        putInt(EXTRA_PAGE, position)
                    }
                }
            }
            return frag
        }
    }


    /**
     * Nested rather than inner, so the framework can recreate it from its no-argument constructor
     * without an activity reference.
     */
    class GuideFragment : Frag() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = LayoutGuideBinding.inflate(inflater, container, false).apply {
                frag = this@GuideFragment
                // Bundle.getInt returns 0 for a missing key and never null, so these blocks run
                // whenever arguments exist.
                arguments?.getInt(EXTRA_IMAGE_RES)?.let {
                    image.setImageResource(it)
                }
                arguments?.getString(EXTRA_TITLE)?.let {
                    title = it
                }
                arguments?.getString(EXTRA_MESSAGE)?.let {
                    message = it
                }
                arguments?.getInt(EXTRA_PAGE)?.let {
                    // Only the last page (index 3) makes the button visible; other pages keep the
                    // visibility the layout gives it.
                    if (it == 3)
                        btn.visibility = View.VISIBLE
                }
            }

            return binding.root
        }

        /**
         * The as? casts yield null on a mismatch, so the flag is cleared or login is started only
         * under App and GuideActivity.
         */
        fun onClickDismiss() {
            (context?.applicationContext as? App)?.isShowGuide = false
            (activity as? GuideActivity)?.startLoginActivity()
        }
    }

    fun startLoginActivity() {
        // NEW_TASK with CLEAR_TASK empties the current task, so back cannot return to the guide.
        // NO_HISTORY keeps LoginActivity off the stack once the user leaves it.
        val intent = Intent(this@GuideActivity, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }


}
