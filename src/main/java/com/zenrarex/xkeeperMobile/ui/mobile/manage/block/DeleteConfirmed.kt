package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import com.zenrarex.xk.rest.param.MobileApp

internal class DeleteConfirmed(
    private val item: MobileApp,
    private val tab: MobileBlockAppTab
) : Function1<Boolean, Unit> {

    override fun invoke(confirmed: Boolean) {
        // Declining leaves the item and the full app list untouched.
        if (confirmed) {
            // 차단 대상에서 빼고 시간 제한으로 되돌린다
            item.appAction = MobileApp.Action.Time
            // 전체 앱 목록의 같은 앱도 함께 되돌린다
            tab.allItems.firstOrNull { it.hash == item.hash }?.appAction = MobileApp.Action.Time
            // Rebuild only after both copies have changed.
            tab.initAppList()
        }
    }
}
