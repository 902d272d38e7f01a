/*
 * Sends a geocoding lookup: the given path is appended to the base address and posted with an
 * empty body, and the reply is parsed into a ResponseLocationAddress.
 */
package com.zenrarex.xk.restapi.google.location;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpLocationAddress extends Http implements AbstractHttpLocationAddress {

	private String path = null;
	
	public HttpLocationAddress(String path){
		this.path = path;
	}
	
	@Override
	public AbstractResponse request() {
		String responseString = requestPost(getURL() + path, "", null);
		return new ResponseLocationAddress(responseString).parse();
	}

	@Override
	public String getURL() {
		return URL;
	}
}
