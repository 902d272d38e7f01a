/*
 * Stand-in for the Maps SDK for Android Utility Library
 * (com.google.maps.android:android-maps-utils): it works on play-services-maps, which cannot run
 * under Robolectric; only the members this app calls.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/** Items that lie close together at the current zoom. */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
