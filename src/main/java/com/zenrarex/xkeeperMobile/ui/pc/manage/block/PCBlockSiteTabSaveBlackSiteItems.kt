/*
 * Diffs the edited black list against the loaded original and runs one request per change, with
 * every addition sent before any deletion.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import android.content.Context
import com.zenrarex.xk.rest.ApiInstance

// Registers newly added sites and deletes the ones removed from the list.
internal suspend fun PCBlockSiteTab.saveBlackSiteItems(ctx: Context, id: Int) {
    obsBlackSiteItems.forEach {
        if (originBlackItems.contains(it)) return@forEach
        // Only items without a server id are posted, and a new item that already has an id is
        // skipped.
        if (it.id == null) {
            ApiInstance.pcBlockSettingsUserSite(ctx, id, it).execute()
        }
    }
    originBlackItems.forEach {
        if (obsBlackSiteItems.contains(it)) return@forEach
        val siteId = it.id
        // Removed originals that lack an id cannot be deleted and are ignored.
        if (siteId != null) {
            ApiInstance.deletePCBlockSettingsUserSite(ctx, id, siteId).execute()
        }
    }
}
