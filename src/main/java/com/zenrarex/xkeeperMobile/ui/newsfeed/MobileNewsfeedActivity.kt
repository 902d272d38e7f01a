/*
 * Adds two lazily built Coil image loaders to the newsfeed screen, one with memory and disk caches
 * and one with no caching, and inflates a mobile side menu. When shouldInitSideMenu runs, it first
 * lets the parent do its work, then adds the menu view and hands it to the inherited setup.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.zenrarex.xkeeperMobile.databinding.SidemenuMobileBinding
import kotlin.io.resolve

class MobileNewsfeedActivity: NewsfeedActivity() {
    /**
     * Both caches cap at 1024 * 1024 * 10 = 10,485,760 bytes, and the disk cache lives in a
     * subfolder of cacheDir. The loader is built on first access, so it needs the activity's
     * context to be ready.
     */
    val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this@MobileNewsfeedActivity)
                    .maxSizeBytes(1024 * 1024 * 10)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("coil_app_icon"))
                    .maxSizeBytes(1024 * 1024 * 10L)
                    .build()
            }
            .build()
    }
    /**
     * Reads and writes no cache, so each request loads the image again.
     */
    val noCachedImageLoader: ImageLoader by lazy {
        ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()
    }

    override fun initSideMenu() {
        readySideMenu()
    }
    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        // attachToParent is false, so the parent only supplies layout params and the next line
        // must add the root.
        val sideMenuBinding = SidemenuMobileBinding.inflate(layoutInflater, binding.contentsLayout, false)
        binding.contentsLayout.addView(sideMenuBinding.root)
        initSideMenu(sideMenuBinding.sideMenu, sideMenuBinding.sideMenuBackground)
    }
}
