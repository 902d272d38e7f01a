/*
 * Realm-persisted record caching a geocoded address, keyed by the required latlng string, with
 * nullable coordinate fields.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.realm.geocodeAddress;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class GeocodeAddress extends RealmObject {

    @PrimaryKey
    @Required
    public String latlng;

    @Required
    public String address;

    public Double latitude;

    public Double longtitude;
}
