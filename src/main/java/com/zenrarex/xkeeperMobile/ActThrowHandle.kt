package com.zenrarex.xkeeperMobile

/**
 * The same expired-token action as ThrowHandleAction, under the name the geofence handlers use.
 */
typealias ActThrowHandle = ThrowHandleAction
