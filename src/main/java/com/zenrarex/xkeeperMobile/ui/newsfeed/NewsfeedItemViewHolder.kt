/*
 * Renders one newsfeed entry in a RecyclerView row, choosing its text, colour, arrow, icon and
 * buttons from the entry's type string. onBind first hides every optional view and sets the date
 * through the owning NewsfeedPagingAdapter, then hands off to one per-type binder. Date formatting
 * and button clicks go back through bindingAdapter to the adapter and its activity, so they do
 * nothing when the holder isn't attached to a NewsfeedPagingAdapter. App-icon loads keep their
 * Coil Disposable in iconRequestDisposable so the adapter can cancel them when the row is
 * recycled.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Newsfeed
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemNewsfeedBinding

import java.util.Date

class NewsfeedItemViewHolder(
    val binding: ItemNewsfeedBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both ImageView.load helpers set this, and NewsfeedPagingAdapter.onViewRecycled disposes and
     * clears it.
     */
    var iconRequestDisposable: Disposable? = null

    fun onBind(newsfeedItem: NewsfeedItem) {
        // Holders are reused, so every optional view is hidden here first and only the branch for
        // this item's type shows what it needs; without this, a button or icon from an earlier
        // entry would stay visible.
        binding.ivIcon.visibility = View.GONE
        binding.btnExtra.visibility = View.GONE

        binding.layoutRequest.visibility = View.GONE

        binding.btnUpdate.visibility = View.GONE

        // This is null when the holder isn't bound through a NewsfeedPagingAdapter.
        binding.date = getFormDate(newsfeedItem.createdAt)

        // The type must match one of these strings exactly; any other type gets no type-specific
        // binding.
        when (newsfeedItem.type) {
            "notice" -> {
                onBindNotice(newsfeedItem)
            }
            "request location" -> {
                onBindLocation(newsfeedItem)
            }
            "temp permit app" -> {
                onBindPermitApp(newsfeedItem)
            }
            "temp permit time",
            "temp permit internet time",
            "temp permit computer time" -> {
                onBindPermitTime(newsfeedItem)
            }
            "message" -> {
                onBindMessage(newsfeedItem)
            }
            "mobile app update" -> {
                onBindChildAppUpdate(newsfeedItem)
            }
            "manager app update" -> {
                onBindManagerAppUpdate(newsfeedItem)
            }
        }
    }

    private fun getFormDate(date: Date) = (bindingAdapter as? NewsfeedPagingAdapter)?.getFormDate(date)

    private fun onBindNotice(newsfeedItem: NewsfeedItem) {
        binding.color = getColor(R.color.News_Txt_Navi)
        binding.arrow = R.mipmap.timeline_icon_navy_parent

        // With a title, the text becomes the title, a blank line, then the content. For example,
        // title "A" and content "B" give "A\n\nB", which the replace below turns into
        // "A<br><br>B".
        val message = StringBuffer().apply {
            newsfeedItem.title?.let {
                append(it).append("\n\n")
            }
            append(newsfeedItem.content)
        }

        // Newlines become <br> because HTML parsing treats a raw newline as whitespace, so the
        // break after the title would otherwise vanish.
        binding.tvMessage.text = Html.fromHtml(message.toString().replace("\n", "<br>"))
    }

    private fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(
        binding.root.context, colorRes
    )

    private fun onBindLocation(newsfeedItem: NewsfeedItem) {
        binding.arrow = R.mipmap.timeline_icon_navy_parent
        binding.color = getColor(R.color.News_Txt_Navi)

        val message = StringBuffer().apply {
            append(newsfeedItem.content)
        }

        // The show-location button appears only for accepted items. Its click passes the Newsfeed
        // to the activity, and does nothing if newsfeed is null.
        if (newsfeedItem.isAccept) {
            binding.btnExtra.visibility = View.VISIBLE
            binding.btnExtra.setText(R.string.News_Location_Show)
            binding.btnExtra.setOnClickListener {
                newsfeedItem.newsfeed?.let {
                    startLocationView(it)
                }
            }
        }

        binding.tvMessage.text = message.toString()
    }

    private fun startLocationView(newsfeed: Newsfeed) {
        (bindingAdapter as? NewsfeedPagingAdapter)?.newsfeedActivity?.startLocationView(newsfeed)
    }

    private fun onBindPermitTime(newsfeedItem: NewsfeedItem) {
        binding.arrow = R.mipmap.timeline_icon_navy_parent
        binding.color = getColor(R.color.News_Txt_Navi)

        val message = StringBuffer().apply {
            append(newsfeedItem.content)
        }

        // Accept and refuse are offered only while the item is a request. Each button forwards the
        // Newsfeed to the activity, and neither does anything if newsfeed is null.
        if (newsfeedItem.isRequest) {
            binding.layoutRequest.visibility = View.VISIBLE
            binding.btnRequestAccept.setOnClickListener {
                newsfeedItem.newsfeed?.let {
                    requestAccept(it)
                }
            }
            binding.btnRequestRefuse.setOnClickListener {
                newsfeedItem.newsfeed?.let {
                    requestRefuse(it)
                }
            }
        }

        binding.tvMessage.text = message.toString()
    }

    private fun requestAccept(newsfeed: Newsfeed) {
        (bindingAdapter as? NewsfeedPagingAdapter)?.newsfeedActivity?.requestAccept(newsfeed)
    }

    private fun requestRefuse(newsfeed: Newsfeed) {
        (bindingAdapter as? NewsfeedPagingAdapter)?.newsfeedActivity?.requestRefuse(newsfeed)
    }

    private fun onBindPermitApp(newsfeedItem: NewsfeedItem) {
        val context = binding.root.context

        // Use the locally installed app icon, otherwise load it from the server
        newsfeedItem.value?.let {
            // value is used as a package name; when it is null, no icon is shown and ivIcon stays
            // hidden from onBind.
            binding.ivIcon.visibility = View.VISIBLE
            val icon = getApplicationIconOrNull(context, it)
            if (icon != null) {
                binding.ivIcon.load(icon)
            } else {
                val url = getMobileAppIconUrl(it)
                binding.ivIcon.load(url, it)
            }
        }

        binding.arrow = R.mipmap.timeline_icon_navy_parent
        binding.color = getColor(R.color.News_Txt_Navi)

        val message = StringBuffer().apply {
            append(newsfeedItem.content)
        }

        if (newsfeedItem.isRequest) {
            binding.layoutRequest.visibility = View.VISIBLE
            binding.btnRequestAccept.setOnClickListener {
                newsfeedItem.newsfeed?.let {
                    requestAccept(it)
                }
            }
            binding.btnRequestRefuse.setOnClickListener {
                newsfeedItem.newsfeed?.let {
                    requestRefuse(it)
                }
            }
        }

        binding.tvMessage.text = message.toString()
    }

    private fun getMobileAppIconUrl(packageName: String): String {
        // The file name is the MD5 of the package name, so a given package always maps to the same
        // URL.
        val md5packageName = ApiInstance.md5(packageName)
        return "https://icons.cdn.example/MobileApp/%s.png"
            .format(md5packageName)
    }

    /**
     * getApplicationIcon throws when the package isn't installed on this device. The catch turns
     * that into null, which makes the caller fall back to the remote icon.
     */
    private fun getApplicationIconOrNull(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: Exception) {
        null
    }

    private fun ImageView.load(drawable: Drawable) {
        // A local drawable goes through the activity's noCachedImageLoader when the context is a
        // MobileNewsfeedActivity, and through the app-wide Coil loader otherwise.
        val noCachedImageLoader =
            (context as? MobileNewsfeedActivity)?.noCachedImageLoader
                ?: Coil.imageLoader(context)

        val request = ImageRequest.Builder(context)
            .data(drawable)
            .target(this)
            .apply {
                crossfade(true)
                // Both icon paths crop to a circle and crossfade in, so local and remote icons
                // look the same.
                transformations(CircleCropTransformation())
            }
            .build()

        // The request is kept so that recycling can cancel it before it writes into a reused
        // ImageView.
        iconRequestDisposable = noCachedImageLoader.enqueue(request)
    }

    private fun ImageView.load(url: String, packageName: String) {
        val imageLoader =
            (context as? MobileNewsfeedActivity)?.imageLoader
                ?: Coil.imageLoader(context)

        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .apply {
                crossfade(true)
                transformations(CircleCropTransformation())
                // Both cache keys are the package name rather than the URL, so a cached icon is
                // looked up by package.
                memoryCacheKey(packageName)
                diskCacheKey(packageName)
            }
            .build()

        // This replaces any earlier disposable without disposing it; only onViewRecycled cancels a
        // load.
        iconRequestDisposable = imageLoader.enqueue(request)
    }

    private fun onBindMessage(newsfeedItem: NewsfeedItem) {
        // Only a sender of exactly "manager" gets the manager layout. Any other value, including a
        // null newsfeed, is bound as a child message.
        if (newsfeedItem.newsfeed?.from == "manager") {
            onBindMessageFromManager(newsfeedItem)
        } else {
            onBindMessageFromChild(newsfeedItem)
        }
    }

    private fun onBindMessageFromManager(newsfeedItem: NewsfeedItem) {
        // A fixed bracketed header line comes before the content.
        val message = StringBuffer("[부모님]\n").apply {
            append(newsfeedItem.content)
        }

        binding.color = getColor(R.color.News_Txt_Navi)
        binding.arrow = R.mipmap.timeline_icon_navy_parent

        with(binding.ivIcon) {
            // These avatar loads use the default Coil loader and are not stored in
            // iconRequestDisposable.
            ImageRequest.Builder(context)
                .data(R.mipmap.timeline_img_mother)
                .target(this)
                .build().let {
                    Coil.imageLoader(context).enqueue(it)
                }

            visibility = View.VISIBLE
        }

        binding.tvMessage.text = message.toString()
    }

    private fun onBindMessageFromChild(newsfeedItem: NewsfeedItem) {
        val message = StringBuffer().apply {
            // The header is "[label(device)]" on its own line; for example, label L and device D
            // give "[L(D)]" followed by the content.
            append("[").append(newsfeedItem.label)
                .append("(").append(newsfeedItem.device).append(")]\n")
            append(newsfeedItem.content)
        }
        // Child messages use the orange colour and arrow; every other branch in this class uses
        // navy.
        binding.color = getColor(R.color.News_Txt_Orange)
        binding.arrow = R.mipmap.timeline_icon_orange

        // Only Female and Male pick an avatar; any other gender leaves ivIcon hidden, as onBind
        // set it.
        when (newsfeedItem.gender) {
            NewsfeedItem.Gender.Female -> {
                with(binding.ivIcon) {
                    ImageRequest.Builder(context)
                        .data(R.mipmap.timeline_img_daughter)
                        .target(this)
                        .build().let {
                            Coil.imageLoader(context).enqueue(it)
                        }

                    visibility = View.VISIBLE
                }
            }
            NewsfeedItem.Gender.Male -> {
                with(binding.ivIcon) {
                    ImageRequest.Builder(context)
                        .data(R.mipmap.timeline_img_son)
                        .target(this)
                        .build().let {
                            Coil.imageLoader(context).enqueue(it)
                        }

                    visibility = View.VISIBLE
                }
            }
            else -> {}
        }

        binding.tvMessage.text = message.toString()
    }

    private fun onBindManagerAppUpdate(newsfeedItem: NewsfeedItem) {
        binding.arrow = R.mipmap.timeline_icon_navy_parent
        binding.color = getColor(R.color.News_Txt_Navi)

        val message = StringBuffer().apply {
            append(newsfeedItem.content)
        }

        // Only manager-app updates show the update button, and its click asks the activity to
        // start the update.
        binding.btnUpdate.visibility = View.VISIBLE
        binding.btnUpdate.setOnClickListener {
            goToUpdate()
        }

        binding.tvMessage.text = message.toString()
    }

    private fun goToUpdate() {
        (bindingAdapter as? NewsfeedPagingAdapter)?.newsfeedActivity?.goToUpdate()
    }

    /**
     * Child-app updates show only the text, with no button or icon.
     */
    private fun onBindChildAppUpdate(newsfeedItem: NewsfeedItem) {
        binding.arrow = R.mipmap.timeline_icon_navy_parent
        binding.color = getColor(R.color.News_Txt_Navi)

        val message = StringBuffer().apply {
            append(newsfeedItem.content)
        }

        binding.tvMessage.text = message.toString()
    }
}
