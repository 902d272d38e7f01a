/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap.camera;

/** A camera move. Nothing is drawn, so the map keeps no camera and the move is not kept. */
public class CameraUpdate {
    CameraUpdate() {
    }
}
