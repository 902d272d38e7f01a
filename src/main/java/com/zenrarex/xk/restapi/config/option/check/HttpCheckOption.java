/*
 * Sends a RequestOption's JSON as a POST body to the check endpoint and returns the reply wrapped
 * in a ResponseOption that has already been parsed. The constructor stores the request, and
 * request() reads it on every call.
 */
package com.zenrarex.xk.restapi.config.option.check;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;
import com.zenrarex.xk.restapi.config.option.RequestOption;
import com.zenrarex.xk.restapi.config.option.ResponseOption;

public class HttpCheckOption extends Http implements AbstractHttpCheckOption {
	
	private RequestOption requestOption = null;
	
	public HttpCheckOption(RequestOption requestOption){
		this.requestOption = requestOption;
	}

	@Override
	public AbstractResponse request() {
		// A null requestOption passed to the constructor throws a NullPointerException here, since
		// getJson() is called on it.
		String resultString = requestPost(URL, requestOption.getJson().toJSONString(), null);
		ResponseOption responseOption = new ResponseOption(resultString);
		// parse() runs before the return, so callers get a response that is already filled.
		responseOption.parse();
		
		return responseOption;
	}

	@Override
	public String getURL() {
		return URL;
	}

}
