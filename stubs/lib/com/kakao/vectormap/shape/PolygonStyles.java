/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

/** The fill colour (ARGB) of a polygon. */
public class PolygonStyles {
    final int color;

    private PolygonStyles(int color) {
        this.color = color;
    }

    public static PolygonStyles from(int color) {
        return new PolygonStyles(color);
    }
}
