/*
 * Extends MainFavoriteActivity with the PC side menu. onCreate calls readySideMenu after the
 * parent setup. The shouldInitSideMenu override inflates SidemenuPcBinding, appends it to
 * contentsLayout and passes its menu and background views to initSideMenu.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.os.Bundle
import com.zenrarex.xkeeperMobile.databinding.SidemenuPcBinding

class PCFavoriteActivity : MainFavoriteActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readySideMenu()
    }

    override fun shouldInitSideMenu() {
        // The parent's side-menu setup runs before this menu is inflated and added.
        super.shouldInitSideMenu()
        val sideMenuBinding = SidemenuPcBinding.inflate(layoutInflater, binding.contentsLayout, false)
        binding.contentsLayout.addView(sideMenuBinding.root)

        initSideMenu(sideMenuBinding.sideMenu, sideMenuBinding.sideMenuBackground)
    }
}
