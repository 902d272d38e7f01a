/*
 * Coil request listener that reveals the banner image with a slide-down entry animation once
 * loading succeeds; start, error and cancel leave the view untouched, so a failed load keeps
 * whatever visibility it had.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.zenrarex.xkeeperMobile.R

class BannerImageListener(private val imageView: ImageView, private val activity: SelectActivity) :
    ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // Visibility is set before the animation starts, so the entry animation plays on a shown
        // view.
        imageView.visibility = View.VISIBLE
        imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_down_in))
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onCancel(request: ImageRequest) {
    }
}
