package com.zenrarex.xkeeperMobile.retrofit

import android.os.Handler
import android.os.Looper
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile_Ahnlab.xkMan
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread

/**
 * The address of a point for the older Java screens, through api.kakao.KakaoLocalApi; the
 * NoAddress text when there is none.
 */
object KakaoLocalApi {
    /** Blocks: call it off the main thread. */
    fun getGeoCoordToAddress(latitude: Double, longitude: Double): String =
        runBlocking { com.zenrarex.xkeeperMobile.api.kakao.KakaoLocalApi.fetchGeoCoordToAddress(latitude, longitude) }
            ?: xkMan.GetContext().getString(R.string.NoAddress)

    /** Looks it up on a worker thread and hands it to the callback on the main thread. */
    fun getGeoCoordToAddress(latitude: Double, longitude: Double, callback: (String) -> Unit) {
        thread {
            val address = getGeoCoordToAddress(latitude, longitude)
            Handler(Looper.getMainLooper()).post { callback(address) }
        }
    }
}
