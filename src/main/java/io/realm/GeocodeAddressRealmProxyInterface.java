/*
 * Declares realmGet$ and realmSet$ accessor pairs for four fields: the strings address and latlng,
 * and the Doubles latitude and longtitude.
 */
package io.realm;

public interface GeocodeAddressRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longtitude();
    public void realmSet$longtitude(Double value);
    public String realmGet$latlng();
    public void realmSet$latlng(String value);
}
