/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): cannot run under
 * Robolectric (without Google Play services SupportMapFragment never hands out a map); only the
 * members this app calls.
 */
package com.google.android.gms.maps.model;

/**
 * A marker on a GoogleMap: its position and title as its options gave them, and its alpha.
 * Nothing is drawn, so the icon is not kept and no info window opens.
 */
public final class Marker {
    private final LatLng position;
    private final String title;
    private float alpha = 1f;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void showInfoWindow() {
    }
}
