/*
 * Posts a RequestPermit's JSON to the permit endpoint and returns a ResponsePermit with its expiry
 * and child name fields filled by parse().
 */
package com.zenrarex.xk.restapi.config.permit;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpPermit extends Http implements AbstractHttpPermit {
	
	private RequestPermit requestPermit;
	
	public HttpPermit(RequestPermit requestPermit){
		this.requestPermit = requestPermit;
	}

	@Override
	public AbstractResponse request() {
		String resultString = requestPost(URL, requestPermit.getJson().toJSONString(), null);
		// ResponsePermit.parse() returns this, so the chained call yields the same ResponsePermit,
		// now parsed.
		AbstractResponse abstractResponse = new ResponsePermit(resultString).parse();
		
		return abstractResponse;
	}

	@Override
	public String getURL() {
		return URL;
	}
	
}
