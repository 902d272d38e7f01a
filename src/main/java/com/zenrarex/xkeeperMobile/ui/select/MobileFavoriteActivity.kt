/*
 * Extends MainFavoriteActivity with the mobile side menu. onCreate calls readySideMenu after the
 * parent setup. The shouldInitSideMenu override inflates the mobile menu into contentsLayout and
 * passes its menu and background views to initSideMenu.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.os.Bundle
import com.zenrarex.xkeeperMobile.databinding.SidemenuMobileBinding

class MobileFavoriteActivity : MainFavoriteActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readySideMenu()
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        // attachToRoot is false, so the next line adds the root explicitly as the last child of
        // contentsLayout.
        val sideMenuBinding = SidemenuMobileBinding.inflate(layoutInflater, binding.contentsLayout, false)
        binding.contentsLayout.addView(sideMenuBinding.root)

        initSideMenu(sideMenuBinding.sideMenu, sideMenuBinding.sideMenuBackground)
    }
}
