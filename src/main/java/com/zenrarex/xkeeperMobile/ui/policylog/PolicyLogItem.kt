/*
 * Holds one log entry's product id and time, and takes the server content through initWith after
 * it is built.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import com.zenrarex.xk.rest.response.AuditsReportResponse

import java.util.Date

/**
 * Equality and hashing cover only product and createdAt, because content and item are declared in
 * the body.
 */
data class PolicyLogItem(val product: Int, val createdAt: Date) {
    var content: String? = null
    var item: AuditsReportResponse.Item? = null

    fun initWith(item: AuditsReportResponse.Item){
        this.item = item
        content = item.content
    }
}
