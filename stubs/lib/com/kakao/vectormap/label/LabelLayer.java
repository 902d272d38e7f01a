/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

/** The labels of one layer, in the order they were added. */
public class LabelLayer {
    private final List<Label> labels = new ArrayList<>();

    LabelLayer() {
    }

    public Label addLabel(LabelOptions options) {
        Label label = new Label(options);
        labels.add(label);
        return label;
    }

    public List<Label> getAllLabels() {
        return new ArrayList<>(labels);
    }
}
