package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

data class PlaceInfo(val address: String?, val name: String?) : Comparable<PlaceInfo> {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var category: String? = null

    /**
     * Returns 0 only when address and name match. A null own address sorts after; a null other
     * address counts as empty.
     */
    override fun compareTo(other: PlaceInfo): Int {
        return if (this == other) 0
        else address?.compareTo(other.address ?: "") ?: 1
    }
}
