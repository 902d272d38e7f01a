/*
 * Shows a loading dialog that the user cannot cancel. Its window background is transparent, and
 * its logo animates only while the dialog is resumed. Both show methods set isShown before handing
 * off to the base class, and onDismiss clears it, so repeat show requests are ignored until the
 * dialog closes.
 */
package com.zenrarex.xkeeperMobile.ui.loading

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.databinding.LayoutLoadingBinding

class LoadingDlg : DlgFrag() {
    companion object {
        fun newInstance(): LoadingDlg {
            // isCancelable is false, so the dialog does not close from user input and has to be
            // dismissed from code.
            return LoadingDlg().also { it.isCancelable = false }
        }
    }

    lateinit var binding: LayoutLoadingBinding

    /**
     * True from the first show call until onDismiss. Both show methods read it to skip duplicate
     * calls, and the setter is private so only this class changes it.
     */
    var isShown = false
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutLoadingBinding.inflate(inflater, container, false)

        // Clears the default window background so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Posted to the logo view's queue, so the drawable is read when the runnable runs. It is
        // started only if it is Animatable.
        binding.ivLogo.post {
            val drawable = binding.ivLogo.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the same Animatable drawable that onResume started, again through the view's
        // queue.
        binding.ivLogo.post {
            val drawable = binding.ivLogo.drawable
            if (drawable is Animatable) {
                drawable.stop()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second call while the flag is set returns at once. The flag is set inside the lock
        // before the base show runs.
        if (isShown) return
        synchronized(this) {
            isShown = true
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isShown) return
        synchronized(this) {
            isShown = true
            super.showNow(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShown = false
        super.onDismiss(dialog)
    }
}
