/*
 * Support screen variant that inflates the PC side-menu layout into contentsLayout and passes its
 * drawer and background to initSideMenu.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import com.zenrarex.xkeeperMobile.databinding.SidemenuPcBinding

class PCSupportActivity : SupportActivity() {

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()

        SidemenuPcBinding.inflate(layoutInflater, binding.contentsLayout, false).apply {
            binding.contentsLayout.addView(root)

            val drawer = sideMenu
            val background = sideMenuBackground

            initSideMenu(drawer, background)
        }

    }

    override fun initSideMenu() {
        // Unlike the mobile variant, this runs the superclass setup before readySideMenu.
        super.initSideMenu()

        readySideMenu()
    }
}
