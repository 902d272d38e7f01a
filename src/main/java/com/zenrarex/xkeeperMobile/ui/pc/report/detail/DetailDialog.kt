/*
 * Shows a dialog listing the detail rows of one report category, for either the PC or the Mobile
 * platform, with a row count, a title, an icon and column headers. newInstance fills obsItems from
 * the caller's list, takes type from the first item whose class it recognizes, and counts the
 * non-header rows. onViewCreated then builds two Coil image loaders, styles the count text,
 * attaches the Adapter and picks the title and headers from platform and type. The Adapter maps
 * each Item subclass to a view type and a holder, and the holders of app rows load icons through
 * those loaders, which onDestroyView shuts down. Clicks on site, video and UCC rows leave the app
 * through ACTION_VIEW intents.
 */
package com.zenrarex.xkeeperMobile.ui.pc.report.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockDetailAppBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockDetailBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportDetailHeaderBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailAppBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailKeywordBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailProgramBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailSiteBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailUccBinding
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailVideoBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutReportDetailBinding

import java.util.ArrayList

/**
 * Keeps its data in plain properties that newInstance sets, so they must be filled before the view
 * is created. onViewCreated reads count, type and platform once, and the Adapter reads obsItems on
 * every bind.
 */
class DetailDialog : DlgFrag() {

    companion object {
        /**
         * Value of type until newInstance meets an item whose class it recognizes. onViewCreated's
         * inner when has no branch for it, so the title, symbol and headers stay unset.
         */
        const val TYPE_UNKNOWN = -1

        /**
         * Report category codes stored in type. The use group runs from 100 to 105 and the block
         * group from 110 to 116, and onViewCreated chooses the title and headers from them.
         */
        const val TYPE_USE_PROGRAM = 100
        const val TYPE_USE_SITE = 101
        const val TYPE_USE_VIDEO = 102
        const val TYPE_USE_UCC = 103
        const val TYPE_USE_KEYWORD = 104
        const val TYPE_USE_APP = 105

        const val TYPE_BLOCK_PROGRAM = 110
        const val TYPE_BLOCK_SITE = 111
        const val TYPE_BLOCK_VIDEO = 112
        const val TYPE_BLOCK_UCC = 113
        const val TYPE_BLOCK_KEYWORD = 114
        const val TYPE_BLOCK_APP = 115
        const val TYPE_BLOCK_IAP = 116

        /**
         * RecyclerView view type codes, returned by getItemViewType and read by
         * onCreateViewHolder. They are separate from the category codes above, because one list
         * can mix header rows and data rows.
         */
        const val VT_HEADER = 0

        const val VT_USE_PROGRAM = 1
        const val VT_USE_SITE = 2
        const val VT_USE_VIDEO = 3
        const val VT_USE_UCC = 4
        const val VT_USE_KEYWORD = 5
        const val VT_BLOCK_PROGRAM = 6
        const val VT_BLOCK_SITE = 7
        const val VT_BLOCK_VIDEO = 8
        const val VT_BLOCK_UCC = 9
        const val VT_BLOCK_KEYWORD = 10
        const val VT_USE_APP = 11
        const val VT_BLOCK_APP = 12
        const val VT_BLOCK_IAP = 13

        /**
         * Builds a dialog from a ready list and adds the items in order, so the list order is the
         * row order. type is set once, from the first recognized item. For example, [HeaderItem,
         * BlockSiteItem, BlockVideoItem] gives TYPE_BLOCK_SITE: the header maps to TYPE_UNKNOWN,
         * which leaves the check open for the next item.
         */
        fun newInstance(platform: Platform, list: ArrayList<Item>): DetailDialog =
            DetailDialog().apply {
                this.platform = platform
                list.forEach { item ->
                    if (type == TYPE_UNKNOWN) {
                        // BlockIAPItem extends BlockAppItem, so its branch must stay above the
                        // BlockAppItem branch. If the two were swapped, IAP rows would set
                        // TYPE_BLOCK_APP.
                        type = when(item) {
                            is UseProgramItem -> TYPE_USE_PROGRAM
                            is UseSiteItem -> TYPE_USE_SITE
                            is UseVideoItem -> TYPE_USE_VIDEO
                            is UseUCCItem -> TYPE_USE_UCC
                            is UseKeywordItem -> TYPE_USE_KEYWORD
                            is UseAppItem -> TYPE_USE_APP
                            is BlockProgramItem -> TYPE_BLOCK_PROGRAM
                            is BlockSiteItem -> TYPE_BLOCK_SITE
                            is BlockVideoItem -> TYPE_BLOCK_VIDEO
                            is BlockUCCItem -> TYPE_BLOCK_UCC
                            is BlockKeywordItem -> TYPE_BLOCK_KEYWORD
                            is BlockIAPItem -> TYPE_BLOCK_IAP
                            is BlockAppItem -> TYPE_BLOCK_APP
                            else -> TYPE_UNKNOWN
                        }
                    }

                    // count leaves out header rows, so [HeaderItem, BlockSiteItem, BlockSiteItem]
                    // shows 2 in tvCount. An empty list leaves count at 0 and type at
                    // TYPE_UNKNOWN.
                    if (item !is HeaderItem) count++

                    obsItems.add(item)
                }
            }
    }

