/*
 * Shows location report points on a Google map, grouped by the hour of their creation time, with a
 * horizontal pager of 24 hour pages that choose which hours are drawn. When the map is ready, the
 * fragment builds a cluster manager with a custom renderer, buckets the items into obsItemMap by
 * hour and then selects every hour. Tapping a page or the select-all control updates the adapter's
 * select flags first. The cluster methods then read those flags through setRange to fit the
 * camera, and they add or remove that hour's points. The renderer styles cluster markers by size
 * level and caches one icon per level.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemLocationStatisticsHourBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileStatisticsBinding
import java.text.SimpleDateFormat
import java.util.Locale

class MobileLocationStatTab : Frag() {
    companion object {
        /**
         * Items are stored straight in the field, not in an arguments bundle; a null list leaves
         * every hour empty.
         */
        fun newInstance( items: List<LocationReportItem>?): MobileLocationStatTab {
            val result = MobileLocationStatTab()
            result.items = items
            return result
        }
    }

    lateinit var binding: LayoutLocationMobileStatisticsBinding
    var items: List<LocationReportItem>? = null
    var clusterManager: ClusterManager<Statistics>? = null
    /**
     * Maps hour of day (0 to 23) to the points created in that hour; it is filled once when the
     * map is ready and read by every cluster method.
     */
    val obsItemMap = ObservableArrayMap<Int, ArrayList<Statistics>>()
    /**
     * Tracks whether all 24 hours are selected, and is exposed to the layout through binding.frag.
     */
    val obsIsSelectAll = ObservableField(false)
    /**
     * Bounding box of the selected points, with X as latitude and Y as longitude; setRange resets
     * and recomputes all four before each camera move.
     */
    var minX: Double = Double.MAX_VALUE
    var minY: Double = Double.MAX_VALUE
    var maxX: Double = Double.MIN_VALUE
    var maxY: Double = Double.MIN_VALUE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutLocationMobileStatisticsBinding.inflate(inflater, container, false)
        binding.frag = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the map callback, because the onClickAll call at the end
        // of that callback reaches it through binding.viewPager.
        binding.viewPager.adapter = Adapter()
        (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync {
            context?.run {
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, "Map Load")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Google Map")
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "Location Statistics")
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@MobileLocationStatTab.javaClass.name)
                }

                FirebaseAnalytics.getInstance(this).logEvent("map_load", bundle)
            }

            // Removes leftover markers and starts from a fixed wide view at zoom 6 until selected
            // points move the camera.
            it.clear()
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(34.796750, 127.941927), 6f))

            // The cluster manager is created only here, so page taps before the map is ready
            // change flags but add nothing through the null-safe calls.
            clusterManager = ClusterManager<Statistics>(this@MobileLocationStatTab.context, it)
            clusterManager?.run {
                renderer = StatisticsRenderer(this@MobileLocationStatTab.context, it, this)

                // The cluster manager takes camera idle events so it reclusters after zoom
                // changes, and it also takes marker clicks.
                it.setOnCameraIdleListener(this)
                it.setOnMarkerClickListener(this)
            }

            obsItemMap.clear()
            // Formats createdAt as its two-digit hour in the device time zone; for example, 14:35
            // gives "14" and hour 14.
            val sdf = SimpleDateFormat("HH", Locale.getDefault())
            items?.forEach {
                val hour = try {
                    sdf.format(it.createdAt).toInt()
                } catch (e: java.lang.Exception) {
                    0
                }

                // Appends to the hour's list, or creates the list with this first point when the
                // hour has none yet.
                obsItemMap[hour]?.run {
                    this.add(Statistics(LatLng(it.latitude, it.longitude)))
                } ?: kotlin.run {
                    obsItemMap[hour] = ArrayList<Statistics>().apply {
                        this.add(Statistics(LatLng(it.latitude, it.longitude)))
                    }
                }
            }
            obsIsSelectAll.set(false)
            // Running inside the map callback means obsItemMap and clusterManager are ready before
            // every hour is drawn.
            onClickAll()
        }
    }

    fun onClickAll() {
        // This toggles the select-all state. Map setup clears it first, so its call turns it
        // true and shows every hour.
        obsIsSelectAll.set(obsIsSelectAll.get() != true)

        // With no adapter attached, the flag still toggles but no page or cluster changes.
        val adapter = binding.viewPager.adapter as? Adapter
        adapter?.selectAll(obsIsSelectAll.get() == true)
    }

    /**
     * Recomputes the bounding box over every point in hours whose flag is set, and returns whether
     * any point was found. The sentinels 1000 and -1000 lie outside all valid coordinates, so the
     * first point sets all four bounds. For example, points (37.5, 127.0) and (35.1, 129.0) give
     * minX 35.1, maxX 37.5, minY 127.0 and maxY 129.0.
     */
    fun setRange(): Boolean {
        var selected = false
        minX = 1000.00
        minY = 1000.00
        maxX = -1000.00
        maxY = -1000.00

        val adapter = binding.viewPager.adapter as? Adapter
        for (i in 0 until 24) {
            // Reads the adapter flags, so callers must update select before calling this.
            if (adapter?.isSelect(i) != true) continue

            obsItemMap[i]?.run {
                forEach {
                    selected = true
                    if(minY > it.pos.longitude) minY = it.pos.longitude
                    if(maxY < it.pos.longitude) maxY = it.pos.longitude
                    if(minX > it.pos.latitude) minX = it.pos.latitude
                    if(maxX < it.pos.latitude) maxX = it.pos.latitude
                }
            }
        }

        return selected
    }

    /**
     * Fits the camera to the selected hours, then adds every stored point from every hour. With
     * the bounds above, the spans are 2.4 and 2.0, so weight is 2.4, the centre is (36.3, 128.0)
     * and zoomLevel gives 7.
     */
    fun clusterSelectAll() {
        // When no selected hour has points, the camera stays where it is.
        if(setRange()){
            (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync {
                val weight = if((maxX - minX) > (maxY - minY)) (maxX - minX) else (maxY - minY)
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng((minX + maxX) / 2.00,(minY + maxY) / 2.00), zoomLevel(weight)))
            }
        }

        obsItemMap.keys.forEach {
            obsItemMap[it]?.run {
                forEach {
                    clusterManager?.addItem(it)
                }
            }
        }

        // cluster() is needed for the changed items to show on the map.
        clusterManager?.cluster()
    }

    /**
     * Removes every point but leaves the camera unchanged.
     */
    fun clusterDeselectAll() {
        clusterManager?.clearItems()
        clusterManager?.cluster()
    }

    /**
     * Called after the tapped hour's flag is set, so the camera fits that hour together with the
     * others still selected, while only this hour's points are added.
     */
    fun clusterSelect(hour: Int) {
        if(setRange()){
            (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync {
                val weight = if((maxX - minX) > (maxY - minY)) (maxX - minX) else (maxY - minY)
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng((minX + maxX) / 2.00,(minY + maxY) / 2.00), zoomLevel(weight)))
            }
        }

        obsItemMap[hour]?.run {
            forEach {
                clusterManager?.addItem(it)
            }
        }

        clusterManager?.cluster()
    }

    /**
     * Called after the hour's flag is cleared, so the camera fits only the hours left. If none
     * remain, setRange returns false and the camera stays put.
     */
    fun clusterDeselect(hour: Int) {
        if(setRange()){
            (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync {
                val weight = if((maxX - minX) > (maxY - minY)) (maxX - minX) else (maxY - minY)
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng((minX + maxX) / 2.00,(minY + maxY) / 2.00), zoomLevel(weight)))
            }
        }

        obsItemMap[hour]?.run {
            forEach {
                // Statistics does not override equals, so removal matches these exact instances,
                // which are the ones added earlier from obsItemMap.
                clusterManager?.removeItem(it)
            }
        }

        clusterManager?.cluster()
    }

    /**
     * Maps the larger coordinate span (in degrees) of the selected points to a map zoom level.
     */
    private fun zoomLevel(weight: Double): Float {
        // Thresholds are checked in order, so a span of 0.03 passes 0.020 and stops at 0.040,
        // giving zoom 13; any span over 2.5 gives 6.
        return when {
            weight <= 0.005 -> 16f
            weight <= 0.010 -> 15f
            weight <= 0.020 -> 14f
            weight <= 0.040 -> 13f
            weight <= 0.050 -> 12f
            weight <= 0.150 -> 11f
            weight <= 0.500 -> 10f
            weight <= 0.650 -> 9f
            weight <= 1.000 -> 8f
            weight <= 2.500 -> 7f
            else -> 6f
        }
    }

    /**
     * Pager of 24 hour pages whose select array is the selection state the fragment reads; views
     * are cached so a page keeps its selected look when it scrolls back in.
     */
    inner class Adapter: PagerAdapter() {
        var select = arrayOf(false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false, false, false)

        /**
         * Holds created views by position; destroyItem only detaches them, so instantiateItem
         * re-adds the same view.
         */
        var pageView = arrayOfNulls<View>(24)
        /**
         * Set by selectAll and cleared when a page is deselected.
         */
        var isSelectAll: Boolean = false

        /**
         * instantiateItem returns the page view itself as its key, so equality with the view
         * matches it.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getPageWidth(position: Int): Float {
            // Each page takes a fifth of the pager width, so five hours show at once.
            return 0.2f
        }

        override fun getCount(): Int {
            return 24
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val view = pageView[position] ?: run {
                ItemLocationStatisticsHourBinding.inflate(LayoutInflater.from(context)).apply {
                    var hour = position
                    // Turns the 24-hour position into a 12-hour label: 0 shows as 0 AM, 1 to 11 as
                    // AM, 12 as 12 PM, and 13 to 23 lose 12, so position 15 shows 3 PM.
                    val isAM = when (hour) {
                        0 -> { true }
                        12 -> { hour = position; false }
                        in 0..12 -> { true }
                        else -> { hour -= 12; false }
                    }

                    tvAMPM.text = if (isAM) getString(R.string.AM_en) else getString(R.string.PM_en)
                    tvHour.text = hour.toString()

                    root.tag = position
                    pageView[position] = root

                    // Toggles this page and stores the result in select before any cluster call,
                    // so setRange sees the new state. It then syncs obsIsSelectAll from all 24
                    // flags and adds or removes this hour's points.
                    root.setOnClickListener {
                        val page = pageView[position]
                        if (page != null) page.isSelected = !page.isSelected
                        select[position] = page?.isSelected ?: false
                        // Deselecting any page clears isSelectAll.
                        if(page?.isSelected != true) isSelectAll = false
                        if(isAllSelect()) this@MobileLocationStatTab.obsIsSelectAll.set(true)
                        else  this@MobileLocationStatTab.obsIsSelectAll.set(false)

                        if(page?.isSelected == true) this@MobileLocationStatTab.clusterSelect(position)
                        else this@MobileLocationStatTab.clusterDeselect(position)
                    }

                    // Pages first created start out with their hour's select flag.
                    if(select[position]) {
                        root.isSelected = true
                    }
                }.root
            }

            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `obj`: Any) {
            container.removeView(`obj` as? View)
        }

        /**
         * Applies one state to every created page and all 24 flags before the cluster call, since
         * clusterSelectAll fits the camera by reading those flags.
         */
        fun selectAll(all: Boolean) {
            isSelectAll = all
            pageView.forEach {
                it?.isSelected = all
            }

            select.indices.forEach {
                select[it] = all
            }

            if(all){
                this@MobileLocationStatTab.clusterSelectAll()
            } else {
                this@MobileLocationStatTab.clusterDeselectAll()
            }
        }

        /**
         * Every hour's select flag is checked, including hours whose pages are not yet created.
         */
        fun isAllSelect(): Boolean {
            select.forEach {
                if(!it) return false
            }

            return true
        }

        /**
         * Expects a position from 0 to 23; any other value throws from the array access.
         */
        fun isSelect(position: Int): Boolean {
            return select[position]
        }
    }

    /**
     * One map point; the cluster manager places it by getPosition, and its title and snippet are
     * empty.
     */
    inner class Statistics(val pos: LatLng): ClusterItem {
        override fun getPosition() = pos
        override fun getTitle() = ""
        override fun getSnippet() = ""
    }

    /**
     * Draws single points with a fixed icon, and draws clusters with an icon and opacity that
     * depend on cluster size.
     */
    inner class StatisticsRenderer(val context: Context?, map: GoogleMap?, clusterManager: ClusterManager<Statistics>?) : DefaultClusterRenderer<Statistics>(context, map, clusterManager) {
        /**
         * Icons are cached for the life of this renderer, so each level's drawable becomes a
         * bitmap at most once.
         */
        val bitmapDescriptorArray = arrayOfNulls<BitmapDescriptor>(5) // one per cluster level

        override fun onBeforeClusterItemRendered(item: Statistics?, markerOptions: MarkerOptions?) {
            markerOptions?.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_range))
        }

        override fun onClusterRendered(cluster: Cluster<Statistics>?, marker: Marker?) {
            // A null cluster counts as size 0, which getLevel maps to level 4.
            val level: Int = getLevel(cluster?.size ?: 0)
            val descriptor = bitmapDescriptorArray[level] ?: run {
                when (level) {
                    0 -> ContextCompat.getDrawable(context!!, R.drawable.shape_statistics_marker5)
                    1 -> ContextCompat.getDrawable(context!!, R.drawable.shape_statistics_marker4)
                    2 -> ContextCompat.getDrawable(context!!, R.drawable.shape_statistics_marker3)
                    3 -> ContextCompat.getDrawable(context!!, R.drawable.shape_statistics_marker2)
                    else -> ContextCompat.getDrawable(context!!, R.drawable.shape_statistics_marker1)
                }.run {
                    BitmapDescriptorFactory.fromBitmap(drawableToBitmap(this))
                }.apply { bitmapDescriptorArray[level] = this }
            }

            marker?.setIcon(descriptor)

            // Larger clusters are drawn more opaque, from 0.5 at level 0 up to 0.9 at level 4.
            when (level) {
                0 -> marker?.alpha = 0.5f
                1 -> marker?.alpha = 0.6f
                2 -> marker?.alpha = 0.7f
                3 -> marker?.alpha = 0.8f
                4 -> marker?.alpha = 0.9f
            }

            super.onClusterRendered(cluster, marker)
        }

        private fun drawableToBitmap(drawable: Drawable?): Bitmap {
            // The bitmap takes the drawable's intrinsic size, and the drawable is drawn to fill
            // it.
            val bitmap = Bitmap.createBitmap(drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            drawable?.setBounds(0, 0, canvas.width, canvas.height)
            drawable?.draw(canvas)

            return bitmap
        }

        /**
         * Maps a size to a level: 1 to 9 gives 0, 10 to 49 gives 1, 50 to 99 gives 2, 100 to 499
         * gives 3, and anything else, including 0, gives 4. For example, a cluster of 120 points
         * is level 3. The starting value 1 is always replaced.
         */
        fun getLevel(clusterSize: Int): Int {
            var level = 1 // 0 ~ 4

            when (clusterSize) {
                in 1..9 -> level = 0
                in 10..49 -> level = 1
                in 50..99 -> level = 2
                in 100..499 -> level = 3
                else -> level = 4
            }

            return level
        }
    }
}
