/*
 * Parses a video filter reply: after the base parse, the adult marker is read as a value and the
 * Hash array is copied into a list of strings. Both getters fall back to empty values, so callers
 * never get null from them.
 */
package com.zenrarex.xk.restapi.filter.video;

import com.zenrarex.xk.restapi.Response;
import com.zenrarex.xk.restapi.base.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;

public class ResponseVideoFilter extends Response implements
		AbstractResponseVideoFilter {

	private String adult;
	private List<String> hashes;
	
	public ResponseVideoFilter(String responseString){
		super(responseString);
	}
	
	@Override
	public String getAdult() {
		if(adult == null){
			adult = "";
		}
		return adult;
	}

	@Override
	public List<String> getHash() {
		if(hashes == null) {
			hashes = new ArrayList<String>();
		}
		return hashes;
	}
	
	@Override
	public AbstractResponse parse() {
		super.parse();
		adult = getValue(ADULT);
		
		JSONArray hashArray = null;
		// A missing key, a value that is not an array or a failing result object leaves hashArray
		// null, so hashes keeps its earlier value.
		try{hashArray = (JSONArray) getResultJSON().get(HASH);}catch(Exception e){}
		if(hashArray != null){
			// A new list replaces any earlier one, so calling parse twice does not duplicate
			// hashes.
			hashes = new ArrayList<String>();
			for(int i = 0; i < hashArray.size(); i++){
				String hashString = (String) hashArray.get(i);
				hashes.add(hashString);
			}
		}
		
		return this;
	}
}
