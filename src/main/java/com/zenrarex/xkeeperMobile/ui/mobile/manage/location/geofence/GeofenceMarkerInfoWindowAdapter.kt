/*
 * Gives Google Maps a custom info window for markers. It inflates a balloon layout whose label
 * shows the marker's title, and this view replaces the whole default window.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zenrarex.xkeeperMobile.R

class GeofenceMarkerInfoWindowAdapter(val ctx: Context?, val parent: ViewGroup): GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(p0: Marker): View? {
        // With attachToRoot set to false, parent only supplies layout parameters, and the map
        // draws the returned view itself.
        val v = LayoutInflater.from(ctx).inflate(R.layout.item_marker_balloon, parent, false)
        v?.findViewById<TextView>(R.id.tvLabel)?.text = p0.title
        return v
    }

    override fun getInfoContents(p0: Marker): View? {
        return null
    }
}
