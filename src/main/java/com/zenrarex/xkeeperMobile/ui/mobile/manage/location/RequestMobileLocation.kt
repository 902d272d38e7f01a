/*
 * Asks the server for the selected product's mobile location. If the response is not successful,
 * the tab's location messaging subscription is stopped; thrown errors are not caught here.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.App

suspend fun requestMobileLocation(
    app: App,
    selectProductId: Int,
    tab: MobileLocationHistoryKorTab
) {
    ApiInstance
        .fetchMobileLocationRequest(
            app,
            selectProductId
        )
        .also { response ->
            if (!response.isSuccessful) {
                tab.unsubscribeLocationMessaging()
            }
        }
}
