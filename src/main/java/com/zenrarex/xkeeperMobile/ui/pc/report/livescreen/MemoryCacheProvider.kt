/*
 * Supplies a Coil memory cache built from the activity, capped at 1024*1024*50 bytes, i.e. 50 MiB.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import coil.memory.MemoryCache

// 메모리 캐시 설정
internal class MemoryCacheProvider(private val activity: PCLiveScreenActivity) : () -> MemoryCache {
    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(activity)
            .maxSizeBytes(1024 * 1024 * 50)
            .build()
    }
}
