/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): cannot run under
 * Robolectric (without Google Play services SupportMapFragment never hands out a map); only the
 * members this app calls.
 */
package com.google.android.gms.maps.model;

/** A marker image. Nothing is drawn, so the image is not kept. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