    /**
     * Selects the set of titles and icons that onViewCreated uses. PC covers the program, site,
     * video, UCC and keyword types, and Mobile covers the app, site, video and IAP types.
     */
    enum class Platform {
        PC, Mobile
    }

    /**
     * Row source for the Adapter. It is filled only in newInstance and is read by position in
     * getItemViewType and onBindViewHolder.
     */
    val obsItems = ObservableArrayList<Item>()
    /**
     * Loader for URL icons, built in onViewCreated with 10 MB memory and disk caches and shut down
     * in onDestroyView. While it is null, the load methods use Coil's shared loader instead.
     */
    var imageLoader: ImageLoader? = null
    /**
     * Loader with memory and disk caching turned off, used for icon drawables read from installed
     * packages.
     */
    var noCachedImageLoader: ImageLoader? = null
    /**
     * Number of non-header rows, formatted into tvCount by onViewCreated.
     */
    var count: Int = 0
    var type: Int = TYPE_UNKNOWN
    /**
     * When this is null, onViewCreated sets no title, symbol or headers.
     */
    var platform: Platform? = null
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, and loadIcon reads it to get its context.
     */
    lateinit var binding: LayoutReportDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutReportDetailBinding.inflate(inflater, container, false)
            .also { binding -> this.binding = binding }
            .apply {
                // Lets LiveData used in the layout's binding expressions follow the dialog's
                // lifecycle.
                lifecycleOwner = this@DetailDialog
                // Clears the dialog window's default background. If dialog is null, the safe call
                // skips this step.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Hands this dialog to the layout's frag variable.
                frag = this@DetailDialog
            }
            .run { root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both caches are capped at 10 * 1024 * 1024 = 10,485,760 bytes, and the disk cache lives
        // in coil_app_icon under cacheDir. The loaders must exist before the Adapter below binds
        // rows, or the loads fall back to the shared loader.
        imageLoader = ImageLoader.Builder(view.context)
            .memoryCache {
                MemoryCache.Builder(view.context)
                    .maxSizeBytes(10 * 1024 * 1024)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(view.context.cacheDir.resolve("coil_app_icon"))
                    .maxSizeBytes(10 * 1024 * 1024L)
                    .build()
            }
            .build()

        // Drawable icons come from PackageManager on every load, so this loader keeps no copy of
        // them in memory or on disk.
        noCachedImageLoader = ImageLoader.Builder(view.context)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()

        // Small first and last characters, enlarged count in between
        val countText = getString(R.string.Report_Detail_Format_Count, count)
        val span = SpannableStringBuilder(countText)
        // Sizes are in pixels. The formatted text must be at least three characters long. Shorter
        // text gives the middle span a zero or negative length, which setSpan rejects with an
        // exception. For a six-character string, index 0 gets 50px, indices 1 to 4 get 100px, and
        // index 5 gets 50px.
        span.setSpan(AbsoluteSizeSpan(50), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(100), 1, countText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(50), countText.length - 1, countText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCount.text = span

        // Attached after both loaders are built, so the first bind already finds them.
        binding.recyclerView.adapter = Adapter()

        // A platform and type pair that is not listed, such as PC with TYPE_USE_APP, leaves title,
        // symbol and headers unset. Only PC program use and Mobile app use set header3, which
        // gives them three columns.
        when(platform) {
            Platform.PC -> {
                when(type) {
                    TYPE_USE_PROGRAM -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_Program)
                        binding.symbol = R.mipmap.p_popup_icon_01
                        binding.header1 = getString(R.string.Report_Detail_List_Header_Program)
                        binding.header2 = getString(R.string.Report_Detail_List_Header_StartTime)
                        binding.header3 = getString(R.string.Report_Detail_List_Header_EndTime)
                    }
                    TYPE_USE_SITE -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_Site)
                        binding.symbol = R.mipmap.p_popup_icon_02
                        binding.header1 = getString(R.string.Report_List_Header_Normal_URL)
                        binding.header2 = getString(R.string.Report_List_Header_ConnectTime)
                    }
                    TYPE_USE_VIDEO -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_Video)
                        binding.symbol = R.mipmap.p_popup_icon_03
                        binding.header1 = getString(R.string.Report_List_Header_Normal_FileName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_PlayTime)
                    }
                    TYPE_USE_UCC -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_UCC)
                        binding.symbol = R.mipmap.p_popup_icon_04
                        binding.header1 = getString(R.string.Report_List_Header_Normal_UCCName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_PlayTime)
                    }
                    TYPE_USE_KEYWORD -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_Keyword)
                        binding.symbol = R.mipmap.p_popup_icon_05
                        binding.header1 = getString(R.string.Report_List_Header_Normal_Keyword)
                        binding.header2 = getString(R.string.Report_List_Header_Date)
                    }
                    TYPE_BLOCK_PROGRAM -> {
                        binding.title = getString(R.string.Report_Detail_Block_Program)
                        binding.symbol = R.mipmap.p_popup_icon_06
                        binding.header1 = getString(R.string.Report_List_Header_Normal_Program)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                    TYPE_BLOCK_SITE -> {
                        binding.title = getString(R.string.Report_Detail_Block_Site)
                        binding.symbol = R.mipmap.p_popup_icon_07
                        binding.header1 = getString(R.string.Report_List_Header_Normal_URL)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                    TYPE_BLOCK_VIDEO -> {
                        binding.title = getString(R.string.Report_Detail_Block_Video)
                        binding.symbol = R.mipmap.p_popup_icon_08
                        binding.header1 = getString(R.string.Report_List_Header_Normal_FileName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                    TYPE_BLOCK_UCC -> {
                        binding.title = getString(R.string.Report_Detail_Block_UCC)
                        binding.symbol = R.mipmap.p_popup_icon_09
                        binding.header1 = getString(R.string.Report_List_Header_Normal_UCCName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                    TYPE_BLOCK_KEYWORD -> {
                        binding.title = getString(R.string.Report_Detail_Block_Keyword)
                        binding.symbol = R.mipmap.p_popup_icon_10
                        binding.header1 = getString(R.string.Report_List_Header_Normal_Keyword)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                }
            }
            // Site and video use the same string resources as on PC but take their icons from the
            // popup_icon set instead of p_popup_icon.
            Platform.Mobile -> {
                when(type) {
                    TYPE_USE_APP -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_App)
                        binding.symbol = R.mipmap.popup_icon_02
                        binding.header1 = getString(R.string.Report_List_Header_App_Label)
                        binding.header2 = getString(R.string.Report_Detail_List_Header_StartTime)
                        binding.header3 = getString(R.string.Report_Detail_List_Header_EndTime)
                    }
                    TYPE_USE_SITE -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_Site)
                        binding.symbol = R.mipmap.popup_icon_03
                        binding.header1 = getString(R.string.Report_List_Header_Normal_URL)
                        binding.header2 = getString(R.string.Report_List_Header_ConnectTime)
                    }
                    TYPE_USE_VIDEO -> {
                        binding.title = getString(R.string.Report_Detail_Monitor_Video)
                        binding.symbol = R.mipmap.popup_icon_04
                        binding.header1 = getString(R.string.Report_List_Header_Normal_FileName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_PlayTime)
                    }
                    TYPE_BLOCK_APP -> {
                        binding.title = getString(R.string.Report_Detail_Block_App)
                        binding.symbol = R.mipmap.popup_icon_05
                        binding.header1 = getString(R.string.Report_List_Header_Normal_AppName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                    TYPE_BLOCK_SITE -> {
                        binding.title = getString(R.string.Report_Detail_Block_Site)
                        binding.symbol = R.mipmap.popup_icon_06
                        binding.header1 = getString(R.string.Report_List_Header_Normal_URL)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                    TYPE_BLOCK_VIDEO -> {
                        binding.title = getString(R.string.Report_Detail_Block_Video)
                        binding.symbol = R.mipmap.popup_icon_07
                        binding.header1 = getString(R.string.Report_List_Header_Normal_FileName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                    TYPE_BLOCK_IAP -> {
                        binding.title = getString(R.string.Report_Detail_Block_Payment)
                        binding.symbol = R.mipmap.popup_icon_08
                        binding.header1 = getString(R.string.Report_List_Header_Normal_AppName)
                        binding.header2 = getString(R.string.Report_List_Header_Normal_BlockTime)
                    }
                }
            }
            // With no platform given, the layout keeps its defaults.
            null -> {}
        }
    }

    /**
     * dismissAllowingStateLoss closes the dialog even after the host has saved its state, where a
     * plain dismiss would throw.
     */
    fun onClickDismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Opens url with any app that handles ACTION_VIEW. Only ActivityNotFoundException is caught,
     * and it shows the ErrorActionView alert with an empty callback; any other exception from
     * startActivity propagates.
     */
    fun startBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(url)
            })
        } catch (e: ActivityNotFoundException) {
            showAlert(R.string.ErrorActionView) {

            }
        }
    }

    fun startVideo(url: String) {
        var invalid = false

        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setDataAndType(Uri.parse(url), "video/*")
            })

        } catch (e: Exception) {
            invalid = true
        }

        // No video player available: fall back to a plain view intent
        if (invalid) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(url)
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Base of every row. name is nullable, and the click handlers that open it skip rows whose
     * name is null.
     */
    abstract class Item(open val name: String?)

    /**
     * Section header row. newInstance leaves it out of count and out of the choice of type.
     */
    class HeaderItem(override val name: String?): Item(name)

    class UseProgramItem(override val name: String?, val startTime: String, val endTime: String): Item(name)

    /**
     * pkgName is used to look up the installed icon and serves as the icon cache key; icon is the
     * fallback URL.
     */
    class UseAppItem(override val name: String?, val pkgName: String, val icon: String?, val startTime: String, val endTime: String): Item(name)

    class UseSiteItem(override val name: String?, val createdAt: String): Item(name)

    /**
     * thumbnailUri is the address that UseVideoHolder hands to startVideo when the row is clicked.
     */
    class UseVideoItem(override val name: String?, val createdAt: String, val thumbnailUri: String?): Item(name)

    /**
     * thumbnail is the address that UseUCCHolder opens in the browser.
     */
    class UseUCCItem(override val name: String?, val createdAt: String, val thumbnail: String?): Item(name)

    class UseKeywordItem(override val name: String?, val createdAt: String): Item(name)

    class BlockProgramItem(override val name: String?, val createdAt: String): Item(name)

    class BlockSiteItem(override val name: String?, val createdAt: String): Item(name)

    class BlockVideoItem(override val name: String?, val createdAt: String): Item(name)

    class BlockUCCItem(override val name: String?, val createdAt: String): Item(name)

    class BlockKeywordItem(override val name: String?, val createdAt: String): Item(name)

    /**
     * open so that BlockIAPItem can reuse its fields. All three type checks in this file test
     * BlockIAPItem first for that reason.
     */
    open class BlockAppItem(override val name: String?, val pkgName: String?, val icon: String?, val createdAt: String): Item(name)

    /**
     * Passes its values straight to BlockAppItem and adds no fields; it differs only by class.
     */
    class BlockIAPItem(name: String?, pkgName: String?, icon: String?, createdAt: String): BlockAppItem(name, pkgName, icon, createdAt)

    /**
     * inner, so the holders can reach the dialog's obsItems, loaders, startBrowser and startVideo.
     * The Adapter keeps no state of its own.
     */
    inner class Adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Block program, site, video, UCC and keyword rows share one layout and the plain
        // BlockHolder. App and IAP rows share ItemReportBlockDetailAppBinding but use different
        // holders.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            return when(viewType) {

                VT_HEADER -> ItemReportDetailHeaderBinding.inflate(inflater, parent, false).run {
                    HeaderHolder(this)
                }

                VT_USE_PROGRAM -> ItemReportUseDetailProgramBinding.inflate(inflater, parent, false).run {
                    UseProgramHolder(this)
                }

                VT_USE_SITE -> ItemReportUseDetailSiteBinding.inflate(inflater, parent, false).run {
                    UseSiteHolder(this)
                }

                VT_USE_VIDEO -> ItemReportUseDetailVideoBinding.inflate(inflater, parent, false).run {
                    UseVideoHolder(this)
                }

                VT_USE_UCC -> ItemReportUseDetailUccBinding.inflate(inflater, parent, false).run {
                    UseUCCHolder(this)
                }

                VT_USE_KEYWORD -> ItemReportUseDetailKeywordBinding.inflate(inflater, parent, false).run {
                    UseKeywordHolder(this)
                }

                VT_BLOCK_PROGRAM,
                VT_BLOCK_SITE,
                VT_BLOCK_VIDEO,
                VT_BLOCK_UCC,
                VT_BLOCK_KEYWORD -> ItemReportBlockDetailBinding.inflate(inflater, parent, false).run {
                    BlockHolder(this)
                }

                VT_USE_APP -> ItemReportUseDetailAppBinding.inflate(inflater, parent, false).run {
                    UseAppHolder(this)
                }

                VT_BLOCK_APP -> ItemReportBlockDetailAppBinding.inflate(inflater, parent, false).run {
                    BlockAppHolder(this)
                }

                VT_BLOCK_IAP -> ItemReportBlockDetailAppBinding.inflate(inflater, parent, false).run {
                    BlockIapHolder(this)
                }

                else -> ItemReportDetailHeaderBinding.inflate(inflater, parent, false).run {
                    HeaderHolder(this)
                }
            }
        }

        // Matches on the item's class and also checks the holder's class, so a row whose holder
        // does not match is left unbound. Block rows with the plain BlockHolder are filled inline
        // here.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = obsItems[position]

            when(item) {
                is UseProgramItem -> {
                    if (holder is UseProgramHolder) {
                        holder.bind(item)
                    }
                }
                is UseSiteItem -> {
                    if (holder is UseSiteHolder) {
                        holder.bind(item)
                    }
                }
                is UseVideoItem -> {
                    if (holder is UseVideoHolder) {
                        holder.bind(item)
                    }
                }
                is UseUCCItem -> {
                    if (holder is UseUCCHolder) {
                        holder.bind(item)
                    }
                }
                is UseKeywordItem -> {
                    if (holder is UseKeywordHolder) {
                        holder.bind(item)
                    }
                }
                is UseAppItem -> {
                    if (holder is UseAppHolder) {
                        holder.bind(item)
                    }
                }
                is HeaderItem -> {
                    if (holder is HeaderHolder) {
                        holder.bind(item)
                    }
                }
                is BlockProgramItem -> {
                    if (holder is BlockHolder) {
                        holder.binding.apply {
                            name = item.name
                            createdAt = item.createdAt
                        }
                    }
                }
                is BlockSiteItem -> {
                    // Block site rows open name as a URL, as UseSiteHolder does, while the other
                    // block rows set no click listener. Each block kind has its own view type, so
                    // a holder that got this listener is only reused for other site rows.
                    if (holder is BlockHolder) {
                        holder.binding.apply {
                            name = item.name
                            createdAt = item.createdAt
                            root.setOnClickListener {
                                item.name?.run {
                                    startBrowser(this)
                                }
                            }
                        }
                    }
                }
                is BlockVideoItem -> {
                    if (holder is BlockHolder) {
                        holder.binding.apply {
                            name = item.name
                            createdAt = item.createdAt
                        }
                    }
                }
                is BlockUCCItem -> {
                    if (holder is BlockHolder) {
                        holder.binding.apply {
                            name = item.name
                            createdAt = item.createdAt
                        }
                    }
                }
                is BlockKeywordItem -> {
                    if (holder is BlockHolder) {
                        holder.binding.apply {
                            name = item.name
                            createdAt = item.createdAt
                        }
                    }
                }
                is BlockIAPItem -> {
                    if (holder is BlockIapHolder) {
                        holder.bind(item)
                    }
                }
                is BlockAppItem -> {
                    if (holder is BlockAppHolder) {
                        holder.bind(item)
                    }
                }
            }
        }

        // Every obsItems entry is one row, headers included, so this can exceed count.
        override fun getItemCount(): Int = obsItems.size

        // Must agree with the checks in onBindViewHolder. The type chosen here decides which
        // holder is created, and a mismatch there skips binding.
        override fun getItemViewType(position: Int): Int = obsItems[position].run {
            when(this) {
                is HeaderItem -> VT_HEADER
                is UseProgramItem -> VT_USE_PROGRAM
                is UseSiteItem -> VT_USE_SITE
                is UseVideoItem -> VT_USE_VIDEO
                is UseUCCItem -> VT_USE_UCC
                is UseKeywordItem -> VT_USE_KEYWORD
                is UseAppItem -> VT_USE_APP
                is BlockProgramItem -> VT_BLOCK_PROGRAM
                is BlockSiteItem -> VT_BLOCK_SITE
                is BlockVideoItem -> VT_BLOCK_VIDEO
                is BlockUCCItem -> VT_BLOCK_UCC
                is BlockKeywordItem -> VT_BLOCK_KEYWORD
                is BlockIAPItem -> VT_BLOCK_IAP
                is BlockAppItem -> VT_BLOCK_APP
                else -> VT_HEADER
            }
        }

        // Cancels a pending icon load when a row leaves the screen, so a late result does not land
        // in the reused ImageView. BlockHolder is not a Holder, so for it the safe cast gives null
        // and nothing runs.
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            (holder as? Holder<*>)?.run {
                iconRequestDisposable?.dispose()
            }
        }

        inner class HeaderHolder(val binding: ItemReportDetailHeaderBinding): Holder<HeaderItem>(binding) {

            override fun bind(item: HeaderItem) {
                binding.header = item.name
            }
        }

        // Program rows show the name and the start and end times and have no click action.
        inner class UseProgramHolder(val binding: ItemReportUseDetailProgramBinding): Holder<UseProgramItem>(binding) {

            override fun bind(item: UseProgramItem) {
                binding.apply {
                    name = item.name
                    start = item.startTime
                    end = item.endTime
                }
            }
        }

        // A click passes the row's name to startBrowser. A null name makes the click do nothing.
        inner class UseSiteHolder(val binding: ItemReportUseDetailSiteBinding): Holder<UseSiteItem>(binding) {

            override fun bind(item: UseSiteItem) {
                binding.apply {
                    name = item.name
                    createdAt = item.createdAt
                    root.setOnClickListener {
                        item.name?.run {
                            startBrowser(this)
                        }
                    }
                }
            }
        }

        // A click plays thumbnailUri through startVideo. Rows whose thumbnailUri is null ignore
        // clicks.
        inner class UseVideoHolder(val binding: ItemReportUseDetailVideoBinding): Holder<UseVideoItem>(binding) {

            override fun bind(item: UseVideoItem) {
                binding.apply {
                    name = item.name
                    createdAt = item.createdAt
                    root.setOnClickListener {
                        item.thumbnailUri?.run {
                            startVideo(this)
                        }
                    }
                }
            }
        }

        inner class UseUCCHolder(val binding: ItemReportUseDetailUccBinding): Holder<UseUCCItem>(binding) {

            override fun bind(item: UseUCCItem) {
                binding.apply {
                    name = item.name
                    createdAt = item.createdAt
                    root.setOnClickListener {
                        item.thumbnail?.run {
                            startBrowser(this)
                        }
                    }
                }
            }
        }

        inner class UseKeywordHolder(val binding: ItemReportUseDetailKeywordBinding): Holder<UseKeywordItem>(binding) {

            override fun bind(item: UseKeywordItem) {
                binding.apply {
                    name = item.name
                    createdAt = item.createdAt
                }
            }
        }

        // The whole item goes to the layout, and the icon is loaded separately through loadIcon.
        inner class UseAppHolder(val binding: ItemReportUseDetailAppBinding): Holder<UseAppItem>(binding) {

            override fun bind(item: UseAppItem) {
                binding.apply {
                    this.item = item
                }
                binding.ivIcon.loadIcon(item.pkgName, item.icon)
            }
        }

        // Plain holder with no bind method and no icon request. onBindViewHolder fills its binding
        // directly.
        inner class BlockHolder(val binding: ItemReportBlockDetailBinding): RecyclerView.ViewHolder(binding.root)

        inner class BlockAppHolder(val binding: ItemReportBlockDetailAppBinding): Holder<BlockAppItem>(binding) {

            override fun bind(item: BlockAppItem) {
                binding.apply {
                    this.item = item
                }
                binding.ivIcon.loadIcon(item.pkgName, item.icon)
            }
        }

        // Same layout as BlockAppHolder but typed to BlockIAPItem, so IAP rows get their own view
        // type and their own holder pool.
        inner class BlockIapHolder(val binding: ItemReportBlockDetailAppBinding): Holder<BlockIAPItem>(binding) {

            override fun bind(item: BlockIAPItem) {
                binding.apply {
                    this.item = item
                }
                binding.ivIcon.loadIcon(item.pkgName, item.icon)
            }
        }

        // Base for holders that bind one Item type. iconRequestDisposable keeps the most recent
        // icon request so that onViewRecycled can cancel it.
        abstract inner class Holder<T: Item>(binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
            /**
             * Each load replaces this value, so it refers to the latest request only.
             */
            var iconRequestDisposable: Disposable? = null

            abstract fun bind(item: T)

            // Prefers the installed app's icon, otherwise loads the icon URL cached under the package name
            fun ImageView.loadIcon(
                packageName: String?, url: String?
            ) {
                // The context comes from the dialog's root binding, which onCreateView has set by
                // the time any row is bound.
                val ctx = this@DetailDialog.binding.root.context
                // With a null packageName nothing is requested, even when a URL is present.
                packageName?.run {
                    // If the package is installed, its icon is shown even when url is set. If
                    // PackageManager throws, the URL is loaded instead, and with no URL nothing is
                    // requested.
                    when(val icon = ctx.getApplicationIconOrNull(this)) {
                        null -> {
                            url?.run {
                                load(
                                    this@loadIcon,
                                    this,
                                    packageName
                                )
                            }
                        }
                        else -> {
                            load(
                                this@loadIcon,
                                icon
                            )
                        }
                    }
                }
            }

            /**
             * Any exception, including NameNotFoundException for a package that is not installed,
             * becomes null, so loadIcon falls back to the URL.
             */
            private fun Context.getApplicationIconOrNull(packageName: String): Drawable? {
                return try {
                    packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    null
                }
            }

            /**
             * The drawable is already in memory, so it goes through noCachedImageLoader. It gets
             * the same circle crop and crossfade as the URL path, so icons from both sources look
             * alike.
             */
            private fun load(imageView: ImageView, drawable: Drawable) {
                iconRequestDisposable = (noCachedImageLoader ?: Coil.imageLoader(imageView.context)).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(drawable)
                        .target(imageView)
                        .apply {
                            crossfade(true)
                            transformations(CircleCropTransformation())
                        }
                        .build()
                )
            }

            /**
             * Keys both caches by packageName rather than by URL. Two rows with the same package
             * therefore share one cached icon even when their URLs differ, and a later URL for
             * that package gets the image cached earlier.
             */
            private fun load(imageView: ImageView, url: String, packageName: String) {
                iconRequestDisposable = (imageLoader ?: Coil.imageLoader(imageView.context)).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .apply {
                            crossfade(true)
                            transformations(CircleCropTransformation())
                            memoryCacheKey(packageName)
                            diskCacheKey(packageName)
                        }
                        .build()
                )
            }
        }
    }

    /**
     * Shuts down both loaders together with the view. A new view gets fresh loaders from
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        imageLoader?.shutdown()
        noCachedImageLoader?.shutdown()
    }
}
