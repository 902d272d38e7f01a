/*
 * Sends an edited geofence to the server and, on success, applies the same edit to the view
 * model's list. The edit is made without refetching the list. The stored model with the same id is
 * removed and a new GeofenceModel built from the request is added. The set is then written back,
 * the spinner is stopped and a snackbar is shown. A failed response goes to
 * vm.throwRestApiFailure.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.model.GeofenceModel

internal suspend fun updateGeofenceItem(
    app: App,
    productId: Int,
    reqModel: GeofenceItem,
    vm: MobileGeofenceListVM,
    fragment: MobileGeofenceListFragment
) {
    // A null id is sent to the server as -1.
    val response = ApiInstance.fetchUpdateGeofence(app, productId, reqModel.id ?: -1, reqModel)
    if (response.isSuccessful) {
        // If no list has been loaded yet, the update starts from an empty set, which then holds
        // only this geofence.
        val geofenceList = vm._geofenceList.value ?: sortedSetOf<GeofenceModel>()
        // The match is by geofence id, not by the set's ordering. Removing the old entry first
        // keeps two versions of one geofence from being stored.
        val model = geofenceList.find { reqModel.id == it.geofenceItem.id }

        model?.let { geofenceList.remove(it) }
        geofenceList.add(
            GeofenceModel(reqModel).apply {
                isDeletable = vm.isDeletable
            }
        )

        // Assigning the set back publishes the edited list through the view model.
        vm._geofenceList.value = geofenceList

        fragment.binding.swipeRefreshLayout.isRefreshing = false
        (fragment.activity as? Act)?.let {
            // Shows the snack with a null message and Snackbar.LENGTH_LONG.
            fragment.showSnack(fragment.binding.container, null, Snackbar.LENGTH_LONG)
        }
    } else {
        vm.throwRestApiFailure(response)
    }
}
