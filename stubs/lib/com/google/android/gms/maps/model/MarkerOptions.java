/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): cannot run under
 * Robolectric (without Google Play services SupportMapFragment never hands out a map); only the
 * members this app calls.
 */
package com.google.android.gms.maps.model;

/** A marker's position and title. Nothing is drawn, so the icon is not kept. */
public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
