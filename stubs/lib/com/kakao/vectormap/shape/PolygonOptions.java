/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A polygon's outlines and id (a random one unless set). Nothing is drawn, so the styles are not
 * kept.
 */
public class PolygonOptions {
    final List<DotPoints> dotPoints;
    private String polygonId = UUID.randomUUID().toString();

    private PolygonOptions(List<DotPoints> dotPoints) {
        this.dotPoints = dotPoints;
    }

    public static PolygonOptions from(DotPoints... dotPoints) {
        return new PolygonOptions(Arrays.asList(dotPoints));
    }

    public PolygonOptions setStylesSet(PolygonStylesSet stylesSet) {
        return this;
    }

    public String getPolygonId() {
        return polygonId;
    }

    public void setPolygonId(String polygonId) {
        this.polygonId = polygonId;
    }
}
