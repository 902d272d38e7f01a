package com.zenrarex.xkeeperMobile.ui.mobile

import com.zenrarex.xkeeperMobile.Act
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shows failures of the side menu's product load as alerts, by the same rules as the side menu's
 * other product loads.
 */
@Suppress("FunctionName")
fun SelectedProductExceptionHandler(
    act: Act,
    alertAct: Act,
    fragment: MobileSideMenuFragment
): CoroutineExceptionHandler = ManageWalkingExceptionHandler(CoroutineExceptionHandler, act, alertAct, fragment, act)
