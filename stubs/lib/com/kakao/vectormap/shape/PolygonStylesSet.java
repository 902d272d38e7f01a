/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

/** Polygon styles, one per zoom range. Nothing is drawn, so they are not kept. */
public class PolygonStylesSet {
    private PolygonStylesSet() {
    }

    public static PolygonStylesSet from(PolygonStyles... styles) {
        return new PolygonStylesSet();
    }
}
