/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served here; only the members this app calls.
 */
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.LatLngBounds;

/** A camera move: to a centre and zoom level, or to fit a box. */
public class CameraUpdate {
    private final LatLng center;
    private final int zoomLevel;
    private final LatLngBounds fitBounds;

    CameraUpdate(LatLng center, int zoomLevel, LatLngBounds fitBounds) {
        this.center = center;
        this.zoomLevel = zoomLevel;
        this.fitBounds = fitBounds;
    }
}
