/*
 * Collects the current password and a new one typed twice, checks them, and hands them on. The
 * layout is bound to the fragment, so its buttons call the click methods. A confirm that passes
 * every check closes the dialog and passes the three strings to the listener given to newInstance,
 * or else to the hosting activity. A failed check leaves the dialog open and shows that check's
 * message.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutPasswordSetDialogBinding

class SetPasswordDialog : DlgFrag(){
    lateinit var binding:LayoutPasswordSetDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=LayoutPasswordSetDialogBinding.inflate(inflater, container, false)
        // With the window background made transparent, only the layout's own drawing shows behind
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.frag=this
        return binding.root
    }

    fun onClickCancel(){
        dismissAllowingStateLoss()
    }

    fun onClickConfirm(){
        try{
            val currentPassword=binding.etCurrentPassword.text.toString()
            val password=binding.etPassword.text.toString()
            val passwordConfirm=binding.etPasswordConfirm.text.toString()
            // The checks run in this order and the first failure wins: with the current password
            // empty and the new one typed two different ways, only the missing-current message
            // appears.
            if(currentPassword.isEmpty())throw Exception(getString(R.string.AlertNoCurrentPassword))
            if(password.isEmpty())throw Exception(getString(R.string.AlertNoNewPassword))
            if(password!=passwordConfirm)throw Exception(getString(R.string.AlertNoEqualPassword))
            if(currentPassword==password)throw Exception(getString(R.string.AlertEqualNewPassword))
            dismissAllowingStateLoss()
            // A dialog rebuilt after the screen turned has no listener; its activity takes the result.
            (listener ?: activity as? OnSetPasswordListener)?.onSetPassword(currentPassword,password,passwordConfirm)
        }catch(e:Exception){
            // Each check throws with a localized message, and catching it here turns it into an
            // alert while the dialog stays open.
            showAlert(e.message){ }
        }
    }

    interface OnSetPasswordListener{
        fun onSetPassword(password:String,newPassword:String,newPasswordConfirm:String):Unit
    }
    var listener:OnSetPasswordListener?=null
    companion object{
        fun newInstance(listener:OnSetPasswordListener):SetPasswordDialog{
            return SetPasswordDialog().apply{ this.listener=listener }
        }
    }
}
