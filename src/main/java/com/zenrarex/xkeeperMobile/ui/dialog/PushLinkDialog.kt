/*
 * Shows a dialog with a title, message and optional link, and opens that link on request. The
 * factory stores the three strings in the fragment arguments, and onViewCreated copies them into
 * observable fields that the bound layout reads through the fragment reference set in
 * onCreateView. The cancel and link handlers both dismiss the dialog, and the link handler then
 * hands the link to whatever app can view it.
 */
package com.zenrarex.xkeeperMobile.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutDialogPushLinkBinding

class PushLinkDialog : DlgFrag() {
    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val EXTRA_LINK = "EXTRA_LINK"

        /**
         * Message and link may be null; a null link makes the link button only dismiss the dialog.
         */
        fun newInstance(title: String, message: String?, link: String?): PushLinkDialog {
            val dialog = PushLinkDialog()
            val bdl = Bundle()
            bdl.putString(EXTRA_TITLE, title)
            bdl.putString(EXTRA_MESSAGE, message)
            bdl.putString(EXTRA_LINK, link)
            dialog.arguments = bdl
            return dialog
        }
    }

    /**
     * Set in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: LayoutDialogPushLinkBinding

    val obsTitle = ObservableField<String>()
    val obsMessage = ObservableField<String>()
    val obsLink = ObservableField<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutDialogPushLinkBinding.inflate(inflater, container, false)

        binding.frag = this
        // 백그라운드 drawable 을 투명하게 만들기
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads from arguments rather than fields, so the values come back when the fragment is
        // recreated from saved state.
        arguments?.run {
            obsTitle.set(getString(EXTRA_TITLE))
            obsMessage.set(getString(EXTRA_MESSAGE))
            obsLink.set(getString(EXTRA_LINK))
        }
    }

    fun onClickCancel() {
        dismissAllowingStateLoss()
    }

    fun onClickLink() {
        // Dismisses first, so the dialog closes whether or not the link opens.
        dismissAllowingStateLoss()

        val link = obsLink.get()
        if (link != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The flags open the viewer in a new task and clear that task's existing
                // activities.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.data = Uri.parse(link)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showAlert(R.string.ErrorActionView) {

                }
            }
        }
    }
}
