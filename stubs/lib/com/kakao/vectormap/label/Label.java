/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

/**
 * A marker at a position. Nothing is drawn, so its style is not kept; nor is its tag, which this
 * stand-in offers no way to read back.
 */
public class Label {
    private final LatLng position;

    Label(LabelOptions options) {
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTag(Object tag) {
    }
}
