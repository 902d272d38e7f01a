/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

import java.util.ArrayList;
import java.util.List;

/** The polygons of one layer, in the order they were added. */
public class ShapeLayer {
    private final List<Polygon> polygons = new ArrayList<>();

    ShapeLayer() {
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /** The first polygon with this id, or null. */
    public Polygon getPolygon(String polygonId) {
        for (Polygon p : polygons) {
            if (p.getId().equals(polygonId)) {
                return p;
            }
        }
        return null;
    }

    /** Removes the polygon from this layer; null or a polygon of another layer changes nothing. */
    public void remove(Polygon polygon) {
        polygons.remove(polygon);
    }

    public List<Polygon> getAllPolygons() {
        return new ArrayList<>(polygons);
    }
}
