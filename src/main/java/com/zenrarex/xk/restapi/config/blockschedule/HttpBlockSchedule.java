/*
 * Sends a request's JSON body to the block-schedule URL and wraps the reply text in a parsed
 * ResponseBlockSchedule.
 */
package com.zenrarex.xk.restapi.config.blockschedule;

import com.zenrarex.xk.restapi.Http;
import com.zenrarex.xk.restapi.Request;
import com.zenrarex.xk.restapi.base.AbstractResponse;

public class HttpBlockSchedule extends Http implements AbstractHttpBlockSchedule{


	private Request request = null;

	public HttpBlockSchedule(Request request) {
		this.request = request;
	}

	/**
	 * Posts with no extra headers. The object returned is the same one that parse ran on, so its
	 * fields are already filled.
	 */
	@Override
	public AbstractResponse request() {
		String result = requestPost(URL, request.getJson().toJSONString(),
				null);
		ResponseBlockSchedule response = new ResponseBlockSchedule(result);
		response.parse();
		return response;

	}

	@Override
	public String getURL() {
		return URL;
	}
	
}
