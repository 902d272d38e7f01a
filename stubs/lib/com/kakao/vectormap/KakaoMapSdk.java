/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap;

import android.content.Context;

/** Keeps the app key given at start-up; a MapView reports an error when it is missing. */
public final class KakaoMapSdk {
    private static String appKey;

    private KakaoMapSdk() {
    }

    public static synchronized void init(Context context, String appKey) {
        KakaoMapSdk.appKey = appKey;
    }

    static synchronized boolean isInitialized() {
        return appKey != null && !appKey.isEmpty();
    }
}
