/*
 * Cluster item that holds only a map position; title and snippet are always null, so items carry
 * no text.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.statistics

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class Statistics(pos: LatLng) : ClusterItem {
    val pos: LatLng = pos

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getPosition(): LatLng {
        return pos
    }
}
