/*
 * Holds an on/off flag and a redirect URL as LiveData for data binding, and sends the chosen URL
 * to the server. The flag follows from the URL: it is on whenever the URL differs from the default
 * page.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileBlockSettings
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

class MobileBlockSettingsVM(application: Application) : VM(application) {
    companion object {
        const val DEFAULT_REDIRECT_URL = "https://blockpage.example/mobile/site.html"
    }

    val on = MutableLiveData<Boolean>()
    val redirectUrl = MutableLiveData<String>()

    fun set(on: Boolean) {
        this.on.value = on
    }

    fun setRedirectUrl(url: String) {
        this.redirectUrl.value = url
        // For example, an empty string sets on to true, and the default URL sets it to false.
        this.on.value = url != DEFAULT_REDIRECT_URL
    }

    suspend fun requestSetCurrentRedirectUrl(productId: Int) {
        getApplication<App>().let {
            val settings = MobileBlockSettings()
            settings.site = MobileBlockSettings.Site()
            var url = this.redirectUrl.value
            if (on.value == true) {
                if (url.isNullOrEmpty()) {
                    throw Exception(it.getString(R.string.PC_Setting_Block_Config_BlockURL_Empty))
                } else if (!url.startsWith("http")) {
                    url = "http://$url"
                }
                settings.site?.redirectUrl = url
            } else {
                url = DEFAULT_REDIRECT_URL
                settings.site?.redirectUrl = url
            }

            val request = ApiInstance.fetchMobileBlockSettings(it, productId, settings)
            if (request.isSuccessful) {
                // The URL is stored only after a successful request, so the tab reports the URL as
                // it was sent; otherwise throwRestApiFailure handles the failed response.
                this.redirectUrl.value = url
            } else {
                it.throwRestApiFailure(request)
            }
        }
    }
}
