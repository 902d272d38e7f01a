/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served here; only the members this app calls.
 */
package com.kakao.vectormap.label;

import java.util.Arrays;
import java.util.List;

/** Label styles, one per zoom range; the first applies from the lowest level. */
public class LabelStyles {
    final List<LabelStyle> styles;

    private LabelStyles(List<LabelStyle> styles) {
        this.styles = styles;
    }

    public static LabelStyles from(LabelStyle... styles) {
        return new LabelStyles(Arrays.asList(styles));
    }
}
