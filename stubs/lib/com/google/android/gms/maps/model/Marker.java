/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): cannot run under
 * Robolectric (without Google Play services SupportMapFragment never hands out a map); only the
 * members this app calls.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a GoogleMap: its options as given, then its icon and alpha as changed. */
public final class Marker {
    private final List<Marker> onMap;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private float alpha = 1f;

    /** Made by GoogleMap.addMarker, which also adds it to onMap, the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.onMap = onMap;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** Nothing is drawn, so no window opens. */
    public void showInfoWindow() {
    }

    public void remove() {
        onMap.remove(this);
    }
}
