/*
 * Builds a version request body: the parent builds JSON from product and serial key, and a Version
 * entry is added when a version was given.
 */
package com.zenrarex.xk.restapi.account.version;

import com.zenrarex.xk.restapi.Request;

import org.json.simple.JSONObject;

public class RequestVersion extends Request implements AbstractRequestVersion{
	private String version = null;
	
	public RequestVersion(int product, String serialKey, String _version) {
		super(product, serialKey);
		version = _version;
	}
	
	@Override
	public JSONObject getJson() {
		JSONObject json = super.getJson();
		// A null version omits the key rather than sending null.
		if(getVersion()!=null) json.put(VERSION, getVersion());
		return json;
	}
	
	@Override
	public String getVersion() {
		return version;
	}
}
