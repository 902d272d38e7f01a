/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.shape;

public class ShapeLayerOptions {
    final String layerId;

    private ShapeLayerOptions(String layerId) {
        this.layerId = layerId;
    }

    public static ShapeLayerOptions from(String layerId) {
        return new ShapeLayerOptions(layerId);
    }
}
