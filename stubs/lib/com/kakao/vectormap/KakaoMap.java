/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap;

import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.LabelManager;
import com.kakao.vectormap.shape.ShapeManager;

/**
 * Keeps the shapes and the labels of one MapView. Nothing is drawn, so camera moves are not kept.
 */
public class KakaoMap {
    private final ShapeManager shapeManager = new ShapeManager();
    private final LabelManager labelManager = new LabelManager();

    KakaoMap() {
    }

    public ShapeManager getShapeManager() {
        return shapeManager;
    }

    public LabelManager getLabelManager() {
        return labelManager;
    }

    public void moveCamera(CameraUpdate cameraUpdate) {
    }
}
