/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): cannot run under
 * Robolectric (without Google Play services SupportMapFragment never hands out a map); only the
 * members this app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: the new centre and zoom level. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
