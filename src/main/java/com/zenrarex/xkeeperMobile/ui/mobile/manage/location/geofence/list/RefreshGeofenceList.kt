/*
 * Fetches the geofences of one product and publishes them to the view model. On success, each
 * returned item is wrapped in a GeofenceModel that carries the view model's deletability. The
 * models are stored in a sorted set. The domestic flag is also set, and the swipe-refresh spinner
 * is stopped. A failed response goes to vm.throwRestApiFailure instead.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.model.GeofenceModel

import kotlinx.coroutines.flow.asFlow

internal suspend fun refreshGeofenceList(
    app: App,
    productId: Int,
    vm: MobileGeofenceListVM,
    fragment: MobileGeofenceListFragment
) {
    val response = ApiInstance.fetchGeofenceList(app, productId)
    if (response.isSuccessful) {
        // A sorted set orders the models by GeofenceModel's natural ordering, and items that
        // compare equal keep only one entry.
        val sortedSet = sortedSetOf<GeofenceModel>()
        response.body()?.let {
            // A missing metadata block or a null flag counts as not domestic.
            vm._isDomestic.value = it.metadata?.isDomestic ?: false

            // A null data list leaves the set empty.
            it.data?.asFlow()?.collect { item ->
                sortedSet.add(
                    GeofenceModel(item).apply {
                        isDeletable = vm.isDeletable
                    }
                )
            }
        }

        // This is assigned even when the body is null, so an empty set then replaces the shown
        // list.
        vm._geofenceList.value = sortedSet

        fragment.binding.swipeRefreshLayout.isRefreshing = false

        // no message is shown after a successful refresh
        (fragment.activity as? Act)?.let { }
    } else {
        // The spinner is not cleared on this path.
        vm.throwRestApiFailure(response)
    }
}
