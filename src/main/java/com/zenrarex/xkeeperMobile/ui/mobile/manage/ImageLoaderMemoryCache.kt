/*
 * Supplies a Coil memory cache built from the activity's context and capped at 10 MB; each invoke
 * builds a new cache.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage

import coil.memory.MemoryCache

/**
 * The activity is only used as the Context that MemoryCache.Builder requires.
 */
class ImageLoaderMemoryCache(
    private val activity: MobileWhitelistAppActivity,
) : () -> MemoryCache {
    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(activity)
            .maxSizeBytes(10 * 1024 * 1024) // MemoryCache max 10MB
            .build()
    }
}
