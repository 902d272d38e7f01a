/*
 * Builds the video filter request body from the base request JSON plus a Type value, fixed at
 * Movie, and the single hash wrapped in a one-element array.
 */
package com.zenrarex.xk.restapi.filter.video;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RequestVideoFilter extends Request implements AbstractRequestVideoFilter {
	
	private String hash;
	private String type = "Movie";

	public RequestVideoFilter(String hash) {
		super();
		this.hash = hash;
	}
	
	@Override
	public JSONArray getHash() {
		// Builds a new array on each call, and a null hash still gives a one-element array that
		// holds null.
		JSONArray hashArray = new JSONArray();
		hashArray.add(hash);
		return hashArray;
	}

	public String getType() {
		return type;
	}

	@Override
	public JSONObject getJson() {
		JSONObject json = super.getJson();
		putValue(json, AbstractRequestVideoFilter.TYPE, getType());
		if(getHash() != null){			
			json.put(AbstractRequestVideoFilter.HASH, getHash());
		}
		
		return json;
	}
}
