/*
 * Waits for the banner's configured duration, then hides the image and plays a slide-down exit
 * animation; a duration of zero or less leaves the banner shown.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.model.BannerInfo
import kotlinx.coroutines.delay

internal class BannerHideTask(
    private val info: BannerInfo,
    private val imageView: ImageView,
    private val activity: SelectActivity
) {
    /**
     * Suspends, so cancelling the calling coroutine during the delay leaves the banner visible.
     */
    suspend fun hideAfterDelay() {
        if (info.duration > 0) {
            delay(info.duration)
            imageView.visibility = View.GONE
            imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_down_out))
        }
    }
}
