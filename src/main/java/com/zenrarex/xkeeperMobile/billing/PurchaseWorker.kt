/*
 * WorkManager job that sends a purchase to the server through ApiInstance.purchase. It reads the
 * product id, the purchase token and an optional previous user product id from inputData. On
 * success it outputs the returned agent id and expireAt, plus the token and product id it was
 * given. If the product id or token is missing, it fails at once. A 409 response fails, while any
 * other error response or exception asks WorkManager to retry.
 */
package com.zenrarex.xkeeperMobile.billing

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xkeeperMobile.App

class PurchaseWorker (appContext: Context, params: WorkerParameters)
    : CoroutineWorker(appContext, params) {
    companion object {
        const val EXTRA_USER_PRODUCT_ID = "EXTRA_USER_PRODUCT_ID"
        const val EXTRA_EXPIRE_AT = "EXTRA_EXPIRE_AT"
        const val EXTRA_PURCHASE_TOKEN = "EXTRA_PURCHASE_TOKEN"
        const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
    }

    override suspend fun doWork(): Result {
        // -1 marks that no previous id was supplied, and it is sent as null. For example, input
        // without this key reads as -1, which becomes null in the call.
        val previousUserProductId = inputData.getInt(EXTRA_USER_PRODUCT_ID, -1)
        val productId = inputData.getString(EXTRA_PRODUCT_ID) ?: return Result.failure()
        val purchaseToken = inputData.getString(EXTRA_PURCHASE_TOKEN) ?: return Result.failure()

        return try {
            // The cast sits inside the try, so an application that is not an App ends in the catch
            // and returns a retry.
            val app = applicationContext as App
            val response = ApiInstance.purchase(
                app,
                productId,
                purchaseToken,
                if (previousUserProductId < 0) null else previousUserProductId
            )
            if (response.isSuccessful) {
                // If the body or its agent is missing, id and expireAt are null in the output
                // data.
                val id = response.body()?.agent?.id
                val expireAt = response.body()?.agent?.expireAt
                val outputData = workDataOf(
                    EXTRA_USER_PRODUCT_ID to id,
                    EXTRA_EXPIRE_AT to expireAt,
                    EXTRA_PURCHASE_TOKEN to purchaseToken,
                    EXTRA_PRODUCT_ID to productId
                )

                Result.success(outputData)
            } else {
                // 409: purchase was rejected by the server, retrying would not help
                if (response.code() == 409) {
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
