package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import com.kakao.vectormap.MapLifeCycleCallback

/**
 * Both lifecycle callbacks are empty, so map teardown and map errors change nothing here.
 */
class MobileLocationHistoryMapCallback : MapLifeCycleCallback() {
    override fun onMapDestroy() {
        // 지도 API 가 정상적으로 종료될 때 호출됨

    }
    override fun onMapError(error: Exception?) {
        // 인증 실패 및 지도 사용 중 에러가 발생한 때 호출됨
    }
}
