/*
 * Takes the first formatted address from a geocoding reply, but only when the base parse reports
 * success, and otherwise the address stays null.
 */
package com.zenrarex.xk.restapi.google.location;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ResponseLocationAddress extends Response implements
		AbstractResponseLocationAddress {

	private String address = null;
	
	public ResponseLocationAddress(String resultString) {
		super(resultString);
	}
	
	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public AbstractResponse parse() {
		super.parse();
		
		if(isSuccess()){
			// An absent or empty results array, or a value of the wrong type, throws here and the
			// exception is swallowed, which leaves address null.
			try{
				JSONArray resultsArray = (JSONArray)getResultJSON().get(RESULTS);
				JSONObject resultObject = (JSONObject)resultsArray.get(0);
				address = (String) resultObject.get(ADDRESS);
			} catch (Exception e){
				
			}
		}
		
		return this;
	}

}
