/*
 * Support screen variant that inflates the mobile side-menu layout into contentsLayout and passes
 * its drawer and background to initSideMenu. Its no-argument initSideMenu skips the superclass
 * version.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import com.zenrarex.xkeeperMobile.databinding.SidemenuMobileBinding

class MobileSupportActivity : SupportActivity() {

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        SidemenuMobileBinding.inflate(layoutInflater, binding.contentsLayout, false).apply {
            binding.contentsLayout.addView(root)

            val drawer = sideMenu
            val background = sideMenuBackground

            initSideMenu(drawer, background)
        }

    }

    override fun initSideMenu() {
        // Calls only readySideMenu, without super.initSideMenu.
        readySideMenu()
    }
}
