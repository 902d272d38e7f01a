/*
 * Posts a RequestOption's JSON to the get-option endpoint and returns the reply as a parsed
 * ResponseOption. The request, body and parsing match HttpCheckOption; only the URL constant
 * differs.
 */
package com.zenrarex.xk.restapi.config.option.get;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.base.AbstractResponse;
import com.zenrarex.xk.restapi.config.option.RequestOption;
import com.zenrarex.xk.restapi.config.option.ResponseOption;

public class HttpGetOption extends Http implements AbstractHttpGetOption {
	
	private RequestOption requestOption = null;
	
	public HttpGetOption(RequestOption requestOption){
		this.requestOption = requestOption;
	}

	@Override
	public AbstractResponse request() {
		// The stored requestOption must be non-null, because its JSON is built here on every call.
		String resultString = requestPost(URL, requestOption.getJson().toJSONString(), null);
		ResponseOption responseOption = new ResponseOption(resultString);
		// The response is parsed in place and then returned, so the caller never sees it unparsed.
		responseOption.parse();
		
		return responseOption;
	}

	@Override
	public String getURL() {
		return URL;
	}

}
