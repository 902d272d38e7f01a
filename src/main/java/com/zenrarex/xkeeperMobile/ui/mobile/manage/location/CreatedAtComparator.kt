package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.LocationReportItem
import kotlin.comparisons.compareValues

class CreatedAtComparator <T:LocationReportItem> : Comparator<T>
{
    /**
     * Ascending by createdAt; compareValues sorts a null createdAt first.
     */
    override fun compare(a: T, b: T): Int =
        compareValues(a.createdAt, b.createdAt)
}
