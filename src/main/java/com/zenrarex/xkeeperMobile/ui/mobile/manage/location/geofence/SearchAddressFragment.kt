/*
 * Shows a searchable list of places for a geofence screen and reports the one the user taps. The
 * launch arguments choose either the Google or the Kakao search view model; only the Kakao one
 * also receives the start coordinates. The view model's result set feeds a diffing adapter, its
 * loading flag drives the refresh spinner and its messages become snackbars. Row taps go from
 * Holder to Adapter to the fragment's onItemClickListener, and scrolling to the end asks the Kakao
 * view model for the next page.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemSearchAddressBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutSearchAddressBinding

class SearchAddressFragment : Frag() {

    companion object {
        const val EXTRA_LATITUDE = "EXTRA_LATITUDE"
        const val EXTRA_LONGITUDE = "EXTRA_LONGITUDE"
        const val EXTRA_USE_GOOGLE_MAPS = "EXTRA_USE_GOOGLE_MAPS"

        /**
         * Coordinates and the provider choice travel in the arguments bundle so they survive the
         * fragment being recreated.
         */
        fun newInstance(lat: Double, lng: Double, useGoogleMaps: Boolean): SearchAddressFragment {
            return SearchAddressFragment().apply {
                arguments = Bundle().apply {
                    putDouble(EXTRA_LATITUDE, lat)
                    putDouble(EXTRA_LONGITUDE, lng)
                    putBoolean(EXTRA_USE_GOOGLE_MAPS, useGoogleMaps)
                }
            }
        }
    }

    lateinit var binding: LayoutSearchAddressBinding
    /**
     * Read when a row is tapped, not when rows are bound, so it can be set at any time after
     * creation.
     */
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: PlaceInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutSearchAddressBinding.inflate(inflater, container, false)
        binding.frag = this
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory builds AndroidViewModel subclasses, which take the Application in their
        // constructor; the provider is scoped to this fragment.
        val factory = ViewModelProvider.AndroidViewModelFactory(
            context?.applicationContext as Application
        )

        val provider = ViewModelProvider(this, factory)

        val useGoogleMaps = arguments?.getBoolean(EXTRA_USE_GOOGLE_MAPS, false) ?: false

        if(useGoogleMaps){
            binding.vm = provider[SearchGooglePlaceVM::class.java]
        } else {
            binding.vm = provider[SearchKakaoPlaceVM::class.java]
            arguments?.apply {
                setCurrentLocation(getDouble(EXTRA_LATITUDE), getDouble(EXTRA_LONGITUDE))
            }
        }

        // Pull-to-refresh is turned off; the layout is only a progress spinner driven by
        // loadingState.
        binding.swipeRefreshLayout.isEnabled = false

        val adapter = Adapter()
        adapter.placeClickListener = object : OnPlaceClickListener {
            override fun onPlaceClick(item: PlaceInfo) {
                onItemClickListener?.onItemClick(item)
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollListener())

        context?.apply {
            val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this, R.drawable.shape_divider_geo_cat_list)?.apply {
                dividerItemDecoration.setDrawable(this)
            }
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        binding.vm?.apply {
            searchResult?.observe(viewLifecycleOwner) {
                // A new list copy is passed because ListAdapter skips the diff when handed the
                // same list instance it already holds.
                adapter.submitList(it.toList())
            }
            loadingState?.observe(viewLifecycleOwner) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
            // A failed search shows its error here; the search VMs set it.
            message.observe(viewLifecycleOwner) {
                showSnack(binding.root, it, Snackbar.LENGTH_SHORT)
            }
        }

        // The search key only hides the keyboard here, and returning true consumes every editor
        // action, so the default IME handling never runs.
        binding.editQuery.setOnEditorActionListener{ v, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(v?.windowToken, 0)
            }

            true
        }
    }

    /**
     * Has an effect only when the bound view model is SearchKakaoPlaceVM; binding is lateinit, so
     * calling this before onCreateView throws.
     */
    fun setCurrentLocation(lat : Double, lng: Double){
        (binding.vm as? SearchKakaoPlaceVM)?.setCurrentLocation(lat, lng)
    }

    /**
     * Asks for the next page once the last item is fully visible, e.g. with 20 items the call
     * fires when position 19 is visible (19 >= 19); with no items the -1 position also passes the
     * check.
     */
    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val linearLayoutManager : LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalCount = linearLayoutManager.itemCount
            val lastVisibleCount = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            if(lastVisibleCount >= totalCount-1) {
                // The view model is looked up through the owner attached to the RecyclerView's
                // view tree, so this listener needs no reference back to the fragment.
                ViewModelProvider(ViewTreeViewModelStoreOwner.get(recyclerView)!!)[SearchKakaoPlaceVM::class.java].nextPage()
            }
        }
    }

    class PlaceDiffCallback : DiffUtil.ItemCallback<PlaceInfo>() {
        override fun areItemsTheSame(oldItem: PlaceInfo, newItem: PlaceInfo): Boolean {
            // Identity is the hash code and content is equals(), so two places with equal hash
            // codes but different fields count as one item whose row gets rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: PlaceInfo, newItem: PlaceInfo): Boolean {
            return oldItem == newItem
        }
    }

    class Adapter : ListAdapter<PlaceInfo, Holder>(PlaceDiffCallback()) {
        var placeClickListener: OnPlaceClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemSearchAddressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val address = getItem(position)
            holder.bind(address)
        }
    }

    class Holder(val binding: ItemSearchAddressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(address: PlaceInfo) {
            binding.category = address.category
            binding.name = address.name
            binding.address = address.address

            binding.root.setOnClickListener {
                // The adapter is resolved at click time; a holder no longer attached to an Adapter
                // gives null and the tap is ignored.
                val adapter = bindingAdapter as? Adapter
                adapter?.placeClickListener?.onPlaceClick(address)
            }
        }
    }

    interface OnPlaceClickListener {
        fun onPlaceClick(item: PlaceInfo)
    }
}
