/*
 * Date and coordinates of one location point, parcelable between Android components.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationStat(
    val date: String?,
    val latitude: Double,
    val longitude: Double
) : Parcelable
