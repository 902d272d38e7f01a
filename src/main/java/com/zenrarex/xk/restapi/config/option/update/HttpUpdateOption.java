/*
 * Posts a RequestUpdateOption's JSON to the update endpoint and returns the reply as a parsed
 * ResponseOption. The body comes from RequestUpdateOption.getJson(), which adds the Option under
 * the Update key.
 */
package com.zenrarex.xk.restapi.config.option.update;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;
import com.zenrarex.xk.restapi.config.option.ResponseOption;

public class HttpUpdateOption extends Http implements AbstractHttpUpdateOption {
	
	private RequestUpdateOption requestUpdateOption = null;
	
	public HttpUpdateOption(RequestUpdateOption requestUpdateOption){
		this.requestUpdateOption = requestUpdateOption;
	}

	@Override
	public AbstractResponse request() {
		// A null requestUpdateOption from the constructor fails here with a NullPointerException.
		String resultString = requestPost(URL, requestUpdateOption.getJson().toJSONString(), null);
		ResponseOption responseOption = new ResponseOption(resultString);
		// The reply is parsed before it is returned, matching the other option calls.
		responseOption.parse();
		
		return responseOption;
	}

	@Override
	public String getURL() {
		return URL;
	}

}
