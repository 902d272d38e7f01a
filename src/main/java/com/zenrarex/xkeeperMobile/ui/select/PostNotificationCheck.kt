/*
 * On Android 13 and later, when notification posting is not yet granted, asks the user to confirm
 * and then launches the system permission request through the activity's registered launcher.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.zenrarex.xkeeperMobile.R

class PostNotificationCheck(private val activity: SelectActivity) : () -> Unit {
    override fun invoke() {
        // Older versions skip everything, as POST_NOTIFICATIONS is a runtime permission only from
        // API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                activity.showConfirm(R.string.PermissionDescPostNotification) {
                    if (it) {
                        activity.launcherForPostNotification.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }
}
