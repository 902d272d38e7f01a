/*
 * Same usage lookup as the mobile-row overload, but taking a PCProductItemHolder so a PC row fills
 * its own tvUsedTime. The product's runtime type still picks the endpoint: mobile products read
 * total and PC products read computer.total, each with the default time zone. Any unsuccessful
 * response goes to throwRestApiFailure and leaves the view untouched.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App

import java.util.TimeZone

internal suspend fun SelectVM.requestUsedTime(holder: SelectActivity.PCProductItemHolder, product: Product) {
    val ctx = getApplication<App>()
    val id = product.id
    val timeZone = TimeZone.getDefault()

    when (product) {
        is MobileProduct -> {
            val response = ApiInstance.fetchMobileTimeReport(ctx, id, timeZone)
            if (response.isSuccessful) {

                val ttlHour = (response.body()?.total?.toInt() ?: 0) / 60 / 60
                val ttlMinute = (response.body()?.total?.toInt() ?: 0) / 60 % 60
                val time = "%02d:%02d".format(ttlHour, ttlMinute)

                holder.binding.tvUsedTime.text = time
            } else throwRestApiFailure(response)
        }

        is PCProduct -> {
            val response = ApiInstance.fetchPCTimeReport(ctx, id, timeZone)
            if (response.isSuccessful) {

                // Only the computer section's total is used; for example 7260 seconds gives 2
                // hours and 121 % 60 = 1 minute, so "02:01". More than 99 hours prints wider than
                // two digits.
                val ttlHour = (response.body()?.computer?.total?.toInt() ?: 0) / 60 / 60
                val ttlMinute = (response.body()?.computer?.total?.toInt() ?: 0) / 60 % 60
                val time = "%02d:%02d".format(ttlHour, ttlMinute)

                holder.binding.tvUsedTime.text = time
            } else throwRestApiFailure(response)
        }
    }
}
