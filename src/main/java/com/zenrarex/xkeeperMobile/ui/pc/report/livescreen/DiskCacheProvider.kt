/*
 * Supplies a Coil disk cache in the folder coil_pcLiveScreen under the activity's cache directory,
 * capped at 1024*1024*50 bytes, i.e. 50 MiB.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.livescreen

import coil.disk.DiskCache

// 디스크 캐시 설정
internal class DiskCacheProvider(private val activity: PCLiveScreenActivity) : () -> DiskCache {
    override fun invoke(): DiskCache {
        return DiskCache.Builder()
            .directory(activity.cacheDir.resolve("coil_pcLiveScreen"))
            .maxSizeBytes(1024L * 1024 * 50)
            .build()
    }
}
