/*
 * Callback for a yes/no prompt that opens the held link in an external viewer only when the user
 * confirms.
 */
package com.zenrarex.xkeeperMobile.ui.select

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenrarex.xkeeperMobile.R
import kotlin.jvm.internal.Ref

/**
 * The link sits in a shared reference cell, so the value read at invoke time is used, not the one
 * at construction.
 */
internal class OpenLinkCallback(private val link: Ref.ObjectRef<String>, private val activity: SelectActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.element)))
            } catch (e: ActivityNotFoundException) {
                activity.showAlert(R.string.ErrorActionView)
            }
        }
    }
}
