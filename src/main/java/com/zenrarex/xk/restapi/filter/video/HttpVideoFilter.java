/*
 * Sends one video filter request by turning the wrapped request into JSON and posting it to the
 * fixed endpoint, then parses the reply text into a ResponseVideoFilter.
 */
package com.zenrarex.xk.restapi.filter.video;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpVideoFilter extends Http implements AbstractHttpVideoFilter {

	/**
	 * Set once in the constructor and read on every request() call, so one instance can send the
	 * same request more than once.
	 */
	private RequestVideoFilter request = null; 
	
	public HttpVideoFilter(RequestVideoFilter request){
		this.request = request;
	}
	
	@Override
	public AbstractResponse request() {
		String responseString = requestPost(getURL(), request.getJson().toJSONString(), null);
		return new ResponseVideoFilter(responseString).parse();
	}

	@Override
	public String getURL() {
		return URL;
	}
}
