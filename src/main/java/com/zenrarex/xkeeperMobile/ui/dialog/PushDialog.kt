/*
 * Shows a title and a message in a simple dialog that the user can dismiss. newInstance stores
 * both values in the fragment's arguments Bundle, and onViewCreated copies them into observable
 * fields that the bound layout reads. The text therefore comes from the arguments, not from fields
 * set when the dialog is built.
 */
package com.zenrarex.xkeeperMobile.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableField

import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.databinding.LayoutDialogPushBinding

class PushDialog : DlgFrag() {
    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        fun newInstance(title:String, message:String?)
                = PushDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
            }
        }
    }
    lateinit var binding : LayoutDialogPushBinding
    /**
     * These fields are observable so the layout picks up the values that onViewCreated sets after
     * binding.
     */
    val obsTitle = ObservableField<String>()
    val obsMessage = ObservableField<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutDialogPushBinding.inflate(inflater, container, false)
        binding.frag = this
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, both fields stay unset, and a null message is stored as null.
        arguments?.let {
            obsTitle.set(it.getString(EXTRA_TITLE))
            obsMessage.set(it.getString(EXTRA_MESSAGE))
        }
    }

    fun onClickCancel() {
        dismissAllowingStateLoss()
    }
}
