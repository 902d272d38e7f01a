/*
 * Supplies the Coil disk cache for app icons, kept under the activity's cache directory and capped
 * at 10 MB.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import coil.disk.DiskCache

class ImageLoaderDiskCache(
    private val activity: MobileWhitelistAppActivity,
) : () -> DiskCache {
    override fun invoke(): DiskCache {
        return DiskCache.Builder()
            .directory(activity.cacheDir.resolve("coil_app_icon")) // DiskCache dir
            .maxSizeBytes(10L * 1024 * 1024) // DiskCache max 10MB
            .build()
    }
}
