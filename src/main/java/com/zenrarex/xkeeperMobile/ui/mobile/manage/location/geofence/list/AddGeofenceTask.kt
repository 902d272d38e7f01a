/*
 * Sends a new geofence item for the selected device, then reloads that device's geofence list and
 * publishes it to the view model. It finishes by stopping the refresh spinner and showing a
 * snackbar. A failed response from either call goes to vm.throwRestApiFailure and returns early,
 * so the list is left unchanged.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.model.GeofenceModel
import java.util.TreeSet
import kotlinx.coroutines.flow.asFlow

class AddGeofenceTask(private val app: App, private val selectedDeviceId: Int, private val geofenceItem: GeofenceItem, private val vm: MobileGeofenceListVM, private val fragment: MobileGeofenceListFragment)
{
	suspend fun addGeofence()
	{
		val addGeofenceRsp = ApiInstance.fetchGeofence(app, selectedDeviceId, geofenceItem)
		if (!addGeofenceRsp.isSuccessful)
		{
			vm.throwRestApiFailure(addGeofenceRsp)
			return
		}

		val getGeofenceListRsp = ApiInstance.fetchGeofenceList(app, selectedDeviceId)
		if (!getGeofenceListRsp.isSuccessful)
		{
			vm.throwRestApiFailure(getGeofenceListRsp)
			return
		}

		TreeSet<GeofenceModel>().also { set ->
			val lastTreeSet = vm._geofenceList.value
			// A missing body or data leaves the new set empty, and that empty set still replaces
			// the list.
			getGeofenceListRsp.body()?.run {
				data?.run {
					// The items are collected one at a time, in order, into the fresh set.
					asFlow().collect(AddGeofenceCollector(lastTreeSet, vm, set))
				}
			}

			vm._geofenceList.value = set
			fragment.binding.swipeRefreshLayout.isRefreshing = false
			(fragment.activity as? Act)?.let { fragment.showSnack(fragment.binding.container, null, Snackbar.LENGTH_LONG) }
		}
	}
}
