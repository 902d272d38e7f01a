/*
 * Suspends until the Play update info task completes; any exception, including task failure,
 * yields null instead of propagating.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.tasks.await

internal suspend fun fetchAppUpdateInfo(appUpdateManager: AppUpdateManager): AppUpdateInfo? =
    try {
        appUpdateManager.appUpdateInfo.await()
    } catch (e: Exception) {
        null
    }
