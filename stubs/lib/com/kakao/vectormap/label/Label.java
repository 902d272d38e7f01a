/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

/** A marker at a position, drawn with a style, with an optional tag of the app's. */
public class Label {
    private final String labelId;
    private final LatLng position;
    private final LabelStyles styles;
    private Object tag;

    Label(LabelOptions options) {
        this.labelId = options.getLabelId();
        this.position = options.position;
        this.styles = options.styles;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
