/*
 * Keeps a product's search-keyword block switch in LiveData, loading it from the server and
 * sending it back; the screen or requestSettings changes it through set, and requestSetSettings
 * posts whatever value it holds.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockSettingsItem
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM

class KeywordBlockSettingsVM(application: Application): VM(application) {

    val on = MutableLiveData<Boolean>()

    suspend fun requestSettings(
        productId: Int
    ){
        val context = getApplication() as App
        // A missing body or module counts as switched off
        ApiInstance.fetchMobileBlockSettings(context, productId).body()?.data?.searchKeyword?.module.let {
            set(it ?: false)
        }
    }

    suspend fun requestSetSettings(
        productId: Int
    ){
        val context = getApplication() as App
        // While on has no value yet, no request is sent.
        on.value?.let {
            val body = MobileBlockSettings()
            val keyword = BlockSettingsItem()
            keyword.module = it
            body.searchKeyword = keyword

            // The body fills only searchKeyword, and the response is ignored.
            ApiInstance.fetchMobileBlockSettings(context, productId, body)
        }
    }

    fun set(on: Boolean){
        // LiveData's value setter must run on the main thread, so callers of both suspend
        // functions need the main dispatcher.
        this.on.value = on
    }
}
