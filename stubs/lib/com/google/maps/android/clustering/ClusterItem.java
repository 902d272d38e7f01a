/*
 * Stand-in for the Maps SDK for Android Utility Library
 * (com.google.maps.android:android-maps-utils): it works on play-services-maps, which cannot run
 * under Robolectric; only the members this app calls.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** An app item that a ClusterManager places on the map. */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
