/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap;

public abstract class MapLifeCycleCallback {
    /** The map went away with its view. */
    public abstract void onMapDestroy();

    /** The map could not start, e.g. without KakaoMapSdk.init or with an empty key. */
    public abstract void onMapError(Exception error);
}
