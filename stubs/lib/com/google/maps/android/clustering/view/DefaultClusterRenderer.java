/*
 * Stand-in for the Maps SDK for Android Utility Library
 * (com.google.maps.android:android-maps-utils): it works on play-services-maps, which cannot run
 * under Robolectric; only the members this app calls.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Puts the groups of a ClusterManager on the map as markers, at once and without animation: a
 * group of at least four items as one marker, a smaller group as one marker per item.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final Map<T, Marker> markers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Called by the ClusterManager with the groups to show. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        markers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Marker marker = map.addMarker(new MarkerOptions().position(cluster.getPosition()));
                onClusterRendered(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, markerOptions);
                    Marker marker = map.addMarker(markerOptions);
                    markers.put(item, marker);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    /** Whether a group is drawn as one marker: at least four items. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** The marker drawn for an item, or null when it is drawn in a group or not at all. */
    public Marker getMarker(T item) {
        return markers.get(item);
    }

    /** Called after an item's own marker was added. */
    protected void onClusterItemRendered(T item, Marker marker) {
    }

    /** Called before an item's marker is added; the options may be changed here. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Called after a group's marker was added. */
    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }
}
