package com.zenrarex.xkeeperMobile.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutEditSiteBinding

import java.util.regex.Pattern

class EditSiteDialog : DlgFrag() {
    companion object {
        fun newInstance(
            onEditSiteDialogConfirmListener: EditSiteDialog.OnEditSiteDialogConfirmListener?
        ) : EditSiteDialog {
            return EditSiteDialog().apply {
                this.onEditSiteDialogConfirmListener = onEditSiteDialogConfirmListener
            }
        }
    }
    lateinit var binding : LayoutEditSiteBinding
    var onEditSiteDialogConfirmListener:OnEditSiteDialogConfirmListener? = null
    interface OnEditSiteDialogConfirmListener {
        /**
         * Returns true when the site is accepted, and only then is the dialog dismissed.
         */
        fun onRegist(label:String, url:String): Boolean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutEditSiteBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.frag = this
        return binding.root
    }

    fun onClickCancel() {
        dismissAllowingStateLoss()
    }

    fun onClickRegist() {
        try {
            // Reduce the entered URL to its host part
            var url = binding.editUrl.text.toString()
            if (url.startsWith("http://")) {
                url = url.substring(7)
            }
            if(url.startsWith("https://")) {
                url = url.substring(8)
            }

            if (url.startsWith("www.")) {
                url = url.substring(4)
            }

            if (url.startsWith("m.")) {
                url = url.substring(2)
            }

            // Only a slash after the first character cuts the string, so a slash at index 0 is
            // kept.
            if(url.indexOf("/") > 0) {
                url = url.substring(0, url.indexOf("/"))
            }
            if(url.endsWith("."))  {
                url = url.substring(0, url.length-1)
            }

            var label = binding.editLabel.text.toString()
            // An empty label is replaced by a fixed default text instead of being rejected.
            if (label.isEmpty()) {
                label = "사용자 추가"
            }

            if (url.isEmpty())
                throw Exception(getString(R.string.Setting_BlockSite_Error_Empty_URL))

            val regex = "^(((http(s?))://)?)[\\w\\-_*]+(\\.?[\\w\\-_*]+)+([\\w\\-.,@?^=%&amp;:/~+#]*[\\w\\-@?^=%&amp;/~+#])?"
            if (!Pattern.compile(regex).matcher(url).matches())
                throw Exception(getString(R.string.Setting_BlockSite_Error_Pattern))

            // With a null listener nothing happens and the dialog stays open.
            onEditSiteDialogConfirmListener?.let {
                if(it.onRegist(label, url)) {
                    dismissAllowingStateLoss()
                }
            }
        } catch (e:Exception) {
            showAlert(e.message, null)
        }
    }
}
