/*
 * Turns each LiveScreenItem into a page fragment that loads the item's image URL.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM.LiveScreenItem

class LiveScreenDetailPageAdapter(fm: FragmentManager, lifeCycle: Lifecycle, val items: List<LiveScreenItem>): FragmentStateAdapter(fm, lifeCycle) {

    override fun getItemCount(): Int = items.count()

    /**
     * Only the URL goes into the page, so the page fragment sees nothing else of the item.
     */
    override fun createFragment(position: Int): Fragment {

        val url = items[position].url
        return LiveScreenDetailPageFragment.newInstance(url)
    }
}
