/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import java.util.LinkedHashMap;
import java.util.Map;

/** The label layers of one map, by layer id. */
public class LabelManager {
    private final Map<String, LabelLayer> layers = new LinkedHashMap<>();

    public LabelLayer getLayer(String layerId) {
        return layers.get(layerId);
    }

    /** Adds a layer, or returns the one that already has this id. */
    public LabelLayer addLayer(LabelLayerOptions options) {
        return layers.computeIfAbsent(options.layerId, id -> new LabelLayer());
    }

    /**
     * Registers the styles and returns them for use in LabelOptions; nothing is drawn, so they are
     * not kept.
     */
    public LabelStyles addLabelStyles(LabelStyles labelStyles) {
        return labelStyles;
    }

    public void removeAllLabelLayer() {
        layers.clear();
    }
}
