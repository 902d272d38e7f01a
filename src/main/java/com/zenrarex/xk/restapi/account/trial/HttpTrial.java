/*
 * Sends one trial request: the stored RequestTrial becomes JSON text posted to URL, and the reply
 * string is wrapped in a ResponseTrial whose parse result is returned.
 */
package com.zenrarex.xk.restapi.account.trial;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpTrial extends Http implements AbstractHttpTrial{
	private RequestTrial request = null;
	
	public HttpTrial(RequestTrial request) {
		this.request = request;
	}

	@Override
	public AbstractResponse request() {
		// A null request given to the constructor fails here with a NullPointerException.
		String responseString = requestPost(URL, request.getJson().toJSONString(), null);

		AbstractResponseTrial response = new ResponseTrial(responseString);		
		return response.parse();
	}

	@Override
	public String getURL() {
		return URL;
	}		
}
