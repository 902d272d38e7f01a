/*
 * Stand-in for the Daum Map SDK v1 (net.daum.mf.map.api): not served here; only the members this
 * app calls.
 */
package net.daum.mf.map.api;

/**
 * A marker on the map; here only its name. The stand-in MapView shows no markers, so it makes none.
 */
public class MapPOIItem {
    private final String itemName;

    MapPOIItem(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
