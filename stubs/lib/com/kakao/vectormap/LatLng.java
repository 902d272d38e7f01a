/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap;

/** A position in degrees (WGS84). */
public class LatLng {
    public final double latitude;
    public final double longitude;

    private LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static LatLng from(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }
}
