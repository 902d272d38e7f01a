/*
 * Supplies callout balloons for map markers: one balloon layout is inflated at construction, and
 * each request writes the marker's name into its label and returns that same view, for both normal
 * and pressed states.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenrarex.xkeeperMobile.R

import net.daum.mf.map.api.CalloutBalloonAdapter
import net.daum.mf.map.api.MapPOIItem
import net.daum.mf.map.api.MapView

class GeofenceMarkerBalloonAdapter(val mapView: MapView?) : CalloutBalloonAdapter {
    var root: View?
    var label: TextView?

    init {
        val inflater = LayoutInflater.from(mapView?.context)
        // Inflated without attaching to the map's parent, so the map can place the view itself.
        root = inflater.inflate(R.layout.item_marker_balloon, mapView?.parent as? ViewGroup, false)
        label = root?.findViewById<TextView>(R.id.tvLabel)
    }

    override fun getCalloutBalloon(item: MapPOIItem?): View? {
        // Because every marker shares this view, it shows whichever marker was requested last.
        label?.text = item?.itemName
        return root
    }

    override fun getPressedCalloutBalloon(item: MapPOIItem?): View? {
        label?.text = item?.itemName
        return root
    }
}
