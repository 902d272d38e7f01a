/*
 * Fetches a product's usage total from the REST API and writes it as hours and minutes into the
 * tvUsedTime view of a mobile-product row. The SelectVM extension chooses the mobile or PC
 * time-report endpoint by the product's runtime type and passes the device's default time zone.
 * Because it is a suspend function, it must run inside a coroutine.
 */
package com.zenrarex.xkeeperMobile.ui.select

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.App

import java.util.TimeZone

internal suspend fun SelectVM.requestUsedTime(holder: SelectActivity.MobileProductItemHolder, product: Product) {
    val ctx = getApplication<App>()
    val id = product.id
    val timeZone = TimeZone.getDefault()

    when (product) {
        is MobileProduct -> {
            val response = ApiInstance.fetchMobileTimeReport(ctx, id, timeZone)
            if (response.isSuccessful) {
                // Total is taken as seconds: 3725 gives 3725/60/60 = 1 hour and 62 % 60 = 2
                // minutes, so "01:02". A missing body or total shows "00:00".
                val ttlHour = (response.body()?.total?.toInt() ?: 0) / 60 / 60
                val ttlMinute = (response.body()?.total?.toInt() ?: 0) / 60 % 60
                val time = "%02d:%02d".format(ttlHour, ttlMinute)

                holder.binding.tvUsedTime.text = time
            } else throwRestApiFailure(response)
        }
        is PCProduct -> {
            val response = ApiInstance.fetchPCTimeReport(ctx, id, timeZone)
            if (response.isSuccessful) {
                val ttlHour = (response.body()?.computer?.total?.toInt() ?: 0) / 60 / 60
                val ttlMinute = (response.body()?.computer?.total?.toInt() ?: 0) / 60 % 60
                val time = "%02d:%02d".format(ttlHour, ttlMinute)

                holder.binding.tvUsedTime.text = time
            } else throwRestApiFailure(response)
        }
    }
}
