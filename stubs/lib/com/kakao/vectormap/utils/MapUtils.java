/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.utils;

import com.kakao.vectormap.LatLng;

public final class MapUtils {
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    private MapUtils() {
    }

    /**
     * The point at the given distance (metres) from start along the great circle that leaves it at
     * the given bearing (radians, clockwise from north).
     */
    public static LatLng getEndPoint(LatLng start, int distance, double angle) {
        double d = distance / EARTH_RADIUS;
        double lat1 = Math.toRadians(start.latitude);
        double lng1 = Math.toRadians(start.longitude);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(angle));
        double lng2 = lng1 + Math.atan2(Math.sin(angle) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        double lng = (Math.toDegrees(lng2) + 540.0) % 360.0 - 180.0;
        return LatLng.from(Math.toDegrees(lat2), lng);
    }
}
