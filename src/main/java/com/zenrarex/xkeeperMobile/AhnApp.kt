/*
 * Disables product purchase and builds the login request, sending the credentials with a fixed
 * "ahnlab" value, device id, model, carrier name, app version and OS release.
 */
package com.zenrarex.xkeeperMobile

import android.content.pm.PackageManager
import android.os.Build
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.LoginResponse
import retrofit2.Call

class AhnApp : App() {
    override fun canProductPurchase(): Boolean = false

    override fun getLoginCall(id: String, password: String, iid: String?): Call<LoginResponse> {
        val app = applicationContext as App
        // A null versionName from the package info is sent as an empty string.
        return ApiInstance.login(
            this, id, password, "ahnlab", app.deviceId(), Build.MODEL, iid,
            app.networkOperatorName(),
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName ?: "",
            Build.VERSION.RELEASE
        )
    }
}
