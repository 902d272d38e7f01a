/*
 * Data binding adapters that let layout attributes in the app namespace drive view state: Coil
 * image loading, gray color filters, text color, a seconds-to-hours:minutes label, selected and
 * enabled flags, and swipe-refresh setup. The generated binding code calls each method whenever
 * its bound value changes. The adapters keep no state of their own; they share only Coil's
 * process-wide image loader and its memory and disk caches. The url-based image adapters pick
 * cache keys so that cropped and uncropped loads of one url share a disk file but keep separate
 * memory bitmaps, while imageFile skips caching entirely.
 */
package com.zenrarex.xkeeperMobile

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import java.io.File
import kotlin.jvm.JvmStatic

object BindingAdapter {
    @JvmStatic @androidx.databinding.BindingAdapter("app:src")
    fun src(imageView: ImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:src")
    fun src(imageView: ImageView, url: String?) {
        // Returns without loading when the view's context is an Activity that is already
        // finishing, so no request starts for a screen that is being torn down.
        imageView.context.let { context ->
            if ((context is Activity && context.isFinishing))
                return
            else if (context is Fragment && context.isRemoving)
                return
        }

        // A null url enqueues nothing and leaves whatever image the view already shows.
        if (url != null) {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .apply {
                    crossfade(true)

                    // The loaded image is cropped to a circle before it is set on the view.
                    transformations(CircleCropTransformation())

                    // The disk cache key is the bare url, the same key imageLoad uses, so the file
                    // is shared; the memory key is marked so the cropped bitmap stays apart.
                    memoryCacheKey("$url#circleCrop")
                    diskCacheKey(url)
                }
                .build()

            imageLoader.enqueue(request)
        }
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:src", "app:grayscale")
    fun src(imageView: ImageView, url: String?, grayscale: Boolean) {
        imageView.context.let { context ->
            if ((context is Activity && context.isFinishing))
                return
            else if (context is Fragment && context.isRemoving)
                return
        }

        // Unlike the single-argument overload, this one enqueues a null url as well, and the let
        // below then leaves the memory key null.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                crossfade(true)

                transformations(CircleCropTransformation())

                memoryCacheKey(url?.let { "$it#circleCrop" })
                diskCacheKey(url)
            }
            .build()

        imageLoader.enqueue(request)

        // True sets the gray filter and false clears any earlier one, as grayscale() does.
        if (grayscale) {
            val matrix = ColorMatrix()
            // Saturation 0 turns each pixel into a shade of gray.
            matrix.setSaturation(0f)

            imageView.colorFilter = ColorMatrixColorFilter(matrix)
        }
        else {
            imageView.colorFilter = null
        }
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:grayscale")
    fun grayscale(imageView: ImageView, grayscale: Boolean) {
        // Only the color filter changes and the drawable is left as it is, so this also works on
        // an image that another adapter loaded.
        if (grayscale) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)

            imageView.colorFilter = ColorMatrixColorFilter(matrix)
        }
        else {
            imageView.colorFilter = null
        }
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:imageLoad")
    fun imageLoad(imageView: ImageView, url: String?) {
        imageView.context.let { context ->
            if ((context is Activity && context.isFinishing))
                return
            else if (context is Fragment && context.isRemoving)
                return
        }

        // The memory key and the disk key are both the bare url, so the uncropped bitmap is cached
        // under that key and the disk file is the same one the circle-cropped src overloads read.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                memoryCacheKey(url)
                diskCacheKey(url)
            }
            .build()

        imageLoader.enqueue(request)
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:imageFile")
    fun imageFile(imageView: ImageView, path: String?) {
        imageView.context.let { context ->
            if ((context is Activity && context.isFinishing))
                return
            else if (context is Fragment && context.isRemoving)
                return
        }

        // A null path does nothing and leaves the current image in place.
        path?.let {
            val file = File(it)

            // Uncached loader so a changed file at the same path is always re-read
            val imageLoader = ImageLoader.Builder(imageView.context)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .build()

            val request = ImageRequest.Builder(imageView.context)
                .data(file)
                .target(imageView)
                .listener(object: ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {
                        imageLoader.shutdown()
                    }
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        imageLoader.shutdown()
                    }
                    override fun onStart(request: ImageRequest) {
                    }
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // The loader built for this one request is shut down once the request has
                        // finished, whether delivered, failed or cancelled.
                        imageLoader.shutdown()
                    }
                })
                .build()

            imageLoader.enqueue(request)
        }
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:textColor")
    fun textColor(textView: TextView, @ColorInt color: Int) {
        textView.setTextColor(color)
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:setHHmmFromSec")
    fun setHHmmFromSec(textView: TextView, sec: Double?) {
        // Minutes wrap at 60 but hours do not. For example, sec = 3725.0 gives mm = 62 % 60 = 2
        // and hh = 1, shown as 01:02, and 90000.0 shows 25:00. Null counts as zero and shows
        // 00:00, and toInt truncates, so partial minutes never round up.
        val mm = (if(sec != null) sec/60 else 0.0).toInt() % 60
        val hh = (if(sec != null) sec/3600 else 0.0).toInt()

        textView.text = String.format("%02d:%02d", hh, mm)
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:selected")
    fun selected(imageView: ImageView, selected: Boolean) {
        imageView.isSelected = selected
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:selected")
    fun selected(button: AppCompatButton, selected: Boolean?) {
        // A null bound value counts as not selected, and the TextView and FrameLayout overloads
        // below follow the same rule.
        button.isSelected = selected ?: false
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:selected")
    fun selected(textView: TextView, selected: Boolean?) {
        textView.isSelected = selected ?: false
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:selected")
    fun selected(layout: FrameLayout, selected: Boolean?) {
        layout.isSelected = selected ?: false
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:enabled")
    fun enabled(linearLayout: LinearLayout, enabled: Boolean) {
        linearLayout.isEnabled = enabled
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:initWith")
    fun initWith(swipeRefreshLayout: SwipeRefreshLayout, fragment: Fragment) {
        // The refresh spinner cycles through the two app orange colors, read from resources at
        // bind time.
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(swipeRefreshLayout.context, R.color.xkOrange),
            ContextCompat.getColor(swipeRefreshLayout.context, R.color.xkOrangeDark)
        )

        // The listener is attached only when the fragment implements OnRefreshListener; otherwise
        // any listener set earlier stays in place.
        if (fragment is SwipeRefreshLayout.OnRefreshListener) {
            swipeRefreshLayout.setOnRefreshListener {
                fragment.onRefresh()
            }
        }
    }

    @JvmStatic @androidx.databinding.BindingAdapter("app:initWith")
    fun initWith(swipeRefreshLayout: SwipeRefreshLayout, activity: Act) {
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(swipeRefreshLayout.context, R.color.xkOrange),
            ContextCompat.getColor(swipeRefreshLayout.context, R.color.xkOrangeDark)
        )

        // Same setup as the Fragment overload, with the activity checked for OnRefreshListener
        // instead.
        if (activity is SwipeRefreshLayout.OnRefreshListener) {
            swipeRefreshLayout.setOnRefreshListener {
                activity.onRefresh()
            }
        }
    }
}
