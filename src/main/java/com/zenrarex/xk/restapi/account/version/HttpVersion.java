/*
 * Sends one version request: the stored RequestVersion becomes JSON text posted to URL, and the
 * reply string is wrapped in a ResponseVersion whose parse result is returned.
 */
package com.zenrarex.xk.restapi.account.version;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpVersion extends Http implements AbstractHttpVersion{
	private RequestVersion request = null;
	
	public HttpVersion(RequestVersion _request) {
		request = _request;
	}
	@Override
	public AbstractResponse request() {
		
		// A null request given to the constructor fails here with a NullPointerException.
		String responseString = requestPost(URL, request.getJson().toJSONString(), null);
		ResponseVersion response = new ResponseVersion(responseString);
		
		return response.parse();
	}
	@Override
	public String getURL() {
		return URL;
	}
	
}
