/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

import java.util.Arrays;
import java.util.List;

/** Polygon styles, one per zoom range; the first applies from the lowest level. */
public class PolygonStylesSet {
    final List<PolygonStyles> styles;

    private PolygonStylesSet(List<PolygonStyles> styles) {
        this.styles = styles;
    }

    public static PolygonStylesSet from(PolygonStyles... styles) {
        return new PolygonStylesSet(Arrays.asList(styles));
    }
}
