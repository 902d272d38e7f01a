/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

import java.util.ArrayList;
import java.util.List;

/** A polygon with an id. Nothing is drawn, so its styles are not kept. */
public class Polygon {
    private final String id;
    private List<DotPoints> dotPoints;

    Polygon(PolygonOptions options) {
        this.id = options.getPolygonId();
        this.dotPoints = new ArrayList<>(options.dotPoints);
    }

    String getId() {
        return id;
    }

    public List<DotPoints> getDotPoints() {
        return new ArrayList<>(dotPoints);
    }

    public void changeDotPoints(List<DotPoints> dotPoints) {
        this.dotPoints = new ArrayList<>(dotPoints);
    }
}
