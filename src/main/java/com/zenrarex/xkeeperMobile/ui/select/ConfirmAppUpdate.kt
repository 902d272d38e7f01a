/*
 * Asks the user to confirm an app update and, only on a positive answer, starts an immediate Play
 * update flow.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

internal fun confirmAppUpdate(
    activity: SelectActivity,
    message: String,
    appUpdateManager: AppUpdateManager,
    appUpdateInfo: AppUpdateInfo
) {
    activity.showConfirm(message) {
        if (it) {
            // The result comes back to the activity under request code 10.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                10
            )
        }
    }
}
