/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.label;

public class LabelLayerOptions {
    final String layerId;

    private LabelLayerOptions(String layerId) {
        this.layerId = layerId;
    }

    public static LabelLayerOptions from(String layerId) {
        return new LabelLayerOptions(layerId);
    }
}
