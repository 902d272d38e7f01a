/*
 * Shows a plain confirm-or-cancel dialog with a transparent window background. Its layout binds to
 * the fragment through binding.frag. Both buttons only close the dialog with
 * dismissAllowingStateLoss, and it takes no arguments and sends no result.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.databinding.LayoutManageChildSendLinkBinding

class ManageChildSendLinkDialog  : DlgFrag() {

    lateinit var binding: LayoutManageChildSendLinkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutManageChildSendLinkBinding.inflate(inflater, container, false)

        dialog?.apply {
            // Clearing the background lets the layout's own shape show instead of the default
            // dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }

        binding.frag = this
        return binding.root
    }

    fun onClickCancel() {
        dismissAllowingStateLoss()
    }

    fun onClickConfirm() {
        dismissAllowingStateLoss()
    }


    companion object {
        fun newInstance() =
            ManageChildSendLinkDialog()
    }
}
