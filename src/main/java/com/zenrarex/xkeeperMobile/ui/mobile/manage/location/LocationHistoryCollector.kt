/*
 * Flow collector that appends every emitted LocationHistory to the caller's list, where the caller
 * then reads the results.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import kotlinx.coroutines.flow.FlowCollector

class LocationHistoryCollector(private val list: ArrayList<LocationHistory>) :
    FlowCollector<LocationHistory> {
    
    override suspend fun emit(value: LocationHistory) {
        list.add(value)
    }
}
