package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.databinding.ItemFavoriteBinding
import com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment
import com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment
import com.zenrarex.xkeeperMobile.ui.select.support.MobileSupportActivity
import com.zenrarex.xkeeperMobile.ui.select.support.PCSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest : StubServerTest() {
    /** Opens [screen] for the device, shows its side menu (☰) and taps ★ there. */
    private fun <T : Act> saveFavourite(screen: Class<T>, productId: Int, platform: ProductPlatform) {
        app.selectedProductId = productId
        app.selectedProductPlatform = platform
        val act = start(screen).get()
        act.showSideMenu()
        when (val menu = act.supportFragmentManager.findFragmentById(R.id.sideMenuFragment)) {
            is MobileSideMenuFragment -> { menu.onClickAddFavorite(); assertTrue(menu.binding.ivFavoriteAddIcon.isSelected) }
            is PCSideMenuFragment -> { menu.onClickAddFavorite(); assertTrue(menu.binding.ivFavoriteAddIcon.isSelected) }
            else -> throw AssertionError("no side menu in $screen")
        }
    }

    private fun FavoriteActivity.rows(): List<ItemFavoriteBinding> =
        holders<FavoriteActivity.Adapter.Holder>(binding.recyclerView).map { it.binding }

    @Test
    fun aScreenSavedFromTheSideMenuIsListedAndReopens() {
        logIn()
        saveFavourite(MobileSupportActivity::class.java, 501, ProductPlatform.Mobile)
        saveFavourite(PCSupportActivity::class.java, 601, ProductPlatform.PC)

        // SEL ★: every device's favourites, labelled by device and screen
        val select = start(SelectActivity::class.java).get()
        select.onClickFavorite()
        val act = start(FavoriteActivity::class.java, nextStarted(select)!!).get()
        waitUntil { act.obsItems.size == 2 }
        assertEquals(listOf("민수 폰" to "고객센터", "거실 PC" to "고객센터"), act.rows().map { it.label to it.depth })

        act.rows()[1].root.performClick()
        val opened = nextStarted(act)!!
        assertEquals(PCSupportActivity::class.java.name, opened.component!!.className)
        assertFalse(opened.getBooleanExtra("EXTRA_USE_SIDE_MENU", true))
        assertEquals(601, app.selectedProductId)
        assertEquals(ProductPlatform.PC, app.selectedProductPlatform)
        start(PCSupportActivity::class.java, opened)
    }

    @Test
    fun theDevicesFavouritesKeepTheSideMenu() {
        logIn()
        saveFavourite(MobileSupportActivity::class.java, 501, ProductPlatform.Mobile)
        saveFavourite(PCSupportActivity::class.java, 601, ProductPlatform.PC)

        // ☰M Favorite with phone 501 chosen: only its favourites
        app.selectedProductId = 501
        app.selectedProductPlatform = ProductPlatform.Mobile
        val act = start(MobileFavoriteActivity::class.java).get()
        waitUntil { act.obsItems.size == 1 }
        assertEquals(listOf("민수 폰"), act.rows().map { it.label })
        act.rows()[0].root.performClick()
        val opened = nextStarted(act)!!
        assertEquals(MobileSupportActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("EXTRA_USE_SIDE_MENU", false))
    }

    @Test
    fun deletingAFavouriteAsksFirst() {
        logIn()
        saveFavourite(MobileSupportActivity::class.java, 501, ProductPlatform.Mobile)
        val act = start(FavoriteActivity::class.java).get()
        act.rows()[0].btnDelete.performClick()
        assertEquals("즐겨찾기를 삭제하시겠습니까?", lastDialogText())
        confirm(ok = false)
        assertEquals(1, act.obsItems.size)
        act.rows()[0].btnDelete.performClick()
        confirm()
        assertEquals(0, act.obsItems.size)
        assertEquals(0, start(FavoriteActivity::class.java).get().obsItems.size)
    }

    @Test
    fun theStarTogglesTheFavouriteOff() {
        logIn()
        saveFavourite(MobileSupportActivity::class.java, 501, ProductPlatform.Mobile)
        val act = start(MobileSupportActivity::class.java).get()
        act.showSideMenu()
        val menu = act.supportFragmentManager.findFragmentById(R.id.sideMenuFragment) as MobileSideMenuFragment
        menu.setFavoriteState()
        assertTrue(menu.binding.ivFavoriteAddIcon.isSelected)
        menu.onClickAddFavorite()
        assertFalse(menu.binding.ivFavoriteAddIcon.isSelected)
        assertEquals(0, start(FavoriteActivity::class.java).get().obsItems.size)
    }
}
