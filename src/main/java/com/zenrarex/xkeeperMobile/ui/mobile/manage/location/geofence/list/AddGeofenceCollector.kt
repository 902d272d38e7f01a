/*
 * Turns each geofence item from a flow into a GeofenceModel and adds it to a caller-supplied set,
 * first reusing the address of any earlier entry at the same coordinates and copying the view
 * model's isDeletable flag.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.model.GeofenceModel
import java.util.TreeSet
import kotlinx.coroutines.flow.FlowCollector

class AddGeofenceCollector(private val baseTreeSet: TreeSet<GeofenceModel>?, private val vm: MobileGeofenceListVM, private val set: TreeSet<GeofenceModel>) : FlowCollector<GeofenceItem> {

    override suspend fun emit(value: GeofenceItem) {
        // Reuse the address already known for the same coordinates
        val last = baseTreeSet?.find { it.geofenceItem.latitude == value.latitude && it.geofenceItem.longitude == value.longitude }
        // When baseTreeSet is null or no entry matches exactly, the item keeps the address it
        // arrived with.
        last?.run {
            value.address = last.geofenceItem.address
        }
        val geofenceModel = GeofenceModel(value)
        geofenceModel.isDeletable = vm.isDeletable
        // A TreeSet ignores an element that compares equal to one already present.
        set.add(geofenceModel)
    }
}
