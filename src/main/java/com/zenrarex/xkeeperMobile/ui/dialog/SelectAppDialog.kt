/*
 * Shows a dialog listing MobileApp entries that the user can tick, then writes a new action onto
 * each entry and hands the whole list to a listener. newInstance must run first: it sets the title
 * and type and decides which apps start ticked or locked. The filtered list feeds a ListAdapter,
 * and the label search replaces only that list. Both lists share the same AppItem objects, so
 * ticks made while filtered still count on apply. Icons come from the installed app through an
 * uncached loader, or else from a remote URL through a caching loader. The loaders are built when
 * the view is created and shut down when it is destroyed.
 */
package com.zenrarex.xkeeperMobile.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileApp
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.databinding.ItemListAppSelectBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutSelectAppBinding

import java.util.Locale

class SelectAppDialog : DlgFrag() {
    lateinit var binding: LayoutSelectAppBinding

    /**
     * isSelected is only the starting state, and obsIsSelected holds the live tick. Data-class
     * equals and hashCode use only the constructor properties, so ticking an item never changes
     * its equality.
     */
    data class AppItem(
        val item: MobileApp,
        val isSelected: Boolean,
        val originAction: MobileApp.Action?,
        val isDisabled: Boolean,
    ) {
        val obsIsSelected = ObservableField(isSelected)
        /**
         * Built once per item by hashing the package name with ApiInstance.md5.
         */
        val iconUrl =
            "https://icons.example/MobileApp/${ApiInstance.md5(item.packageName ?: "")}.png"
    }

    /**
     * appItems holds every item and is what onClickApply reads. filteredAppItems is the visible
     * subset and holds the same instances.
     */
    val appItems = MutableLiveData<ArrayList<AppItem>>()
    val filteredAppItems = MutableLiveData<ArrayList<AppItem>>()
    var onSelectedAppListener: OnSelectedAppListener? = null
    /**
     * Read in onCreateView, so it must be set before the view is created, as newInstance does.
     */
    var strTitle: String? = null

    enum class Type {
        Harmful,
        Whitelist
    }

    /**
     * When this is null, onClickApply leaves the action of ticked, enabled items untouched.
     */
    var type: Type? = null

    interface OnSelectedAppListener {
        fun onSelectedPackageName(list: List<MobileApp>)
    }

