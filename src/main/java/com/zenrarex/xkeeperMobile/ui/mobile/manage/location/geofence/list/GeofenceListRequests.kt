package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.model.GeofenceModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/*
 * Handler and block pairs that MobileGeofenceListFragment hands to vm.launch. Each pair joins one
 * request class with its exception handler.
 */

fun requestAddressHandler(vm: VM, holder: MobileGeofenceListFragment.GeofenceModelViewHolder): CoroutineExceptionHandler =
    GeofenceAddressErrorHandler(CoroutineExceptionHandler, vm, holder)

fun requestAddressBlock(model: GeofenceModel, holder: MobileGeofenceListFragment.GeofenceModelViewHolder): suspend CoroutineScope.() -> Unit =
    { GeofenceAddressRequest(model, holder).run() }

fun requestGeofenceListHandler(vm: VM, fragment: MobileGeofenceListFragment): CoroutineExceptionHandler =
    RequestGeofenceListExceptionHandler(vm, fragment)

fun requestGeofenceListBlock(app: App, productId: Int, vm: MobileGeofenceListVM, fragment: MobileGeofenceListFragment): suspend CoroutineScope.() -> Unit =
    { refreshGeofenceList(app, productId, vm, fragment) }

fun requestAddGeofenceItemHandler(vm: VM, fragment: MobileGeofenceListFragment): CoroutineExceptionHandler =
    AddGeofenceExceptionHandler(CoroutineExceptionHandler, vm, fragment)

fun requestAddGeofenceItemBlock(app: App, productId: Int, geofenceItem: GeofenceItem, vm: MobileGeofenceListVM, fragment: MobileGeofenceListFragment): suspend CoroutineScope.() -> Unit =
    { AddGeofenceTask(app, productId, geofenceItem, vm, fragment).addGeofence() }

fun requestUpdateGeofenceItemHandler(vm: VM, fragment: MobileGeofenceListFragment): CoroutineExceptionHandler =
    UpdateGeofenceExceptionHandler(CoroutineExceptionHandler, vm, fragment)

fun requestUpdateGeofenceItemBlock(app: App, productId: Int, geofenceItem: GeofenceItem, vm: MobileGeofenceListVM, fragment: MobileGeofenceListFragment): suspend CoroutineScope.() -> Unit =
    { updateGeofenceItem(app, productId, geofenceItem, vm, fragment) }

fun requestDeleteGeofenceItemHandler(vm: VM, fragment: MobileGeofenceListFragment): CoroutineExceptionHandler =
    DeleteGeofenceErrorHandler(CoroutineExceptionHandler, vm, fragment)

fun requestDeleteGeofenceItemBlock(app: App, productId: Int, geofenceItem: GeofenceItem, vm: MobileGeofenceListVM, fragment: MobileGeofenceListFragment): suspend CoroutineScope.() -> Unit =
    { DeleteGeofenceRequest(app, productId, geofenceItem, vm, fragment).run() }
