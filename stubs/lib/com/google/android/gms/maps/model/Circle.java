/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): cannot run under
 * Robolectric (without Google Play services SupportMapFragment never hands out a map); only the
 * members this app calls.
 */
package com.google.android.gms.maps.model;

/**
 * A circle on a GoogleMap (made by GoogleMap.addCircle). Nothing is drawn, so nothing of it is
 * kept.
 */
public final class Circle {
}
