/*
 * Builds a trial request body from the parent's default JSON, which takes no product or serial
 * here, plus an ID entry.
 */
package com.zenrarex.xk.restapi.account.trial;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestTrial extends Request implements AbstractRequestTrial{
	private String id = null;
				
	public RequestTrial(String _id) {
		super();
		id = _id;		
	}

	@Override
	public JSONObject getJson() {
		JSONObject json = super.getJson();
		// A null id is left out of the JSON rather than sent as null.
		if(getID()!=null) json.put(ID, getID());
		return json;
	}
	
	@Override
	public String getID() {
		return id;
	}
		
}
