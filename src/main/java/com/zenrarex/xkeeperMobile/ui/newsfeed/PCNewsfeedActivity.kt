/*
 * Newsfeed activity variant that adds a PC side menu layout to the contents area and hands its
 * views to initSideMenu.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import com.zenrarex.xkeeperMobile.databinding.SidemenuPcBinding

class PCNewsfeedActivity: NewsfeedActivity() {

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        // Inflated unattached so that the explicit addView below is its only attachment.
        val sideMenuBinding = SidemenuPcBinding.inflate(layoutInflater, binding.contentsLayout, false)
        binding.contentsLayout.addView(sideMenuBinding.root)
        initSideMenu(sideMenuBinding.sideMenu, sideMenuBinding.sideMenuBackground)
    }

    override fun initSideMenu() {
        readySideMenu()
    }
}
