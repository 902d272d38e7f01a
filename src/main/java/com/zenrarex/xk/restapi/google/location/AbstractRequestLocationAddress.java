/*
 * Declares a reverse-geocoding request by latitude, longitude and language, with a query path
 * template whose two %f slots print six decimals.
 */
package com.zenrarex.xk.restapi.google.location;

import com.zenrarex.xk.restapi.base.AbstractRequest;

public interface AbstractRequestLocationAddress extends AbstractRequest {
	public final static String LOCATION_PARAM = "maps/api/geocode/json?latlng=%f,%f&sensor=false&language=%s";
	
	public double getLat();
	public double getLng();
	public String getLang();
}
