/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

import com.kakao.vectormap.LatLng;

/** The outline of a polygon; here only circles, kept as their centre and radius (metres). */
public class DotPoints {
    private final LatLng basePosition;
    private final CirclePoints points;

    private DotPoints(LatLng basePosition, CirclePoints points) {
        this.basePosition = basePosition;
        this.points = points;
    }

    public static DotPoints fromCircle(LatLng center, float radius) {
        return new DotPoints(center, new CirclePoints(radius));
    }

    public LatLng getBasePosition() {
        return basePosition;
    }

    public CirclePoints getPoints() {
        return points;
    }

    /** A circle's outline around the base position. */
    public static class CirclePoints {
        private final float radius;

        CirclePoints(float radius) {
            this.radius = radius;
        }

        public float getRadius() {
            return radius;
        }
    }
}