    var imageLoader: ImageLoader? = null
    var noCachedImageLoader: ImageLoader? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutSelectAppBinding.inflate(inflater, container, false)
        // Swaps the window background for a transparent color, so only the inflated layout draws a
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.title = strTitle
        binding.frag = this
        // Needed so the layout's LiveData bindings update with the view lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both caches are capped at 10 * 1024 * 1024 = 10,485,760 bytes. The disk cache lives in
        // cacheDir/coil_app_icon.
        imageLoader = ImageLoader.Builder(view.context)
            .memoryCache {
                MemoryCache.Builder(view.context)
                    .maxSizeBytes(10 * 1024 * 1024)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(
                        view
                            .context
                            .cacheDir
                            .resolve("coil_app_icon")
                    )
                    .maxSizeBytes(10L * 1024 * 1024)
                    .build()
            }
            .build()
        // Used for icons taken from the package manager, which are already on the device and skip
        // both caches.
        noCachedImageLoader = ImageLoader.Builder(view.context)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()
        val adapter = Adapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            )
        )
        // toList hands the adapter a fresh list each time, because ListAdapter ignores a
        // resubmitted instance.
        filteredAppItems.observe(viewLifecycleOwner) {
            adapter.submitList(it?.toList() ?: emptyList())
        }
    }

    /**
     * Closes without calling the listener, so no MobileApp action is changed.
     */
    fun onClickCancel() {
        dismissAllowingStateLoss()
    }

    /**
     * Each entry of appItems reaches the listener, not only ticked or visible ones. The MobileApp
     * objects are changed in place. Example: in Whitelist, an app with Time that the user ticks
     * becomes None. A locked app always gets its originAction back, even if it was ticked.
     */
    fun onClickApply() {
        dismissAllowingStateLoss()
        val list = ArrayList<MobileApp>().apply {
            appItems.value?.run {
                for (item in this) {
                    // Only a selected item that is not disabled gets the type's action. A
                    // preselected item that was deselected gets Time, as a delete gives; every
                    // other item gets its original action back, so re-applying after a cancelled
                    // toggle leaves it unchanged.
                    if (item.obsIsSelected.get() == true && !item.isDisabled)
                        when (type) {
                            Type.Whitelist -> {
                                item.item.appAction = MobileApp.Action.None
                            }

                            Type.Harmful -> {
                                item.item.appAction = MobileApp.Action.Adult
                            }

                            else -> {}
                        }
                    else
                        item.item.appAction =
                            if (item.isSelected && !item.isDisabled) MobileApp.Action.Time else item.originAction
                    add(
                        item.item
                    )
                }
            }
        }
        onSelectedAppListener?.onSelectedPackageName(list)
    }

    /**
     * Matches a case-insensitive substring of labelName, using the default locale. Items with a
     * null label never match. Empty text matches every labelled item, and a null appItems gives an
     * empty list.
     */
    fun onInputLabelChangedListener(text: CharSequence) {
        filteredAppItems.value = ArrayList(appItems.value?.filter {
            it.item.labelName?.lowercase(Locale.getDefault())
                ?.contains(text.toString().lowercase(Locale.getDefault())) == true
        } ?: emptyList<AppItem>())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fields are not cleared here. The next onViewCreated builds new loaders.
        imageLoader?.shutdown()
        noCachedImageLoader?.shutdown()
    }

    inner class Holder(
        val binding: ItemListAppSelectBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the latest icon request so the adapter can cancel it when this row is recycled.
         */
        var iconRequestDisposable: Disposable? = null

        fun bind(item: AppItem?) {
            val context = binding.root.context
            binding.item = item
            // The listener is set again on each bind, so it toggles the item now shown. A null
            // tick counts as false.
            binding.root.setOnClickListener {
                item?.run {
                    obsIsSelected.set(!(obsIsSelected.get() ?: false))
                }
            }
            // An installed app's own icon wins, and only otherwise is the remote URL fetched. A
            // null package name starts no request.
            item?.item?.run {
                packageName?.let { pkgName ->
                    context.getApplicationIconOrNull(pkgName)?.let {
                        binding.ivIcon.load(it)
                    } ?: binding.ivIcon.load(item.iconUrl, pkgName)
                }
            }
        }

        /**
         * Any exception, such as the package not being installed, yields null, which sends the
         * caller to the URL path.
         */
        private fun Context.getApplicationIconOrNull(packageName: String): Drawable? {
            return try {
                packageManager.getApplicationIcon(packageName)
            } catch (_: Exception) {
                null
            }
        }

        // 캐시를 사용하지 않는 로더로 로딩
        private fun ImageView.load(drawable: Drawable) {
            // Falls back to Coil's shared loader when no uncached loader is set.
            val loader = noCachedImageLoader ?: Coil.imageLoader(this.context)
            iconRequestDisposable = loader.enqueue(ImageRequest.Builder(context)
                .data(drawable)
                .target(this)
                .apply {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
                .build())
        }

        /**
         * The cache keys are the package name rather than the URL, so each package has one memory
         * entry and one disk entry.
         */
        private fun ImageView.load(url: String, packageName: String) {
            // Falls back to Coil's shared loader when no caching loader is set.
            val loader = imageLoader ?: Coil.imageLoader(this.context)
            iconRequestDisposable = loader.enqueue(ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .apply {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                    memoryCacheKey(packageName)
                    diskCacheKey(packageName)
                }
                .build())
        }
    }

    inner class Adapter : ListAdapter<AppItem, Holder>(ItemDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(
                ItemListAppSelectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onViewRecycled(holder: Holder) {
            super.onViewRecycled(holder)
            // Cancels a pending icon load so it cannot land on a view rebound to another app.
            holder.iconRequestDisposable?.dispose()
        }
    }

    /**
     * Items count as the same when their data-class hashes match and as unchanged when equal. A
     * tick is outside both checks, so the binding redraws it rather than the diff.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<AppItem>() {
        override fun areItemsTheSame(
            oldItem: AppItem,
            newItem: AppItem
        ): Boolean = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: AppItem,
            newItem: AppItem
        ): Boolean = oldItem == newItem
    }

    companion object {
        // type에 따라 앱별 선택 여부와 비활성 여부를 정한다
        fun newInstance(
            title: String,
            list: List<MobileApp>,
            type: Type,
            onSelectedAppListener: OnSelectedAppListener?
        ): SelectAppDialog = SelectAppDialog().apply {
            // The listener and type are kept in fields, set here together with the starting lists.
            strTitle = title
            this.type = type
            // seq and disp are separate lists with the same items in the same order. Filtering
            // replaces the displayed list without touching the one apply reads.
            val seq = ArrayList<AppItem>()
            val disp = ArrayList<AppItem>()
            for (application in list) {
                val isSelected: Boolean
                val isDisabled: Boolean
                // Whitelist: None is preselected; Adult and ZenrarexAdult are locked. Harmful: Adult
                // and ZenrarexAdult are preselected; None and ZenrarexAdult are locked. So ZenrarexAdult is
                // selected but locked. Any other action, or null, starts unselected and enabled.
                when (type) {
                    Type.Whitelist -> {
                        isSelected =
                            application.appAction == MobileApp.Action.None
                        isDisabled =
                            (application.appAction == MobileApp.Action.Adult
                            || application.appAction == MobileApp.Action.ZenrarexAdult)
                    }

                    Type.Harmful -> {
                        isSelected =
                            application.appAction == MobileApp.Action.Adult
                            || application.appAction == MobileApp.Action.ZenrarexAdult
                        isDisabled =
                            application.appAction == MobileApp.Action.None
                            || application.appAction == MobileApp.Action.ZenrarexAdult
                    }
                }
                // originAction records the action before any edit, so onClickApply can restore it
                // for unticked or locked items.
                AppItem(
                    application,
                    isSelected,
                    application.appAction,
                    isDisabled,
                ).run {
                    seq.add(this)
                    disp.add(this)
                }
            }
            this.appItems.value = seq
            this.filteredAppItems.value = disp
            this.onSelectedAppListener = onSelectedAppListener
        }
    }
}
