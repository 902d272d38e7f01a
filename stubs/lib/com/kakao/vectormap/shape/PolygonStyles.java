/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

/** The fill colour of a polygon. Nothing is drawn, so it is not kept. */
public class PolygonStyles {
    private PolygonStyles() {
    }

    public static PolygonStyles from(int color) {
        return new PolygonStyles();
    }
}
