/*
 * Fetches a time report for the selected product, from the mobile or PC endpoint depending on its
 * type, and passes the used time to the callback as an hh:mm string. Both public methods follow
 * the same path: on an unsuccessful response the failure goes to the view model and the callback
 * is not called, and a product of neither type makes no request at all.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App
import java.util.TimeZone

class UsedTimeRequest(private val vm: SelectVM, private val productItem: Product, private val result: (String) -> Unit) {
    suspend fun requestUsedTime() {
        val app = vm.getApplication<App>()
        if (productItem is MobileProduct) {
            val response = ApiInstance.fetchMobileTimeReport(app, productItem.id, TimeZone.getDefault())
            if (!response.isSuccessful) {
                vm.throwRestApiFailure(response)
            } else {
                val report = response.body()
                // The total is treated as seconds: it is truncated to whole minutes, then split
                // into hours and minutes, e.g. 7500 gives 125 minutes, printed as 02:05; a missing
                // body or total counts as 0, giving 00:00.
                val usedTime = (report?.total?.toInt() ?: 0) / 60
                val hour = usedTime / 60
                val min = usedTime % 60
                // Hours above 99 print with more digits, since %02d only pads and never cuts.
                val formattedUsedTime = "%02d:%02d".format(hour, min)
                result(formattedUsedTime)
            }
        } else if (productItem is PCProduct) {
            val response = ApiInstance.fetchPCTimeReport(app, productItem.id, TimeZone.getDefault())
            if (!response.isSuccessful) {
                vm.throwRestApiFailure(response)
            } else {
                val report = response.body()
                // PC reports keep the total under the computer field; the same conversion follows.
                val usedTime = (report?.computer?.total?.toInt() ?: 0) / 60
                val hour = usedTime / 60
                val min = usedTime % 60
                val formattedUsedTime = "%02d:%02d".format(hour, min)
                result(formattedUsedTime)
            }
        }
    }

    /**
     * Runs the same branches as requestUsedTime, with the same conversion and callback.
     */
    suspend fun requestUsedTimeInline() {
        val app = vm.getApplication<App>()
        if (productItem is MobileProduct) {
            val response = ApiInstance.fetchMobileTimeReport(app, productItem.id, TimeZone.getDefault())
            if (!response.isSuccessful) {
                vm.throwRestApiFailure(response)
            } else {
                val report = response.body()
                val usedTime = (report?.total?.toInt() ?: 0) / 60
                val hour = usedTime / 60
                val min = usedTime % 60
                val formattedUsedTime = "%02d:%02d".format(hour, min)
                result(formattedUsedTime)
            }
        } else if (productItem is PCProduct) {
            val response = ApiInstance.fetchPCTimeReport(app, productItem.id, TimeZone.getDefault())
            if (!response.isSuccessful) {
                vm.throwRestApiFailure(response)
            } else {
                val report = response.body()
                val usedTime = (report?.computer?.total?.toInt() ?: 0) / 60
                val hour = usedTime / 60
                val min = usedTime % 60
                val formattedUsedTime = "%02d:%02d".format(hour, min)
                result(formattedUsedTime)
            }
        }
    }
}
