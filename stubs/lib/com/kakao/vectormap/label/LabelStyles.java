/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.label;

/** Label styles, one per zoom range. Nothing is drawn, so they are not kept. */
public class LabelStyles {
    private LabelStyles() {
    }

    public static LabelStyles from(LabelStyle... styles) {
        return new LabelStyles();
    }
}
