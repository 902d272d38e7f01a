/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap;

public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(KakaoMap kakaoMap);
}
