/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import android.graphics.Bitmap;
import android.graphics.PointF;

/** A label's icon (a drawable resource or a bitmap) and its anchor, in fractions of the icon size. */
public class LabelStyle {
    private final int iconResId;
    private final Bitmap iconBitmap;
    private final PointF anchor = new PointF(0.5f, 1.0f);

    private LabelStyle(int iconResId, Bitmap iconBitmap) {
        this.iconResId = iconResId;
        this.iconBitmap = iconBitmap;
    }

    public static LabelStyle from(int iconResId) {
        return new LabelStyle(iconResId, null);
    }

    public static LabelStyle from(Bitmap icon) {
        return new LabelStyle(0, icon);
    }

    public LabelStyle setAnchorPoint(PointF anchor) {
        this.anchor.set(anchor);
        return this;
    }
}
