/*
 * Keeps the support banner, parsed from a JSON string with Gson and exposed read-only as LiveData.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.model.BannerInfo

class SupportVM(application: Application): VM(application) {
    private val _bannerInfo = MutableLiveData<BannerInfo>()
    val bannerInfo: LiveData<BannerInfo> get() = _bannerInfo

    /**
     * A null string clears the banner, while JSON that fails to parse keeps the previous value.
     * The value is assigned directly, so this call belongs on the main thread.
     */
    fun setBannerInfo(json: String?) {
        if (json==null) _bannerInfo.value = null
        else {
            try {
                _bannerInfo.value = Gson().fromJson(json, BannerInfo::class.java)
            } catch (e: Exception) {
            }
        }
    }
}
