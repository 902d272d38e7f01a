/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import android.graphics.Bitmap;
import android.graphics.PointF;

/** A label's icon and anchor. Nothing is drawn, so neither is kept. */
public class LabelStyle {
    private LabelStyle() {
    }

    public static LabelStyle from(int iconResId) {
        return new LabelStyle();
    }

    public static LabelStyle from(Bitmap icon) {
        return new LabelStyle();
    }

    public LabelStyle setAnchorPoint(PointF anchor) {
        return this;
    }
}
