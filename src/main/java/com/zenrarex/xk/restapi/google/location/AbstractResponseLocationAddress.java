/*
 * Declares a reverse-geocoding reply that yields one formatted address, taken from the first
 * element of the results array.
 */
package com.zenrarex.xk.restapi.google.location;

import com.zenrarex.xk.restapi.base.AbstractResponse;

public interface AbstractResponseLocationAddress extends AbstractResponse {

	public final static String RESULTS = "results"; //results[]
	public final static String ADDRESS = "formatted_address"; //results[0].formatted_address
	
	public String getAddress();
    
}
