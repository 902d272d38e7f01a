/*
 * Wraps a flow of indexed location reports and emits one LocationHistory per report, in source
 * order, giving each a descending display index and a domestic flag.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.param.LocationReportItem
import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationHistoryMapFlow(
    private val source: Flow<IndexedValue<LocationReportItem>>,
    private val reportList: ArrayList<LocationReportItem>
) : Flow<LocationHistory> {
    
    override suspend fun collect(collector: FlowCollector<LocationHistory>) {
        
        source.collect {
            
            val record = LocationHistory(
                it.value.createdAt,
                it.value.latitude,
                it.value.longitude,
                it.value.accuracy
            )
            
            // The count is capped at 24 and taken from reportList, not from source: with 30
            // reports, index 0 gets idx 24 and index 23 gets idx 1; with 5 reports, index 0 gets
            // idx 5.
            val size = reportList.size.let { s -> if (s > 24) 24 else s }
            
            record.idx = size - it.index
            // A missing isDomestic counts as domestic.
            record.isDomestic = it.value.isDomestic ?: true
            
            collector.emit(record)
        }
    }
}
