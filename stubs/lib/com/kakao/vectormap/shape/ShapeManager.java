/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

import java.util.LinkedHashMap;
import java.util.Map;

/** The shape layers of one map, by layer id. */
public class ShapeManager {
    private final Map<String, ShapeLayer> layers = new LinkedHashMap<>();

    public ShapeLayer getLayer(String layerId) {
        return layers.get(layerId);
    }

    /** Adds a layer, or returns the one that already has this id. */
    public ShapeLayer addLayer(ShapeLayerOptions options) {
        return layers.computeIfAbsent(options.layerId, id -> new ShapeLayer());
    }
}
