package com.zenrarex.xkeeperMobile

import com.zenrarex.xkeeperMobile.ui.mobile.RestartAppAction

/**
 * The action of the expired-token alert, under the name the handlers import: drops the cached
 * products and restarts at the splash screen.
 */
typealias ThrowHandleAction = RestartAppAction
