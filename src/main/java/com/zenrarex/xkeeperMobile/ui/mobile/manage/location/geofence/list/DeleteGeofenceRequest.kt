/*
 * Deletes one geofence on the server through ApiInstance. On success it removes the matching model
 * from the view model's list and stops the refresh spinner. A non-successful response is handed to
 * vm.throwRestApiFailure.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App

import java.util.TreeSet

class DeleteGeofenceRequest(
    private val app: App,
    private val productId: Int,
    private val item: GeofenceItem,
    private val vm: MobileGeofenceListVM,
    private val fragment: MobileGeofenceListFragment
) {

    suspend fun run() {
        // A geofence with a null id is sent as -1.
        val response = ApiInstance.fetchDeleteGeofence(app, productId, item.id ?: -1L)
        if (response.isSuccessful) {
            // The set is changed in place and then assigned back to value, which publishes the
            // change. A missing set is replaced by an empty TreeSet.
            vm._geofenceList.value = (vm._geofenceList.value ?: TreeSet()).also {
                // Matching is by geofenceItem.id rather than object identity, and only the first
                // match is removed.
                val model = it.find { model ->
                    model.geofenceItem.id == item.id
                }
                if (model != null) it.remove(model)
            }
            fragment.binding.swipeRefreshLayout.isRefreshing = false
            (fragment.activity as? Act)?.let {
                fragment.showSnack(fragment.binding.container, null, Snackbar.LENGTH_LONG)
            }
        } else vm.throwRestApiFailure(response)
    }
}
