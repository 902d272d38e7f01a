/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The label layers of one map, by layer id, and the label styles registered with it. */
public class LabelManager {
    private final Map<String, LabelLayer> layers = new LinkedHashMap<>();
    private final List<LabelStyles> styles = new ArrayList<>();

    public LabelManager() {
    }

    public LabelLayer getLayer(String layerId) {
        return layers.get(layerId);
    }

    /** Adds a layer, or returns the one that already has this id. */
    public LabelLayer addLayer(LabelLayerOptions options) {
        return layers.computeIfAbsent(options.layerId, LabelLayer::new);
    }

    /** Registers the styles and returns them for use in LabelOptions. */
    public LabelStyles addLabelStyles(LabelStyles labelStyles) {
        styles.add(labelStyles);
        return labelStyles;
    }

    public void removeAllLabelLayer() {
        layers.clear();
    }
}
