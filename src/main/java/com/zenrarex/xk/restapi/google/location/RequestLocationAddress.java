/*
 * Holds the coordinates and language for a reverse-geocoding lookup and formats them into the
 * query path.
 */
package com.zenrarex.xk.restapi.google.location;

import com.zenrarex.xk.restapi.Request;

import java.util.Locale;

public class RequestLocationAddress extends Request implements
		AbstractRequestLocationAddress {

	private double lat;
	private double lng;
	private String lang;
	
	public RequestLocationAddress(double lat, double lng, String lang){
		super();
		this.lat = lat;
		this.lng = lng;
		this.lang = lang;
	}
	
	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getLang() {
		return lang;
	}
	
	// Coordinates in the query always need a dot as decimal separator
	public String getParam() {
		// Example: lat 37.5, lng 127.0 and lang ko give
		// maps/api/geocode/json?latlng=37.500000,127.000000&sensor=false&language=ko.
		return String.format(Locale.US, LOCATION_PARAM, getLat(), getLng(), getLang());
	}
}
