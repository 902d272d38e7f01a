/*
 * Base activity whose tabs and swipeable pages stay in step. Subclasses supply the tab count, a
 * fragment per position, icons and titles, and this class links a TabLayout to a ViewPager2
 * through TabLayoutMediator. initTabLayout must run first, since it stores the views that
 * reloadTabLayout, selectedTabIndex and getFragment use. Selection callbacks switch each tab
 * between its selected and unselected icon and color, and hide the soft keyboard.
 */
package com.zenrarex.xkeeperMobile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrarex.xkeeperMobile.databinding.LayoutTabBinding

import java.util.Hashtable

abstract class TabAct : Act(), TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Int intent extra naming the page to open. When absent, -1 is passed and the current page
         * is kept.
         */
        const val EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX"
    }

    // 탭 아이템 개수
    abstract fun getTabCount(): Int
    // 탭 아이템 인덱스에 해당하는 프래그먼트 생성
    abstract fun getTab(position: Int): Frag
    // 탭 아이템 인덱스에 해당하는 아이콘 리소스 반환
    abstract fun getTabIcon(position: Int, isSelected: Boolean): Int
    // 탭 아이템 인덱스에 해당하는 제목 텍스트 반환
    abstract fun getTabTitle(position: Int): CharSequence?

    private var tabLayout: TabLayout? = null
        set(value) {
            field = value
        }

    private var mediator: TabLayoutMediator? = null

    private var viewPager: ViewPager2? = null
        set(value) {
            field = value
        }

    /**
     * The viewPager argument must be a ViewPager2, or the cast throws. The adapter is set before
     * attaching because TabLayoutMediator.attach needs the pager to have one.
     */
    fun initTabLayout(tabLayout: TabLayout, viewPager: ViewGroup) {
        this.tabLayout = tabLayout
        val pager = viewPager as ViewPager2
        this.viewPager = pager

        pager.adapter = TabAdapter(supportFragmentManager, lifecycle)
        mediator?.detach()
        mediator = TabLayoutMediator(tabLayout, pager) { tab, position ->
                init(tab, position)
        }.apply { attach() }
        tabLayout.addOnTabSelectedListener(this)

        val tabIndex = intent?.getIntExtra(EXTRA_TAB_INDEX, -1) ?: -1
        reloadTabLayout(tabIndex)
    }

    /**
     * Builds a tab's custom view in its unselected look. executePendingBindings writes the bound
     * values into the views immediately.
     */
    private fun init(tab: TabLayout.Tab, position: Int) {
        val binding = LayoutTabBinding.inflate(layoutInflater).apply {
            label = getTabTitle(position).toString()
            textColor = color(R.color.Setting_Time_Txt_Btns)
            icon = getTabIcon(position, false)
        }
        binding.executePendingBindings()
        tab.customView = binding.root
    }

    fun color(res: Int): Int {
        return ContextCompat.getColor(this,res)
    }

    /**
     * The page index is read before the post, and the new adapter is installed on a later loop
     * turn. After that, a non-negative tabIndex wins; otherwise the old index is restored if it
     * changed. On page 2 with tabIndex -1 the pager returns to 2, and with tabIndex 1 it moves to
     * 1. Before initTabLayout this does nothing.
     */
    fun reloadTabLayout(tabIndex: Int = -1) {
        viewPager?.let {
            mediator?.detach()
            mediator = TabLayoutMediator(tabLayout!!, it) { tab, position ->
                init(tab, position)
            }.apply { attach() }
            val selectedIndex = it.currentItem
            it.post {
                it.adapter = TabAdapter(supportFragmentManager, lifecycle)

                if (tabIndex >= 0) {
                    it.currentItem = tabIndex
                } else if (it.currentItem != selectedIndex) {
                    it.currentItem = selectedIndex
                }
            }
        }
    }

    val selectedTabIndex: Int
        get() {
            return viewPager?.let {
               it.currentItem
            }?:-1
        }

    //region TabAdapter
    inner class TabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Positions this adapter has not yet created read as null, as do all positions after
         * reloadTabLayout installs a new adapter.
         */
        private val table = Hashtable<Int, Fragment?>()

        override fun getItemCount(): Int {
            return getTabCount()
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = getTab(position)
            table[position] = fragment
            return fragment
        }

        fun getCurrentItem(position: Int): Fragment? {
            return table[position]
        }
    }
    //endregion

    //region OnTabSelectedListener
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // If the custom view lacks either id, the safe calls skip that view.
        tab?.customView?.let{ view ->
            view.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(getTabIcon(tab.position, true))
            view.findViewById<TextView>(R.id.tvLabel)?.setTextColor(ContextCompat.getColor(this, R.color.Setting_Time_Txt_Btns_Pressed))
        }
        currentFocus?.let {
            hideSoftKeyboard(it)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let{ view ->
            view.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(getTabIcon(tab.position, false))
            view.findViewById<TextView>(R.id.tvLabel)?.setTextColor(ContextCompat.getColor(this, R.color.Setting_Time_Txt_Btns))
        }
        currentFocus?.let {
            hideSoftKeyboard(it)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        currentFocus?.let {
            hideSoftKeyboard(it)
        }
    }
    //endregion

    private fun hideSoftKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Null when the pager is unset, its adapter is not a TabAdapter, or the current adapter has
     * not created that position.
     */
    fun getFragment(position: Int): Fragment? {
        return (viewPager?.adapter as? TabAdapter)?.getCurrentItem(position)
    }
}
