/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate fitMapPoints(LatLngBounds bounds) {
        return new CameraUpdate();
    }

    public static CameraUpdate newCenterPosition(LatLng center, int zoomLevel) {
        return new CameraUpdate();
    }
}
