/*
 * Stand-in for the Daum Map SDK v1 (net.daum.mf.map.api): not served here; only the members this app calls.
 */
package net.daum.mf.map.api;

/** A marker on the map; here only its name. */
public class MapPOIItem {
    private String itemName;

    public MapPOIItem() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
