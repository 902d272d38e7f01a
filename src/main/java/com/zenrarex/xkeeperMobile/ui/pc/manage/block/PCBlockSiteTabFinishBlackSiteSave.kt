/*
 * Closes a successful save: hides loading, reloads the site list, then shows a short success
 * snackbar.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xkeeperMobile.R

internal suspend fun PCBlockSiteTab.finishBlackSiteSave() {
    dismissLoading()
    requestSiteList()
    showSnack(binding.root, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
}
