/*
 * Orders location reports by createdAt, largest first, because the arguments reach compareValues
 * in reverse order.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.LocationReportItem
import kotlin.comparisons.compareValues

class LocationReportByCreatedAtDesc : Comparator<LocationReportItem> {
    
    override fun compare(a: LocationReportItem, b: LocationReportItem): Int {
        return compareValues(b.createdAt, a.createdAt)
    }
}
