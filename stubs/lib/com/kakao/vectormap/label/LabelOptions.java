/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

/** A label's position and id. Nothing is drawn, so the styles are not kept. */
public class LabelOptions {
    final LatLng position;
    private String labelId;

    private LabelOptions(LatLng position) {
        this.position = position;
    }

    public static LabelOptions from(LatLng position) {
        return new LabelOptions(position);
    }

    public LabelOptions setStyles(LabelStyles styles) {
        return this;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
}
