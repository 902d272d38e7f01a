/*
 * Styles clustered map markers: a cluster gets one of five cached icons chosen by its size, with
 * opacity rising by size band, while a single item gets one fixed resource icon. The clustering
 * library calls the overrides; onClusterRendered maps size to a level via getLevel, builds that
 * level's BitmapDescriptor on first use and stores it in bitmapDescriptorArray, then sets icon and
 * alpha before the base renderer runs. Item callbacks cast ClusterItem to Statistics and forward
 * to helpers.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.statistics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.zenrarex.xkeeperMobile_Ahnlab.R

class MarkerRenderer(context: Context?, map: GoogleMap?, clusterManager: ClusterManager<ClusterItem>?)
    : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager) {

    /**
     * Throws NullPointerException at construction if no context is passed; every icon lookup in
     * onClusterRendered needs it.
     */
    val context: Context = context!!

    // One cached cluster icon per level returned by getLevel
    val bitmapDescriptorArray: Array<BitmapDescriptor?> = arrayOfNulls<BitmapDescriptor>(5)

    /**
     * Rasterizes at the drawable's intrinsic size; Bitmap.createBitmap throws if that width or
     * height is zero or negative.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val canvas: Canvas
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    protected fun setupMarkerOptions(statistics: Statistics?, markerOptions: MarkerOptions?) {
        markerOptions?.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_range))
    }

    protected fun updateMarker(item: Statistics?, marker: Marker?) {
        super.onClusterItemRendered(item, marker)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>?): Boolean {
        return super.shouldRenderAsCluster(cluster)
    }

    override fun onClusterRendered(cluster: Cluster<ClusterItem>?, marker: Marker?) {
        // A null cluster counts as size 0, which getLevel puts in the top band, level 4.
        val level = getLevel(cluster?.size ?: 0)
        var icon = bitmapDescriptorArray[level]
        if (icon == null) {
            // Larger levels use lower-numbered resources, e.g. level 2 uses statistic_marker3; a
            // missing drawable makes the !! throw.
            val drawable: Drawable = when (level) {
                0 -> ContextCompat.getDrawable(context, R.drawable.statistic_marker5)
                1 -> ContextCompat.getDrawable(context, R.drawable.statistic_marker4)
                2 -> ContextCompat.getDrawable(context, R.drawable.statistic_marker3)
                3 -> ContextCompat.getDrawable(context, R.drawable.statistic_marker2)
                else -> ContextCompat.getDrawable(context, R.drawable.statistic_marker1)
            }!!
            icon = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(drawable))
            bitmapDescriptorArray[level] = icon
        }
        marker?.setIcon(icon)
        // Example: a cluster of 75 items is level 2, so it gets statistic_marker3 and alpha 0.7.
        when (level) {
            0 -> marker?.alpha = 0.5f
            1 -> marker?.alpha = 0.6f
            2 -> marker?.alpha = 0.7f
            3 -> marker?.alpha = 0.8f
            4 -> marker?.alpha = 0.9f
        }
        super.onClusterRendered(cluster, marker)

    }

    /**
     * Bands are half-open: 1-9 is 0, 10-49 is 1, 50-99 is 2, 100-499 is 3, and 500 or more, zero
     * or negative sizes all give 4.
     */
    fun getLevel(clusterSize: Int): Int {
        var level = 1
        if (1 <= clusterSize && 10 > clusterSize) {
            level = 0
        } else if (10 <= clusterSize && 50 > clusterSize) {
            level = 1
        } else if (50 <= clusterSize && 100 > clusterSize) {
            level = 2
        } else if (100 <= clusterSize && 500 > clusterSize) {
            level = 3;
        } else {
            level = 4
        }
        return level
    }

    fun getMarker(item: Statistics?): Marker {
        return super.getMarker(item)
    }

    override fun onBeforeClusterItemRendered(item: ClusterItem?, markerOptions: MarkerOptions?) {
        setupMarkerOptions(item as Statistics?, markerOptions)
    }

    override fun onClusterItemRendered(clusterItem: ClusterItem?, marker: Marker?) {
        updateMarker(clusterItem as Statistics?, marker)
    }

    /**
     * A non-null item that is not a Statistics throws ClassCastException here and in the other
     * item callbacks.
     */
    override fun getMarker(clusterItem: ClusterItem?): Marker {
        return getMarker(clusterItem as Statistics?)
    }


}
