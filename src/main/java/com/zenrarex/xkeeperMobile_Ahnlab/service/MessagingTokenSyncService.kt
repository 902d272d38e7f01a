/*
 * Background worker that sends a new push token to the server for the stored account id. It
 * records the token as synced only after the server confirms it.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.service

import android.app.IntentService
import android.content.Intent
import com.zenrarex.xkeeperMobile_Ahnlab.api.Api
import com.zenrarex.xkeeperMobile_Ahnlab.api.response.ApiResponse
import com.zenrarex.xkeeperMobile_Ahnlab.xkInfo
import retrofit2.Response

class MessagingTokenSyncService : IntentService(MessagingTokenSyncService::class.java.simpleName) {

    companion object {
        const val ACTION_SYNC_TOKEN = "ACTION_SYNC_TOKEN"
        const val EXTRA_TOKEN = "EXTRA_TOKEN"
    }

    /**
     * IntentService runs this on a worker thread, one intent at a time, so the blocking
     * changeTokenSync call is allowed here.
     */
    override fun onHandleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_SYNC_TOKEN -> {
                val newToken = intent.getStringExtra(EXTRA_TOKEN) ?: return
                val lastToken = xkInfo.getLastSyncFCMToken()
                val id = xkInfo.GetID()
                if (id.isNullOrEmpty()) return
                // Skip the request when this token was already synced
                if (newToken == lastToken) return
                val response: Response<ApiResponse> = Api.changeTokenSync(id, newToken)
                // The token is saved only when the HTTP call succeeds and Result is "Success". For
                // example, with last "A", new "B" and reply "Fail", "A" is kept, so a later "B"
                // intent sends the request again.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.isSuccess == true) {
                        xkInfo.setLastSyncFCMToken(newToken)
                    }
                }
            }
        }
    }

}
