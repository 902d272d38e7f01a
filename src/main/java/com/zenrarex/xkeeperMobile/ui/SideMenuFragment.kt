/*
 * Base fragment for side menus whose actions first close the menu through the hosting Act.
 */
package com.zenrarex.xkeeperMobile.ui

import android.content.Intent
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity
import com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity

open class SideMenuFragment :Frag(){

    fun onClickDismiss(){
        (activity as? Act)?.dismissSideMenu()
    }

    fun startAct(intent: Intent){
        val act = activity as? Act
        if(act != null) {
            // The new screen starts only after the menu is dismissed, sliding in from the left; if
            // the host is not an Act, nothing happens.
            act.dismissSideMenu {
                this.startActivity(intent)
                act.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out)
                // Main screens stay in the back stack
                if(act !is PCMainActivity && act !is MobileMainActivity)
                    act.finish()
            }
        }
    }
}
