/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap;

/** A box around positions, for a camera move. The map keeps no camera, so the box is not kept. */
public class LatLngBounds {
    private LatLngBounds() {
    }

    public static class Builder {
        public Builder include(LatLng position) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
