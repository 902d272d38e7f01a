package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

/*
 * RequestLocationImmediateCoroutine collects the product lists the same way the subscribe path
 * does, so it uses the same collectors.
 */
typealias RequestLocationMobileCollector = SubscribeMobileProductCollector
typealias RequestLocationPcCollector = SubscribePCProductCollector
