package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

data class PlaceInfo(val address: String?, val name: String?) : Comparable<PlaceInfo> {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var category: String? = null

    /**
     * Returns 0 only when address and name match. A null address sorts after the others, and
     * places at the same address are ordered by name.
     */
    override fun compareTo(other: PlaceInfo): Int {
        return if (this == other) 0
        else compareValuesBy(this, other, { it.address == null }, { it.address }, { it.name })
    }
}
