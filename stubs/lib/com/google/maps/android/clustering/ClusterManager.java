/*
 * Stand-in for the Maps SDK for Android Utility Library
 * (com.google.maps.android:android-maps-utils): it works on play-services-maps, which cannot run
 * under Robolectric; only the members this app calls.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the items and, on cluster(), groups them and hands the groups to its renderer (a
 * DefaultClusterRenderer until another is set). Items group by a square grid whose cells are about
 * 100 screen pixels wide at the map's current zoom. Registered as the map's camera-idle listener
 * it groups again after every camera move.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    /** Groups the items now and has the renderer draw them. */
    public void cluster() {
        // The world is 256 pixels wide at zoom 0 and doubles with each zoom level.
        double cellDegrees = 100.0 * 360.0 / (256.0 * Math.pow(2, map.getCameraPosition().zoom));
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            String cell = (long) Math.floor(position.latitude / cellDegrees) + ":" + (long) Math.floor(position.longitude / cellDegrees);
            List<T> cellItems = cells.get(cell);
            if (cellItems == null) {
                cellItems = new ArrayList<>();
                cells.put(cell, cellItems);
            }
            cellItems.add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> cellItems : cells.values()) {
            clusters.add(new GridCluster<>(cellItems));
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    /** No click listeners of the renderer are set here, so a click is left to the map. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /** The items of one grid cell, centred on their mean position. */
    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = items;
            double latitude = 0;
            double longitude = 0;
            for (T item : items) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            this.position = new LatLng(latitude / items.size(), longitude / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
