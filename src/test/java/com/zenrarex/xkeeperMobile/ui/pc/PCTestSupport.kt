package com.zenrarex.xkeeperMobile.ui.pc

import com.zenrarex.xkeeperMobile.StubServerTest
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity

/** A new block-manage screen once its settings have come and its tabs were made again with them. */
fun StubServerTest.blockScreen(): PCBlockManageActivity {
    val act = start(PCBlockManageActivity::class.java).get()
    waitUntil { act.hasResponse }
    return act
}
