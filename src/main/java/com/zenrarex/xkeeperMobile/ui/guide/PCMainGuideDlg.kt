package com.zenrarex.xkeeperMobile.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutGuidePcMainBinding

/**
 * First-run guide over the PC dashboard. Closing it turns the guide off for later visits.
 */
class PCMainGuideDlg : DlgFrag() {
    lateinit var binding: LayoutGuidePcMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_XKeeperManager_Guide)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutGuidePcMainBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    fun onClickDismiss() {
        (context?.applicationContext as? App)?.isShowPCMainGuide = false
        dismissAllowingStateLoss()
    }
}
