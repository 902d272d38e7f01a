/*
 * Fetches Firebase Remote Config and activates it, suspending until the task finishes; the result
 * tells whether fetched values were activated.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

suspend fun fetchRemoteConfig(): Boolean
    = FirebaseRemoteConfig
    .getInstance()
    .fetchAndActivate()
    .await()
