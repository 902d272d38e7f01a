/*
 * Reloads all products from the REST API, stores them on the App and its session, and stops
 * location tracking for the product matching the given platform and id. A failed response goes to
 * App.throwRestApiFailure and nothing else runs. Mobile products are read before PC ones, both
 * into one TreeSet, so order and duplicate removal follow Product's natural ordering.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform

import java.util.ArrayList
import java.util.TreeSet

import kotlinx.coroutines.flow.asFlow

class SelectedProductFetcher(
    private val act: Act,
    private val productPlatform: ProductPlatform,
    private val productId: Int?,
    private val tab: MobileLocationHistoryKorTab
) {

    suspend fun fetch() {

        val response = ApiInstance.fetchProducts(act, true)
        if (!response.isSuccessful) {
            (act.applicationContext as App).throwRestApiFailure(response)
            return
        }

        // API 호출에 성공했다면, 제품 정보를 로컬에 저장
        val app = act.applicationContext as? App

        // 제품을 정렬된 집합에 모음
        val products = TreeSet<Product>()
        // Stays null when no product matches, which skips the teardown at the end; if the id
        // repeats within the matching platform, the last one wins.
        var newSelectedProduct: Product? = null
        response.body()!!.let { respObj ->

            // 모바일 먼저 조회
            respObj.mobile?.asFlow()
                ?.collect { product ->
                    if (productPlatform == ProductPlatform.Mobile && product.id == productId) {
                        newSelectedProduct = product
                    }

                    products.add(product)
                }

            // 그 다음 PC 조회
            respObj.pc?.asFlow()
                ?.collect { product ->
                    if (productPlatform == ProductPlatform.PC && product.id == productId) {
                        newSelectedProduct = product
                    }

                    products.add(product)
                }
        }

        // Nothing is stored when the context is not an App.
        app?.products = ArrayList(products)

        // 세션의 제품정보도 갱신
        app?.let {
            // Passes the list just assigned, so the session holds the refreshed products.
            app.setSession(
                app.lastId,
                app.products
            )
        }

        // 선택된 제품에 대해 FCM Topic Unsubscribe
        newSelectedProduct?.let {
            val productId = it.id
            FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_mobile_location_$productId")

            // Broadcast Receiver를 해제
            tab.receiver?.also { broadcastReceiver ->
                try {
                    // Any exception here is ignored so the job below is still stopped.
                    LocalBroadcastManager.getInstance(act).unregisterReceiver(broadcastReceiver)
                } catch (e: Exception) {

                }
            }

            // 현재 수행중이던 JOB 중단시킴
            tab.isRunningRequest().value = false
            tab.currentLocationRequestJob?.cancel()
            // Cleared after cancel so the tab holds no finished job.
            tab.currentLocationRequestJob = null
        }
    }
}
